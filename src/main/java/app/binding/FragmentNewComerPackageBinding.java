/*
 * Binds the newcomer package fragment's single button from a root inflated elsewhere. bind is the
 * only factory and checks the button before building.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of fragment_new_comer_package: its button. */
public final class FragmentNewComerPackageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnComeToChat;

  private FragmentNewComerPackageBinding(@NonNull View rootView, @NonNull TextView btnComeToChat) {
    this.rootView = rootView;
    this.btnComeToChat = btnComeToChat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewComerPackageBinding bind(@NonNull View rootView) {
    // The field btnComeToChat is the btn_come_to_chat view, which is a TextView rather than a
    // Button.
    TextView btnComeToChat = ViewBindings.findChildViewById(rootView, R.id.btn_come_to_chat);
    // A root without that id throws a NullPointerException that names the layout.
    if (btnComeToChat == null) {
      throw new NullPointerException("Missing required view in fragment_new_comer_package");
    }
    return new FragmentNewComerPackageBinding(rootView, btnComeToChat);
  }
}
