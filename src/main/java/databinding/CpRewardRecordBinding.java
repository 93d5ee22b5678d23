/*
 * Binds the item_couple_reward_list_content layout: one record row with a date text, a source text
 * and two reward slots, each an image plus a value text. inflate builds the row and passes it to
 * bind. bind looks up six ids in a fixed order and returns a binding only when all exist;
 * otherwise it throws with the first missing id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

/**
 * The class name does not follow the layout file's name. bind works on any tree that holds the six
 * ids under a ConstraintLayout root.
 */
public final class CpRewardRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final NetworkImageView ivRewardOne;

  @NonNull
  public final AppCompatTextView tvRewardOneValue;

  @NonNull
  public final NetworkImageView ivRewardTwo;

  @NonNull
  public final AppCompatTextView tvRewardTwoValue;

  private CpRewardRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvSource, @NonNull NetworkImageView ivRewardOne, @NonNull AppCompatTextView tvRewardOneValue, @NonNull NetworkImageView ivRewardTwo, @NonNull AppCompatTextView tvRewardTwoValue) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvSource = tvSource;
    this.ivRewardOne = ivRewardOne;
    this.tvRewardOneValue = tvRewardOneValue;
    this.ivRewardTwo = ivRewardTwo;
    this.tvRewardTwoValue = tvRewardTwoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_couple_reward_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpRewardRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field tvDate is filled from tv_kind_date, and tvSource below from tv_kind_source.
      // Renaming either id in the layout must be matched here, not in the field names.
      id = R.id.tv_kind_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_kind_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Reward one's image and value text are checked before reward two's. For example, a row
      // missing both images reports iv_reward_one.
      id = R.id.iv_reward_one;
      NetworkImageView ivRewardOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardOne == null) {
        break missingId;
      }

      id = R.id.tv_reward_one_value;
      AppCompatTextView tvRewardOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardOneValue == null) {
        break missingId;
      }

      id = R.id.iv_reward_two;
      NetworkImageView ivRewardTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTwo == null) {
        break missingId;
      }

      id = R.id.tv_reward_two_value;
      AppCompatTextView tvRewardTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTwoValue == null) {
        break missingId;
      }

      // Four of the arguments are text views and two are images, so a mix-up in order would still
      // compile. The order here matches the constructor's parameters, and the root must be a
      // ConstraintLayout.
      return new CpRewardRecordBinding((ConstraintLayout) rootView, tvDate, tvSource, ivRewardOne, tvRewardOneValue, ivRewardTwo, tvRewardTwoValue);
    }
    // Reached only through a break, so id holds whichever of the six ids was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
