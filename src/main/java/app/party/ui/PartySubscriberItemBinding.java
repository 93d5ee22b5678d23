/*
 * Holds typed references for a subscriber item layout under a ConstraintLayout root: avatar, level
 * view, age and sex text, name text and a VIP label. inflate builds the item from its layout and
 * passes it to bind. bind resolves the five children in a fixed order and throws on the first one
 * missing, so a returned binding has all six fields non-null.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.party.R;

/**
 * A view binding for the party subscriber item layout.
 */
public final class PartySubscriberItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final UserLevelView levelView;
    /**
     * ageSexText and nameText share a type, so only the ID lookup in bind tells them apart.
     */
    @NonNull
    public final AppCompatTextView ageSexText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final SVipLabelView vipLabel;

    private PartySubscriberItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull AvatarView avatar,
        @NonNull UserLevelView levelView,
        @NonNull AppCompatTextView ageSexText,
        @NonNull AppCompatTextView nameText,
        @NonNull SVipLabelView vipLabel) {
        this.root = root;
        this.avatar = avatar;
        this.levelView = levelView;
        this.ageSexText = ageSexText;
        this.nameText = nameText;
        this.vipLabel = vipLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartySubscriberItemBinding bind(@NonNull View rootView) {
        int id;

        // Checks run in the order avatar, level, age and sex, name, VIP label. A layout lacking
        // both tv_name and v_s_vip_level reports only tv_name.
        id = R.id.iv_avatar;
        AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.level_view;
        UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
        if (levelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_age_sex;
        AppCompatTextView ageSexText = ViewBindings.findChildViewById(rootView, id);
        if (ageSexText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name;
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.v_s_vip_level;
        SVipLabelView vipLabel = ViewBindings.findChildViewById(rootView, id);
        if (vipLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Arguments follow the constructor's order. The two text views share a type, so swapping
        // them would compile and bind the wrong fields.
        return new PartySubscriberItemBinding(
                (ConstraintLayout) rootView,
                avatar,
                levelView,
                ageSexText,
                nameText,
                vipLabel);
    }

    @NonNull
    public static PartySubscriberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The inflater does not attach, so bind gets the
        // item root; attachToParent true then adds it via addView, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_party_subscriber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
