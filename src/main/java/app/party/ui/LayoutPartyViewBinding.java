/*
 * Holds typed references to the card's root and its ten child views, built from a newly inflated
 * or an existing view. inflate loads the layout and hands its root to bind. bind looks up each
 * child id in a fixed order and either constructs the binding from all of them or throws for the
 * first one it cannot find. A binding exists only with every reference filled, so callers read the
 * fields without null checks.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.lanlatix.frame.image.view.NetworkImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.party.R;

/** Binding of a party card (layout_party_view), which PartyView and PartyRunningView inflate into themselves. */
public final class LayoutPartyViewBinding implements ViewBinding {

    /**
     * The card's root and what getRoot returns; unlike the child fields it is not looked up, being
     * the view passed to bind itself.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat llRunning;

    @NonNull
    public final AppCompatImageView ivSubscribe;

    @NonNull
    public final NetworkImageView ivCreatorAvatar;

    @NonNull
    public final NetworkImageView ivPartyBg;

    @NonNull
    public final AppCompatTextView tvTopic;

    @NonNull
    public final NetworkImageView maskView;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final LinearLayoutCompat llInfo;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvCount;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already been
     * checked non-null.
     */
    private LayoutPartyViewBinding(@NonNull ConstraintLayout root, @NonNull LinearLayoutCompat llRunning, @NonNull AppCompatImageView ivSubscribe, @NonNull NetworkImageView ivCreatorAvatar, @NonNull NetworkImageView ivPartyBg, @NonNull AppCompatTextView tvTopic, @NonNull NetworkImageView maskView, @NonNull AppCompatTextView tvStatus, @NonNull LinearLayoutCompat llInfo, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvCount) {
        this.root = root;
        this.llRunning = llRunning;
        this.ivSubscribe = ivSubscribe;
        this.ivCreatorAvatar = ivCreatorAvatar;
        this.ivPartyBg = ivPartyBg;
        this.tvTopic = tvTopic;
        this.maskView = maskView;
        this.tvStatus = tvStatus;
        this.llInfo = llInfo;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view must be the card's root ConstraintLayout with all ten ids beneath it; otherwise
     * this throws NullPointerException naming the first absent id, or ClassCastException if the
     * root has another type.
     */
    @NonNull
    public static LayoutPartyViewBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so after a failed check it still names the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return; for example,
        // if tv_status is absent, the block exits with id set to R.id.tv_status and the later ids
        // are never searched.
        missingId: {
            id = R.id.ll_running;
            LinearLayoutCompat llRunning = ViewBindings.findChildViewById(view, id);
            if (llRunning == null) {
                break missingId;
            }

            id = R.id.iv_subscribe;
            AppCompatImageView ivSubscribe = ViewBindings.findChildViewById(view, id);
            if (ivSubscribe == null) {
                break missingId;
            }

            id = R.id.iv_creator_avatar;
            NetworkImageView ivCreatorAvatar = ViewBindings.findChildViewById(view, id);
            if (ivCreatorAvatar == null) {
                break missingId;
            }

            id = R.id.iv_party_bg;
            NetworkImageView ivPartyBg = ViewBindings.findChildViewById(view, id);
            if (ivPartyBg == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            AppCompatTextView tvTopic = ViewBindings.findChildViewById(view, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.mask_view;
            NetworkImageView maskView = ViewBindings.findChildViewById(view, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayoutCompat llInfo = ViewBindings.findChildViewById(view, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(view, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(view, id);
            if (tvCount == null) {
                break missingId;
            }

            return new LayoutPartyViewBinding((ConstraintLayout) view, llRunning, ivSubscribe, ivCreatorAvatar, ivPartyBg, tvTopic, maskView, tvStatus, llInfo, tvTime, tvCount);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPartyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; parent, when given, only
        // supplies the root's layout params.
        View view = inflater.inflate(R.layout.layout_party_view, parent, false);
        // Attaching is done by hand here, so parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
