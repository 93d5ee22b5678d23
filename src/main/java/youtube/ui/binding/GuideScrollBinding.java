/*
 * Binds a scrolling guide layout. bind takes an already inflated view whose root is a ScrollView,
 * finds three icon-and-text pairs among its descendants, and keeps them in public final fields for
 * callers to read. The constructor is private, so bind is the only way to get an instance, and
 * every instance holds all seven views non-null.
 */
package youtube.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.youtube.R;

public final class GuideScrollBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatImageView guide1Icon;

    @NonNull
    public final AppCompatTextView guide1Text;

    @NonNull
    public final AppCompatImageView guide2Icon;

    @NonNull
    public final AppCompatTextView guide2Text;

    @NonNull
    public final AppCompatImageView guide3Icon;

    @NonNull
    public final AppCompatTextView guide3Text;

    /**
     * Called only from bind, which passes views it has already null-checked.
     */
    private GuideScrollBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView guide1Icon, @NonNull AppCompatTextView guide1Text,
            @NonNull AppCompatImageView guide2Icon, @NonNull AppCompatTextView guide2Text,
            @NonNull AppCompatImageView guide3Icon, @NonNull AppCompatTextView guide3Text) {
        this.rootView = rootView;
        this.guide1Icon = guide1Icon;
        this.guide1Text = guide1Text;
        this.guide2Icon = guide2Icon;
        this.guide2Text = guide2Text;
        this.guide3Icon = guide3Icon;
        this.guide3Text = guide3Text;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Never returns null: either all six children are found and wrapped, or it throws. Each id is
     * stored in id before its lookup, so a break out of the labeled block leaves id naming exactly
     * the view that failed. For example, if both guide-1 views exist but guide_2_iv does not,
     * control leaves the block there, and the message ends with the package:id/name resource name
     * of guide_2_iv.
     */
    @NonNull
    public static GuideScrollBinding bind(@NonNull View rootView) {
        // Looks up each child by id; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.guide_1_iv;
            AppCompatImageView guide1Icon = ViewBindings.findChildViewById(rootView, id);
            if (guide1Icon == null) {
                break missingId;
            }

            id = R.id.guide_1_tv;
            AppCompatTextView guide1Text = ViewBindings.findChildViewById(rootView, id);
            if (guide1Text == null) {
                break missingId;
            }

            id = R.id.guide_2_iv;
            AppCompatImageView guide2Icon = ViewBindings.findChildViewById(rootView, id);
            if (guide2Icon == null) {
                break missingId;
            }

            id = R.id.guide_2_tv;
            AppCompatTextView guide2Text = ViewBindings.findChildViewById(rootView, id);
            if (guide2Text == null) {
                break missingId;
            }

            id = R.id.guide_3_iv;
            AppCompatImageView guide3Icon = ViewBindings.findChildViewById(rootView, id);
            if (guide3Icon == null) {
                break missingId;
            }

            id = R.id.guide_3_tv;
            AppCompatTextView guide3Text = ViewBindings.findChildViewById(rootView, id);
            if (guide3Text == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds. A root that is not a ScrollView
            // fails here with ClassCastException rather than with the missing-view message.
            return new GuideScrollBinding((ScrollView) rootView, guide1Icon, guide1Text, guide2Icon,
                    guide2Text, guide3Icon, guide3Text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
