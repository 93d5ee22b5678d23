/*
 * Binds a layout with two selectable range rows, their labels and selection icons, and back and
 * save controls. There are two inflate overloads. The one-argument form passes no parent, which
 * suits a view that has no parent yet; the three-argument form inflates against a parent and
 * attaches to it on request. Both end in bind, which finds the eight children in order, throws on
 * the first absent one, and casts the root to LinearLayoutCompat.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.moment.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PublishRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ConstraintLayout rangeAllLayout;

  @NonNull
  public final ConstraintLayout rangeFriendsLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView selectIconOne;

  @NonNull
  public final AppCompatImageView selectIconTwo;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final AppCompatTextView allText;

  @NonNull
  public final AppCompatTextView friendsText;

  private PublishRangeBinding(@NonNull LinearLayoutCompat root,
      @NonNull ConstraintLayout rangeAllLayout, @NonNull ConstraintLayout rangeFriendsLayout,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView selectIconOne,
      @NonNull AppCompatImageView selectIconTwo, @NonNull AppCompatTextView saveText,
      @NonNull AppCompatTextView allText, @NonNull AppCompatTextView friendsText) {
    this.root = root;
    this.rangeAllLayout = rangeAllLayout;
    this.rangeFriendsLayout = rangeFriendsLayout;
    this.backButton = backButton;
    this.selectIconOne = selectIconOne;
    this.selectIconTwo = selectIconTwo;
    this.saveText = saveText;
    this.allText = allText;
    this.friendsText = friendsText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static PublishRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no parent-derived params. Because
    // attachToParent is false, nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false gives the root params that match the
    // parent's type. Attaching is left to the step below, so the returned root is always the new
    // view.
    View root = inflater.inflate(R.layout.activity_moment_publish_range, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. On the first null, the break skips the constructor
    // and id still holds that step's id. For example, if iv_back is present but iv_selec_1 is
    // absent, the error names iv_selec_1.
    missingId: {
      id = R.id.cl_visible_range_all;
      ConstraintLayout rangeAllLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rangeAllLayout == null) {
        break missingId;
      }

      id = R.id.cl_visible_range_friends;
      ConstraintLayout rangeFriendsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rangeFriendsLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_selec_1;
      AppCompatImageView selectIconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIconOne == null) {
        break missingId;
      }

      id = R.id.iv_selec_2;
      AppCompatImageView selectIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIconTwo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView saveText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_visible_all;
      AppCompatTextView allText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_visible_friends;
      AppCompatTextView friendsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (friendsText == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; any other type fails this cast with a
      // ClassCastException.
      return new PublishRangeBinding((LinearLayoutCompat) rootView, rangeAllLayout,
          rangeFriendsLayout, backButton, selectIconOne, selectIconTwo, saveText, allText,
          friendsText);
    }
    // Reached only by a break from the block above, so id is always assigned to the id whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
