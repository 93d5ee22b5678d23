/*
 * Holds typed references to the views of an already inflated duration picker layout: a
 * ConstraintLayout root, two text views and a Wheel3DView. The class has no inflate method, so the
 * caller inflates the layout and passes its root to bind. bind looks up each child by resource id
 * and fails fast if any is absent. Otherwise it returns an instance whose final fields never
 * change afterward.
 */
package family.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.wheel.Wheel3DView;
import com.lanlatix.weparty.family.R;

public final class DurationPickerBinding implements androidx.viewbinding.ViewBinding {
      @NonNull
      public final ConstraintLayout rootView;
      
      @NonNull
      public final AppCompatTextView cancelButton;
      
      @NonNull
      public final AppCompatTextView confirmButton;
      
      @NonNull
      public final Wheel3DView durationWheel;
      
      private DurationPickerBinding(@NonNull ConstraintLayout rootView,
          @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
          @NonNull Wheel3DView durationWheel) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.durationWheel = durationWheel;
      }
    
      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }
    
      @NonNull
      public static DurationPickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id being looked up, so the exception message names the exact missing view.
        missingId: {
          id = R.id.btn_cancel;
          AppCompatTextView cancelButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (cancelButton == null) {
            break missingId;
          }
    
          id = R.id.btn_confirm;
          AppCompatTextView confirmButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (confirmButton == null) {
            break missingId;
          }
    
          id = R.id.wheel_duration;
          Wheel3DView durationWheel = (Wheel3DView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (durationWheel == null) {
            break missingId;
          }
    
          // Reached only when all three lookups succeed; the root cast throws ClassCastException
          // if the bound view is not a ConstraintLayout.
          return new DurationPickerBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
              durationWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
