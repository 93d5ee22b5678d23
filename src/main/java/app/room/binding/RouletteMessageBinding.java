/*
 * Binds a roulette message item layout, an icon and a message text under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind, which finds both children by id and
 * throws for the first missing one.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class RouletteMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView rouletteIcon;

    @NonNull
    public final AppCompatTextView message;

    private RouletteMessageBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView rouletteIcon,
            @NonNull AppCompatTextView message) {
        this.root = root;
        this.rouletteIcon = rouletteIcon;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RouletteMessageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon first, then message, so the error names iv_roulette whenever both are
        // absent.
        missingId: {
            id = R.id.iv_roulette;
            ImageView rouletteIcon = ViewBindings.findChildViewById(rootView, id);
            if (rouletteIcon == null) {
                break missingId;
            }

            id = R.id.msg;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new RouletteMessageBinding((ConstraintLayout) rootView, rouletteIcon, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RouletteMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // Attachment, if requested, happens through addView, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_roulette_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout lacking a required child is still added to
        // parent before the exception is thrown.
        return bind(root);
    }
}
