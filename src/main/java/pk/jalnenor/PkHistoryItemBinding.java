/*
 * Wraps one inflated history row and resolves each required child view once, so callers reach them
 * through final fields instead of repeated lookups. inflate builds the row from
 * layout_pk_history_item and hands the root to bind. bind looks up eight children in a fixed order
 * and constructs the binding only when every one is found. The first missing ID ends the lookup
 * and is reported by resource name in a NullPointerException, while a view found with the wrong
 * class fails its cast instead.
 */
package pk.jalnenor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.pk.R;
import com.lanlatix.weparty.pk.view.GaldeToWinnerTeamView;

public final class PkHistoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivRightBg;

    /**
     * Typed as GaldeToWinnerTeamView despite the rv prefix, so bind needs that class under
     * R.id.rv_members or its cast throws ClassCastException.
     */
    @NonNull
    public final GaldeToWinnerTeamView rvMembers;

    @NonNull
    public final AppCompatTextView tvBlueScore;

    @NonNull
    public final AppCompatTextView tvRedScore;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvVs;

    @NonNull
    public final AppCompatTextView tvWinnerTeam;

    /**
     * Declared as plain View, so any view class under R.id.v_line is accepted without a cast.
     */
    @NonNull
    public final View vLine;

    private PkHistoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivRightBg, @NonNull GaldeToWinnerTeamView rvMembers,
            @NonNull AppCompatTextView tvBlueScore, @NonNull AppCompatTextView tvRedScore,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvVs,
            @NonNull AppCompatTextView tvWinnerTeam, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivRightBg = ivRightBg;
        this.rvMembers = rvMembers;
        this.tvBlueScore = tvBlueScore;
        this.tvRedScore = tvRedScore;
        this.tvTime = tvTime;
        this.tvVs = tvVs;
        this.tvWinnerTeam = tvWinnerTeam;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, and attaching is then done separately below.
        View root = inflater.inflate(R.layout.layout_pk_history_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block names exactly the first missing view in lookup order.
        missingId: {
            id = R.id.iv_right_bg;
            AppCompatImageView ivRightBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightBg == null) {
                break missingId;
            }

            id = R.id.rv_members;
            GaldeToWinnerTeamView rvMembers = (GaldeToWinnerTeamView) ViewBindings.findChildViewById(rootView, id);
            if (rvMembers == null) {
                break missingId;
            }

            id = R.id.tv_blue_score;
            AppCompatTextView tvBlueScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlueScore == null) {
                break missingId;
            }

            id = R.id.tv_red_score;
            AppCompatTextView tvRedScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRedScore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_vs;
            AppCompatTextView tvVs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVs == null) {
                break missingId;
            }

            id = R.id.tv_winner_team;
            AppCompatTextView tvWinnerTeam = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWinnerTeam == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new PkHistoryItemBinding((ConstraintLayout) rootView, ivRightBg, rvMembers,
                    tvBlueScore, tvRedScore, tvTime, tvVs, tvWinnerTeam, vLine);
        }
        // The local missingId shares its spelling with the label, which Java keeps in a separate
        // namespace, and getResourceName turns the int ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
