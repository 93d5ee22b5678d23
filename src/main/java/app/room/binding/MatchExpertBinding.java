/*
 * Binds a ConstraintLayout-rooted layout showing two team flags, a versus icon, an expert icon and
 * a go button. bind resolves the five child views by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root and builds
 * the binding through the private constructor.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class MatchExpertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView expertIcon;

    @NonNull
    public final AppCompatTextView goButton;

    @NonNull
    public final NetworkImageView team1Flag;

    @NonNull
    public final NetworkImageView team2Flag;

    @NonNull
    public final AppCompatImageView vsIcon;

    private MatchExpertBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView expertIcon,
            @NonNull AppCompatTextView goButton,
            @NonNull NetworkImageView team1Flag,
            @NonNull NetworkImageView team2Flag,
            @NonNull AppCompatImageView vsIcon) {
        this.root = root;
        this.expertIcon = expertIcon;
        this.goButton = goButton;
        this.team1Flag = team1Flag;
        this.team2Flag = team2Flag;
        this.vsIcon = vsIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MatchExpertBinding bind(@NonNull View rootView) {
        // Keeps the last id attempted so the throw below can name it. For example, if go_btn is
        // missing, expert_iv has already matched and the message names go_btn.
        int id;
        missingId: {
            id = R.id.expert_iv;
            AppCompatImageView expertIcon = ViewBindings.findChildViewById(rootView, id);
            if (expertIcon == null) {
                break missingId;
            }

            id = R.id.go_btn;
            AppCompatTextView goButton = ViewBindings.findChildViewById(rootView, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.team1_flag;
            NetworkImageView team1Flag = ViewBindings.findChildViewById(rootView, id);
            if (team1Flag == null) {
                break missingId;
            }

            id = R.id.team2_flag;
            NetworkImageView team2Flag = ViewBindings.findChildViewById(rootView, id);
            if (team2Flag == null) {
                break missingId;
            }

            id = R.id.vs_iv;
            AppCompatImageView vsIcon = ViewBindings.findChildViewById(rootView, id);
            if (vsIcon == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new MatchExpertBinding((ConstraintLayout) rootView, expertIcon, goButton,
                    team1Flag, team2Flag, vsIcon);
        }
        // getResourceName turns the numeric id into its readable resource name, so the error shows
        // the name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
