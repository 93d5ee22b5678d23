/*
 * Binds a seat layout of an owner seat, a super seat and twelve member seats so room code can
 * reach each seat view by field. The caller inflates the layout and passes the root to bind, the
 * only factory. bind looks the seats up in the order of their id names sorted as text, not by seat
 * number, and throws on the first one absent with its resource name.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.micseat.defaults.DefaultMemberSeatView;
import com.lanlatix.weparty.room.micseat.defaults.DefaultOwnerSeatView;

/** Binding of fragment_seats_template_default: the owner's seat, the super seat and seats 1 to 12. */
public final class FragmentSeatsTemplateDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in the same text order as the lookups: mic1, mic10, mic11, mic12, then
   * mic2 to mic9, then micOwner and superMic. Each micN still holds the view with id mic_N.
   */
  @NonNull
  public final DefaultMemberSeatView mic1;

  @NonNull
  public final DefaultMemberSeatView mic10;

  @NonNull
  public final DefaultMemberSeatView mic11;

  @NonNull
  public final DefaultMemberSeatView mic12;

  @NonNull
  public final DefaultMemberSeatView mic2;

  @NonNull
  public final DefaultMemberSeatView mic3;

  @NonNull
  public final DefaultMemberSeatView mic4;

  @NonNull
  public final DefaultMemberSeatView mic5;

  @NonNull
  public final DefaultMemberSeatView mic6;

  @NonNull
  public final DefaultMemberSeatView mic7;

  @NonNull
  public final DefaultMemberSeatView mic8;

  @NonNull
  public final DefaultMemberSeatView mic9;

  /**
   * The owner seat is the one field typed DefaultOwnerSeatView, while the super seat shares the
   * member type.
   */
  @NonNull
  public final DefaultOwnerSeatView micOwner;

  @NonNull
  public final DefaultMemberSeatView superMic;

  /**
   * Thirteen of the fourteen seat parameters share DefaultMemberSeatView and follow the text order
   * above. Passing them by seat number would still compile but would put seats in the wrong
   * fields; for example, the mic_2 view would land in the field mic10.
   */
  private FragmentSeatsTemplateDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultMemberSeatView mic1, @NonNull DefaultMemberSeatView mic10, @NonNull DefaultMemberSeatView mic11, @NonNull DefaultMemberSeatView mic12, @NonNull DefaultMemberSeatView mic2, @NonNull DefaultMemberSeatView mic3, @NonNull DefaultMemberSeatView mic4, @NonNull DefaultMemberSeatView mic5, @NonNull DefaultMemberSeatView mic6, @NonNull DefaultMemberSeatView mic7, @NonNull DefaultMemberSeatView mic8, @NonNull DefaultMemberSeatView mic9, @NonNull DefaultOwnerSeatView micOwner, @NonNull DefaultMemberSeatView superMic) {
    this.rootView = rootView;
    this.mic1 = mic1;
    this.mic10 = mic10;
    this.mic11 = mic11;
    this.mic12 = mic12;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.mic5 = mic5;
    this.mic6 = mic6;
    this.mic7 = mic7;
    this.mic8 = mic8;
    this.mic9 = mic9;
    this.micOwner = micOwner;
    this.superMic = superMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatsTemplateDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing seat. Because of the text
    // order, a layout missing both mic_2 and mic_10 reports mic_10, and a layout missing only
    // mic_owner has already passed all twelve numbered seats.
    missingId: {
      id = R.id.mic_1;
      DefaultMemberSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_10;
      DefaultMemberSeatView mic10 = ViewBindings.findChildViewById(rootView, id);
      if (mic10 == null) {
        break missingId;
      }

      id = R.id.mic_11;
      DefaultMemberSeatView mic11 = ViewBindings.findChildViewById(rootView, id);
      if (mic11 == null) {
        break missingId;
      }

      id = R.id.mic_12;
      DefaultMemberSeatView mic12 = ViewBindings.findChildViewById(rootView, id);
      if (mic12 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      DefaultMemberSeatView mic2 = ViewBindings.findChildViewById(rootView, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      DefaultMemberSeatView mic3 = ViewBindings.findChildViewById(rootView, id);
      if (mic3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      DefaultMemberSeatView mic4 = ViewBindings.findChildViewById(rootView, id);
      if (mic4 == null) {
        break missingId;
      }

      id = R.id.mic_5;
      DefaultMemberSeatView mic5 = ViewBindings.findChildViewById(rootView, id);
      if (mic5 == null) {
        break missingId;
      }

      id = R.id.mic_6;
      DefaultMemberSeatView mic6 = ViewBindings.findChildViewById(rootView, id);
      if (mic6 == null) {
        break missingId;
      }

      id = R.id.mic_7;
      DefaultMemberSeatView mic7 = ViewBindings.findChildViewById(rootView, id);
      if (mic7 == null) {
        break missingId;
      }

      id = R.id.mic_8;
      DefaultMemberSeatView mic8 = ViewBindings.findChildViewById(rootView, id);
      if (mic8 == null) {
        break missingId;
      }

      id = R.id.mic_9;
      DefaultMemberSeatView mic9 = ViewBindings.findChildViewById(rootView, id);
      if (mic9 == null) {
        break missingId;
      }

      // The owner and super seats are checked last, after all twelve numbered seats have been
      // found.
      id = R.id.mic_owner;
      DefaultOwnerSeatView micOwner = ViewBindings.findChildViewById(rootView, id);
      if (micOwner == null) {
        break missingId;
      }

      id = R.id.super_mic;
      DefaultMemberSeatView superMic = ViewBindings.findChildViewById(rootView, id);
      if (superMic == null) {
        break missingId;
      }

      // The arguments repeat the constructor's text order. The root is cast to ConstraintLayout,
      // which the layout's top element must be.
      return new FragmentSeatsTemplateDefaultBinding((ConstraintLayout) rootView, mic1, mic10, mic11, mic12, mic2, mic3, mic4, mic5, mic6, mic7, mic8, mic9, micOwner, superMic);
    }
    // Reached only by a break, with id holding the seat that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
