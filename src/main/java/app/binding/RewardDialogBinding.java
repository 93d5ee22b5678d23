/*
 * Keeps typed references into a layout rooted in a ConstraintLayout that holds close and sign-in
 * controls, a receive-content container, reward image, list and animation views, several text
 * views and a background view. bind searches the given tree for each of the eleven child IDs in
 * order. It throws a NullPointerException naming the first ID it cannot find; otherwise it builds
 * the binding from the root and all eleven children. The references are final and set once, so
 * binding another tree needs a new call to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.operation.R;
import com.lanlatix.weparty.widget.skin.SkinView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class RewardDialogBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast rather than copied, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnSignIn;

  @NonNull
  public final ConstraintLayout clReceiveContent;

  @NonNull
  public final NetworkImageView ivReward;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final WenextSvgaView svgaReward;

  @NonNull
  public final AppCompatTextView tvRewardGet;

  @NonNull
  public final AppCompatTextView tvRewardReceiveTomorrow;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final SkinView vContentBg;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private RewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnSignIn,
      @NonNull ConstraintLayout clReceiveContent, @NonNull NetworkImageView ivReward,
      @NonNull RecyclerView rvReward, @NonNull WenextSvgaView svgaReward,
      @NonNull AppCompatTextView tvRewardGet, @NonNull AppCompatTextView tvRewardReceiveTomorrow,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull SkinView vContentBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSignIn = btnSignIn;
    this.clReceiveContent = clReceiveContent;
    this.ivReward = ivReward;
    this.rvReward = rvReward;
    this.svgaReward = svgaReward;
    this.tvRewardGet = tvRewardGet;
    this.tvRewardReceiveTomorrow = tvRewardReceiveTomorrow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vContentBg = vContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, since it is cast at the end; any other type
   * fails with ClassCastException only after all eleven lookups have succeeded.
   */
  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The return sits inside this block, so the code after it is reached only through a break,
    // which happens only when a lookup returned null.
    missingId: {
      id = R.id.btn_close;
      // The generic result is cast to the declared type here, so a view of another class under
      // btn_close throws ClassCastException before the null check runs.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      AppCompatTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.cl_receive_content;
      ConstraintLayout clReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveContent == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      NetworkImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.svga_reward;
      WenextSvgaView svgaReward = ViewBindings.findChildViewById(rootView, id);
      if (svgaReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_get;
      AppCompatTextView tvRewardGet = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGet == null) {
        break missingId;
      }

      // Each ID is checked only if every earlier one was found; for example, with both
      // tv_reward_receive_tomorrow and v_content_bg absent, only the first is reported.
      id = R.id.tv_reward_receive_tomorrow;
      AppCompatTextView tvRewardReceiveTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardReceiveTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_content_bg;
      SkinView vContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentBg == null) {
        break missingId;
      }

      return new RewardDialogBinding((ConstraintLayout) rootView, btnClose, btnSignIn,
          clReceiveContent, ivReward, rvReward, svgaReward, tvRewardGet, tvRewardReceiveTomorrow,
          tvSubTitle, tvTitle, vContentBg);
    }
    // Builds the message from the resource name of the failed ID; for example, it gives
    // <package>:id/v_content_bg when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
