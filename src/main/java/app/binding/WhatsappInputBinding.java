/*
 * Binds a layout whose root is itself a single AppCompatEditText, so there are no child views to
 * look up. inflate creates the view detached, optionally attaches it, and bind just wraps the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.lanlatix.weparty.operation.R;

import androidx.viewbinding.ViewBinding;

public final class WhatsappInputBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText root;

    private WhatsappInputBinding(@NonNull AppCompatEditText rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public AppCompatEditText getRoot() {
        return root;
    }

    @NonNull
    public static WhatsappInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatsappInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_input_whatsapp_et, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhatsappInputBinding bind(@NonNull View rootView) {
        // The explicit check gives a clear "rootView" message; a root of another type fails at the
        // cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WhatsappInputBinding((AppCompatEditText) rootView);
    }
}
