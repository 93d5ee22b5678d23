/*
 * Binds a matching panel laid out in a ConstraintLayout: a barrier, four seat views and one action
 * button, each held in a non-null public field. bind looks them up in the order barrier, mic_1 to
 * mic_4, then op_btn. It builds the binding only when all six resolve; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameButton;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.micseat.game.uno.UnoMatchingSeatView;

public final class UnoMatchingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper that is itself a View, which is why it can be found
     * by id and kept as a field like the seat views.
     */
    @NonNull
    public final Barrier barrierMicBottom;

    /**
     * The four seats are separate fields rather than an array, so code that walks them must name
     * mic1 to mic4 itself.
     */
    @NonNull
    public final UnoMatchingSeatView mic1;

    @NonNull
    public final UnoMatchingSeatView mic2;

    @NonNull
    public final UnoMatchingSeatView mic3;

    @NonNull
    public final UnoMatchingSeatView mic4;

    @NonNull
    public final GameButton opBtn;

    private UnoMatchingBinding(@NonNull ConstraintLayout rootView,
                               @NonNull Barrier barrierMicBottom,
                               @NonNull UnoMatchingSeatView mic1,
                               @NonNull UnoMatchingSeatView mic2,
                               @NonNull UnoMatchingSeatView mic3,
                               @NonNull UnoMatchingSeatView mic4,
                               @NonNull GameButton opBtn) {
        this.rootView = rootView;
        this.barrierMicBottom = barrierMicBottom;
        this.mic1 = mic1;
        this.mic2 = mic2;
        this.mic3 = mic3;
        this.mic4 = mic4;
        this.opBtn = opBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnoMatchingBinding bind(@NonNull View rootView) {

        // Tracks the id being looked up. If the barrier and mic_1 to mic_3 resolve but mic_4 does
        // not, the break leaves id at mic_4, the message names it, and op_btn is never checked.
        int id;
        missingId: {
            id = R.id.barrier_mic_bottom;
            Barrier barrierMicBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierMicBottom == null) {
                break missingId;
            }

            id = R.id.mic_1;
            UnoMatchingSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
            if (mic1 == null) {
                break missingId;
            }

            id = R.id.mic_2;
            UnoMatchingSeatView mic2 = ViewBindings.findChildViewById(rootView, id);
            if (mic2 == null) {
                break missingId;
            }

            id = R.id.mic_3;
            UnoMatchingSeatView mic3 = ViewBindings.findChildViewById(rootView, id);
            if (mic3 == null) {
                break missingId;
            }

            id = R.id.mic_4;
            UnoMatchingSeatView mic4 = ViewBindings.findChildViewById(rootView, id);
            if (mic4 == null) {
                break missingId;
            }

            id = R.id.op_btn;
            GameButton opBtn = ViewBindings.findChildViewById(rootView, id);
            if (opBtn == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
            return new UnoMatchingBinding((ConstraintLayout) rootView, barrierMicBottom, mic1, mic2,
                    mic3, mic4, opBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
