/*
 * Binds item_party_banner, a ConstraintLayout root holding one Banner with ID banner. inflate
 * creates the tree and hands it to bind. bind locates the banner, reports it by resource name if
 * missing, and casts the root last.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.banner.Banner;
import com.lanlatix.weparty.party.R;

public final class PartyBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    private PartyBannerBinding(@NonNull ConstraintLayout root, @NonNull Banner banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartyBannerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.banner;
            // A null result leaves the block with id still set to R.id.banner, which the message
            // after it names.
            Banner banner = ViewBindings.findChildViewById(view, id);
            if (banner == null) {
                break missingId;
            }

            return new PartyBannerBinding((ConstraintLayout) view, banner);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PartyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_party_banner, parent, false);
        // addView needs parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
