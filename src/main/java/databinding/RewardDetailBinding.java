/*
 * Binds a reward_detail root to seven typed fields: bind resolves the ids under the
 * ConstraintLayout root one by one in a fixed order and throws a NullPointerException naming the
 * first one absent, while inflate builds the layout, optionally attaches it and then binds it. The
 * binding itself only holds references; it never sets text, images or visibility, so that is left
 * to the code that uses these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

/**
 * Holds the views of reward_detail, a reward row of the first recharge: its picture and name, its
 * count, and for goods the avatar it is tried on, the count box and the preview or go mark.
 */
public final class RewardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView nivReward;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * A nested ConstraintLayout found by id below the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout clRewardCount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatImageView ivPreview;

  private RewardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView nivReward,
      @NonNull AvatarView ivAvatar, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum,
      @NonNull ConstraintLayout clRewardCount, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatImageView ivPreview) {
    this.rootView = rootView;
    this.nivReward = nivReward;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.clRewardCount = clRewardCount;
    this.tvDesc = tvDesc;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the id just tried; e.g. with the
    // picture, avatar, name and count found but no cl_reward_count, that id is named and the last
    // two are never looked up.
    missingId: {
      id = R.id.niv_reward;
      // The typed local casts the lookup result, so a view of another type throws a
      // ClassCastException here.
      NetworkImageView nivReward = ViewBindings.findChildViewById(rootView, id);
      if (nivReward == null) {
        break missingId;
      }

      // The avatar is required like every other field; a layout without it cannot be bound.
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.cl_reward_count;
      ConstraintLayout clRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (clRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new RewardDetailBinding((ConstraintLayout) rootView, nivReward, ivAvatar, tvName, tvNum,
          clRewardCount, tvDesc, ivPreview);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
