/*
 * Binds the family info views, which inflate puts straight into the parent view, so that parent is
 * the root. bind finds the cover, the name text, the family logo and the member text in order, and
 * throws on the first one missing. The root is kept as a plain View, so any parent type works.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.module.family.view.FamilyCoverView;
import com.lanlatix.weparty.module.family.view.FamilyLogoView;

/**
 * Binds layout_family_info, whose views are inflated into the family info view itself: that
 * parent is the root.
 */
public final class FamilyInfoBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final FamilyCoverView coverView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final FamilyLogoView familyLogo;

    @NonNull
    public final TextView memberText;

    private FamilyInfoBinding(@NonNull View root, @NonNull FamilyCoverView coverView,
            @NonNull TextView nameText, @NonNull FamilyLogoView familyLogo, @NonNull TextView memberText) {
        this.root = root;
        this.coverView = coverView;
        this.nameText = nameText;
        this.familyLogo = familyLogo;
        this.memberText = memberText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FamilyInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Because parent is non-null, the two-argument form attaches the layout's views under it,
        // so bind searches parent and getRoot returns it.
        inflater.inflate(R.layout.layout_family_info, parent);
        return bind(parent);
    }

    @NonNull
    public static FamilyInfoBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being looked up. If cover_view and name_text exist but family_logo
        // does not, the break leaves id at family_logo and member_text is not searched.
        missingId: {
            id = R.id.cover_view;
            FamilyCoverView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.family_logo;
            FamilyLogoView familyLogo = ViewBindings.findChildViewById(rootView, id);
            if (familyLogo == null) {
                break missingId;
            }
            id = R.id.member_text;
            TextView memberText = ViewBindings.findChildViewById(rootView, id);
            if (memberText == null) {
                break missingId;
            }
            // No cast is needed here because root is a View.
            return new FamilyInfoBinding(rootView, coverView, nameText, familyLogo, memberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
