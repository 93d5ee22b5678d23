/*
 * Holds typed references to the views of the activity_edit_nameplate layout: a ConstraintLayout
 * root with a title bar, a drag layout, an effect background, an avatar and its frame, back and
 * edit icons, a tab strip, save and username texts, and a ViewPager2. Either inflate overload
 * inflates that layout and passes the root to bind. bind resolves the eleven required children in
 * a fixed order and either returns a complete binding or throws. The fields are final, so a
 * binding keeps pointing at the views found at bind time.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.WPVideoTextureView;
import com.lanlatix.weparty.nameplate.R;
import com.lanlatix.weparty.nameplate.widget.NameplateDragFlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.WenextSvgaView;

public final class EditNameplateBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final NameplateDragFlowLayout dragView;

  @NonNull
  public final WPVideoTextureView effectBg;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final WenextSvgaView ivAvatarFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ViewPager2 viewPager;

  private EditNameplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull NameplateDragFlowLayout dragView,
      @NonNull WPVideoTextureView effectBg, @NonNull AvatarView ivAvatar,
      @NonNull WenextSvgaView ivAvatarFrame, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSave, @NonNull TextView tvUsername,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.dragView = dragView;
    this.effectBg = effectBg;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; the addView below attaches it when asked. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_nameplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in the order below. If, say, both iv_back and tv_save are absent, id still
    // holds iv_back when the block is left, so only that name reaches the message.
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.drag_view;
      NameplateDragFlowLayout dragView =
          (NameplateDragFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.effect_bg;
      WPVideoTextureView effectBg = (WPVideoTextureView) ViewBindings.findChildViewById(rootView, id);
      if (effectBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      WenextSvgaView ivAvatarFrame = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every child is non-null here. The root cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new EditNameplateBinding((ConstraintLayout) rootView, clTitleBar, dragView, effectBg,
          ivAvatar, ivAvatarFrame, ivBack, ivEdit, tabLayout, tvSave, tvUsername, viewPager);
    }
    // getResourceName turns the int id back into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
