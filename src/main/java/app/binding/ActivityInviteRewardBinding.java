/*
 * Holds the invite reward activity's views after a single lookup, so callers use fields instead of
 * finding views by id. bind finds the five child views under a given root and fails at once if any
 * is missing. inflate first builds the root from the layout and then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/**
 * The views of activity_invite_reward: back, the packages left, the reward grid, and the rule and
 * record buttons.
 */
public final class ActivityInviteRewardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final TextView tvRecord;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityInviteRewardBinding(@NonNull View rootView, @NonNull ImageView ivBack, @NonNull TextView tvTips, @NonNull RecyclerView rvReward, @NonNull TextView btnRule, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTips = tvTips;
    this.rvReward = rvReward;
    this.btnRule = btnRule;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is attached to
    // nothing, and the caller places the root itself.
    return bind(inflater.inflate(R.layout.activity_invite_reward, null, false));
  }

  @NonNull
  public static ActivityInviteRewardBinding bind(@NonNull View rootView) {
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
    RecyclerView rvReward = ViewBindings.findChildViewById(rootView, R.id.rv_reward);
    TextView btnRule = ViewBindings.findChildViewById(rootView, R.id.btn_rule);
    TextView tvRecord = ViewBindings.findChildViewById(rootView, R.id.tv_record);
    // A view missing from the layout, or one with another id, stops binding here with a
    // NullPointerException that names the layout, instead of failing later at first use.
    if (ivBack == null || tvTips == null || rvReward == null || btnRule == null || tvRecord == null) {
      throw new NullPointerException("Missing required view in activity_invite_reward");
    }
    return new ActivityInviteRewardBinding(rootView, ivBack, tvTips, rvReward, btnRule, tvRecord);
  }
}
