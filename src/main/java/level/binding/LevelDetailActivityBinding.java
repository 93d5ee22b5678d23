/*
 * Binds the level detail activity layout. Either inflate method creates the view tree from
 * R.layout.activity_level_detail and passes its root to bind. bind looks up nine required child
 * views by id, wraps the included top bar in its own LevelTitleBarBinding, and hands everything to
 * the private constructor, which stores each in a final field. An instance therefore exists only
 * when every lookup succeeded; otherwise bind throws a NullPointerException naming the first id it
 * could not find.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.level.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LevelDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final EffectView levelBg;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final LevelTitleBarBinding topBar;

  @NonNull
  public final View vTopBarBg;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 vpContent;

  private LevelDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flUserInfo,
      @NonNull EffectView levelBg, @NonNull TabLayout tabTitle, @NonNull LevelTitleBarBinding topBar,
      @NonNull View vTopBarBg, @NonNull View view, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flUserInfo = flUserInfo;
    this.levelBg = levelBg;
    this.tabTitle = tabTitle;
    this.topBar = topBar;
    this.vTopBarBg = vTopBarBg;
    this.view = view;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // never delegated to the inflater and happens through addView below, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before every lookup, so on a break it still holds the id that was not found; the
    // return at the end of the block is the only way out without an exception. Lookups run in a
    // fixed order, so if tab_title and vp_content are both missing, the message names tab_title,
    // which is checked fourth.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_user_info;
      FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.level_bg;
      EffectView levelBg = ViewBindings.findChildViewById(rootView, id);
      if (levelBg == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The included top bar is bound as soon as it is found, before v_top_bar_bg is checked, so
      // any exception from LevelTitleBarBinding.bind surfaces before the remaining lookups run.
      LevelTitleBarBinding topBinding = LevelTitleBarBinding.bind(topBar);

      id = R.id.v_top_bar_bg;
      View vTopBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarBg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new LevelDetailActivityBinding((ConstraintLayout) rootView, appBarLayout, flUserInfo,
          levelBg, tabTitle, topBinding, vTopBarBg, view, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
