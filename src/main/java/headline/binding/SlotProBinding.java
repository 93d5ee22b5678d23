/*
 * Gives typed access to the four child views of the slot-pro headline layout,
 * layout_slot_pro_headline, plus its ConstraintLayout root. inflate builds the layout and passes
 * its root to bind. bind finds the avatar, name, content and right-button views by id and hands
 * them to the private constructor. When one of them is missing, bind throws with that view's
 * resource name instead of returning a binding.
 */
package headline.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.R;

/** A slot-pro headline (layout_slot_pro_headline): the winner, the text and the right button. */
public final class SlotProBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnRight;

  private SlotProBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvName,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvContent,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView btnRight) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvContent = tvContent;
    this.btnRight = btnRight;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SlotProBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it on the next line when
    // attachToParent is true, and bind gets the new root either way.
    View root = inflater.inflate(R.layout.layout_slot_pro_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SlotProBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with the id of the first missing
    // view in this order, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.iv_avatar;
      com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      androidx.appcompat.widget.AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      androidx.appcompat.widget.AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_right;
      androidx.appcompat.widget.AppCompatTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new SlotProBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivAvatar, tvName, tvContent, btnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
