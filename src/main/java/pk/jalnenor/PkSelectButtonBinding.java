/*
 * Inflates and binds a layout whose single required child is the btn_select text view. inflate
 * expands layout_pk_select_btn, optionally attaches it, and delegates to bind, which checks the
 * one ID directly without the labeled block the multi-view bindings use.
 */
package pk.jalnenor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.pk.R;

public final class PkSelectButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnSelect;

    private PkSelectButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnSelect) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_pk_select_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkSelectButtonBinding bind(@NonNull View rootView) {
        int id = R.id.btn_select;
        AppCompatTextView btnSelect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (btnSelect == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Runs only after btn_select is found; the root cast still fails if the inflated root is
        // not a ConstraintLayout.
        return new PkSelectButtonBinding((ConstraintLayout) rootView, btnSelect);
    }
}
