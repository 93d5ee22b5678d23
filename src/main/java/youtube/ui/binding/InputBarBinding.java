/*
 * Binds an input bar layout whose root is a ConstraintLayout. bind finds an add button, a link
 * image, a span-aware edit text and an inner ConstraintLayout among the root's descendants and
 * exposes them as public final fields. Instances come only from bind, which either returns all
 * four views non-null or throws.
 */
package youtube.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.text.DataBindingSpanEditText;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.youtube.R;

public final class InputBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonButton addButton;

    @NonNull
    public final AppCompatImageView linkImage;

    @NonNull
    public final DataBindingSpanEditText editText;

    @NonNull
    public final ConstraintLayout inputLayout;

    private InputBarBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton addButton,
            @NonNull AppCompatImageView linkImage, @NonNull DataBindingSpanEditText editText,
            @NonNull ConstraintLayout inputLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.linkImage = linkImage;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order add_btn, btn_link_img, edit_text, input_cl, so when several views
     * are absent only the first of these is named in the exception.
     */
    @NonNull
    public static InputBarBinding bind(@NonNull View rootView) {
        // Looks up each child by id; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.add_btn;
            CommonButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.btn_link_img;
            AppCompatImageView linkImage = ViewBindings.findChildViewById(rootView, id);
            if (linkImage == null) {
                break missingId;
            }

            id = R.id.edit_text;
            DataBindingSpanEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // findChildViewById searches the root's children, not the root itself, so input_cl
            // must be a descendant; a root that carries that id does not satisfy this check.
            id = R.id.input_cl;
            ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout, and only after
            // all four lookups have passed.
            return new InputBarBinding((ConstraintLayout) rootView, addButton, linkImage, editText,
                    inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
