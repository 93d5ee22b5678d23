/*
 * Binds an input bar made of a span-aware edit text, a send image, an inner input container and a
 * fragment container, all under a ConstraintLayout root. No inflate method is offered, so callers
 * must pass an already inflated view to bind. bind resolves the four children in order and throws
 * naming the first absent id.
 */
package moment.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.text.DataBindingSpanEditText;
import com.lanlatix.weparty.moment.R;

public final class MomentInputBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Custom edit text type; the assignment in bind throws ClassCastException if the view at
   * edit_text is another class.
   */
  @NonNull
  public final DataBindingSpanEditText editText;

  @NonNull
  public final FragmentContainerView fvBottom;

  /**
   * A nested container inside the root, held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final AppCompatImageView sendBtn;

  private MomentInputBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataBindingSpanEditText editText, @NonNull FragmentContainerView fvBottom,
      @NonNull ConstraintLayout inputCl, @NonNull AppCompatImageView sendBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.fvBottom = fvBottom;
    this.inputCl = inputCl;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentInputBarBinding bind(@NonNull View rootView) {
    // Holds whichever id is being searched, so after a break it identifies the missing child for
    // the message below.
    int id;
    missingId: {
      id = R.id.edit_text;
      DataBindingSpanEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fv_bottom;
      FragmentContainerView fvBottom = ViewBindings.findChildViewById(rootView, id);
      if (fvBottom == null) {
        break missingId;
      }

      id = R.id.input_cl;
      ConstraintLayout inputCl = ViewBindings.findChildViewById(rootView, id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast fails if the passed view is not a ConstraintLayout.
      return new MomentInputBarBinding((ConstraintLayout) rootView, editText, fvBottom, inputCl,
          sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
