/*
 * Wraps an already inflated super-supporter view with typed access to its one button; bind is the
 * only way to build it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of layout_become_super_supporter: its button. */
public final class LayoutBecomeSuperSupporterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnOk;

  private LayoutBecomeSuperSupporterBinding(@NonNull View rootView, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBecomeSuperSupporterBinding bind(@NonNull View rootView) {
    TextView btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
    // A missing btn_ok throws at bind time rather than leaving a null field for later callers to
    // hit.
    if (btnOk == null) {
      throw new NullPointerException("Missing required view in layout_become_super_supporter");
    }
    return new LayoutBecomeSuperSupporterBinding(rootView, btnOk);
  }
}
