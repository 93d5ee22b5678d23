/*
 * Holds every view of couple_ranking as a typed field, including two nested
 * CoupleRankingUserBinding objects for the left and right user includes. bind walks twelve ids in
 * a fixed order. For an ordinary view it keeps the looked-up view; for each user include it finds
 * the included root and passes it to CoupleRankingUserBinding.bind, which resolves that include's
 * avatar and frame. A missing view at either level throws a NullPointerException naming the id, so
 * a returned binding has every field and nested field set.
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
import com.lanlatix.weparty.R;
import com.opensource.svgaplayer.WenextSvgaView;
import databinding.CoupleRankingUserBinding;

/**
 * Holds the views of couple_ranking: the user's own couple's place in the weekly ranking, its score, both users and their heart or ring.
 */
public final class CoupleRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivTopNumber;

  @NonNull
  public final AppCompatTextView tvTopNumber;

  @NonNull
  public final AppCompatTextView tvTopNumber2;

  /**
   * Not a view but the binding of the included layout; its getRoot() is the view found under
   * user_left.
   */
  @NonNull
  public final CoupleRankingUserBinding userLeft;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView ivLove;

  @NonNull
  public final WenextSvgaView svgaRing;

  @NonNull
  public final CoupleRankingUserBinding userRight;

  @NonNull
  public final AppCompatTextView tvName2;

  @NonNull
  public final AppCompatTextView tvScore;

  private CoupleRankingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivLine, @NonNull AppCompatImageView ivTopNumber, @NonNull AppCompatTextView tvTopNumber, @NonNull AppCompatTextView tvTopNumber2, @NonNull CoupleRankingUserBinding userLeft, @NonNull AppCompatTextView tvName, @NonNull AppCompatImageView ivLove, @NonNull WenextSvgaView svgaRing, @NonNull CoupleRankingUserBinding userRight, @NonNull AppCompatTextView tvName2, @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLine = ivLine;
    this.ivTopNumber = ivTopNumber;
    this.tvTopNumber = tvTopNumber;
    this.tvTopNumber2 = tvTopNumber2;
    this.userLeft = userLeft;
    this.tvName = tvName;
    this.ivLove = ivLove;
    this.svgaRing = svgaRing;
    this.userRight = userRight;
    this.tvName2 = tvName2;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupleRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.couple_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleRankingBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      // The lookups follow this sequence. For example, with iv_bg and iv_line both absent, id is
      // still iv_bg at the break, so iv_bg is reported.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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

      id = R.id.user_left;
      View userLeftView = ViewBindings.findChildViewById(rootView, id);
      if (userLeftView == null) {
        break missingId;
      }
      // The nested bind searches beneath the included root, so iv_avatar and avatar_frame must be
      // inside the include. If either is absent, the exception comes from CoupleRankingUserBinding
      // and names that inner id, and user_right is never reached.
      CoupleRankingUserBinding userLeft = CoupleRankingUserBinding.bind(userLeftView);

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.user_right;
      View userRightView = ViewBindings.findChildViewById(rootView, id);
      if (userRightView == null) {
        break missingId;
      }
      // Each nested bind starts from its own include root, so the left and right users' avatar
      // views are resolved separately even though both carry the same inner ids.
      CoupleRankingUserBinding userRight = CoupleRankingUserBinding.bind(userRightView);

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

      // Several arguments share a type, such as tvName and tvName2 or the two user bindings.
      // Swapping them would still compile but show data in the wrong place, so the order must
      // match the constructor's parameters.
      return new CoupleRankingBinding((ConstraintLayout) rootView, ivBg, ivLine, ivTopNumber, tvTopNumber, tvTopNumber2, userLeft, tvName, ivLove, svgaRing, userRight, tvName2, tvScore);
    }
    // id names the last id tried before the break. A failure inside a nested bind throws from
    // there and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
