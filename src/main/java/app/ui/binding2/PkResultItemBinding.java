/*
 * Binds one row of a PK result list: a root ConstraintLayout with an avatar, a bottom divider
 * line, and texts for diamonds, name and rank. inflate creates the row from
 * item_mic_charm_pk_result and passes it to bind. bind resolves all five children by ID and
 * returns them in a binding. The first child it cannot find stops the lookups and raises a
 * NullPointerException carrying that view's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.game.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PkResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView diamondsText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView rankText;

  private PkResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull View bottomLine, @NonNull AppCompatTextView diamondsText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView rankText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomLine = bottomLine;
    this.diamondsText = diamondsText;
    this.nameText = nameText;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params while leaving the add to the
    // caller's flag.
    View root = inflater.inflate(R.layout.item_mic_charm_pk_result, parent, false);
    // A true flag with a null parent fails at addView, so parent must be given whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order avatar_iv, bottom_line, diamonds_tv, name_tv, rank_tv. id is
    // reassigned before each one, so the error below always reports the first absent view.
    missingId: {
      id = R.id.avatar_iv;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // Typed as plain View, so any widget with the bottom_line ID is accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.diamonds_tv;
      AppCompatTextView diamondsText = ViewBindings.findChildViewById(rootView, id);
      if (diamondsText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new PkResultItemBinding((ConstraintLayout) rootView, avatarView, bottomLine,
          diamondsText, nameText, rankText);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
