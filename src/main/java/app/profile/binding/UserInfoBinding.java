/*
 * Binds the user info block: a ConstraintLayout root with a country flag image, an avatar, a user
 * ID view, a name text and a gender/age view. bind takes an existing view, often the included
 * layout_profile view of ProfileContentBinding, and resolves all five children by ID. It throws a
 * NullPointerException naming the first one it cannot find. Fields are set once in the private
 * constructor and never reassigned.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.profile.R;
import com.lanlatix.weparty.widget.GenderAgeView;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * countryFlagIv comes from country_flag_iv and shortId from short_id. Each is cast to its
     * declared class, so a child of another class throws ClassCastException.
     */
    @NonNull
    public final NetworkImageView countryFlagIv;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final UserIdView shortId;

    @NonNull
    public final GameTextView tvName;

    @NonNull
    public final GenderAgeView viewGenderAge;

    private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView countryFlagIv,
                            @NonNull AvatarView ivAvatar, @NonNull UserIdView shortId,
                            @NonNull GameTextView tvName, @NonNull GenderAgeView viewGenderAge) {
        this.rootView = rootView;
        this.countryFlagIv = countryFlagIv;
        this.ivAvatar = ivAvatar;
        this.shortId = shortId;
        this.tvName = tvName;
        this.viewGenderAge = viewGenderAge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id holds the ID of the current lookup, so after a break the message names it. Order is
        // country_flag_iv, iv_avatar, short_id, tv_name, view_gender_age, and the first null stops
        // the search.
        missingId: {
            id = R.id.country_flag_iv;
            NetworkImageView countryFlagIv = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (countryFlagIv == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.short_id;
            UserIdView shortId = (UserIdView) ViewBindings.findChildViewById(rootView, id);
            if (shortId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // A tv_name child that is not a GameTextView fails this cast before its null check is
            // reached.
            GameTextView tvName = (GameTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_gender_age;
            GenderAgeView viewGenderAge = (GenderAgeView) ViewBindings.findChildViewById(rootView, id);
            if (viewGenderAge == null) {
                break missingId;
            }

            // Built only once all five children were found. The root cast throws
            // ClassCastException if the passed view is not a ConstraintLayout.
            return new UserInfoBinding((ConstraintLayout) rootView, countryFlagIv, ivAvatar, shortId,
                    tvName, viewGenderAge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
