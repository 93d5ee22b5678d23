/*
 * Wraps a layout whose root is a ConstraintLayout, with no child views bound by id. Both inflate
 * methods end in bind, which only checks for null and casts the root.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.room.R;

public final class SendGiftListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private SendGiftListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendGiftListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_send_gift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendGiftListBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only place a null view is rejected
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new SendGiftListBinding((ConstraintLayout) rootView);
    }
}
