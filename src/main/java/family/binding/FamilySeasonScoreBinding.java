/*
 * Binds one day of family contribution: the date text plus four rows for sent gifts, received
 * gifts, activity and other points. bind first finds all five children of the root, then hands
 * each row's view to FamilyScoreItemView.bind, so the rows must carry the ids that class expects.
 * Any missing view, outer or inner, ends in a NullPointerException naming its id.
 */
package family.binding;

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

/** A day of the user's family contribution (item_family_season_score): the date and a row per kind of points. */
public final class FamilySeasonScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Each of the four row fields is its own FamilyScoreItemView, so a row's texts are reached as
   * sendGiftScore.scoreText, sendGiftScore.titleText and so on.
   */
  @NonNull
  public final FamilyScoreItemView sendGiftScore;

  @NonNull
  public final FamilyScoreItemView receiveGiftScore;

  @NonNull
  public final FamilyScoreItemView activityScore;

  @NonNull
  public final FamilyScoreItemView otherScore;

  private FamilySeasonScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull FamilyScoreItemView sendGiftScore,
      @NonNull FamilyScoreItemView receiveGiftScore, @NonNull FamilyScoreItemView activityScore,
      @NonNull FamilyScoreItemView otherScore) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.sendGiftScore = sendGiftScore;
    this.receiveGiftScore = receiveGiftScore;
    this.activityScore = activityScore;
    this.otherScore = otherScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySeasonScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the card that parent's layout params; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_season_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySeasonScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_tv;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.send_gift_score;
      // The four rows are fetched as plain Views because their types are settled later by
      // FamilyScoreItemView.bind, which casts each row to ConstraintLayout.
      View sendGiftScore = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftScore == null) {
        break missingId;
      }

      id = R.id.receive_gift_score;
      View receiveGiftScore = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftScore == null) {
        break missingId;
      }

      id = R.id.activity_score;
      View activityScore = ViewBindings.findChildViewById(rootView, id);
      if (activityScore == null) {
        break missingId;
      }

      id = R.id.other_score;
      View otherScore = ViewBindings.findChildViewById(rootView, id);
      if (otherScore == null) {
        break missingId;
      }

      // The nested binds run left to right, and only after all five outer lookups have passed. For
      // example, if the received-gift row lacks score_title_tv, the send row is already bound, and
      // the exception names score_title_tv rather than receive_gift_score.
      return new FamilySeasonScoreBinding((ConstraintLayout) rootView, dateText,
          FamilyScoreItemView.bind(sendGiftScore), FamilyScoreItemView.bind(receiveGiftScore),
          FamilyScoreItemView.bind(activityScore), FamilyScoreItemView.bind(otherScore));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
