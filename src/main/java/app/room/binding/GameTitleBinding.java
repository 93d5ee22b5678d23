/*
 * Inflates a row layout holding a coin image, a coin text, a title text and a view with id v_line,
 * and wraps them under a ConstraintLayout root. inflate follows the same steps as the other item
 * bindings: it inflates without attaching, optionally adds the row to the parent, and then calls
 * bind on the inflated root.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class GameTitleBinding implements ViewBinding {
    /**
     * Set only by the private constructor, called from bind after it casts the inflated root. A
     * layout whose root is not a ConstraintLayout makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final AppCompatTextView tvCoin;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vLine;

    private GameTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCoin,
            @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.tvCoin = tvCoin;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from adding the row, so the explicit addView below
        // is the only place the row joins the parent.
        View root = inflater.inflate(R.layout.item_game_panel_room_game_title, parent, false);
        // With attachToParent true, the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Checks run ivCoin, tvCoin, tvTitle, vLine; the first id with no match is the one
            // named in the thrown message.
            id = R.id.iv_coin;
            AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new GameTitleBinding((ConstraintLayout) rootView, ivCoin, tvCoin, tvTitle,
                    vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
