/*
 * Binds the layout_tag_item layout, whose LinearLayout root holds an icon view and a text view.
 * inflate builds the tree and calls bind. bind looks up both children, throws naming the first one
 * missing, and otherwise returns a binding whose fields are all set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

public final class TagItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NetworkImageView icon;

    @NonNull
    public final AppCompatTextView text;

    private TagItemBinding(
            @NonNull LinearLayout root,
            @NonNull NetworkImageView icon,
            @NonNull AppCompatTextView text
    ) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The icon is looked up before the text. If both are absent, the error names icon.
     */
    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block holding the id of the first view that is missing.
        missingId:
        {
            id = R.id.icon;
            NetworkImageView icon = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout, even when both
            // children were found.
            return new TagItemBinding((LinearLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * There is no single-argument form here, so callers always pass parent and attachToParent. A
     * null parent with attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static TagItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching keeps the returned view as the layout root rather than the
        // parent, so bind receives the tree it expects.
        View root = inflater.inflate(R.layout.layout_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
