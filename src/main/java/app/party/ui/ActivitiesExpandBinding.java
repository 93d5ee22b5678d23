/*
 * Wraps the item_activities_expand layout, whose single view is an AppCompatTextView, in a binding
 * object; inflate builds the view and bind casts it.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.party.R;

public final class ActivitiesExpandBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView textView;

    private ActivitiesExpandBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static ActivitiesExpandBinding bind(@NonNull View view) {
        // Rejects null explicitly even though the parameter is marked non-null, with a message
        // naming the argument.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the text view.
        AppCompatTextView textView = (AppCompatTextView) view;

        // root and textView are the same instance, so either field reaches the one text view.
        return new ActivitiesExpandBinding((AppCompatTextView) view, textView);
    }

    @NonNull
    public static ActivitiesExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout parameters here; the view is added to it only if
        // attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.item_activities_expand, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
