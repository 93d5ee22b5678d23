/*
 * Creates or wraps a medal kind item layout and exposes its root and six child views as typed
 * final fields. The inflate method builds the layout from its resource, optionally adds it to a
 * parent, and always hands it to bind. Bind checks each child ID in a fixed order and either
 * builds the binding or throws with the name of the first missing ID.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.medal.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalKindContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WenextSvgaView medalClassicIc;

  @NonNull
  public final AppCompatImageView medalItemContentBg;

  @NonNull
  public final NetworkImageView medalItemContentView;

  @NonNull
  public final AppCompatImageView medalItemObtainedState;

  @NonNull
  public final AppCompatImageView medalItemTagNew;

  @NonNull
  public final AppCompatTextView medalName;

  /**
   * Only bind calls this constructor. Three parameters are AppCompatImageView, so their argument
   * order is what keeps background, obtained state and new tag from being swapped.
   */
  private MedalKindContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WenextSvgaView medalClassicIc, @NonNull AppCompatImageView medalItemContentBg,
      @NonNull NetworkImageView medalItemContentView,
      @NonNull AppCompatImageView medalItemObtainedState,
      @NonNull AppCompatImageView medalItemTagNew, @NonNull AppCompatTextView medalName) {
    this.rootView = rootView;
    this.medalClassicIc = medalClassicIc;
    this.medalItemContentBg = medalItemContentBg;
    this.medalItemContentView = medalItemContentView;
    this.medalItemObtainedState = medalItemObtainedState;
    this.medalItemTagNew = medalItemTagNew;
    this.medalName = medalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent without attaching, so it can take its layout params from
   * parent, and is added afterwards only when asked. Because the result always goes through bind,
   * a layout lacking any child ID fails here rather than later.
   */
  @NonNull
  public static MedalKindContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medal_item_kind_of_medal_content, parent, false);
    if (attachToParent) {
      // The parent must be non-null here; passing null with attachToParent true throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root, for example a recycled item view, without inflating
   * anything.
   */
  @NonNull
  public static MedalKindContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw, and id keeps the ID whose lookup just failed.
    missingId: {
      id = R.id.medal_classic_ic;
      WenextSvgaView medalClassicIc = ViewBindings.findChildViewById(rootView, id);
      if (medalClassicIc == null) {
        break missingId;
      }

      id = R.id.medal_item_content_bg;
      AppCompatImageView medalItemContentBg = ViewBindings.findChildViewById(rootView, id);
      if (medalItemContentBg == null) {
        break missingId;
      }

      id = R.id.medal_item_content_view;
      NetworkImageView medalItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (medalItemContentView == null) {
        break missingId;
      }

      id = R.id.medal_item_obtained_state;
      AppCompatImageView medalItemObtainedState = ViewBindings.findChildViewById(rootView, id);
      if (medalItemObtainedState == null) {
        break missingId;
      }

      id = R.id.medal_item_tag_new;
      AppCompatImageView medalItemTagNew = ViewBindings.findChildViewById(rootView, id);
      if (medalItemTagNew == null) {
        break missingId;
      }

      // The detail binding also uses the medal_name ID. The lookup searches only below this root,
      // so each binding finds its own text view.
      id = R.id.medal_name;
      AppCompatTextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws after all six
      // children were found.
      return new MedalKindContentBinding((ConstraintLayout) rootView, medalClassicIc,
          medalItemContentBg, medalItemContentView, medalItemObtainedState, medalItemTagNew,
          medalName);
    }
    // Only reached through a break, so id is always the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
