/*
 * Wraps an already inflated ConstraintLayout that holds six EldeViaSeatView children with ids
 * mic_1 to mic_6. There is no inflate method, so callers must create the view elsewhere and pass
 * it to bind. bind looks up each seat in order and returns a binding only when all six are
 * present.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.migrab.micseat.EldeViaSeatView;

public final class EldeViaSeatsBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the given view to it; any other root type makes
     * bind fail with ClassCastException after all six lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The six seat fields map one to one onto ids mic_1 through mic_6, in the same order that bind
     * checks them.
     */
    @NonNull
    public final EldeViaSeatView mic1;

    @NonNull
    public final EldeViaSeatView mic2;

    @NonNull
    public final EldeViaSeatView mic3;

    @NonNull
    public final EldeViaSeatView mic4;

    @NonNull
    public final EldeViaSeatView mic5;

    @NonNull
    public final EldeViaSeatView mic6;

    private EldeViaSeatsBinding(@NonNull ConstraintLayout rootView, @NonNull EldeViaSeatView mic1,
            @NonNull EldeViaSeatView mic2, @NonNull EldeViaSeatView mic3,
            @NonNull EldeViaSeatView mic4, @NonNull EldeViaSeatView mic5,
            @NonNull EldeViaSeatView mic6) {
        this.rootView = rootView;
        this.mic1 = mic1;
        this.mic2 = mic2;
        this.mic3 = mic3;
        this.mic4 = mic4;
        this.mic5 = mic5;
        this.mic6 = mic6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EldeViaSeatsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups start with mic_1, so if several seats are missing the error names the
            // lowest-numbered one: for instance mic_3 when mic_3 and mic_5 are both absent.
            id = R.id.mic_1;
            EldeViaSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
            if (mic1 == null) {
                break missingId;
            }

            id = R.id.mic_2;
            EldeViaSeatView mic2 = ViewBindings.findChildViewById(rootView, id);
            if (mic2 == null) {
                break missingId;
            }

            id = R.id.mic_3;
            EldeViaSeatView mic3 = ViewBindings.findChildViewById(rootView, id);
            if (mic3 == null) {
                break missingId;
            }

            id = R.id.mic_4;
            EldeViaSeatView mic4 = ViewBindings.findChildViewById(rootView, id);
            if (mic4 == null) {
                break missingId;
            }

            id = R.id.mic_5;
            EldeViaSeatView mic5 = ViewBindings.findChildViewById(rootView, id);
            if (mic5 == null) {
                break missingId;
            }

            id = R.id.mic_6;
            EldeViaSeatView mic6 = ViewBindings.findChildViewById(rootView, id);
            if (mic6 == null) {
                break missingId;
            }

            // The cast comes last, so a missing seat is reported before a wrong root type is.
            return new EldeViaSeatsBinding((ConstraintLayout) rootView, mic1, mic2, mic3, mic4,
                    mic5, mic6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
