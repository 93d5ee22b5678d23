/*
 * Wraps the medal screen's layout so its title bar, back and rule buttons, pager and tab row can
 * be used as typed fields. A caller either inflates the medal_activity_medal layout through one of
 * the inflate overloads, which both end in bind, or hands an already inflated root to bind
 * directly. bind looks up each required child in a fixed order and builds the binding only when
 * all five are found. The first missing one stops the search and is reported by its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.medal.R;
import com.google.android.material.tabs.TabLayout;

public final class MedalActivityBinding implements ViewBinding {
  /**
   * The root the binding was built from; bind casts it to ConstraintLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView ruleButton;

  @NonNull
  public final ViewPager2 medalPager;

  @NonNull
  public final TabLayout tabLayout;

  private MedalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView ruleButton, @NonNull ViewPager2 medalPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.ruleButton = ruleButton;
    this.medalPager = medalPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root are not resolved against a
    // parent, and the root is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflated root itself, not the
    // parent, is returned and handed to bind; here parent only supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.medal_activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalActivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. For
    // example, if iv_back is absent after titleBar was found, id holds R.id.iv_back and the
    // message ends with id/iv_back.
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      AppCompatImageView ruleButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.medal_view_pager;
      ViewPager2 medalPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (medalPager == null) {
        break missingId;
      }

      id = R.id.type_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MedalActivityBinding((ConstraintLayout) rootView, titleBar, backButton, ruleButton,
          medalPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
