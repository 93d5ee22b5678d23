/*
 * Resolves the ten required child views of a layout from a root the caller has already inflated,
 * since only bind is provided. bind walks the IDs in a fixed order, btn_close first and
 * tv_mvp_name last, and builds the binding only when every lookup succeeds. A missing view stops
 * the walk and is reported by resource name in a NullPointerException, while a view of the wrong
 * class fails its cast with ClassCastException. The finished binding exposes each view as a final
 * field and returns the root from getRoot.
 */
package pk.jalnenor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.pk.R;
import com.lanlatix.weparty.pk.view.GaldeToWinnerTeamView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class PkMvpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    /**
     * Looked up as a descendant of rootView, so it is a different view from the root even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final AvatarView ivMvpAvatar;

    @NonNull
    public final AppCompatImageView ivMvpAvatarFrame;

    @NonNull
    public final AppCompatImageView ivMvpLabel;

    @NonNull
    public final AppCompatImageView ivNameDecor;

    /**
     * Typed as WenextSvgaView, not AppCompatImageView like the other iv fields, so the cast in
     * bind needs that class under R.id.iv_top_light.
     */
    @NonNull
    public final WenextSvgaView ivTopLight;

    @NonNull
    public final GaldeToWinnerTeamView rvWinnerTeam;

    @NonNull
    public final AppCompatTextView tvMvpDesc;

    @NonNull
    public final AppCompatTextView tvMvpName;

    /**
     * Private, so instances come only from bind after every view has been checked non-null.
     */
    private PkMvpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
            @NonNull ConstraintLayout clContent, @NonNull AvatarView ivMvpAvatar,
            @NonNull AppCompatImageView ivMvpAvatarFrame, @NonNull AppCompatImageView ivMvpLabel,
            @NonNull AppCompatImageView ivNameDecor, @NonNull WenextSvgaView ivTopLight,
            @NonNull GaldeToWinnerTeamView rvWinnerTeam, @NonNull AppCompatTextView tvMvpDesc,
            @NonNull AppCompatTextView tvMvpName) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clContent = clContent;
        this.ivMvpAvatar = ivMvpAvatar;
        this.ivMvpAvatarFrame = ivMvpAvatarFrame;
        this.ivMvpLabel = ivMvpLabel;
        this.ivNameDecor = ivNameDecor;
        this.ivTopLight = ivTopLight;
        this.rvWinnerTeam = rvWinnerTeam;
        this.tvMvpDesc = tvMvpDesc;
        this.tvMvpName = tvMvpName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull PkMvpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several IDs are absent the exception names the
            // earliest one; reordering these blocks changes which ID is reported.
            id = R.id.btn_close;
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_mvp_avatar;
            AvatarView ivMvpAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (ivMvpAvatar == null) {
                break missingId;
            }

            id = R.id.iv_mvp_avatar_frame;
            AppCompatImageView ivMvpAvatarFrame = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMvpAvatarFrame == null) {
                break missingId;
            }

            id = R.id.iv_mvp_label;
            AppCompatImageView ivMvpLabel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMvpLabel == null) {
                break missingId;
            }

            id = R.id.iv_name_decor;
            AppCompatImageView ivNameDecor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNameDecor == null) {
                break missingId;
            }

            id = R.id.iv_top_light;
            WenextSvgaView ivTopLight = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopLight == null) {
                break missingId;
            }

            id = R.id.rv_winner_team;
            // Despite the rv prefix on the field name, the required type is GaldeToWinnerTeamView.
            // A plain RecyclerView under this ID would fail the cast.
            GaldeToWinnerTeamView rvWinnerTeam = (GaldeToWinnerTeamView) ViewBindings.findChildViewById(rootView, id);
            if (rvWinnerTeam == null) {
                break missingId;
            }

            id = R.id.tv_mvp_desc;
            AppCompatTextView tvMvpDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMvpDesc == null) {
                break missingId;
            }

            id = R.id.tv_mvp_name;
            AppCompatTextView tvMvpName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMvpName == null) {
                break missingId;
            }

            // All ten lookups succeeded; the root cast throws ClassCastException when the root is
            // not a ConstraintLayout, even though the children were already found.
            return new PkMvpBinding((ConstraintLayout) rootView, btnClose, clContent, ivMvpAvatar,
                    ivMvpAvatarFrame, ivMvpLabel, ivNameDecor, ivTopLight, rvWinnerTeam, tvMvpDesc,
                    tvMvpName);
        }
        // Only reached through break missingId, with id left at the failed lookup; for example, if
        // btn_close exists but cl_content does not, the message names cl_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
