/*
 * Binds an already inflated layout to typed fields: bind looks up the tab background, the tab bar
 * and the pager by id under the given root, and builds the binding only when all three are found.
 * No inflate method is given here, so the caller inflates the layout and passes its root in. The
 * root must be a ConstraintLayout or the cast at the end of bind throws.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.widget.skin.SkinView;

/**
 * The views of fragment_home: the page pager above the tab bar and the skin behind the bar.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SkinView tabBackground;

    @NonNull
    public final TabLayout tlTab;

    @NonNull
    public final ViewPager2 vpContent;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull SkinView tabBackground,
            @NonNull TabLayout tlTab, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.tabBackground = tabBackground;
        this.tlTab = tlTab;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just sought, so
        // the lines after it run only on failure; success returns from inside.
        missingId: {
            id = R.id.tab_background;
            SkinView tabBackground = ViewBindings.findChildViewById(rootView, id);
            if (tabBackground == null) {
                break missingId;
            }

            id = R.id.tl_tab;
            TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
            if (tlTab == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            return new FragmentHomeBinding((ConstraintLayout) rootView, tabBackground, tlTab, vpContent);
        }
        // getResourceName turns the numeric id back into a package:type/entry name, so a missing
        // tab bar gives a message ending in id/tl_tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
