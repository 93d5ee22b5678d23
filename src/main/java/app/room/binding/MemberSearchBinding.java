/*
 * Binds an already inflated view holding a back image, a text view stored as ivSearch, a
 * RecyclerView, an edit text, a search image and a nested ConstraintLayout with id search_layout.
 * bind requires all six children and a ConstraintLayout root. There is no inflate method, so the
 * view must be created elsewhere.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class MemberSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Typed as AppCompatTextView; the generic lookup in bind casts whatever view has id iv_search
     * to this type, so a different widget there fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView ivSearch;

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * A nested ConstraintLayout found by id, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout searchLayout;

    private MemberSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView ivSearch,
            @NonNull RecyclerView memberList, @NonNull AppCompatEditText searchEditText,
            @NonNull AppCompatImageView searchIcon, @NonNull ConstraintLayout searchLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.memberList = memberList;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberSearchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The six lookups run in field order from iv_back to search_layout. For example, if
            // only search_edit_text and search_icon are missing, the message names
            // search_edit_text.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatTextView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.member_list;
            // bind only looks the RecyclerView up; it sets no adapter or layout manager.
            RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
            if (memberList == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_icon;
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.search_layout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The root cast comes after all six lookups, so missing children are reported before a
            // wrong root type.
            return new MemberSearchBinding((ConstraintLayout) rootView, ivBack, ivSearch, memberList,
                    searchEditText, searchIcon, searchLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
