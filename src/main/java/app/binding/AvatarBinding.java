/*
 * Binds one row of the invite record list. bind looks up the avatar and the two texts under a row
 * root, and inflate creates that root from the layout and binds it. countText is the view with id
 * tv_name and nameText is the view with id tv_time, so code that fills them should follow the ids
 * rather than the field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.operation.R;

/** The views of layout_big_support_invite_record_info_item: an invited user's avatar, name and time. */
public final class AvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  private AvatarBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar, @NonNull TextView countText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.countText = countText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes its layout params from parent,
    // and attachToParent then adds the root here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_big_support_invite_record_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
    TextView countText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_time);
    // If any of the three views is missing, this throws a NullPointerException that names the
    // layout.
    if (ivAvatar == null || countText == null || nameText == null) {
      throw new NullPointerException("Missing required view in layout_big_support_invite_record_info_item");
    }
    return new AvatarBinding(rootView, ivAvatar, countText, nameText);
  }
}
