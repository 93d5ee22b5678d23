/*
 * Creates or wraps a medal ranking list row and exposes its root and ten child views as typed
 * final fields. The inflate method builds the row layout and hands it to bind. Bind looks up each
 * child ID in a fixed order under the root and either passes them all to the private constructor
 * or throws with the name of the first ID that is missing. Instances exist only through these two
 * static methods, and every field is assigned once, so a binding always matches the view tree it
 * was built from.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
import com.lanlatix.weparty.medal.R;
import com.lanlatix.weparty.module.medal.view.MedalLabelView;
import com.lanlatix.weparty.module.medal.view.MedalListView;

public final class MedalRankItemBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns this exact object, not listItemContainer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by ID under the root. It is separate from rootView, which bind
   * takes from its argument rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final MedalLabelView medalLabelView;

  @NonNull
  public final MedalListView medalListView;

  @NonNull
  public final AvatarView medalRankAvatar;

  @NonNull
  public final AppCompatImageView medalRankAvatarFrame;

  @NonNull
  public final AppCompatTextView medalRankText;

  @NonNull
  public final AppCompatTextView medalReputationIntegralValue;

  @NonNull
  public final AppCompatTextView medalUserName;

  @NonNull
  public final NetworkImageView medalUserNationalFlag;

  @NonNull
  public final AppCompatImageView topDecoration;

  /**
   * Reached only from bind. Three text views and two image views share types, so an argument out
   * of order compiles but would bind, for example, the rank text to the user name field.
   */
  private MedalRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemContainer, @NonNull MedalLabelView medalLabelView,
      @NonNull MedalListView medalListView, @NonNull AvatarView medalRankAvatar,
      @NonNull AppCompatImageView medalRankAvatarFrame, @NonNull AppCompatTextView medalRankText,
      @NonNull AppCompatTextView medalReputationIntegralValue,
      @NonNull AppCompatTextView medalUserName, @NonNull NetworkImageView medalUserNationalFlag,
      @NonNull AppCompatImageView topDecoration) {
    this.rootView = rootView;
    this.listItemContainer = listItemContainer;
    this.medalLabelView = medalLabelView;
    this.medalListView = medalListView;
    this.medalRankAvatar = medalRankAvatar;
    this.medalRankAvatarFrame = medalRankAvatarFrame;
    this.medalRankText = medalRankText;
    this.medalReputationIntegralValue = medalReputationIntegralValue;
    this.medalUserName = medalUserName;
    this.medalUserNationalFlag = medalUserNationalFlag;
    this.topDecoration = topDecoration;
  }

  /**
   * Returns the root rather than listItemContainer, so code that attaches the row must use this
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly. When attachToParent is true, the row is added to parent as
   * a separate step, which requires a non-null parent, and bind then verifies all ten children.
   */
  @NonNull
  public static MedalRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medal_rank_item_list, parent, false);
    // Throws if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this row layout, such as a reused list item, and
   * inflates nothing.
   */
  @NonNull
  public static MedalRankItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to that ID, skipping the return and
    // reaching the throw below.
    missingId: {
      // The checks run in a fixed order, so when several IDs are missing the earliest one here is
      // reported. For example, if both list_item_container and top_decoration are absent, the
      // message names list_item_container.
      id = R.id.list_item_container;
      ConstraintLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.medal_label_view;
      MedalLabelView medalLabelView = ViewBindings.findChildViewById(rootView, id);
      if (medalLabelView == null) {
        break missingId;
      }

      id = R.id.medal_list_view;
      MedalListView medalListView = ViewBindings.findChildViewById(rootView, id);
      if (medalListView == null) {
        break missingId;
      }

      id = R.id.medal_rank_avatar;
      AvatarView medalRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (medalRankAvatar == null) {
        break missingId;
      }

      id = R.id.medal_rank_avatar_frame;
      AppCompatImageView medalRankAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (medalRankAvatarFrame == null) {
        break missingId;
      }

      id = R.id.medal_rank_text;
      AppCompatTextView medalRankText = ViewBindings.findChildViewById(rootView, id);
      if (medalRankText == null) {
        break missingId;
      }

      id = R.id.medal_reputation_integral_value;
      AppCompatTextView medalReputationIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationIntegralValue == null) {
        break missingId;
      }

      id = R.id.medal_user_name;
      AppCompatTextView medalUserName = ViewBindings.findChildViewById(rootView, id);
      if (medalUserName == null) {
        break missingId;
      }

      id = R.id.medal_user_national_flag;
      NetworkImageView medalUserNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (medalUserNationalFlag == null) {
        break missingId;
      }

      id = R.id.top_decoration;
      AppCompatImageView topDecoration = ViewBindings.findChildViewById(rootView, id);
      if (topDecoration == null) {
        break missingId;
      }

      // All ten children have been found. The root itself must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new MedalRankItemBinding((ConstraintLayout) rootView, listItemContainer,
          medalLabelView, medalListView, medalRankAvatar, medalRankAvatarFrame, medalRankText,
          medalReputationIntegralValue, medalUserName, medalUserNationalFlag, topDecoration);
    }
    // Resolves the ID from the failed check to its resource name for the message. The exception is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
