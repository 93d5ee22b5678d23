/*
 * Binds a seat layout of one owner seat and eight member seats so room code can reach each seat
 * view by field. bind is the only factory: the caller inflates the layout and passes its root.
 * bind looks up the owner seat and then seats 1 to 8 in number order, and throws on the first one
 * absent with its resource name. All seats here use the PK seat view types, not the default ones,
 * so the views under these ids must be of those types.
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
import com.lanlatix.weparty.room.micseat.pk.PKMemberSeatView;
import com.lanlatix.weparty.room.micseat.pk.PKOwnerSeatView;

/** Binding of fragment_seats_template_pk: the owner's seat and the two teams' seats 1 to 8. */
public final class FragmentSeatsTemplatePkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The owner seat is the only one typed PKOwnerSeatView, and the eight numbered seats share
   * PKMemberSeatView.
   */
  @NonNull
  public final PKOwnerSeatView micOwner;

  @NonNull
  public final PKMemberSeatView mic1;

  @NonNull
  public final PKMemberSeatView mic2;

  @NonNull
  public final PKMemberSeatView mic3;

  @NonNull
  public final PKMemberSeatView mic4;

  @NonNull
  public final PKMemberSeatView mic5;

  @NonNull
  public final PKMemberSeatView mic6;

  @NonNull
  public final PKMemberSeatView mic7;

  @NonNull
  public final PKMemberSeatView mic8;

  /**
   * The eight member parameters share one type, so the compiler does not check their order, 1 to
   * 8, and the call in bind must keep it.
   */
  private FragmentSeatsTemplatePkBinding(@NonNull ConstraintLayout rootView, @NonNull PKOwnerSeatView micOwner, @NonNull PKMemberSeatView mic1, @NonNull PKMemberSeatView mic2, @NonNull PKMemberSeatView mic3, @NonNull PKMemberSeatView mic4, @NonNull PKMemberSeatView mic5, @NonNull PKMemberSeatView mic6, @NonNull PKMemberSeatView mic7, @NonNull PKMemberSeatView mic8) {
    this.rootView = rootView;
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
  public static FragmentSeatsTemplatePkBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still on that seat. For example, a layout with
    // only mic_1 to mic_6 passes seven lookups and then reports mic_7.
    missingId: {
      id = R.id.mic_owner;
      PKOwnerSeatView micOwner = ViewBindings.findChildViewById(rootView, id);
      if (micOwner == null) {
        break missingId;
      }

      id = R.id.mic_1;
      PKMemberSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      PKMemberSeatView mic2 = ViewBindings.findChildViewById(rootView, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      PKMemberSeatView mic3 = ViewBindings.findChildViewById(rootView, id);
      if (mic3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      PKMemberSeatView mic4 = ViewBindings.findChildViewById(rootView, id);
      if (mic4 == null) {
        break missingId;
      }

      id = R.id.mic_5;
      PKMemberSeatView mic5 = ViewBindings.findChildViewById(rootView, id);
      if (mic5 == null) {
        break missingId;
      }

      id = R.id.mic_6;
      PKMemberSeatView mic6 = ViewBindings.findChildViewById(rootView, id);
      if (mic6 == null) {
        break missingId;
      }

      id = R.id.mic_7;
      PKMemberSeatView mic7 = ViewBindings.findChildViewById(rootView, id);
      if (mic7 == null) {
        break missingId;
      }

      id = R.id.mic_8;
      PKMemberSeatView mic8 = ViewBindings.findChildViewById(rootView, id);
      if (mic8 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's top element must be.
      return new FragmentSeatsTemplatePkBinding((ConstraintLayout) rootView, micOwner, mic1, mic2, mic3, mic4, mic5, mic6, mic7, mic8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
