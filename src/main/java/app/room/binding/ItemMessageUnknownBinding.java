/*
 * Binds a message item layout with a ConstraintLayout root and a single text view, msg. inflate
 * creates the view from item_message_unknown and then delegates to bind, which checks that msg
 * exists.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.room.R;

public final class ItemMessageUnknownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView msg;

    private ItemMessageUnknownBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView msg) {
        this.rootView = rootView;
        this.msg = msg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMessageUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params and attaching
        // is done by hand below. A true attachToParent with a null parent therefore throws at
        // addView.
        View root = inflater.inflate(R.layout.item_message_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageUnknownBinding bind(@NonNull View rootView) {
        int id = R.id.msg;
        AppCompatTextView msg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (msg != null) {
            return new ItemMessageUnknownBinding((ConstraintLayout) rootView, msg);
        }
        // Thrown when msg is absent; the message names R.id.msg.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
