/*
 * Binds stub_aladdin_close by its root alone: no children are looked up, so bind never throws for
 * a missing view.
 */
package roomtask.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.weparty.roomtask.R;

/**
 * ViewBinding for {@code stub_aladdin_close.xml}
 */
public final class EventListener implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private EventListener(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListener bind(@NonNull View rootView) {
    // The only check is the cast: a root that is not a ConstraintLayout throws ClassCastException.
    return new EventListener((ConstraintLayout) rootView);
  }
}
