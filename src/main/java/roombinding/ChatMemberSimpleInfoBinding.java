/*
 * Binds layout_chat_member_simple_info to typed fields: inflate turns the layout into views, then
 * bind looks up the four required children by id and builds the binding, failing on the first one
 * absent. The fields are final and set once in the private constructor, so a binding can only come
 * from bind.
 */
package roombinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.room.R;

/**
 * Binding of layout_chat_member_simple_info.xml, a user's short line: avatar, official mark,
 * level and VIP medal.
 */
public final class ChatMemberSimpleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final NetworkImageView ivVipMedal;

  private ChatMemberSimpleInfoBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull ImageView officialIcon, @NonNull UserLevelView levelView, @NonNull NetworkImageView ivVipMedal) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.officialIcon = officialIcon;
    this.levelView = levelView;
    this.ivVipMedal = ivVipMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMemberSimpleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMemberSimpleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the layout's root; the root is then added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_member_simple_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMemberSimpleInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup breaks out with id still naming the missing
    // view; e.g. if level_view is absent, avatar and official_icon pass and the message names
    // level_view.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.official_icon;
      ImageView officialIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.iv_vip_medal;
      NetworkImageView ivVipMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMedal == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ChatMemberSimpleInfoBinding((LinearLayout) rootView, avatar, officialIcon, levelView, ivVipMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
