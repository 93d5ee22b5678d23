/*
 * Wraps a headline layout in typed references to its button, avatar, animated background, marquee
 * description, name text and the child with id v_chest, so callers don't look views up by id.
 * inflate builds a new tree from layout_daily_recharge_reward_headline and always finishes through
 * bind. bind can also wrap a tree that already exists. bind either fills every field or throws, so
 * a constructed instance never holds a missing child.
 */
package headline.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.headline.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class DailyRechargeRewardHeadlineBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the bound tree, which getRoot returns. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGo;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AutoMarqueeTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vChest;

  private DailyRechargeRewardHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGo, @NonNull AvatarView ivAvatar,
      @NonNull WenextSvgaView svgaBg, @NonNull AutoMarqueeTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull View vChest) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivAvatar = ivAvatar;
    this.svgaBg = svgaBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vChest = vChest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRechargeRewardHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. The false
    // argument keeps the root detached, so attaching is done explicitly below. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_daily_recharge_reward_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRechargeRewardHeadlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried.
    // That skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.btn_go;
      AppCompatTextView btnGo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AutoMarqueeTextView tvDesc = (AutoMarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_chest;
      View vChest = ViewBindings.findChildViewById(rootView, id);
      if (vChest == null) {
        break missingId;
      }

      return new DailyRechargeRewardHeadlineBinding((ConstraintLayout) rootView, btnGo, ivAvatar,
          svgaBg, tvDesc, tvName, vChest);
    }
    // If btn_go is found but iv_avatar is not, id is R.id.iv_avatar here and the message ends with
    // the qualified name ":id/iv_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
