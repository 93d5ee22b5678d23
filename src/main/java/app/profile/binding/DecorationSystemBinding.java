/*
 * Holds typed references to the views of one decoration profile layout whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up four
 * required children by ID in a fixed order. It either builds the binding or throws, naming the
 * first ID it could not find, so a binding object exists only when every child was found.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.profile.R;

public final class DecorationSystemBinding implements ViewBinding {
    /**
     * getRoot returns this same object. bind casts the passed view to ConstraintLayout, so a root
     * of any other type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView decorationAmount;

    @NonNull
    public final AppCompatImageView decorationRightArrow;

    @NonNull
    public final BaseTextView decorationTitle;

    @NonNull
    public final RecyclerView rvDecorationSystemProfile;

    private DecorationSystemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatTextView decorationAmount,
                                    @NonNull AppCompatImageView decorationRightArrow,
                                    @NonNull BaseTextView decorationTitle,
                                    @NonNull RecyclerView rvDecorationSystemProfile) {
        this.rootView = rootView;
        this.decorationAmount = decorationAmount;
        this.decorationRightArrow = decorationRightArrow;
        this.decorationTitle = decorationTitle;
        this.rvDecorationSystemProfile = rvDecorationSystemProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DecorationSystemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_decoration_system_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DecorationSystemBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id always holds the ID being checked, so after a break it names the absent view. If
        // several children are missing, only the first in this order is reported: amount, arrow,
        // title, list.
        missingId: {
            id = R.id.decoration_amount;
            // findChildViewById returns null when no child carries this ID. A child of another
            // class instead fails the cast with ClassCastException before the null check.
            AppCompatTextView decorationAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (decorationAmount == null) {
                break missingId;
            }

            id = R.id.decoration_right_arrow;
            AppCompatImageView decorationRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (decorationRightArrow == null) {
                break missingId;
            }

            id = R.id.decoration_title;
            BaseTextView decorationTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (decorationTitle == null) {
                break missingId;
            }

            id = R.id.rv_decoration_system_profile;
            RecyclerView rvDecorationSystemProfile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDecorationSystemProfile == null) {
                break missingId;
            }

            return new DecorationSystemBinding((ConstraintLayout) rootView, decorationAmount,
                    decorationRightArrow, decorationTitle, rvDecorationSystemProfile);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
