/*
 * Binds a banner item whose root ConstraintLayout contains three included layouts, each wrapped in
 * its own nested binding rather than kept as a View. inflate builds the banner layout and hands
 * its root to bind. bind finds each include by id, passes it to the matching nested binding's
 * bind, and stores the three results. Lookups run quiz first, then support team, then to-support
 * team.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class WorldCupBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field names drop the layout_ prefix of the include ids they come from, so worldCupQuiz wraps
     * layout_world_cup_quiz.
     */
    @NonNull
    public final WorldCupQuizBinding worldCupQuiz;

    @NonNull
    public final WorldCupSupportBinding worldCupSupportTeam;

    @NonNull
    public final WorldCupToSupportBinding worldCupToSupportTeam;

    private WorldCupBannerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull WorldCupQuizBinding worldCupQuiz,
                                  @NonNull WorldCupSupportBinding worldCupSupportTeam,
                                  @NonNull WorldCupToSupportBinding worldCupToSupportTeam) {
        this.rootView = rootView;
        this.worldCupQuiz = worldCupQuiz;
        this.worldCupSupportTeam = worldCupSupportTeam;
        this.worldCupToSupportTeam = worldCupToSupportTeam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorldCupBannerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the banner root that bind expects. With
        // attachToParent true the root is added to parent, which then must not be null.
        View root = inflater.inflate(R.layout.item_world_cup_activity_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorldCupBannerBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.layout_world_cup_quiz;
            View layoutWorldCupQuiz = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorldCupQuiz == null) {
                break missingId;
            }
            // The nested bind runs before the next include is looked up, so anything it throws
            // stops this method before the later includes are checked.
            WorldCupQuizBinding worldCupQuiz = WorldCupQuizBinding.bind(layoutWorldCupQuiz);

            id = R.id.layout_world_cup_support_team;
            View layoutWorldCupSupportTeam = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorldCupSupportTeam == null) {
                break missingId;
            }
            WorldCupSupportBinding worldCupSupportTeam = WorldCupSupportBinding.bind(layoutWorldCupSupportTeam);

            id = R.id.layout_world_cup_to_support_team;
            View layoutWorldCupToSupportTeam = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorldCupToSupportTeam == null) {
                break missingId;
            }
            WorldCupToSupportBinding worldCupToSupportTeam = WorldCupToSupportBinding.bind(layoutWorldCupToSupportTeam);

            return new WorldCupBannerBinding((ConstraintLayout) rootView, worldCupQuiz,
                    worldCupSupportTeam, worldCupToSupportTeam);
        }
        // Only a null include lookup reaches here. id then names that include, for example
        // layout_world_cup_support_team when the quiz include was found but the support one was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
