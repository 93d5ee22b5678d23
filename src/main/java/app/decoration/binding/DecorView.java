/*
 * Binds the activity_decoration_system layout. Its views are an AppBarLayout, a CoordinatorLayout,
 * a media3 PlayerView, three image views, a NetworkImageView, a RecyclerView, a plain spacer view,
 * a title bar and two included sub-layouts. bind looks up thirteen views by id in a fixed order.
 * Each of the two included views goes to DecorationTopTabBinding.bind or
 * DecorationProgressBinding.bind, so the binding holds nested bindings rather than the raw
 * included views. A missing id makes bind throw with that id's name. An exception from a nested
 * bind passes out of bind unchanged.
 */
package app.decoration.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.decoration.R;
import com.lanlatix.weparty.widget.appbar.OffsetFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class DecorView implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final OffsetFrameLayout bgTableView;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final PlayerView decorationPageBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackPack;

  @NonNull
  public final AppCompatImageView ivRule;

  /**
   * Holds the nested binding built from the included view, not the view itself, so its children
   * are reached through this object.
   */
  @NonNull
  public final DecorationTopTabBinding layoutKindTab;

  @NonNull
  public final DecorationProgressBinding layoutUserInfo;

  @NonNull
  public final NetworkImageView pageTopBg;

  @NonNull
  public final RecyclerView rvDecorationSystemList;

  /**
   * Typed as a plain View, so any view class carrying top_space_view satisfies bind.
   */
  @NonNull
  public final View topSpaceView;

  @NonNull
  public final LinearLayoutCompat topTitleBar;

  private DecorView(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull OffsetFrameLayout bgTableView, @NonNull CoordinatorLayout coordinatorView,
      @NonNull PlayerView decorationPageBg, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackPack, @NonNull AppCompatImageView ivRule,
      @NonNull DecorationTopTabBinding layoutKindTab, @NonNull DecorationProgressBinding layoutUserInfo,
      @NonNull NetworkImageView pageTopBg, @NonNull RecyclerView rvDecorationSystemList,
      @NonNull View topSpaceView, @NonNull LinearLayoutCompat topTitleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bgTableView = bgTableView;
    this.coordinatorView = coordinatorView;
    this.decorationPageBg = decorationPageBg;
    this.ivBack = ivBack;
    this.ivBackPack = ivBackPack;
    this.ivRule = ivRule;
    this.layoutKindTab = layoutKindTab;
    this.layoutUserInfo = layoutUserInfo;
    this.pageTopBg = pageTopBg;
    this.rvDecorationSystemList = rvDecorationSystemList;
    this.topSpaceView = topSpaceView;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with a null parent the inflater does not
   * apply the root's XML layout params.
   */
  @NonNull
  public static DecorView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.activity_decoration_system, parent, false);
    // With attachToParent true, parent has to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorView bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Lookups run in field order; if, say, iv_back is missing, id holds R.id.iv_back at the
      // break and nothing after it is checked.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_table_view;
      OffsetFrameLayout bgTableView = ViewBindings.findChildViewById(rootView, id);
      if (bgTableView == null) {
        break missingId;
      }

      id = R.id.coordinator_view;
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.decoration_page_bg;
      PlayerView decorationPageBg = ViewBindings.findChildViewById(rootView, id);
      if (decorationPageBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_pack;
      AppCompatImageView ivBackPack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPack == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.layout_kind_tab;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // come from the nested bind right after.
      View layoutKindTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutKindTab == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. If it throws, its exception
      // leaves this method as is and the later lookups never happen.
      DecorationTopTabBinding binding_layoutKindTab = DecorationTopTabBinding.bind(layoutKindTab);

      id = R.id.layout_user_info;
      View layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }
      // Same pattern as the tab include: the found view is handed to the nested binding, and this
      // runs before page_top_bg is looked up.
      DecorationProgressBinding binding_layoutUserInfo = DecorationProgressBinding.bind(layoutUserInfo);

      id = R.id.page_top_bg;
      NetworkImageView pageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (pageTopBg == null) {
        break missingId;
      }

      id = R.id.rv_decoration_system_list;
      RecyclerView rvDecorationSystemList = ViewBindings.findChildViewById(rootView, id);
      if (rvDecorationSystemList == null) {
        break missingId;
      }

      id = R.id.top_space_view;
      View topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      id = R.id.top_title_bar;
      LinearLayoutCompat topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DecorView((ConstraintLayout) rootView, appBarLayout, bgTableView,
          coordinatorView, decorationPageBg, ivBack, ivBackPack, ivRule, binding_layoutKindTab,
          binding_layoutUserInfo, pageTopBg, rvDecorationSystemList, topSpaceView, topTitleBar);
    }
    // getResourceName gives the package:type/entry name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
