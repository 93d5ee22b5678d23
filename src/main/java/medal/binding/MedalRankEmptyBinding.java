/*
 * Binds the medal_rank_empty_layout: an empty-list text, an empty-list image and a nested view
 * wrapped as MedalRankTopThreeBinding. bind checks the three ids in order. It builds the nested
 * binding from the view found at top_empty before constructing this one, so callers reach that
 * section through topEmpty. inflate inflates detached, attaches when asked and ends in bind.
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

import com.lanlatix.weparty.medal.R;

public final class MedalRankEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView listEmptyText;

  @NonNull
  public final AppCompatImageView listEmptyView;

  /**
   * Holds a binding built from the view at top_empty rather than the view itself.
   */
  @NonNull
  public final MedalRankTopThreeBinding topEmpty;

  private MedalRankEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView listEmptyText, @NonNull AppCompatImageView listEmptyView,
      @NonNull MedalRankTopThreeBinding topEmpty) {
    this.rootView = rootView;
    this.listEmptyText = listEmptyText;
    this.listEmptyView = listEmptyView;
    this.topEmpty = topEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalRankEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medal_rank_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalRankEmptyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.list_empty_text;
      AppCompatTextView listEmptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.list_empty_view;
      AppCompatImageView listEmptyView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.top_empty;
      // Looked up as a plain View with no cast, since it is passed on to
      // MedalRankTopThreeBinding.bind instead of being stored.
      View topEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topEmpty == null) {
        break missingId;
      }
      // Runs only after top_empty was found. Any exception thrown by this nested bind propagates
      // straight out of this method and does not pass through the missingId block.
      MedalRankTopThreeBinding binding_topEmpty = MedalRankTopThreeBinding.bind(topEmpty);

      return new MedalRankEmptyBinding((ConstraintLayout) rootView, listEmptyText, listEmptyView,
          binding_topEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
