/*
 * Resolves the child views of an inflated dialog layout from a ConstraintLayout root by resource
 * id and keeps them in final fields, so callers need no lookups of their own. bind is the only way
 * to get an instance. It runs the lookups in a fixed order and throws a NullPointerException
 * naming the first id that is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.game.R;

public final class DialogContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView titleBackground;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final GameTextView titleText;

  private DialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView titleBackground,
      @NonNull RecyclerView contentList, @NonNull GameTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleBackground = titleBackground;
    this.contentList = contentList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order matters only for the error. If both close_btn and rv_content are missing, the
   * message names close_btn and rv_content is never looked up.
   */
  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      AppCompatImageView titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result is assigned to GameTextView, so a tv_title view of another class fails with
      // ClassCastException at this assignment.
      GameTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // four children were found.
      return new DialogContentBinding((ConstraintLayout) rootView, closeButton, titleBackground,
          contentList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
