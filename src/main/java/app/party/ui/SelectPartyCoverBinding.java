/*
 * Holds typed references to the ConstraintLayout root of the activity_select_party_cover layout
 * and its eleven children. These are a top bar, a PartyView, a cover RecyclerView, a banner
 * selection layout with upload title and status texts, a btn_notify_fans text view, a plain View
 * line1, an arrow image, a cover title text and a finish button. Both inflate overloads reach
 * bind, which resolves the children one by one in a fixed order and stops at the first absent ID.
 * The constructor runs only after every lookup succeeds, so any binding returned holds all twelve
 * views.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.party.R;
import com.lanlatix.weparty.party.view.PartyView;

public final class SelectPartyCoverBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonButton btnFinish;

    /**
     * Declared as a text view, so the lookup accepts any AppCompatTextView or subclass carrying
     * this ID.
     */
    @NonNull
    public final AppCompatTextView btnNotifyFans;

    @NonNull
    public final ConstraintLayout clSelectBanner;

    @NonNull
    public final ImageView ivStartTimeRightArrow;

    /**
     * A plain View, so any widget carrying the line1 ID passes.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final PartyView partyView;

    @NonNull
    public final RecyclerView rvCover;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final AppCompatTextView tvBannerUploadStatus;

    @NonNull
    public final AppCompatTextView tvBannerUploadTitle;

    @NonNull
    public final AppCompatTextView tvSelectPartyCoverTitle;

    /**
     * Private; the twelve arguments arrive from bind in the same order as the fields.
     */
    private SelectPartyCoverBinding(@NonNull ConstraintLayout root, @NonNull CommonButton btnFinish, @NonNull AppCompatTextView btnNotifyFans, @NonNull ConstraintLayout clSelectBanner, @NonNull ImageView ivStartTimeRightArrow, @NonNull View line1, @NonNull PartyView partyView, @NonNull RecyclerView rvCover, @NonNull CommonTopBar topBar, @NonNull AppCompatTextView tvBannerUploadStatus, @NonNull AppCompatTextView tvBannerUploadTitle, @NonNull AppCompatTextView tvSelectPartyCoverTitle) {
        this.root = root;
        this.btnFinish = btnFinish;
        this.btnNotifyFans = btnNotifyFans;
        this.clSelectBanner = clSelectBanner;
        this.ivStartTimeRightArrow = ivStartTimeRightArrow;
        this.line1 = line1;
        this.partyView = partyView;
        this.rvCover = rvCover;
        this.topBar = topBar;
        this.tvBannerUploadStatus = tvBannerUploadStatus;
        this.tvBannerUploadTitle = tvBannerUploadTitle;
        this.tvSelectPartyCoverTitle = tvSelectPartyCoverTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectPartyCoverBinding bind(@NonNull View view) {
        // The lookups below run in declaration order; for example, if top_bar and
        // tv_banner_upload_title are both absent, id holds top_bar when the block exits and only
        // that name is reported.
        int id;
        missingId: {
            id = R.id.btn_finish;
            CommonButton btnFinish = ViewBindings.findChildViewById(view, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btn_notify_fans;
            AppCompatTextView btnNotifyFans = ViewBindings.findChildViewById(view, id);
            if (btnNotifyFans == null) {
                break missingId;
            }

            id = R.id.cl_select_banner;
            ConstraintLayout clSelectBanner = ViewBindings.findChildViewById(view, id);
            if (clSelectBanner == null) {
                break missingId;
            }

            id = R.id.iv_start_time_right_arrow;
            ImageView ivStartTimeRightArrow = ViewBindings.findChildViewById(view, id);
            if (ivStartTimeRightArrow == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(view, id);
            if (line1 == null) {
                break missingId;
            }

            // The same R.id.party_view the single-view party bindings use, resolved here within
            // this layout's own tree.
            id = R.id.party_view;
            PartyView partyView = ViewBindings.findChildViewById(view, id);
            if (partyView == null) {
                break missingId;
            }

            id = R.id.rv_cover;
            RecyclerView rvCover = ViewBindings.findChildViewById(view, id);
            if (rvCover == null) {
                break missingId;
            }

            id = R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(view, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_banner_upload_status;
            AppCompatTextView tvBannerUploadStatus = ViewBindings.findChildViewById(view, id);
            if (tvBannerUploadStatus == null) {
                break missingId;
            }

            id = R.id.tv_banner_upload_title;
            AppCompatTextView tvBannerUploadTitle = ViewBindings.findChildViewById(view, id);
            if (tvBannerUploadTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_party_cover_title;
            AppCompatTextView tvSelectPartyCoverTitle = ViewBindings.findChildViewById(view, id);
            if (tvSelectPartyCoverTitle == null) {
                break missingId;
            }

            // The root cast happens only after all eleven children are found; a root of another
            // type throws ClassCastException instead of the missing-view exception.
            return new SelectPartyCoverBinding((ConstraintLayout) view, btnFinish, btnNotifyFans, clSelectBanner, ivStartTimeRightArrow, line1, partyView, rvCover, topBar, tvBannerUploadStatus, tvBannerUploadTitle, tvSelectPartyCoverTitle);
        }
        // Reached only through a break, and id then names the first child that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so the root gets no parent layout parameters and is not attached.
     */
    @NonNull
    public static SelectPartyCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPartyCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.activity_select_party_cover, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
