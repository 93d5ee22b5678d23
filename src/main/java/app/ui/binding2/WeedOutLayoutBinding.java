package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds the included layout of RouletteBetPanelBinding; no line looks up any of its views. */
public final class WeedOutLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WeedOutLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeedOutLayoutBinding bind(@NonNull View rootView) {
    return new WeedOutLayoutBinding(rootView);
  }
}
