/*
 * Binds an already-inflated quiz card and exposes its container, close button, background, two
 * spline views, title and three question/answer text pairs as final typed fields. Only bind
 * exists, so callers inflate the layout themselves and pass its root. bind resolves twelve
 * children and stops at the first one missing, throwing an exception that names that ID. Otherwise
 * it builds the holder through the private constructor.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.rank.R;

public final class RankQuizItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * itemBg, splineOne and splineTwo are typed as plain View, so callers get only View methods on
   * them without casting.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final View splineOne;

  @NonNull
  public final View splineTwo;

  @NonNull
  public final AppCompatTextView answerOne;

  @NonNull
  public final AppCompatTextView answerThree;

  @NonNull
  public final AppCompatTextView answerTwo;

  @NonNull
  public final AppCompatTextView questionOne;

  @NonNull
  public final AppCompatTextView questionThree;

  @NonNull
  public final AppCompatTextView questionTwo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor's parameter order differs from the lookup order in bind (itemBg is fourth here
   * but found last), so arguments must be matched by name whenever this list changes.
   */
  private RankQuizItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContainer, @NonNull AppCompatImageView closeButton,
      @NonNull View itemBg, @NonNull View splineOne, @NonNull View splineTwo,
      @NonNull AppCompatTextView answerOne, @NonNull AppCompatTextView answerThree,
      @NonNull AppCompatTextView answerTwo, @NonNull AppCompatTextView questionOne,
      @NonNull AppCompatTextView questionThree, @NonNull AppCompatTextView questionTwo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.closeButton = closeButton;
    this.itemBg = itemBg;
    this.splineOne = splineOne;
    this.splineTwo = splineTwo;
    this.answerOne = answerOne;
    this.answerThree = answerThree;
    this.answerTwo = answerTwo;
    this.questionOne = questionOne;
    this.questionThree = questionThree;
    this.questionTwo = questionTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankQuizItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the ID names, not the field order, so the answers
    // go one, three, two. When several views are missing, the message names the first in this
    // order; e.g. if both tv_question_two and tv_title are absent, it reports tv_question_two.
    missingId: {
      id = R.id.fl_container;
      ConstraintLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.spline_one;
      // Because the target type is View, any view with this ID passes; only its absence breaks
      // out.
      View splineOne = ViewBindings.findChildViewById(rootView, id);
      if (splineOne == null) {
        break missingId;
      }

      id = R.id.spline_two;
      View splineTwo = ViewBindings.findChildViewById(rootView, id);
      if (splineTwo == null) {
        break missingId;
      }

      id = R.id.tv_answer_one;
      AppCompatTextView answerOne = ViewBindings.findChildViewById(rootView, id);
      if (answerOne == null) {
        break missingId;
      }

      id = R.id.tv_answer_three;
      AppCompatTextView answerThree = ViewBindings.findChildViewById(rootView, id);
      if (answerThree == null) {
        break missingId;
      }

      id = R.id.tv_answer_two;
      AppCompatTextView answerTwo = ViewBindings.findChildViewById(rootView, id);
      if (answerTwo == null) {
        break missingId;
      }

      id = R.id.tv_question_one;
      AppCompatTextView questionOne = ViewBindings.findChildViewById(rootView, id);
      if (questionOne == null) {
        break missingId;
      }

      id = R.id.tv_question_three;
      AppCompatTextView questionThree = ViewBindings.findChildViewById(rootView, id);
      if (questionThree == null) {
        break missingId;
      }

      id = R.id.tv_question_two;
      AppCompatTextView questionTwo = ViewBindings.findChildViewById(rootView, id);
      if (questionTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The background is looked up last, so a missing view_item_bg is reported only when all
      // eleven earlier views were found.
      id = R.id.view_item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root of another layout type throws
      // ClassCastException rather than the missing-ID exception.
      return new RankQuizItemBinding((ConstraintLayout) rootView, flContainer, closeButton, itemBg,
          splineOne, splineTwo, answerOne, answerThree, answerTwo, questionOne, questionThree,
          questionTwo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
