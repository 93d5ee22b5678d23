/*
 * Binds one upgrade record row: a ConstraintLayout root holding a description text and an avatar.
 * inflate builds R.layout.item_upgrade_level_record unattached, optionally adds it to the parent
 * and hands the root to bind. bind requires both children and throws on the first one that is
 * absent.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.text.DraweeTextView;
import com.lanlatix.weparty.level.R;

public final class LevelRecordItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DraweeTextView descText;

  @NonNull
  public final AvatarView leftAvatar;

  private LevelRecordItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull DraweeTextView descText, @NonNull AvatarView leftAvatar) {
    this.rootLayout = rootLayout;
    this.descText = descText;
    this.leftAvatar = leftAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LevelRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upgrade_level_record, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelRecordItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; desc_tv is checked before left_avatar, so if both are missing
    // the message names desc_tv.
    int id;
    missingId: {
      id = R.id.desc_tv;
      DraweeTextView descText = (DraweeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      AvatarView leftAvatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      // The row root is cast to ConstraintLayout; any other root type throws ClassCastException
      // even when both children exist.
      return new LevelRecordItemBinding((ConstraintLayout) rootView, descText, leftAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
