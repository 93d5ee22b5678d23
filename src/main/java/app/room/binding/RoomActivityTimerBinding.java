/*
 * Binds the timer views of layout_room_activity_timer after they are inflated straight into an
 * existing parent, so the parent itself becomes the root. No cast is applied to the root, so any
 * View that contains status_icon and time_text can be bound.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class RoomActivityTimerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView timeText;

    private RoomActivityTimerBinding(@NonNull View rootView, @NonNull AppCompatImageView statusIcon,
            @NonNull AppCompatTextView timeText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is both the attach target and the view bound afterwards, so it is checked before
        // any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this inflate call adds the layout's views to parent, so no separate
        // addView is needed, and parent rather than the inflated result is bound next.
        inflater.inflate(R.layout.layout_room_activity_timer, parent);
        return bind(parent);
    }

    @NonNull
    public static RoomActivityTimerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.status_icon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // rootView is stored as given, so getRoot returns the parent that was passed to
            // inflate.
            return new RoomActivityTimerBinding(rootView, statusIcon, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
