/*
 * Holds typed references for a time picker layout under a ConstraintLayout root: cancel and
 * confirm text buttons and three wheels for day, hour and minute. Only bind is provided, so the
 * caller inflates the tree and passes its root. bind resolves the five children in order and
 * throws NullPointerException naming the first ID it cannot find, so every field of a returned
 * binding is non-null.
 */
package app.party.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.wheel.Wheel3DView;
import com.lanlatix.weparty.party.R;

/**
 * A view binding for the time picker layout.
 */
public final class TimePickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatTextView confirmButton;
    /**
     * The three wheels share one type; only their IDs in bind decide which field holds which
     * wheel.
     */
    @NonNull
    public final Wheel3DView dayWheel;
    @NonNull
    public final Wheel3DView hourWheel;
    @NonNull
    public final Wheel3DView minuteWheel;

    private TimePickerBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatTextView cancelButton,
        @NonNull AppCompatTextView confirmButton,
        @NonNull Wheel3DView dayWheel,
        @NonNull Wheel3DView hourWheel,
        @NonNull Wheel3DView minuteWheel) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TimePickerBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each lookup so that a failure message reports the resource name
        // of the ID that was just tried.
        id = R.id.btn_cancel;
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btn_confirm;
        AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.wheel_day;
        Wheel3DView dayWheel = ViewBindings.findChildViewById(rootView, id);
        if (dayWheel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.wheel_hour;
        Wheel3DView hourWheel = ViewBindings.findChildViewById(rootView, id);
        if (hourWheel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.wheel_minute;
        Wheel3DView minuteWheel = ViewBindings.findChildViewById(rootView, id);
        if (minuteWheel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Arguments must follow the constructor's parameter order. Cancel and confirm share a
        // type, as do the three wheels, so a swap would compile but bind the wrong views.
        return new TimePickerBinding(
                (ConstraintLayout) rootView,
                cancelButton,
                confirmButton,
                dayWheel,
                hourWheel,
                minuteWheel);
    }
}
