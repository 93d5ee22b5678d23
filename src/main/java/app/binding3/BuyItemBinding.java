/*
 * Holds typed references to the views of a buy-item layout, so callers reach them through fields
 * instead of repeated id lookups. The static bind method looks up each required view under a given
 * root in a fixed order and passes them all to the private constructor, which sets every final
 * field once. getRoot hands back the same root view that bind received, narrowed to
 * ConstraintLayout. A binding can only come from bind, and bind either returns a fully populated
 * object or throws, so no field of a built binding is null.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.store.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class BuyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final CommonButton btnBuy;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AvatarFrameView svgaFrame;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvRemainTime;

    @NonNull
    public final QMUILoadingView vLoading;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * its null check there.
     */
    private BuyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
        @NonNull CommonButton btnBuy, @NonNull ConstraintLayout clTop, @NonNull AvatarView ivAvatar,
        @NonNull AppCompatImageView ivClose, @NonNull AvatarFrameView svgaFrame,
        @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvRemainTime,
        @NonNull QMUILoadingView vLoading) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnBuy = btnBuy;
        this.clTop = clTop;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.svgaFrame = svgaFrame;
        this.tvPrice = tvPrice;
        this.tvRemainTime = tvRemainTime;
        this.vLoading = vLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Views are checked in a fixed order and only the first missing one is reported; for
        // example, if both btn_buy and tv_price are absent, id still holds R.id.btn_buy when the
        // block is left, and bg, already found, is dropped.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.btn_buy;
            CommonButton btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.svga_frame;
            AvatarFrameView svgaFrame = ViewBindings.findChildViewById(rootView, id);
            if (svgaFrame == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_remain_time;
            AppCompatTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainTime == null) {
                break missingId;
            }

            id = R.id.v_loading;
            QMUILoadingView vLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLoading == null) {
                break missingId;
            }

            // The root itself is never looked up, only cast; it must be a ConstraintLayout, or
            // this line throws ClassCastException even after all nine children are found.
            return new BuyItemBinding((ConstraintLayout) rootView, bg, btnBuy, clTop, ivAvatar,
                ivClose, svgaFrame, tvPrice, tvRemainTime, vLoading);
        }
        // Reached only through a break, so id names the missing view, and getResourceName turns it
        // into the resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
