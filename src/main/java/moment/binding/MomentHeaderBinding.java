/*
 * Binds the moment page header layout: a top area with its background, home tab layout, message,
 * publish and translate icons, a message dot, and the moment view pager. Only bind is offered, so
 * the layout must already be inflated. bind checks eight children in order and throws naming the
 * first missing id; otherwise it wraps them with the root cast to ConstraintLayout.
 */
package moment.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.commonui.widget.CommonHomeTabLayout;
import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.widget.skin.SkinView;

public final class MomentHeaderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as the rootView given to bind, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested ConstraintLayout found by id, separate from root.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CommonHomeTabLayout commonTabLayout;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatImageView publishIcon;

  @NonNull
  public final SkinView topBackground;

  @NonNull
  public final AppCompatImageView translateIcon;

  @NonNull
  public final DotView messageDot;

  @NonNull
  public final ViewPager2 momentPager;

  private MomentHeaderBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout topLayout,
      @NonNull CommonHomeTabLayout commonTabLayout, @NonNull AppCompatImageView messageIcon,
      @NonNull AppCompatImageView publishIcon, @NonNull SkinView topBackground,
      @NonNull AppCompatImageView translateIcon, @NonNull DotView messageDot,
      @NonNull ViewPager2 momentPager) {
    this.root = root;
    this.topLayout = topLayout;
    this.commonTabLayout = commonTabLayout;
    this.messageIcon = messageIcon;
    this.publishIcon = publishIcon;
    this.topBackground = topBackground;
    this.translateIcon = translateIcon;
    this.messageDot = messageDot;
    this.momentPager = momentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup first records its id, so a break carries the id of the view not found; for
    // example, if only message_dot_view is absent, the six earlier lookups succeed and the message
    // names message_dot_view.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout topLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      CommonHomeTabLayout commonTabLayout = (CommonHomeTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView messageIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.iv_publish_moment;
      AppCompatImageView publishIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (publishIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      // topBackground is a SkinView found by id; as with the other casts, a view of another class
      // there throws ClassCastException.
      SkinView topBackground = (SkinView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      AppCompatImageView translateIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      id = R.id.message_dot_view;
      DotView messageDot = (DotView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageDot == null) {
        break missingId;
      }

      id = R.id.moment_list_view_page;
      // momentPager is the last lookup, so it is checked only after all the header views have been
      // found.
      ViewPager2 momentPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (momentPager == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the header's top view to
      // be a ConstraintLayout.
      return new MomentHeaderBinding((ConstraintLayout) rootView, topLayout, commonTabLayout,
          messageIcon, publishIcon, topBackground, translateIcon, messageDot, momentPager);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
