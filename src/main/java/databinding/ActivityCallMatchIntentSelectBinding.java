/*
 * Gives typed access to the intent select screen of the call match: a background image, a content
 * container, a top bar, an animation view and an included gender panel. inflate builds the tree
 * and hands its root to bind. bind finds the five views by id in field order, wraps the panel's
 * view in its own nested binding, and only then builds this binding, so every public field is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** The call match's intent select screen (activity_call_match_intent_select). */
public final class ActivityCallMatchIntentSelectBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView bg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final com.lanlatix.weparty.commonui.widget.CommonTopBar titleBar;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaIv;

  /**
   * This is a nested binding created from the view that has the gender_panel id, rather than a
   * plain view.
   */
  @NonNull
  public final LayoutCallMatchGenderPanelBinding genderPanel;

  private ActivityCallMatchIntentSelectBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.lanlatix.frame.image.view.NetworkImageView bg, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull com.lanlatix.weparty.commonui.widget.CommonTopBar titleBar, @NonNull com.opensource.svgaplayer.WenextSvgaView svgaIv, @NonNull LayoutCallMatchGenderPanelBinding genderPanel) {
    this.rootView = rootView;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.svgaIv = svgaIv;
    this.genderPanel = genderPanel;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallMatchIntentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallMatchIntentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout parameters of the parent's type but is not attached here. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_match_intent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallMatchIntentSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left on that view, and the code after the block names it
    // in the exception. For example, if title_bar is absent, id is R.id.title_bar and the svga_iv
    // and gender_panel lookups never run.
    missingId: {
      id = R.id.bg;
      com.lanlatix.frame.image.view.NetworkImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      com.lanlatix.weparty.commonui.widget.CommonTopBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.svga_iv;
      com.opensource.svgaplayer.WenextSvgaView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      // The panel's lookup happens last, so a missing panel is reported only after the four
      // earlier views have been found.
      id = R.id.gender_panel;
      View genderPanelView = ViewBindings.findChildViewById(rootView, id);
      if (genderPanelView == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method instead of going
      // through the missingId message.
      LayoutCallMatchGenderPanelBinding genderPanel = LayoutCallMatchGenderPanelBinding.bind(genderPanelView);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCallMatchIntentSelectBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bg, contentLayout, titleBar, svgaIv, genderPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
