/*
 * Binds the message operator dialog layout: a ConstraintLayout root with one RecyclerView,
 * operatorList. inflate builds the view from dialog_message_operator_layout, optionally adds it to
 * parent, and binds it. bind alone wraps a view that was inflated elsewhere.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.room.R;

public final class MessageOperatorBinding implements ViewBinding {
    @NonNull
    public final RecyclerView operatorList;
    @NonNull
    public final ConstraintLayout rootView;

    private MessageOperatorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView operatorList) {
        this.rootView = rootView;
        this.operatorList = operatorList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MessageOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater compute layout params from it
        // without attaching the view. A null parent gives no such params.
        View root = inflater.inflate(R.layout.dialog_message_operator_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageOperatorBinding bind(@NonNull View rootView) {
        int id = R.id.rv_operator;
        RecyclerView operatorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (operatorList != null) {
            return new MessageOperatorBinding((ConstraintLayout) rootView, operatorList);
        }
        // rv_operator is the only lookup, so this message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
