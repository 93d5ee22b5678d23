/*
 * Binds a four-slot matching layout. bind finds four SingleMatchingView children by consecutive
 * ids and wraps them with the ConstraintLayout root. The first absent child aborts with a
 * NullPointerException naming its id; otherwise all four are stored and reachable directly.
 */
package domino.result.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.domino.view.SingleMatchingView;
import com.lanlatix.weparty.weldadex.domino.R;

public final class LayoutDomino4pMatchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields numbered 1 to 4 map to the ids matching_view_1 to matching_view_4 in the same order.
     */
    @NonNull
    public final SingleMatchingView matchingView1;

    @NonNull
    public final SingleMatchingView matchingView2;

    @NonNull
    public final SingleMatchingView matchingView3;

    @NonNull
    public final SingleMatchingView matchingView4;

    private LayoutDomino4pMatchBinding(@NonNull ConstraintLayout rootView, @NonNull SingleMatchingView matchingView1,
            @NonNull SingleMatchingView matchingView2, @NonNull SingleMatchingView matchingView3,
            @NonNull SingleMatchingView matchingView4) {
        this.rootView = rootView;
        this.matchingView1 = matchingView1;
        this.matchingView2 = matchingView2;
        this.matchingView3 = matchingView3;
        this.matchingView4 = matchingView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDomino4pMatchBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on break it names the first missing view. Example:
        // if matching_view_3 is absent, the first two are found, the third returns null and
        // matching_view_4 is never searched.
        missingId: {
            id = R.id.matching_view_1;
            SingleMatchingView matchingView1 = ViewBindings.findChildViewById(rootView, id);
            if (matchingView1 == null) {
                break missingId;
            }

            id = R.id.matching_view_2;
            SingleMatchingView matchingView2 = ViewBindings.findChildViewById(rootView, id);
            if (matchingView2 == null) {
                break missingId;
            }

            id = R.id.matching_view_3;
            SingleMatchingView matchingView3 = ViewBindings.findChildViewById(rootView, id);
            if (matchingView3 == null) {
                break missingId;
            }

            id = R.id.matching_view_4;
            SingleMatchingView matchingView4 = ViewBindings.findChildViewById(rootView, id);
            if (matchingView4 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutDomino4pMatchBinding((ConstraintLayout) rootView, matchingView1, matchingView2, matchingView3,
                    matchingView4);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
