/*
 * Turns the item_party_activity_switch row into a typed holder of its switch and topic text.
 * inflate creates the row with the parent's LayoutParams, adds it only on request, and delegates
 * to bind, which either returns a complete holder or throws. The root is exposed both as a public
 * field and through getRoot.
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
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton;
import com.lanlatix.weparty.room.R;

/** Binds item_party_activity_switch, a party activity's row: its topic and the switch that picks it. */
public final class PartyActivityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final AppCompatTextView tvTopic;

  private PartyActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the LayoutParams; a true attachToParent requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_party_activity_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyActivityItemBinding bind(@NonNull View rootView) {
    int id;
    // switch_button is looked up before tv_topic, and a break leaves id on the failing lookup, so
    // when both are absent only switch_button is reported.
    missingId: {
      id = R.id.switch_button;
      SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new PartyActivityItemBinding((ConstraintLayout) rootView, switchButton, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
