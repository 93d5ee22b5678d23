/*
 * Binds a ranking row's views, including two copies of an included user layout. inflate inflates
 * R.layout.couple_ranking_item unattached, adds it to the parent when asked, and calls bind. bind
 * looks up eleven children in a fixed order, wraps each of the two included user blocks in its own
 * CoupleRankingUserBinding, and then either builds the binding or throws. Both user blocks share
 * one binding type, so layoutFirstUser and layoutSecondUser expose the same field names over
 * different views.
 */
package binding;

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
import com.lanlatix.weparty.R;
import com.opensource.svgaplayer.WenextSvgaView;
import databinding.CoupleRankingUserBinding;

/**
 * Holds the views of couple_ranking_item: a couple's row of the weekly ranking, its place (a medal for the top three, else a text), score, both users and their heart or ring.
 */
public final class CoupleRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRankBg;

  @NonNull
  public final AppCompatImageView ivTopNumber;

  @NonNull
  public final AppCompatTextView tvTopNumber;

  @NonNull
  public final AppCompatTextView tvTopNumber2;

  /**
   * This is a nested binding over the included layout, not a view; its root is the view found by
   * layout_first_user.
   */
  @NonNull
  public final CoupleRankingUserBinding layoutFirstUser;

  @NonNull
  public final AppCompatTextView tvName1;

  @NonNull
  public final AppCompatImageView ivLove;

  @NonNull
  public final WenextSvgaView svgaRing;

  @NonNull
  public final CoupleRankingUserBinding layoutSecondUser;

  @NonNull
  public final AppCompatTextView tvName2;

  @NonNull
  public final AppCompatTextView tvScore;

  private CoupleRankingItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivRankBg, @NonNull AppCompatImageView ivTopNumber, @NonNull AppCompatTextView tvTopNumber, @NonNull AppCompatTextView tvTopNumber2, @NonNull CoupleRankingUserBinding layoutFirstUser, @NonNull AppCompatTextView tvName1, @NonNull AppCompatImageView ivLove, @NonNull WenextSvgaView svgaRing, @NonNull CoupleRankingUserBinding layoutSecondUser, @NonNull AppCompatTextView tvName2, @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.ivRankBg = ivRankBg;
    this.ivTopNumber = ivTopNumber;
    this.tvTopNumber = tvTopNumber;
    this.tvTopNumber2 = tvTopNumber2;
    this.layoutFirstUser = layoutFirstUser;
    this.tvName1 = tvName1;
    this.ivLove = ivLove;
    this.svgaRing = svgaRing;
    this.layoutSecondUser = layoutSecondUser;
    this.tvName2 = tvName2;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupleRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is its own root, which bind then
    // requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.couple_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleRankingItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_rank_bg;
      // These casts only restate the type; findChildViewById is generic, so its result already has
      // the type of the variable.
      AppCompatImageView ivRankBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.iv_top_number;
      AppCompatImageView ivTopNumber = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopNumber == null) {
        break missingId;
      }

      id = R.id.tv_top_number;
      AppCompatTextView tvTopNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopNumber == null) {
        break missingId;
      }

      id = R.id.tv_top_number2;
      AppCompatTextView tvTopNumber2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopNumber2 == null) {
        break missingId;
      }

      id = R.id.layout_first_user;
      // The include is first found as a plain View, because its type is whatever the included
      // layout's root is.
      View layoutFirstUserView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstUserView == null) {
        break missingId;
      }
      // This is called only after the null check, so the nested bind never receives null; the
      // second user block below follows the same two steps.
      CoupleRankingUserBinding layoutFirstUser = CoupleRankingUserBinding.bind(layoutFirstUserView);

      id = R.id.tv_name1;
      AppCompatTextView tvName1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.iv_love;
      AppCompatImageView ivLove = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.svga_ring;
      WenextSvgaView svgaRing = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaRing == null) {
        break missingId;
      }

      id = R.id.layout_second_user;
      View layoutSecondUserView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondUserView == null) {
        break missingId;
      }
      CoupleRankingUserBinding layoutSecondUser = CoupleRankingUserBinding.bind(layoutSecondUserView);

      id = R.id.tv_name2;
      AppCompatTextView tvName2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root cast throws ClassCastException if the row's root is
      // not a ConstraintLayout.
      return new CoupleRankingItemBinding((ConstraintLayout) rootView, ivRankBg, ivTopNumber, tvTopNumber, tvTopNumber2, layoutFirstUser, tvName1, ivLove, svgaRing, layoutSecondUser, tvName2, tvScore);
    }
    // id holds the id of the lookup that failed, e.g. R.id.layout_second_user if that include is
    // absent, even though every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
