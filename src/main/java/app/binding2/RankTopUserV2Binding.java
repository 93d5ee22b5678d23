/*
 * Wraps the v2 top-user layout, whose single required child is a marquee flipper view. inflate
 * creates the root detached and then calls bind, which fails fast if the flipper is not there.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.flipper.MarqueeFlipperView;

/**
 * The views of layout_rank_top_user_v2 (written from what its callers bind).
 */
public final class RankTopUserV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this holder binds. Any other views in the layout stay reachable only through
   * getRoot.
   */
  @NonNull
  public final MarqueeFlipperView flipperView;

  private RankTopUserV2Binding(@NonNull FrameLayout rootView, @NonNull MarqueeFlipperView flipperView) {
    this.rootView = rootView;
    this.flipperView = flipperView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTopUserV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given false, so the parent is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_rank_top_user_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTopUserV2Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup there is one way to reach the throw: flipper_view is not found below the
    // root. The message then gives that id's full resource name.
    missingId: {
      id = R.id.flipper_view;
      MarqueeFlipperView flipperView = ViewBindings.findChildViewById(rootView, id);
      if (flipperView == null) {
        break missingId;
      }

      return new RankTopUserV2Binding((FrameLayout) rootView, flipperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
