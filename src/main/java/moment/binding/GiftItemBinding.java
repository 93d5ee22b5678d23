/*
 * Binds one row layout of a gift list and gives typed access to its avatar, gift image, official
 * icon, three text labels and level view. inflate creates the row from its layout, optionally adds
 * it to a parent, and hands the new root to bind. bind collects the seven children in a fixed
 * order and builds the binding through the private constructor. Any absent child aborts bind with
 * an exception naming it, so a returned binding always has every reference set.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.moment.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final NetworkImageView giftView;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final AppCompatTextView ageSexText;

  @NonNull
  public final AppCompatTextView sendNumText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final UserLevelView userLevelView;

  private GiftItemBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatar,
      @NonNull NetworkImageView giftView, @NonNull AppCompatImageView officialIcon,
      @NonNull AppCompatTextView ageSexText, @NonNull AppCompatTextView sendNumText,
      @NonNull AppCompatTextView nameText, @NonNull UserLevelView userLevelView) {
    this.root = root;
    this.avatar = avatar;
    this.giftView = giftView;
    this.officialIcon = officialIcon;
    this.ageSexText = ageSexText;
    this.sendNumText = sendNumText;
    this.nameText = nameText;
    this.userLevelView = userLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view. The add is done separately below, so bind always receives
    // the new row's own root.
    View root = inflater.inflate(R.layout.item_moment_gift, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can report exactly which id failed. For
    // example, a missing user_level leaves id at R.id.user_level after six successful lookups.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      NetworkImageView giftView = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.iv_official;
      AppCompatImageView officialIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.tv_age_sex;
      AppCompatTextView ageSexText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ageSexText == null) {
        break missingId;
      }

      id = R.id.tv_gift_send_num;
      AppCompatTextView sendNumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendNumText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelView userLevelView = (UserLevelView) ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      // A cast failure here, or in any lookup above, surfaces as a ClassCastException rather than
      // as the missing-view error.
      return new GiftItemBinding((ConstraintLayout) rootView, avatar, giftView, officialIcon,
          ageSexText, sendNumText, nameText, userLevelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
