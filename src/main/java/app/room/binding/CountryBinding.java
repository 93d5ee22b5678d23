/*
 * Binds a root ConstraintLayout with two required children, a float layout and a text view, into
 * one object whose fields are non-null once bind returns. bind checks fl_country before tv_country
 * and stops at the first one not found, throwing with that id's resource name.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class CountryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUIFloatLayout flCountry;

    @NonNull
    public final AppCompatTextView tvCountry;

    private CountryBinding(@NonNull ConstraintLayout rootView,
                           @NonNull QMUIFloatLayout flCountry,
                           @NonNull AppCompatTextView tvCountry) {
        this.rootView = rootView;
        this.flCountry = flCountry;
        this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryBinding bind(@NonNull View rootView) {

        // id is set before each lookup so that, on a break, it names the view that failed; if only
        // tv_country is absent, the thrown message names tv_country.
        int id;
        missingId: {
            id = R.id.fl_country;
            QMUIFloatLayout flCountry = ViewBindings.findChildViewById(rootView, id);
            if (flCountry == null) {
                break missingId;
            }

            id = R.id.tv_country;
            AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new CountryBinding((ConstraintLayout) rootView, flCountry, tvCountry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
