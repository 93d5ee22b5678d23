/*
 * Holds the views of a rank screen whose root is a NestedScrollView. bind searches beneath the
 * given root for nine required views in a fixed order: a header animation, two buttons, a button
 * container, three images, the rank list and a result text. It throws at the first one that is
 * absent. When all are present, it casts the root and stores everything in final fields, so
 * callers reach each view directly.
 */
package domino.result.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameButton;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.weldadex.domino.R;
import com.tencent.qgame.animplayer.AnimView;

public final class DominoGameRankBinding implements ViewBinding {
    /**
     * This is the same view passed to bind and is exposed through getRoot; it is the scroll
     * container itself, not a child found by id.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final AnimView headerAnim;

    @NonNull
    public final GameButton backButton;

    @NonNull
    public final GameButton endButton;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final AppCompatImageView apertureImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView helpImage;

    @NonNull
    public final RecyclerView rankList;

    @NonNull
    public final GameTextView resultText;

    /**
     * Only bind calls this private constructor, and only after every null check has passed, so
     * every field of an instance is non-null.
     */
    private DominoGameRankBinding(@NonNull NestedScrollView rootView, @NonNull AnimView headerAnim,
            @NonNull GameButton backButton, @NonNull GameButton endButton, @NonNull ConstraintLayout buttonLayout,
            @NonNull AppCompatImageView apertureImage, @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatImageView helpImage, @NonNull RecyclerView rankList, @NonNull GameTextView resultText) {
        this.root = rootView;
        this.headerAnim = headerAnim;
        this.backButton = backButton;
        this.endButton = endButton;
        this.buttonLayout = buttonLayout;
        this.apertureImage = apertureImage;
        this.closeImage = closeImage;
        this.helpImage = helpImage;
        this.rankList = rankList;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Callers pass a view that is already inflated from the matching layout; bind does no
     * inflation of its own.
     */
    @NonNull
    public static DominoGameRankBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is reassigned before every lookup, so leaving this labeled block by
        // break means id still holds the id that failed. Example: if btn_end is absent, av_header
        // and btn_back succeed, id becomes R.id.btn_end, the lookup returns null and the message
        // names btn_end; cl_button and the ids after it are never searched.
        missingId: {
            id = R.id.av_header;
            AnimView headerAnim = ViewBindings.findChildViewById(rootView, id);
            if (headerAnim == null) {
                break missingId;
            }

            id = R.id.btn_back;
            GameButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_end;
            GameButton endButton = ViewBindings.findChildViewById(rootView, id);
            if (endButton == null) {
                break missingId;
            }

            id = R.id.cl_button;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.iv_aperture;
            AppCompatImageView apertureImage = ViewBindings.findChildViewById(rootView, id);
            if (apertureImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView helpImage = ViewBindings.findChildViewById(rootView, id);
            if (helpImage == null) {
                break missingId;
            }

            id = R.id.rv_rank;
            RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }

            id = R.id.tv_result;
            GameTextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast throws
            // ClassCastException if the root is not a NestedScrollView.
            return new DominoGameRankBinding((NestedScrollView) rootView, headerAnim, backButton, endButton,
                    buttonLayout, apertureImage, closeImage, helpImage, rankList, resultText);
        }
        // The name comes from the resources of the root view, which gives the full resource name
        // for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
