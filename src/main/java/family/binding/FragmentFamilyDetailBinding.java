/*
 * Holds the family detail page's views: a nested scrolling layout, the page list, the top bar with
 * its divider, and the join button. The single-argument inflate leaves the page unattached for the
 * caller to place. The three-argument form and bind serve callers that have a parent or an already
 * inflated view. bind checks the five children in a fixed order, and rootView stays private behind
 * getRoot().
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.widget.nestedscrolling.RVNestedScrollingLayout;
import com.lanlatix.weparty.family.R;

/**
 * Holds the views of fragment_family_detail: the family page's list (its header and its tabs) in its nested scrolling layout, the sticky top bar and its divider, and the join button.
 */
public final class FragmentFamilyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * recyclerView is looked up from the root, not from this layout, so it is found at any depth
   * below the root's children.
   */
  @NonNull
  public final RVNestedScrollingLayout rvNestedScrollingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final View topBarDivider;

  @NonNull
  public final AppCompatTextView joinFamilyButton;

  private FragmentFamilyDetailBinding(@NonNull FrameLayout rootView, @NonNull RVNestedScrollingLayout rvNestedScrollingLayout, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topBarLayout, @NonNull View topBarDivider, @NonNull AppCompatTextView joinFamilyButton) {
    this.rootView = rootView;
    this.rvNestedScrollingLayout = rvNestedScrollingLayout;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
    this.topBarDivider = topBarDivider;
    this.joinFamilyButton = joinFamilyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout attributes have no parent to apply to, and the
    // page is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the page that parent's layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is named when several are missing. With top_bar_layout
      // and join_family_button both absent, the message names top_bar_layout, because the block is
      // left at the first null.
      id = R.id.rv_nested_scrolling_layout;
      RVNestedScrollingLayout rvNestedScrollingLayout = (RVNestedScrollingLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvNestedScrollingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_divider;
      // The divider is kept as a plain View, so only View methods are available on it without a
      // further cast.
      View topBarDivider = (View) ViewBindings.findChildViewById(rootView, id);
      if (topBarDivider == null) {
        break missingId;
      }

      id = R.id.join_family_button;
      AppCompatTextView joinFamilyButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (joinFamilyButton == null) {
        break missingId;
      }

      // The page's top view must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentFamilyDetailBinding((FrameLayout) rootView, rvNestedScrollingLayout, recyclerView, topBarLayout, topBarDivider, joinFamilyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
