/*
 * Binds a wedding room's seat template to typed fields after the layout has been inflated. bind
 * looks up seventeen views in a fixed order: groom, bride, MC, partner seats 01 to 12, the bless
 * value text and the sweet icon. It gives up at the first one it cannot find. The holder is built
 * only when every lookup succeeded, and its final fields then keep pointing at that one view tree
 * for its whole life.
 */
package app.room.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.migrab.micseat.wedding.WeddingSeatView;

/** Binding of fragment_seats_template_wedding_room: the groom's, bride's, MC's and partners' seats, the bless value. */
public final class FragmentSeatsTemplateWeddingRoomBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as the ConstraintLayout that bind
   * cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeddingSeatView seatGroom;

  @NonNull
  public final WeddingSeatView seatBride;

  @NonNull
  public final WeddingSeatView seatMc;

  @NonNull
  public final WeddingSeatView seatPartner01;

  @NonNull
  public final WeddingSeatView seatPartner02;

  @NonNull
  public final WeddingSeatView seatPartner03;

  @NonNull
  public final WeddingSeatView seatPartner04;

  @NonNull
  public final WeddingSeatView seatPartner05;

  @NonNull
  public final WeddingSeatView seatPartner06;

  @NonNull
  public final WeddingSeatView seatPartner07;

  @NonNull
  public final WeddingSeatView seatPartner08;

  @NonNull
  public final WeddingSeatView seatPartner09;

  @NonNull
  public final WeddingSeatView seatPartner10;

  @NonNull
  public final WeddingSeatView seatPartner11;

  @NonNull
  public final WeddingSeatView seatPartner12;

  /**
   * Typed as TextView, so callers can set the displayed value directly without casting.
   */
  @NonNull
  public final TextView tvBlessValue;

  /**
   * Typed only as View, so callers get the base View operations such as visibility and nothing
   * more specific.
   */
  @NonNull
  public final View vSweetIc;

  /**
   * Only bind calls this, and only with seventeen non-null views, so no field of a built binding
   * is ever null.
   */
  private FragmentSeatsTemplateWeddingRoomBinding(@NonNull ConstraintLayout rootView, @NonNull WeddingSeatView seatGroom, @NonNull WeddingSeatView seatBride, @NonNull WeddingSeatView seatMc, @NonNull WeddingSeatView seatPartner01, @NonNull WeddingSeatView seatPartner02, @NonNull WeddingSeatView seatPartner03, @NonNull WeddingSeatView seatPartner04, @NonNull WeddingSeatView seatPartner05, @NonNull WeddingSeatView seatPartner06, @NonNull WeddingSeatView seatPartner07, @NonNull WeddingSeatView seatPartner08, @NonNull WeddingSeatView seatPartner09, @NonNull WeddingSeatView seatPartner10, @NonNull WeddingSeatView seatPartner11, @NonNull WeddingSeatView seatPartner12, @NonNull TextView tvBlessValue, @NonNull View vSweetIc) {
    this.rootView = rootView;
    this.seatGroom = seatGroom;
    this.seatBride = seatBride;
    this.seatMc = seatMc;
    this.seatPartner01 = seatPartner01;
    this.seatPartner02 = seatPartner02;
    this.seatPartner03 = seatPartner03;
    this.seatPartner04 = seatPartner04;
    this.seatPartner05 = seatPartner05;
    this.seatPartner06 = seatPartner06;
    this.seatPartner07 = seatPartner07;
    this.seatPartner08 = seatPartner08;
    this.seatPartner09 = seatPartner09;
    this.seatPartner10 = seatPartner10;
    this.seatPartner11 = seatPartner11;
    this.seatPartner12 = seatPartner12;
    this.tvBlessValue = tvBlessValue;
    this.vSweetIc = vSweetIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatsTemplateWeddingRoomBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; when a lookup fails, the break keeps this value,
    // and the code after the block names it in the exception.
    int id;
    // A break from anywhere inside lands after the block, skipping the constructor call and
    // reaching the throw.
    missingId: {
      id = R.id.seat_groom;
      WeddingSeatView seatGroom = ViewBindings.findChildViewById(rootView, id);
      if (seatGroom == null) {
        break missingId;
      }

      id = R.id.seat_bride;
      WeddingSeatView seatBride = ViewBindings.findChildViewById(rootView, id);
      if (seatBride == null) {
        break missingId;
      }

      id = R.id.seat_mc;
      WeddingSeatView seatMc = ViewBindings.findChildViewById(rootView, id);
      if (seatMc == null) {
        break missingId;
      }

      // Partner seats are looked up in number order, so when several are absent the lowest
      // numbered one is reported: with 03 and 07 both missing, the chain stops at 03 and never
      // reaches 07.
      id = R.id.seat_partner_01;
      WeddingSeatView seatPartner01 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner01 == null) {
        break missingId;
      }

      id = R.id.seat_partner_02;
      WeddingSeatView seatPartner02 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner02 == null) {
        break missingId;
      }

      id = R.id.seat_partner_03;
      WeddingSeatView seatPartner03 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner03 == null) {
        break missingId;
      }

      id = R.id.seat_partner_04;
      WeddingSeatView seatPartner04 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner04 == null) {
        break missingId;
      }

      id = R.id.seat_partner_05;
      WeddingSeatView seatPartner05 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner05 == null) {
        break missingId;
      }

      id = R.id.seat_partner_06;
      WeddingSeatView seatPartner06 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner06 == null) {
        break missingId;
      }

      id = R.id.seat_partner_07;
      WeddingSeatView seatPartner07 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner07 == null) {
        break missingId;
      }

      id = R.id.seat_partner_08;
      WeddingSeatView seatPartner08 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner08 == null) {
        break missingId;
      }

      id = R.id.seat_partner_09;
      WeddingSeatView seatPartner09 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner09 == null) {
        break missingId;
      }

      id = R.id.seat_partner_10;
      WeddingSeatView seatPartner10 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner10 == null) {
        break missingId;
      }

      id = R.id.seat_partner_11;
      WeddingSeatView seatPartner11 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner11 == null) {
        break missingId;
      }

      id = R.id.seat_partner_12;
      WeddingSeatView seatPartner12 = ViewBindings.findChildViewById(rootView, id);
      if (seatPartner12 == null) {
        break missingId;
      }

      // The non-seat views come last, so a layout missing both a partner seat and this text
      // reports the seat.
      id = R.id.tv_bless_value;
      TextView tvBlessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessValue == null) {
        break missingId;
      }

      id = R.id.v_sweet_ic;
      View vSweetIc = ViewBindings.findChildViewById(rootView, id);
      if (vSweetIc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the views are
      // passed in the constructor's parameter order, so adding a view means editing both lists in
      // step.
      return new FragmentSeatsTemplateWeddingRoomBinding((ConstraintLayout) rootView, seatGroom, seatBride, seatMc, seatPartner01, seatPartner02, seatPartner03, seatPartner04, seatPartner05, seatPartner06, seatPartner07, seatPartner08, seatPartner09, seatPartner10, seatPartner11, seatPartner12, tvBlessValue, vSweetIc);
    }
    // getResourceName gives the id as package:id/name, for example ending in id/seat_mc when the
    // MC seat is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind
    // time, instead of handing back a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
