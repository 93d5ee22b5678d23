/*
 * Binds a seat layout of an owner seat, a super seat and fifteen member seats so room code can
 * reach each seat view by field. bind is the only factory: the caller inflates the layout and
 * passes its root. bind looks up the owner seat, then the super seat, then seats 1 to 15 in number
 * order, and throws on the first one absent with its resource name. The owner seat has its own
 * view type, while the super seat and all fifteen numbered seats share DefaultMemberSeatView.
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
import com.lanlatix.weparty.room.micseat.defaults.DefaultMemberSeatView;
import com.lanlatix.weparty.room.micseat.defaults.DefaultOwnerSeatView;

/** Binding of fragment_seats_template_column5: the owner's seat, the super seat and seats 1 to 15 in rows of five. */
public final class FragmentSeatsTemplateColumn5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only seat typed DefaultOwnerSeatView. The view under mic_owner must be of that type, since
   * bind assigns the lookup result to it.
   */
  @NonNull
  public final DefaultOwnerSeatView micOwner;

  /**
   * superMic has the same type as the numbered seats, so only its id, super_mic, tells it apart
   * from them.
   */
  @NonNull
  public final DefaultMemberSeatView superMic;

  /**
   * mic1 through mic15 are filled from mic_1 through mic_15, so field n always holds the view with
   * id mic_n.
   */
  @NonNull
  public final DefaultMemberSeatView mic1;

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

  @NonNull
  public final DefaultMemberSeatView mic10;

  @NonNull
  public final DefaultMemberSeatView mic11;

  @NonNull
  public final DefaultMemberSeatView mic12;

  @NonNull
  public final DefaultMemberSeatView mic13;

  @NonNull
  public final DefaultMemberSeatView mic14;

  @NonNull
  public final DefaultMemberSeatView mic15;

  /**
   * Sixteen of the seventeen seat parameters share DefaultMemberSeatView, so the compiler cannot
   * catch two of them swapped. The call in bind must pass them in this exact order: owner, super,
   * then 1 to 15.
   */
  private FragmentSeatsTemplateColumn5Binding(@NonNull ConstraintLayout rootView, @NonNull DefaultOwnerSeatView micOwner, @NonNull DefaultMemberSeatView superMic, @NonNull DefaultMemberSeatView mic1, @NonNull DefaultMemberSeatView mic2, @NonNull DefaultMemberSeatView mic3, @NonNull DefaultMemberSeatView mic4, @NonNull DefaultMemberSeatView mic5, @NonNull DefaultMemberSeatView mic6, @NonNull DefaultMemberSeatView mic7, @NonNull DefaultMemberSeatView mic8, @NonNull DefaultMemberSeatView mic9, @NonNull DefaultMemberSeatView mic10, @NonNull DefaultMemberSeatView mic11, @NonNull DefaultMemberSeatView mic12, @NonNull DefaultMemberSeatView mic13, @NonNull DefaultMemberSeatView mic14, @NonNull DefaultMemberSeatView mic15) {
    this.rootView = rootView;
    this.micOwner = micOwner;
    this.superMic = superMic;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.mic5 = mic5;
    this.mic6 = mic6;
    this.mic7 = mic7;
    this.mic8 = mic8;
    this.mic9 = mic9;
    this.mic10 = mic10;
    this.mic11 = mic11;
    this.mic12 = mic12;
    this.mic13 = mic13;
    this.mic14 = mic14;
    this.mic15 = mic15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatsTemplateColumn5Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the seat that was not found. For example,
    // a layout without mic_9 stops the search there and reports mic_9's resource name, and seats
    // 10 to 15 are never looked up.
    missingId: {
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

      // The numbered seats are looked up in ascending order, so when several are absent, the
      // lowest number is the one reported.
      id = R.id.mic_1;
      DefaultMemberSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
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

      id = R.id.mic_13;
      DefaultMemberSeatView mic13 = ViewBindings.findChildViewById(rootView, id);
      if (mic13 == null) {
        break missingId;
      }

      id = R.id.mic_14;
      DefaultMemberSeatView mic14 = ViewBindings.findChildViewById(rootView, id);
      if (mic14 == null) {
        break missingId;
      }

      id = R.id.mic_15;
      DefaultMemberSeatView mic15 = ViewBindings.findChildViewById(rootView, id);
      if (mic15 == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The root is cast to
      // ConstraintLayout, which the layout's top element must be.
      return new FragmentSeatsTemplateColumn5Binding((ConstraintLayout) rootView, micOwner, superMic, mic1, mic2, mic3, mic4, mic5, mic6, mic7, mic8, mic9, mic10, mic11, mic12, mic13, mic14, mic15);
    }
    // Reached only through a break. getResourceName gives the full resource name for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
