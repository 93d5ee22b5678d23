/*
 * Gives typed access to the views of a video room's seat template once that layout has been
 * inflated elsewhere. bind walks the expected ids in a fixed order: the video container, then the
 * owner seat, then member seats 1 to 8. It stops at the first id it cannot find. Only when all ten
 * views are found does it build the holder. The holder's fields are final, so a binding always
 * refers to one complete view tree and is never partly filled.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.lanlatix.weparty.room.micseat.video.VideoRoomMemberSeatView;
import com.lanlatix.weparty.room.micseat.video.VideoRoomOwnerSeatView;

/** Binding of fragment_seats_template_video_room: the room's video page, the owner's seat and seats 1 to 8 of a video room. */
public final class FragmentSeatsTemplateVideoRoomBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView videoContainer;

  @NonNull
  public final VideoRoomOwnerSeatView micOwner;

  @NonNull
  public final VideoRoomMemberSeatView mic1;

  @NonNull
  public final VideoRoomMemberSeatView mic2;

  @NonNull
  public final VideoRoomMemberSeatView mic3;

  @NonNull
  public final VideoRoomMemberSeatView mic4;

  @NonNull
  public final VideoRoomMemberSeatView mic5;

  @NonNull
  public final VideoRoomMemberSeatView mic6;

  @NonNull
  public final VideoRoomMemberSeatView mic7;

  @NonNull
  public final VideoRoomMemberSeatView mic8;

  private FragmentSeatsTemplateVideoRoomBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView videoContainer, @NonNull VideoRoomOwnerSeatView micOwner, @NonNull VideoRoomMemberSeatView mic1, @NonNull VideoRoomMemberSeatView mic2, @NonNull VideoRoomMemberSeatView mic3, @NonNull VideoRoomMemberSeatView mic4, @NonNull VideoRoomMemberSeatView mic5, @NonNull VideoRoomMemberSeatView mic6, @NonNull VideoRoomMemberSeatView mic7, @NonNull VideoRoomMemberSeatView mic8) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.micOwner = micOwner;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.mic5 = mic5;
    this.mic6 = mic6;
    this.mic7 = mic7;
    this.mic8 = mic8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatsTemplateVideoRoomBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it set to the id that failed, so the code after
    // the block can name that view.
    int id;
    // Any break jumps past the return below, straight to the throw after the block.
    missingId: {
      id = R.id.video_container;
      FragmentContainerView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.mic_owner;
      VideoRoomOwnerSeatView micOwner = ViewBindings.findChildViewById(rootView, id);
      if (micOwner == null) {
        break missingId;
      }

      id = R.id.mic_1;
      VideoRoomMemberSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      VideoRoomMemberSeatView mic2 = ViewBindings.findChildViewById(rootView, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      VideoRoomMemberSeatView mic3 = ViewBindings.findChildViewById(rootView, id);
      if (mic3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      VideoRoomMemberSeatView mic4 = ViewBindings.findChildViewById(rootView, id);
      if (mic4 == null) {
        break missingId;
      }

      id = R.id.mic_5;
      VideoRoomMemberSeatView mic5 = ViewBindings.findChildViewById(rootView, id);
      if (mic5 == null) {
        break missingId;
      }

      id = R.id.mic_6;
      VideoRoomMemberSeatView mic6 = ViewBindings.findChildViewById(rootView, id);
      if (mic6 == null) {
        break missingId;
      }

      id = R.id.mic_7;
      VideoRoomMemberSeatView mic7 = ViewBindings.findChildViewById(rootView, id);
      if (mic7 == null) {
        break missingId;
      }

      id = R.id.mic_8;
      VideoRoomMemberSeatView mic8 = ViewBindings.findChildViewById(rootView, id);
      if (mic8 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentSeatsTemplateVideoRoomBinding((ConstraintLayout) rootView, videoContainer, micOwner, mic1, mic2, mic3, mic4, mic5, mic6, mic7, mic8);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing seat 5
    // yields a message ending in id/mic_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
