/*
 * Binds a FrameLayout-rooted page whose children are three include containers, a NetworkImageView
 * and a video texture view as backgrounds, two plain views and a NestedScrollView. bind walks the
 * ids in a fixed order. For each container it finds the view and passes it straight to the
 * matching binding type's own bind, storing the returned object rather than the raw view. The
 * first absent direct lookup stops the walk and throws a NullPointerException naming that id.
 * Every field is final, so the bound views stay fixed after construction.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.effect.WPVideoTextureView;
import com.lanlatix.weparty.medal.R;

public final class MedalPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Built from the layout_all_medal container, so the views inside it are reached through this
   * object, not through the root.
   */
  @NonNull
  public final MedalTitledListBinding allMedalLayout;

  @NonNull
  public final MedalUserCardBinding headerLayout;

  @NonNull
  public final MedalWallBinding medalsWallLayout;

  @NonNull
  public final NetworkImageView medalPageBg;

  @NonNull
  public final WPVideoTextureView medalPageVideoBg;

  @NonNull
  public final View medalRankScrollTopBg;

  @NonNull
  public final View medalRankScrollTopGradientBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private MedalPageBinding(@NonNull FrameLayout rootView,
      @NonNull MedalTitledListBinding allMedalLayout, @NonNull MedalUserCardBinding headerLayout,
      @NonNull MedalWallBinding medalsWallLayout, @NonNull NetworkImageView medalPageBg,
      @NonNull WPVideoTextureView medalPageVideoBg, @NonNull View medalRankScrollTopBg,
      @NonNull View medalRankScrollTopGradientBg, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.allMedalLayout = allMedalLayout;
    this.headerLayout = headerLayout;
    this.medalsWallLayout = medalsWallLayout;
    this.medalPageBg = medalPageBg;
    this.medalPageVideoBg = medalPageVideoBg;
    this.medalRankScrollTopBg = medalRankScrollTopBg;
    this.medalRankScrollTopGradientBg = medalRankScrollTopGradientBg;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    // Order matters here. The nested bind calls run partway through the walk, so whatever they do
    // with a broken include happens before later ids such as medal_page_bg are checked.
    missingId: {
      id = R.id.layout_all_medal;
      View layoutAllMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllMedal == null) {
        break missingId;
      }
      // Only the container's presence is checked at this level; what is required inside it is up
      // to MedalTitledListBinding.bind.
      MedalTitledListBinding allMedalLayout = MedalTitledListBinding.bind(layoutAllMedal);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      MedalUserCardBinding headerLayout = MedalUserCardBinding.bind(layoutHeader);

      id = R.id.layout_medals_wall;
      View layoutMedalsWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedalsWall == null) {
        break missingId;
      }
      MedalWallBinding medalsWallLayout = MedalWallBinding.bind(layoutMedalsWall);

      id = R.id.medal_page_bg;
      NetworkImageView medalPageBg = ViewBindings.findChildViewById(rootView, id);
      if (medalPageBg == null) {
        break missingId;
      }

      id = R.id.medal_page_video_bg;
      WPVideoTextureView medalPageVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (medalPageVideoBg == null) {
        break missingId;
      }

      id = R.id.medal_rank_scroll_top_bg;
      View medalRankScrollTopBg = ViewBindings.findChildViewById(rootView, id);
      if (medalRankScrollTopBg == null) {
        break missingId;
      }

      id = R.id.medal_rank_scroll_top_gradient_bg;
      View medalRankScrollTopGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (medalRankScrollTopGradientBg == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after every child and nested binding exists; a root of
      // another class throws ClassCastException.
      return new MedalPageBinding((FrameLayout) rootView, allMedalLayout, headerLayout,
          medalsWallLayout, medalPageBg, medalPageVideoBg, medalRankScrollTopBg,
          medalRankScrollTopGradientBg, nestedScrollView);
    }
    // Example: if layout_header is absent, allMedalLayout has already been bound and id holds
    // R.id.layout_header. The message then names that resource and medal_page_bg is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
