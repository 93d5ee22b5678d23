/*
 * Binds the main profile content screen under a FrameLayout root. bind takes a view tree the
 * caller already holds and resolves eleven named children in a fixed order. Four of those children
 * are included sub-layouts, each turned into its own binding by calling that binding's bind right
 * after the lookup. Any child missing at this level stops the lookups and throws a
 * NullPointerException with its resource name. A failure inside a nested bind propagates out of
 * this method unchanged.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lanlatix.weparty.profile.R;
import com.lanlatix.weparty.widget.skin.SkinView;

public final class ProfileContentBinding implements ViewBinding {
    /**
     * The root must be a FrameLayout, since bind casts the passed view to that type when building
     * the binding.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayout groupListView1;

    @NonNull
    public final LinearLayout groupListView2;

    @NonNull
    public final SkinView ivBg;

    @NonNull
    public final View ivTopBg;

    /**
     * The four fields typed as other bindings wrap included layouts. Their own views are reached
     * through these objects, for example layoutProfile.tvName.
     */
    @NonNull
    public final ProfileEntriesBinding layoutBoxEntrances;

    @NonNull
    public final ProfileFansBinding layoutCount;

    @NonNull
    public final ProfileLevelBinding layoutLevelSvip;

    @NonNull
    public final UserInfoBinding layoutProfile;

    @NonNull
    public final NestedScrollView nsvLayout;

    private ProfileContentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
                                  @NonNull LinearLayout groupListView1, @NonNull LinearLayout groupListView2,
                                  @NonNull SkinView ivBg, @NonNull View ivTopBg,
                                  @NonNull ProfileEntriesBinding layoutBoxEntrances,
                                  @NonNull ProfileFansBinding layoutCount,
                                  @NonNull ProfileLevelBinding layoutLevelSvip,
                                  @NonNull UserInfoBinding layoutProfile, @NonNull NestedScrollView nsvLayout) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.groupListView1 = groupListView1;
        this.groupListView2 = groupListView2;
        this.ivBg = ivBg;
        this.ivTopBg = ivTopBg;
        this.layoutBoxEntrances = layoutBoxEntrances;
        this.layoutCount = layoutCount;
        this.layoutLevelSvip = layoutLevelSvip;
        this.layoutProfile = layoutProfile;
        this.nsvLayout = nsvLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileContentBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id tracks the lookup in progress, so a break leaves it on the missing ID. Children are
        // checked in field order from cl_content to nsv_layout, and only the first absent one is
        // reported.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.group_list_view_1;
            LinearLayout groupListView1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupListView1 == null) {
                break missingId;
            }

            id = R.id.group_list_view_2;
            LinearLayout groupListView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupListView2 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            SkinView ivBg = (SkinView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            // ivTopBg is kept as a plain View, so no cast is applied and any widget class with
            // iv_top_bg is accepted.
            View ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.layout_box_entrances;
            View layoutBoxEntrances = ViewBindings.findChildViewById(rootView, id);
            if (layoutBoxEntrances == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup at this level. So if, say, both a child
            // inside this entries layout and nsv_layout are missing, the nested error is thrown
            // first and nsv_layout is never checked.
            ProfileEntriesBinding binding_layoutBoxEntrances = ProfileEntriesBinding.bind(layoutBoxEntrances);

            id = R.id.layout_count;
            View layoutCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount == null) {
                break missingId;
            }
            ProfileFansBinding binding_layoutCount = ProfileFansBinding.bind(layoutCount);

            id = R.id.layout_level_svip;
            View layoutLevelSvip = ViewBindings.findChildViewById(rootView, id);
            if (layoutLevelSvip == null) {
                break missingId;
            }
            ProfileLevelBinding binding_layoutLevelSvip = ProfileLevelBinding.bind(layoutLevelSvip);

            id = R.id.layout_profile;
            View layoutProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfile == null) {
                break missingId;
            }
            // UserInfoBinding.bind requires five children of its own. Any of them missing throws
            // from here, naming that inner ID rather than layout_profile.
            UserInfoBinding binding_layoutProfile = UserInfoBinding.bind(layoutProfile);

            id = R.id.nsv_layout;
            NestedScrollView nsvLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsvLayout == null) {
                break missingId;
            }

            // Reached only after all seven direct lookups and all four nested binds succeeded. The
            // root cast throws ClassCastException if the view is not a FrameLayout.
            return new ProfileContentBinding((FrameLayout) rootView, clContent, groupListView1, groupListView2, ivBg, ivTopBg,
                    binding_layoutBoxEntrances, binding_layoutCount, binding_layoutLevelSvip,
                    binding_layoutProfile, nsvLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
