/*
 * Binds the item_grab_red_packet_result layout: a ConstraintLayout root with a nested
 * ConstraintLayout, a ChatMemberSimpleInfoView and an AppCompatTextView. inflate builds the tree
 * from that layout, attaches it only on request, and passes the root to bind. bind looks up the
 * three children in order and either returns a binding built by the private constructor or throws
 * with the resource name of the first missing one.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.chat.view.ChatMemberSimpleInfoView;

public final class GrabRedPacketResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a separate ConstraintLayout from rootView
   * even though both share a type.
   */
  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ChatMemberSimpleInfoView memberInfoView;

  @NonNull
  public final AppCompatTextView tvGrabRedPacket;

  private GrabRedPacketResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clText, @NonNull ChatMemberSimpleInfoView memberInfoView,
      @NonNull AppCompatTextView tvGrabRedPacket) {
    this.rootView = rootView;
    this.clText = clText;
    this.memberInfoView = memberInfoView;
    this.tvGrabRedPacket = tvGrabRedPacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the parent supply layout params for the root; when
    // attachToParent is true the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grab_red_packet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabRedPacketResultBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Lookup order is cl_text, member_info_view, tv_grab_red_packet. If two views share an ID,
    // findChildViewById returns the first match in child order.
    missingId: {
      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      ChatMemberSimpleInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.tv_grab_red_packet;
      AppCompatTextView tvGrabRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabRedPacket == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type shows up as
      // ClassCastException only when all children exist.
      return new GrabRedPacketResultBinding((ConstraintLayout) rootView, clText, memberInfoView,
          tvGrabRedPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
