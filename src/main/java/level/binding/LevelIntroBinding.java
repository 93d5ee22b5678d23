/*
 * Wraps an already inflated intro layout. bind looks up five required child views under the given
 * root in a fixed order. It passes them, together with the root cast to ConstraintLayout, to the
 * private constructor, so each instance holds six references. There is no inflate here, so callers
 * inflate the layout themselves and pass its root. A missing child ends binding with a
 * NullPointerException that names that view's resource.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.level.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LevelIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvIntro;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private LevelIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvIntro,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.rvIntro = rvIntro;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried. For example, if cl_content and iv_close are found but rv_intro is
    // not, the message names rv_intro and the later ids are never looked up.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_intro;
      RecyclerView rvIntro = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // NullPointerException below.
      return new LevelIntroBinding((ConstraintLayout) rootView, clContent, ivClose, rvIntro,
          tvTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
