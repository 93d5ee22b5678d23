/*
 * Binds the views of a custom-id layout into final typed fields: bind finds ten required views
 * beneath a root view and hands them, with the root, to the private constructor. Lookups run in a
 * fixed order, and the first one that returns null stops the process and raises
 * NullPointerException naming that view's resource. A caller therefore gets either a complete
 * binding or an exception, never a partial object. getRoot exposes the same root view, narrowed to
 * ConstraintLayout, and the class keeps no other state.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.store.R;

public final class CustomIdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView changeBtn;

    @NonNull
    public final CommonButton customizeBtn;

    @NonNull
    public final AppCompatTextView editCustomIdTitle;

    @NonNull
    public final AppCompatTextView expire;

    @NonNull
    public final AppCompatEditText idEdit;

    @NonNull
    public final CommonButton renewBtn;

    @NonNull
    public final AppCompatTextView tip;

    @NonNull
    public final UserIdView tvId;

    @NonNull
    public final View viewDel;

    @NonNull
    public final View viewTopBg;

    /**
     * Private, so bind is the only path to an instance, and every argument has already passed its
     * null check.
     */
    private CustomIdBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView changeBtn, @NonNull CommonButton customizeBtn,
        @NonNull AppCompatTextView editCustomIdTitle, @NonNull AppCompatTextView expire,
        @NonNull AppCompatEditText idEdit, @NonNull CommonButton renewBtn,
        @NonNull AppCompatTextView tip, @NonNull UserIdView tvId, @NonNull View viewDel,
        @NonNull View viewTopBg) {
        this.rootView = rootView;
        this.changeBtn = changeBtn;
        this.customizeBtn = customizeBtn;
        this.editCustomIdTitle = editCustomIdTitle;
        this.expire = expire;
        this.idEdit = idEdit;
        this.renewBtn = renewBtn;
        this.tip = tip;
        this.tvId = tvId;
        this.viewDel = viewDel;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomIdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // For example, with tip missing, the six views found before it are discarded, and id holds
        // R.id.tip when control falls to the code after the block; views after tip are never
        // searched.
        missingId: {
            id = R.id.change_btn;
            AppCompatTextView changeBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeBtn == null) {
                break missingId;
            }

            id = R.id.customize_btn;
            CommonButton customizeBtn = ViewBindings.findChildViewById(rootView, id);
            if (customizeBtn == null) {
                break missingId;
            }

            id = R.id.edit_custom_id_title;
            AppCompatTextView editCustomIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (editCustomIdTitle == null) {
                break missingId;
            }

            id = R.id.expire;
            AppCompatTextView expire = ViewBindings.findChildViewById(rootView, id);
            if (expire == null) {
                break missingId;
            }

            id = R.id.id_edit;
            AppCompatEditText idEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEdit == null) {
                break missingId;
            }

            id = R.id.renew_btn;
            CommonButton renewBtn = ViewBindings.findChildViewById(rootView, id);
            if (renewBtn == null) {
                break missingId;
            }

            id = R.id.tip;
            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_id;
            UserIdView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.view_del;
            View viewDel = ViewBindings.findChildViewById(rootView, id);
            if (viewDel == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            // The root is only cast, not looked up; it must be a ConstraintLayout or this line
            // throws ClassCastException after all ten children were found.
            return new CustomIdBinding((ConstraintLayout) rootView, changeBtn, customizeBtn,
                editCustomIdTitle, expire, idEdit, renewBtn, tip, tvId, viewDel, viewTopBg);
        }
        // Only reachable by break, so id names the first missing view in the lookup order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
