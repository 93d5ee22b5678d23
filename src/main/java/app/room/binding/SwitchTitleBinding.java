/*
 * Binds a title section with a ConstraintLayout root, a RecyclerView named switchRv and a title
 * text. bind checks switch_rv first, then title_tv, and returns an instance only when both are
 * present. Callers supply an already-inflated view.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.room.R;

public final class SwitchTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView switchRv;
    @NonNull
    public final AppCompatTextView titleTv;

    private SwitchTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView switchRv, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.switchRv = switchRv;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SwitchTitleBinding bind(@NonNull View rootView) {
        int id = R.id.switch_rv;
        RecyclerView switchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (switchRv != null) {
            id = R.id.title_tv;
            AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv != null) {
                // The root is cast without a check, so any type other than ConstraintLayout throws
                // ClassCastException here.
                return new SwitchTitleBinding((ConstraintLayout) rootView, switchRv, titleTv);
            }
        }
        // If both children are missing, id holds R.id.switch_rv and only that one is named,
        // because its lookup runs first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
