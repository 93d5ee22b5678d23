/*
 * Gives typed access to a ConstraintLayout root that holds a content ConstraintLayout, a
 * FrameLayout, a close image view and a title GameTextView. bind looks up the four children in the
 * order cl_content, fl_content, iv_close, tv_title. It either returns a holder with all of them or
 * throws for the first one that is missing.
 */
package domino.result.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.weldadex.domino.R;

public final class DominoResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.cl_content, not an ID matching this field's name; likewise flContainer
   * comes from fl_content and tvDialogTitle from tv_title, so renaming fields does not change the
   * lookups.
   */
  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GameTextView tvDialogTitle;

  private DominoResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogContent, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView ivClose, @NonNull GameTextView tvDialogTitle) {
    this.rootView = rootView;
    this.clDialogContent = clDialogContent;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoResultDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clDialogContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      // A view under fl_content that is not a FrameLayout or one of its subclasses throws
      // ClassCastException here rather than the missing-ID error.
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GameTextView tvDialogTitle = (GameTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DominoResultDialogBinding((ConstraintLayout) rootView, clDialogContent,
          flContainer, ivClose, tvDialogTitle);
    }
    // If only iv_close is absent, cl_content and fl_content were found, id is R.id.iv_close here,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
