/*
 * Gives typed access to the fifteen child views of the item_family_task layout. These cover an
 * avatar, owner and name texts, a progress bar with a monthly progress label, rank views, a
 * flipper view and several nested layouts. inflate builds the view tree and passes its root to
 * bind. bind looks up every child by ID in a fixed order, casts each to its widget class and
 * passes them all to the private constructor. Every field is final and set once there, so callers
 * can use any of them without null checks. The first ID that cannot be found ends binding with a
 * NullPointerException naming it.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.flipper.MarqueeFlipperView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.MarqueeTextView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.family.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class FamilyTaskBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final MarqueeFlipperView flipperView;

  @NonNull
  public final RoundConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout myTaskLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final WenextSvgaView svgaView;

  @NonNull
  public final ConstraintLayout topFamilyLayout;

  @NonNull
  public final AppCompatTextView familyRankText;

  @NonNull
  public final MarqueeTextView monthExpProgressText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView nextMonthText;

  @NonNull
  public final AppCompatTextView ownerText;

  @NonNull
  public final AppCompatTextView topFamilyText;

  /**
   * Takes the root plus fifteen children in the same order that bind resolves them. Swapping two
   * same-typed arguments, such as two of the five AppCompatTextView ones, would still compile but
   * store the wrong views in the fields.
   */
  private FamilyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AvatarView avatar,
      @NonNull MarqueeFlipperView flipperView, @NonNull RoundConstraintLayout middleLayout,
      @NonNull ConstraintLayout myTaskLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView rankIcon, @NonNull WenextSvgaView svgaView,
      @NonNull ConstraintLayout topFamilyLayout, @NonNull AppCompatTextView familyRankText,
      @NonNull MarqueeTextView monthExpProgressText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView nextMonthText, @NonNull AppCompatTextView ownerText,
      @NonNull AppCompatTextView topFamilyText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.avatar = avatar;
    this.flipperView = flipperView;
    this.middleLayout = middleLayout;
    this.myTaskLayout = myTaskLayout;
    this.progressBar = progressBar;
    this.rankIcon = rankIcon;
    this.svgaView = svgaView;
    this.topFamilyLayout = topFamilyLayout;
    this.familyRankText = familyRankText;
    this.monthExpProgressText = monthExpProgressText;
    this.nameText = nameText;
    this.nextMonthText = nextMonthText;
    this.ownerText = ownerText;
    this.topFamilyText = topFamilyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater size the root for that parent.
    // The explicit addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTaskBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so when the block is left early it names the
    // view that was not found.
    int id;
    // All fifteen lookups sit in one labeled block. Any null result breaks to the shared error
    // path after the block instead of throwing at that point.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrowIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flipper_view;
      MarqueeFlipperView flipperView = (MarqueeFlipperView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flipperView == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      // The layout must use RoundConstraintLayout or a subclass here. A plain
      // ConstraintLayout passes the id lookup but fails this cast.
      RoundConstraintLayout middleLayout =
          (RoundConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.my_task_layout;
      ConstraintLayout myTaskLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myTaskLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The rank_layout ID is expected to be an AppCompatImageView and is stored in rankIcon; a
      // container with that ID would fail the cast.
      id = R.id.rank_layout;
      AppCompatImageView rankIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.svga_view;
      WenextSvgaView svgaView = (WenextSvgaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.top_family_layout;
      ConstraintLayout topFamilyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topFamilyLayout == null) {
        break missingId;
      }

      id = R.id.tv_family_rank;
      AppCompatTextView familyRankText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (familyRankText == null) {
        break missingId;
      }

      id = R.id.tv_month_exp_progress;
      // This ID must map to a MarqueeTextView; a plain text view with the same ID would pass the
      // lookup and then throw a ClassCastException.
      MarqueeTextView monthExpProgressText = (MarqueeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (monthExpProgressText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_next_month_text;
      AppCompatTextView nextMonthText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextMonthText == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      AppCompatTextView ownerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.tv_top_family;
      AppCompatTextView topFamilyText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topFamilyText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a ConstraintLayout for
      // this cast.
      return new FamilyTaskBinding((ConstraintLayout) rootView, arrowIcon, avatar, flipperView,
          middleLayout, myTaskLayout, progressBar, rankIcon, svgaView, topFamilyLayout,
          familyRankText, monthExpProgressText, nameText, nextMonthText, ownerText, topFamilyText);
    }
    // Example: with tv_owner missing, the first thirteen lookups succeed, id equals R.id.tv_owner,
    // and the exception message ends with its resource name in package:id/tv_owner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
