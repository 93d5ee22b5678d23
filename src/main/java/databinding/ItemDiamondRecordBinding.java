/*
 * Wraps a diamond record row with ten typed child views. It has only the three-argument inflate,
 * so callers must pass a parent (or null) and an attach flag. bind walks a list of ids and an
 * array of found views side by side, then hands them to the private constructor by index. Unlike
 * most of the other bindings here, rootView is a public field as well as being returned by
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlatix.frame.image.view.NetworkImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of an income history row (layout layout_income_history_item): a diamond record, with the gift and its sender or a note. */
public final class ItemDiamondRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final LinearLayout layoutGift;

    @NonNull
    public final NetworkImageView ivGift;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final NetworkImageView ivSenderAvatar;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final LinearLayout layoutReason;

    @NonNull
    public final TextView tvReason;

    private ItemDiamondRecordBinding(LinearLayout rootView, TextView tvAmount, TextView tvTime, TextView tvNote, LinearLayout layoutGift, NetworkImageView ivGift, TextView tvGiftCount, NetworkImageView ivSenderAvatar, TextView tvBalance, LinearLayout layoutReason, TextView tvReason) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvTime = tvTime;
        this.tvNote = tvNote;
        this.layoutGift = layoutGift;
        this.ivGift = ivGift;
        this.tvGiftCount = tvGiftCount;
        this.ivSenderAvatar = ivSenderAvatar;
        this.tvBalance = tvBalance;
        this.layoutReason = layoutReason;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiamondRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. With attachToParent true the root is added
        // by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_income_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiamondRecordBinding bind(@NonNull View rootView) {
        // Each id's index is the index of its view in views and of its constructor argument: 0 is
        // tv_amount, 3 is layout_gift, 9 is tv_reason. Inserting an id means changing the array
        // size and every later cast index.
        int[] ids = {R.id.tv_amount, R.id.tv_time, R.id.tv_note, R.id.layout_gift, R.id.iv_gift, R.id.tv_gift_count, R.id.iv_sender_avatar, R.id.tv_balance, R.id.layout_reason, R.id.tv_reason};
        // The size is written by hand to match ids. A smaller array throws
        // ArrayIndexOutOfBoundsException inside the loop.
        View[] views = new View[10];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first null. For a layout that lacks both tv_note and
            // tv_reason, only tv_note (index 2) is named in the exception.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts here are explicit and come after the loop, so a view of the wrong class fails
        // only once all ten ids were found.
        return new ItemDiamondRecordBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (NetworkImageView) views[4], (TextView) views[5], (NetworkImageView) views[6], (TextView) views[7], (LinearLayout) views[8], (TextView) views[9]);
    }
}
