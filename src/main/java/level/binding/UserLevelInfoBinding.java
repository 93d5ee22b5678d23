/*
 * Binds a user level layout rooted at a ConstraintLayout: an avatar, a name, a UserLevelView, a
 * FrameLayout under level_medal_view, an upgrade tip, a progress group made of an image dot, two
 * text labels and three plain views, and two views under v_status_bar_space and
 * v_navigation_bar_space. inflate creates layout_user_level_info, attaches it only if asked, and
 * calls bind. bind looks up all thirteen children in a fixed order, keeps them in final fields and
 * throws on the first one missing. getRoot returns the same root that bind received.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.R;
import com.lanlatix.weparty.level.view.UserLevelView;

public final class UserLevelInfoBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatar;
    /**
     * The view under level_medal_view must be a FrameLayout or a subclass, or its cast in bind
     * fails.
     */
    @NonNull
    public final FrameLayout levelMedalView;
    @NonNull
    public final AppCompatTextView name;
    /**
     * navigationBarSpace, progress, progressBg, progressMask and statusBarSpace are typed as plain
     * View and need no cast at lookup, so any view class under their ids is accepted.
     */
    @NonNull
    public final View navigationBarSpace;
    @NonNull
    public final View progress;
    @NonNull
    public final AppCompatImageView progressDot;
    @NonNull
    public final AppCompatTextView progressDescLeft;
    @NonNull
    public final AppCompatTextView progressDescRight;
    @NonNull
    public final View progressBg;
    @NonNull
    public final View progressMask;
    @NonNull
    public final View statusBarSpace;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView upgradeTip;
    @NonNull
    public final UserLevelView userLevelView;

    /**
     * The constructor takes the thirteen children in lookup order after the root, which is not the
     * field declaration order. A new view must be added to the fields, this signature and the call
     * in bind together.
     */
    private UserLevelInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar, @NonNull AppCompatImageView progressDot, @NonNull FrameLayout levelMedalView, @NonNull AppCompatTextView name, @NonNull AppCompatTextView progressDescLeft, @NonNull AppCompatTextView progressDescRight, @NonNull AppCompatTextView upgradeTip, @NonNull UserLevelView userLevelView, @NonNull View progress, @NonNull View progressBg, @NonNull View progressMask, @NonNull View navigationBarSpace, @NonNull View statusBarSpace) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.progressDot = progressDot;
        this.levelMedalView = levelMedalView;
        this.name = name;
        this.progressDescLeft = progressDescLeft;
        this.progressDescRight = progressDescRight;
        this.upgradeTip = upgradeTip;
        this.userLevelView = userLevelView;
        this.progress = progress;
        this.progressBg = progressBg;
        this.progressMask = progressMask;
        this.navigationBarSpace = navigationBarSpace;
        this.statusBarSpace = statusBarSpace;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UserLevelInfoBinding bind(@NonNull View rootView) {
        // Holds the id currently looked up, so a missing view can be reported by name.
        int id = R.id.avatar;
        // The thirteen lookups are nested, so each runs only if the previous one found a view. A
        // view of the wrong class under an id fails its cast with ClassCastException instead of
        // producing the missing-view error. findChildViewById never matches the root itself.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.iv_level_progress_dot;
            AppCompatImageView progressDot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (progressDot != null) {
                id = R.id.level_medal_view;
                FrameLayout levelMedalView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (levelMedalView != null) {
                    id = R.id.tv_name;
                    AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.tv_progress_desc_left;
                        AppCompatTextView progressDescLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (progressDescLeft != null) {
                            id = R.id.tv_progress_desc_right;
                            AppCompatTextView progressDescRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (progressDescRight != null) {
                                id = R.id.tv_upgrade_tip;
                                AppCompatTextView upgradeTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (upgradeTip != null) {
                                    id = R.id.user_level_view;
                                    UserLevelView userLevelView = (UserLevelView) ViewBindings.findChildViewById(rootView, id);
                                    if (userLevelView != null) {
                                        id = R.id.v_level_progress;
                                        // From this lookup on there are no casts, so these last
                                        // five steps fail only when a view is absent.
                                        View progress = ViewBindings.findChildViewById(rootView, id);
                                        if (progress != null) {
                                            id = R.id.v_level_progress_bg;
                                            View progressBg = ViewBindings.findChildViewById(rootView, id);
                                            if (progressBg != null) {
                                                id = R.id.v_level_progress_mask;
                                                View progressMask = ViewBindings.findChildViewById(rootView, id);
                                                if (progressMask != null) {
                                                    id = R.id.v_navigation_bar_space;
                                                    View navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
                                                    if (navigationBarSpace != null) {
                                                        id = R.id.v_status_bar_space;
                                                        View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
                                                        if (statusBarSpace != null) {
                                                            // The root cast comes after all thirteen children
                                                            // are checked. A root that is not a ConstraintLayout
                                                            // therefore throws ClassCastException only once
                                                            // every child has been found.
                                                            return new UserLevelInfoBinding((ConstraintLayout) rootView, avatarView, progressDot, levelMedalView, name, progressDescLeft, progressDescRight, upgradeTip, userLevelView, progress, progressBg, progressMask, navigationBarSpace, statusBarSpace);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first ten lookups succeed and v_level_progress_mask is absent, id was
        // set to R.id.v_level_progress_mask just before that lookup. The message then ends with
        // that id's full resource name, and the last two lookups never run.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static UserLevelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false only so the inflater can build layout params from it.
        // attachToParent true needs a non-null parent because addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_user_level_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
