/*
 * Binds the sign-in guide layout. bind takes a view whose root is a RoundConstraintLayout, finds
 * an animated SVGA view, a sign-in button text and a tip text among its descendants, and keeps
 * them in public final fields. PlayerControlsBinding.bind calls it on its guide_login_cl child, so
 * a failure here also fails that outer bind.
 */
package youtube.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.youtube.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class SignInGuideBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout rootView;

    @NonNull
    public final WenextSvgaView fingerSvga;

    @NonNull
    public final AppCompatTextView signInButton;

    @NonNull
    public final AppCompatTextView signInTip;

    private SignInGuideBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull WenextSvgaView fingerSvga, @NonNull AppCompatTextView signInButton,
            @NonNull AppCompatTextView signInTip) {
        this.rootView = rootView;
        this.fingerSvga = fingerSvga;
        this.signInButton = signInButton;
        this.signInTip = signInTip;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order guide_finger_iv, sign_in_btn, sign_in_tip_tv. For example, if only
     * sign_in_tip_tv is missing, the first two lookups pass, id is left at R.id.sign_in_tip_tv,
     * and the message ends with that id's resource name.
     */
    @NonNull
    public static SignInGuideBinding bind(@NonNull View rootView) {
        // Looks up each child by id; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.guide_finger_iv;
            WenextSvgaView fingerSvga = ViewBindings.findChildViewById(rootView, id);
            if (fingerSvga == null) {
                break missingId;
            }

            id = R.id.sign_in_btn;
            AppCompatTextView signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.sign_in_tip_tv;
            AppCompatTextView signInTip = ViewBindings.findChildViewById(rootView, id);
            if (signInTip == null) {
                break missingId;
            }

            // The root is cast only after all three children are found; a root of another class
            // throws ClassCastException instead of the missing-view message.
            return new SignInGuideBinding((RoundConstraintLayout) rootView, fingerSvga,
                    signInButton, signInTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
