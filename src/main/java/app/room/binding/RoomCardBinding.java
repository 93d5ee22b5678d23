/*
 * Binds a room card layout under a ConstraintLayout root: cover image, room name, id and member
 * count texts, a follow button, a dot view and an end barrier. bind looks up the seven children by
 * id in a fixed order and throws a NullPointerException with the resource name of the first one
 * missing. Otherwise it casts the root and stores everything in final fields through the private
 * constructor.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.imageview.GIFImageView;
import com.lanlatix.weparty.room.R;

/**
 * 房间卡片
 */
public final class RoomCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DotView dotView;

    @NonNull
    public final AppCompatImageView followButton;

    @NonNull
    public final GIFImageView roomCover;

    @NonNull
    public final BaseTextView roomId;

    @NonNull
    public final BaseTextView roomMemberNum;

    @NonNull
    public final AppCompatTextView roomName;

    /**
     * A Barrier is a ConstraintLayout helper for positioning other children. It is still a
     * required lookup here, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier endBarrier;

    private RoomCardBinding(@NonNull ConstraintLayout root,
            @NonNull DotView dotView,
            @NonNull AppCompatImageView followButton,
            @NonNull GIFImageView roomCover,
            @NonNull BaseTextView roomId,
            @NonNull BaseTextView roomMemberNum,
            @NonNull AppCompatTextView roomName,
            @NonNull Barrier endBarrier) {
        this.root = root;
        this.dotView = dotView;
        this.followButton = followButton;
        this.roomCover = roomCover;
        this.roomId = roomId;
        this.roomMemberNum = roomMemberNum;
        this.roomName = roomName;
        this.endBarrier = endBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomCardBinding bind(@NonNull View rootView) {
        // Tracks the id currently searched for. After any break it identifies the missing view for
        // the error message.
        int id;
        missingId: {
            id = R.id.dot_view;
            DotView dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.follow_btn;
            AppCompatImageView followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.room_cover;
            GIFImageView roomCover = ViewBindings.findChildViewById(rootView, id);
            if (roomCover == null) {
                break missingId;
            }

            id = R.id.room_id;
            BaseTextView roomId = ViewBindings.findChildViewById(rootView, id);
            if (roomId == null) {
                break missingId;
            }

            id = R.id.room_member_num;
            BaseTextView roomMemberNum = ViewBindings.findChildViewById(rootView, id);
            if (roomMemberNum == null) {
                break missingId;
            }

            id = R.id.room_name;
            AppCompatTextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            // The barrier is checked last, so a layout lacking both it and any earlier view
            // reports the earlier one.
            id = R.id.v_barrier_end;
            Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
            if (endBarrier == null) {
                break missingId;
            }

            // Every reference passed here is non-null, which is what lets the fields carry
            // @NonNull. The root cast throws ClassCastException for a root that is not a
            // ConstraintLayout.
            return new RoomCardBinding((ConstraintLayout) rootView, dotView, followButton,
                    roomCover, roomId, roomMemberNum, roomName, endBarrier);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
