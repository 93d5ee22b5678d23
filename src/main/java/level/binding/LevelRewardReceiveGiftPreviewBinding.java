/*
 * Binds a gift preview card for a received level reward. Its ConstraintLayout root holds a
 * NetworkImageView gift image, a level flag image, a background image, and number, time and title
 * texts. inflate builds the layout and passes its root to bind. bind looks up the six ids in a
 * fixed order and fills the public final fields through the private constructor. The first id not
 * found ends binding with a NullPointerException whose message carries that view's resource name.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LevelRewardReceiveGiftPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivGift;

  @NonNull
  public final AppCompatImageView ivLevelFlag;

  /**
   * This field is a plain ImageView and tvNumber a plain TextView, so those ids accept any
   * ImageView or TextView. The AppCompat fields need views of those classes or their subclasses,
   * or the casts in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivRootBg;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LevelRewardReceiveGiftPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivGift, @NonNull AppCompatImageView ivLevelFlag,
      @NonNull ImageView ivRootBg, @NonNull TextView tvNumber, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivLevelFlag = ivLevelFlag;
    this.ivRootBg = ivRootBg;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelRewardReceiveGiftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent supplying layout params. attachToParent true then
    // adds it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_level_reward_receive_gift_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelRewardReceiveGiftPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift;
      NetworkImageView ivGift = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_level_flag;
      AppCompatImageView ivLevelFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelFlag == null) {
        break missingId;
      }

      id = R.id.iv_root_bg;
      ImageView ivRootBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRootBg == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six locals are non-null here, as each failed lookup jumps past this return to the
      // error path.
      return new LevelRewardReceiveGiftPreviewBinding((ConstraintLayout) rootView, ivGift,
          ivLevelFlag, ivRootBg, tvNumber, tvTime, tvTitle);
    }
    // For example, with iv_gift and iv_level_flag found but iv_root_bg missing, id holds
    // R.id.iv_root_bg and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
