/*
 * Gives typed access to the thirteen required child views of a card layout whose root is a
 * RoundConstraintLayout. The class has no inflate method, so callers inflate that layout
 * themselves and pass its root to bind. bind looks up each child id in a fixed order, casts each
 * result, and builds an immutable holder only when every lookup succeeds. If any lookup fails, it
 * throws an exception that names the id of the first missing view. Because the fields are final
 * and non-null, code that reads them never needs null checks once bind has returned.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.OverlappingAvatarView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.module.nameplate.view.NamePlateView;
import com.lanlatix.weparty.nameplate.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * getRoot returns the same RoundConstraintLayout that was passed to bind, so adding it to a list
 * or container adds the whole card.
 */
public final class NameplateOwnedBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final OverlappingAvatarView avatars;

  @NonNull
  public final AppCompatImageView expireIcon;

  @NonNull
  public final WenextSvgaView tagSvga;

  @NonNull
  public final NetworkImageView lightBg;

  @NonNull
  public final NamePlateView namePlate;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final AppCompatTextView expireText;

  @NonNull
  public final AppCompatTextView obtainTimeText;

  @NonNull
  public final AppCompatTextView ownNumText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView wearText;

  @NonNull
  public final View divider;

  /**
   * Private, so the only way to get an instance is through bind. That keeps the rule that every
   * field refers to a view that was found.
   */
  private NameplateOwnedBinding(@NonNull RoundConstraintLayout root,
      @NonNull OverlappingAvatarView avatars, @NonNull AppCompatImageView expireIcon,
      @NonNull WenextSvgaView tagSvga, @NonNull NetworkImageView lightBg,
      @NonNull NamePlateView namePlate, @NonNull LinearLayout timeLayout,
      @NonNull TextView descText, @NonNull AppCompatTextView expireText,
      @NonNull AppCompatTextView obtainTimeText, @NonNull AppCompatTextView ownNumText,
      @NonNull TextView titleText, @NonNull AppCompatTextView wearText, @NonNull View divider) {
    this.root = root;
    this.avatars = avatars;
    this.expireIcon = expireIcon;
    this.tagSvga = tagSvga;
    this.lightBg = lightBg;
    this.namePlate = namePlate;
    this.timeLayout = timeLayout;
    this.descText = descText;
    this.expireText = expireText;
    this.obtainTimeText = obtainTimeText;
    this.ownNumText = ownNumText;
    this.titleText = titleText;
    this.wearText = wearText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a RoundConstraintLayout that contains all thirteen child ids below.
   * Otherwise bind throws instead of returning a partial binding.
   */
  @NonNull
  public static NameplateOwnedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    // Each failed lookup breaks to the code after this block. The return inside is reached only
    // when all thirteen lookups succeed.
    missingId: {
      // Order matters for the error only: if both this view and tv_title are missing, the message
      // names this id, because lookups stop at the first null.
      id = R.id.avatars;
      OverlappingAvatarView avatars =
          (OverlappingAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.iv_expire;
      // Each cast throws ClassCastException, not the missing-view exception, when a view exists
      // under the id but has a different type.
      AppCompatImageView expireIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (expireIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      WenextSvgaView tagSvga = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (tagSvga == null) {
        break missingId;
      }

      id = R.id.light_bg;
      NetworkImageView lightBg = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (lightBg == null) {
        break missingId;
      }

      // The ll_nameplate id is read as a NamePlateView, so the layout must declare that exact view
      // class under this id.
      id = R.id.ll_nameplate;
      NamePlateView namePlate = (NamePlateView) ViewBindings.findChildViewById(rootView, id);
      if (namePlate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      AppCompatTextView expireText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.tv_obtain_time;
      AppCompatTextView obtainTimeText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (obtainTimeText == null) {
        break missingId;
      }

      id = R.id.tv_own_num;
      AppCompatTextView ownNumText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ownNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      AppCompatTextView wearText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wearText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Kept as a plain View, so any view type under this id is accepted and no cast is needed.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast assumes the tree's root is a RoundConstraintLayout. Any other root type
      // throws ClassCastException here, after all children were found.
      return new NameplateOwnedBinding((RoundConstraintLayout) rootView, avatars, expireIcon,
          tagSvga, lightBg, namePlate, timeLayout, descText, expireText, obtainTimeText, ownNumText,
          titleText, wearText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable, for example one ending in id/tv_wear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
