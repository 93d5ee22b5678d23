/*
 * Binds the recharge package fragment's purchase button from a root inflated elsewhere. bind is
 * the only factory and checks the button before the private constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of fragment_recharge_package: its button. */
public final class FragmentRechargePackageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnPurchase;

  private FragmentRechargePackageBinding(@NonNull View rootView, @NonNull TextView btnPurchase) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargePackageBinding bind(@NonNull View rootView) {
    // btnPurchase is the btn_purchase view, typed as a TextView.
    TextView btnPurchase = ViewBindings.findChildViewById(rootView, R.id.btn_purchase);
    // A root without that id throws a NullPointerException naming the layout, so a wrong root
    // fails at bind time.
    if (btnPurchase == null) {
      throw new NullPointerException("Missing required view in fragment_recharge_package");
    }
    return new FragmentRechargePackageBinding(rootView, btnPurchase);
  }
}
