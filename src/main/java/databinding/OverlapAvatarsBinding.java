/*
 * Ties three NetworkImageView children of a ConstraintLayout root to public fields. inflate builds
 * the layout and passes its root to bind, which looks up the three ids in a fixed order and throws
 * on the first one it cannot find. Once built, the binding keeps the root and the avatars
 * together, so callers reach them without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

/** Binding of three overlapping avatars (layout overlap_avatars), each hidden until it has a picture. */
public final class OverlapAvatarsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NetworkImageView avatar1;

    @NonNull
    public final NetworkImageView avatar2;

    @NonNull
    public final NetworkImageView avatar3;

    private OverlapAvatarsBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView avatar1,
            @NonNull NetworkImageView avatar2, @NonNull NetworkImageView avatar3) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlapAvatarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only sizes the root here; attaching is done by hand so that
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.overlap_avatars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlapAvatarsBinding bind(@NonNull View rootView) {
        // This order decides which found view becomes avatar1, avatar2 and avatar3, and which
        // missing id is reported first.
        int[] ids = {R.id.avatar1, R.id.avatar2, R.id.avatar3};
        NetworkImageView[] avatars = new NetworkImageView[3];
        for (int i = 0; i < 3; i++) {
            // The lookup searches below the root, and its result lands in a NetworkImageView slot,
            // so a view of another type under one of these ids throws a ClassCastException rather
            // than reaching the null check.
            avatars[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (avatars[i] == null) {
                // getResourceName turns the numeric id into its full resource name for the
                // message; the loop ends at the first gap, so later ids are never checked.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only when all three avatars were found; the root must be a ConstraintLayout or
        // this cast throws.
        return new OverlapAvatarsBinding((ConstraintLayout) rootView, avatars[0], avatars[1], avatars[2]);
    }
}
