package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonTabLayout;
import com.lanlatix.weparty.room.R;

/**
 * Binding with a tab layout, a pager and an included room-info layout. The include is exposed as a
 * RoomCardBinding, not a View.
 */
public final class RoomInfoTabBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTabLayout commonTabLayout;

    @NonNull
    public final RoomCardBinding layoutRoomInfo;

    @NonNull
    public final ViewPager2 vpContent;

    private RoomInfoTabBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CommonTabLayout commonTabLayout,
                               @NonNull RoomCardBinding layoutRoomInfo,
                               @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.commonTabLayout = commonTabLayout;
        this.layoutRoomInfo = layoutRoomInfo;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomInfoTabBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.common_tab_layout;
            CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTabLayout == null) {
                break missingId;
            }

            id = R.id.layout_room_info;
            View layoutRoomInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoomInfo == null) {
                break missingId;
            }
            // The trailing underscore keeps this binding apart from the local View of the same
            // name, and the field layoutRoomInfo receives this binding. A missing child inside the
            // include throws from RoomCardBinding.bind before vp_content is checked.
            RoomCardBinding layoutRoomInfo_ = RoomCardBinding.bind(layoutRoomInfo);

            id = R.id.vp_content;
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            return new RoomInfoTabBinding((ConstraintLayout) rootView, commonTabLayout,
                    layoutRoomInfo_, vpContent);
        }
        // id still holds the failing lookup's id at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
