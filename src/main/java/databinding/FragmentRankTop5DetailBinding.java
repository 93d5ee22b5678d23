/*
 * Maps a ranking detail layout to typed fields. inflate creates it without attaching and passes
 * the root to bind, which finds two texts and three sections by id and wraps each section in its
 * own binding class. Each section is bound right after its view is found, before the next lookup,
 * so a later failure throws after the earlier nested bindings were already made; they are then
 * dropped.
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
import com.lanlatix.weparty.R;

public final class FragmentRankTop5DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id tv_top5_title, whose name differs from the field's.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvCountDown;

  /**
   * Built from the view with id layout_top_five_mid; the two fields below come from
   * layout_top_five_bottom_topparty and layout_top_five_bottom_topgifters.
   */
  @NonNull
  public final RankTop5Binding layoutTop5;

  @NonNull
  public final RankExclusiveBinding layoutExclusive;

  @NonNull
  public final RankGiftersBinding layoutGifters;

  private FragmentRankTop5DetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvCountDown, @NonNull RankTop5Binding layoutTop5, @NonNull RankExclusiveBinding layoutExclusive, @NonNull RankGiftersBinding layoutGifters) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCountDown = tvCountDown;
    this.layoutTop5 = layoutTop5;
    this.layoutExclusive = layoutExclusive;
    this.layoutGifters = layoutGifters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTop5DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankTop5DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_top5_detail, parent, false);
    // parent must be non-null here; it is added to by hand because the inflater was told not to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTop5DetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id on the view sought; example: if tv_countdown is absent, the
    // message names tv_countdown and no nested binding has been made yet.
    missingId: {
      id = R.id.tv_top5_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.layout_top_five_mid;
      View layoutTop5View = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop5View == null) {
        break missingId;
      }
      RankTop5Binding layoutTop5 = RankTop5Binding.bind(layoutTop5View);

      id = R.id.layout_top_five_bottom_topparty;
      View layoutExclusiveView = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclusiveView == null) {
        break missingId;
      }
      RankExclusiveBinding layoutExclusive = RankExclusiveBinding.bind(layoutExclusiveView);

      id = R.id.layout_top_five_bottom_topgifters;
      View layoutGiftersView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftersView == null) {
        break missingId;
      }
      RankGiftersBinding layoutGifters = RankGiftersBinding.bind(layoutGiftersView);

      return new FragmentRankTop5DetailBinding((ConstraintLayout) rootView, tvTitle, tvCountDown, layoutTop5, layoutExclusive, layoutGifters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
