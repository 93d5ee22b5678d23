/*
 * Binds the root and six parts of the activity_chat_match_intent_select layout. One of these
 * parts, contentLayout, is a nested ItemSelectCountryBinding rather than a plain view. Both
 * inflate overloads end in bind. bind finds the five plain views, then the content_layout view,
 * and then binds that view's own children. A failure at either level throws NullPointerException
 * with the name of the missing id.
 */
package com.lanlatix.weparty.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.message.R;
import com.lanlatix.weparty.message.databinding.ItemSelectCountryBinding;
import com.opensource.svgaplayer.WenextSvgaView;

/** Binding of activity_chat_match_intent_select.xml: its root and the views the code reads. */
public final class ActivityGarvaNixIntentSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView bg;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final CommonTopBar navBar;

  @NonNull
  public final TextView matchTip;

  @NonNull
  public final WenextSvgaView svgaIv;

  /**
   * The nested binding's root is the view with id content_layout, and its fields reach that view's
   * children.
   */
  @NonNull
  public final ItemSelectCountryBinding contentLayout;

  private ActivityGarvaNixIntentSelectBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView bg, @NonNull FrameLayout topLayout, @NonNull CommonTopBar navBar, @NonNull TextView matchTip, @NonNull WenextSvgaView svgaIv, @NonNull ItemSelectCountryBinding contentLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.topLayout = topLayout;
    this.navBar = navBar;
    this.matchTip = matchTip;
    this.svgaIv = svgaIv;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarvaNixIntentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarvaNixIntentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_chat_match_intent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarvaNixIntentSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.bg;
      NetworkImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      CommonTopBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.match_tip;
      TextView matchTip = ViewBindings.findChildViewById(rootView, id);
      if (matchTip == null) {
        break missingId;
      }

      id = R.id.svga_iv;
      WenextSvgaView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Looked up first as a plain View, so that its absence is reported under this layout's
      // content_layout id.
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      // The nested bind checks its own five ids and throws on its own. A message from here can
      // therefore name an id such as confirm_btn, which comes from
      // layout_chat_match_intent_select.
      ItemSelectCountryBinding contentLayout = ItemSelectCountryBinding.bind(contentLayoutView);

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityGarvaNixIntentSelectBinding((ConstraintLayout) rootView, bg, topLayout, navBar, matchTip, svgaIv, contentLayout);
    }
    // Only reached through a break; the numeric id is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
