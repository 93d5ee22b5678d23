/*
 * Holds typed references to an admin list screen's views: a root ConstraintLayout, an add button,
 * an empty/error view, a RecyclerView and two text views. The constructor is private, so bind is
 * the only way to build one. bind looks up each child id under the given root in a fixed order. It
 * returns a binding whose fields are all non-null, or throws naming the first id it could not
 * find.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.room.R;

public final class AdminListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonButton btnAdd;

    @NonNull
    public final CommonEmptyErrorView emptyView;

    @NonNull
    public final RecyclerView rvAdmin;

    @NonNull
    public final AppCompatTextView tvAdminRight;

    @NonNull
    public final AppCompatTextView tvTitle;

    private AdminListBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnAdd,
                             @NonNull CommonEmptyErrorView emptyView,
                             @NonNull RecyclerView rvAdmin,
                             @NonNull AppCompatTextView tvAdminRight,
                             @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.emptyView = emptyView;
        this.rvAdmin = rvAdmin;
        this.tvAdminRight = tvAdminRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdminListBinding bind(@NonNull View rootView) {

        // id is set before each lookup, so a break leaves it holding the id that returned null; if
        // btn_add and empty_view resolve but rv_admin does not, the message names rv_admin.
        int id;
        missingId: {
            id = R.id.btn_add;
            // The lookup result is cast to the declared type, so a view with this id but of
            // another class throws ClassCastException rather than breaking out.
            CommonButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.empty_view;
            CommonEmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rv_admin;
            RecyclerView rvAdmin = ViewBindings.findChildViewById(rootView, id);
            if (rvAdmin == null) {
                break missingId;
            }

            id = R.id.tv_admin_right;
            AppCompatTextView tvAdminRight = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // bind must be given the layout's own root, because any root that is not a
            // ConstraintLayout throws ClassCastException here after all five lookups succeed.
            return new AdminListBinding((ConstraintLayout) rootView, btnAdd, emptyView, rvAdmin,
                    tvAdminRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
