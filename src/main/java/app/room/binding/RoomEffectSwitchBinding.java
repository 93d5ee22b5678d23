/*
 * Binds the item_room_effect_switch layout, a ConstraintLayout holding a SwitchButton and a title
 * text view. inflate creates the view unattached, adds it to parent only on request, and passes it
 * to bind. bind returns the holder once both children are found, or throws an exception naming the
 * missing one.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton;
import com.lanlatix.weparty.room.R;

public final class RoomEffectSwitchBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final AppCompatTextView switchTitle;

  private RoomEffectSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchBtn, @NonNull AppCompatTextView switchTitle) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.switchTitle = switchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomEffectSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps bind's input the
    // inflated root itself; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_room_effect_switch, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEffectSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.switch_btn;
      SwitchButton switchBtn = (SwitchButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.switch_title;
      AppCompatTextView switchTitle =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new RoomEffectSwitchBinding((ConstraintLayout) rootView, switchBtn, switchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
