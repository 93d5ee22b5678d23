/*
 * Binds a decoration type item, an image, a marquee name text and a value text under a
 * ConstraintLayout root, to typed fields. inflate builds the layout and hands its root to bind.
 * bind looks up the three ids in order and either returns a complete binding or throws an
 * exception naming the first id it could not find.
 */
package app.decoration.binding;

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

import com.lanlatix.weparty.commonui.widget.MarqueeTextView;
import com.lanlatix.weparty.decoration.R;

/**
 * {@link R.layout#item_decoration_type}.
 */
public final class DecorationTypeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView itemImage;

    /**
     * Bound from R.id.item_name as a MarqueeTextView rather than a plain text view.
     */
    @NonNull
    public final MarqueeTextView itemName;

    @NonNull
    public final AppCompatTextView itemValue;

    private DecorationTypeItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView itemImageView,
            @NonNull MarqueeTextView itemNameView,
            @NonNull AppCompatTextView itemValueView) {
        root = rootView;
        itemImage = itemImageView;
        itemName = itemNameView;
        itemValue = itemValueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DecorationTypeItemBinding bind(@NonNull View rootView) {
        // Holds the id under lookup so the code after the labeled block can report which view was
        // absent.
        int id;
        missingId: {
            // Image, name, then value: each null breaks out at once, so only the first missing id
            // is reported.
            id = R.id.item_img;
            AppCompatImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemImageView == null) {
                break missingId;
            }

            id = R.id.item_name;
            MarqueeTextView itemNameView = ViewBindings.findChildViewById(rootView, id);
            if (itemNameView == null) {
                break missingId;
            }

            id = R.id.item_value;
            AppCompatTextView itemValueView = ViewBindings.findChildViewById(rootView, id);
            if (itemValueView == null) {
                break missingId;
            }

            // Built only when all three children exist; the root must itself be a ConstraintLayout
            // for the cast to succeed.
            return new DecorationTypeItemBinding(
                    (ConstraintLayout) rootView,
                    itemImageView,
                    itemNameView,
                    itemValueView);
        }
        // Example: if item_img and item_name resolve but item_value does not, id holds item_value
        // and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DecorationTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the item root, with layout params
        // taken from parent when one is given.
        View root = inflater.inflate(R.layout.item_decoration_type, parent, false);
        // Attaching with a null parent throws here, so attachToParent true requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
