/*
 * Binds the item_message_profile layout, giving typed final references to its ConstraintLayout
 * root and to fourteen named children. inflate creates the tree without attaching it, adds it to
 * the parent itself when asked, and passes the root to bind. bind searches for each child in the
 * listed order. It either returns a binding with every field set or throws for the first id it
 * cannot find.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.tags.TagsLayout;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.message.R;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.widget.GenderAgeView;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarIc;

  @NonNull
  public final AppCompatImageView avatarMask;

  /**
   * Typed as plain View, so bind accepts whatever class of view carries bottom_layout; every other
   * field is cast to a specific class and fails if the layout uses a different one.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final GenderAgeView gender;

  @NonNull
  public final AppCompatImageView ivHighPotential;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final NetworkImageView roomWaveView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final AppCompatTextView tvMerchant;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final SVipLabelView vipLevelView;

  /**
   * Stores the views that bind has already found; it is private, so every instance comes through
   * bind.
   */
  private ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarIc,
      @NonNull AppCompatImageView avatarMask, @NonNull View bottomLayout,
      @NonNull GenderAgeView gender, @NonNull AppCompatImageView ivHighPotential,
      @NonNull AppCompatImageView ivHome, @NonNull UserLevelView levelView,
      @NonNull AppCompatTextView nameText, @NonNull NetworkImageView roomWaveView,
      @NonNull HorizontalScrollView scrollView, @NonNull TagsLayout tagsLayout,
      @NonNull AppCompatTextView tvMerchant, @NonNull AppCompatTextView tvNew,
      @NonNull SVipLabelView vipLevelView) {
    this.rootView = rootView;
    this.avatarIc = avatarIc;
    this.avatarMask = avatarMask;
    this.bottomLayout = bottomLayout;
    this.gender = gender;
    this.ivHighPotential = ivHighPotential;
    this.ivHome = ivHome;
    this.levelView = levelView;
    this.nameText = nameText;
    this.roomWaveView = roomWaveView;
    this.scrollView = scrollView;
    this.tagsLayout = tagsLayout;
    this.tvMerchant = tvMerchant;
    this.tvNew = tvNew;
    this.vipLevelView = vipLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // the parent while leaving the add to the lines below. addView throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_message_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all fourteen checks one exit: breaking out skips the constructor
    // call and leaves id set to the view that was not found.
    missingId: {
      id = R.id.avatar_ic;
      AvatarView avatarIc = ViewBindings.findChildViewById(rootView, id);
      if (avatarIc == null) {
        break missingId;
      }

      id = R.id.avatar_mask;
      AppCompatImageView avatarMask = ViewBindings.findChildViewById(rootView, id);
      if (avatarMask == null) {
        break missingId;
      }

      // The result is only cast to View, so this check fails only when the id is absent, never
      // because of the view's class.
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      GenderAgeView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iv_high_potential;
      AppCompatImageView ivHighPotential = ViewBindings.findChildViewById(rootView, id);
      if (ivHighPotential == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // With name missing, the seven earlier checks have passed and the break fires with id equal
      // to R.id.name. The last six ids are never searched, and the exception message ends with
      // id/name.
      id = R.id.name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.room_wave;
      NetworkImageView roomWaveView = ViewBindings.findChildViewById(rootView, id);
      if (roomWaveView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      AppCompatTextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_new;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.v_s_vip_level;
      SVipLabelView vipLevelView = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast of rootView throws
      // ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ProfileItemBinding((ConstraintLayout) rootView, avatarIc, avatarMask,
          bottomLayout, gender, ivHighPotential, ivHome, levelView, nameText, roomWaveView,
          scrollView, tagsLayout, tvMerchant, tvNew, vipLevelView);
    }
    // getResourceName gives the package:id/entry form of the failing id; an id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
