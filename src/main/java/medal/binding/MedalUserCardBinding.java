/*
 * Wraps an already inflated user card: an avatar, a name, a level view, a view_more view and three
 * sections, each wrapped as MedalBarrierBinding. bind walks seven ids in order and builds each
 * nested binding right after its view is found, so every nested binding exists before the
 * constructor runs. Only bind is offered, so the caller does the inflating. A missing id stops the
 * walk at the first gap and throws with that id's resource name.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.medal.R;
import com.lanlatix.weparty.medal.view.MedalLevelView;

public final class MedalUserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * fameLayout, medalsLayout and rankingLayout share one binding type, with one view bound through
   * it per id.
   */
  @NonNull
  public final MedalBarrierBinding fameLayout;

  @NonNull
  public final MedalBarrierBinding medalsLayout;

  @NonNull
  public final MedalBarrierBinding rankingLayout;

  @NonNull
  public final MedalLevelView medalLevelView;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Kept as a plain View, so bind checks only that it exists, not its class.
   */
  @NonNull
  public final View viewMore;

  private MedalUserCardBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull MedalBarrierBinding fameLayout, @NonNull MedalBarrierBinding medalsLayout,
      @NonNull MedalBarrierBinding rankingLayout, @NonNull MedalLevelView medalLevelView,
      @NonNull AppCompatTextView name, @NonNull View viewMore) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fameLayout = fameLayout;
    this.medalsLayout = medalsLayout;
    this.rankingLayout = rankingLayout;
    this.medalLevelView = medalLevelView;
    this.name = name;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalUserCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_fame;
      View layoutFame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFame == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if layout_medals is then missing, the fame binding
      // is discarded along with the rest and the exception names layout_medals.
      MedalBarrierBinding binding_fameLayout = MedalBarrierBinding.bind(layoutFame);

      id = R.id.layout_medals;
      View layoutMedals = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedals == null) {
        break missingId;
      }
      MedalBarrierBinding binding_medalsLayout = MedalBarrierBinding.bind(layoutMedals);

      id = R.id.layout_ranking;
      View layoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanking == null) {
        break missingId;
      }
      MedalBarrierBinding binding_rankingLayout = MedalBarrierBinding.bind(layoutRanking);

      id = R.id.medal_level_view;
      MedalLevelView medalLevelView = (MedalLevelView) ViewBindings.findChildViewById(rootView, id);
      if (medalLevelView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Last lookup. For example, if only view_more is absent, the six earlier views and three
      // nested bindings are all found first and the message ends with id/view_more.
      id = R.id.view_more;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new MedalUserCardBinding((ConstraintLayout) rootView, avatar, binding_fameLayout,
          binding_medalsLayout, binding_rankingLayout, medalLevelView, name, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
