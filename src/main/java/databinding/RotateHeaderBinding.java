/*
 * Inflates the layout_rotate_header views straight into a given parent and binds them, so the
 * binding's root is that parent rather than a view of its own. inflate attaches first and then
 * calls bind on the parent. bind finds progress_iv and progress_svga among the parent's
 * descendants and throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.party.R;
import com.opensource.svgaplayer.WenextSvgaView;

/** Binding of the activity center's pull-to-refresh header (a merge layout inflated into RotateHeader). */
public final class RotateHeaderBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever parent inflate or bind was given, not a view
     * created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView progressIv;

    @NonNull
    public final WenextSvgaView progressSvga;

    private RotateHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView progressIv, @NonNull WenextSvgaView progressSvga) {
        this.rootView = rootView;
        this.progressIv = progressIv;
        this.progressSvga = progressSvga;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RotateHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent because a non-null root means
        // attachToRoot defaults to true; parent must therefore be non-null.
        inflater.inflate(R.layout.layout_rotate_header, parent);
        // bind gets the parent, not an inflated root, so the lookups search the parent, which now
        // holds the inflated views.
        return bind(parent);
    }

    @NonNull
    public static RotateHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_iv;
            AppCompatImageView progressIv = ViewBindings.findChildViewById(rootView, id);
            if (progressIv == null) {
                break missingId;
            }

            id = R.id.progress_svga;
            WenextSvgaView progressSvga = ViewBindings.findChildViewById(rootView, id);
            if (progressSvga == null) {
                break missingId;
            }

            // rootView is not cast, so any View is accepted; a non-ViewGroup makes
            // findChildViewById return null, and progress_iv is then reported missing.
            return new RotateHeaderBinding(rootView, progressIv, progressSvga);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
