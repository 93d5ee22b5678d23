/*
 * Gives the email bind guide dialog its confirm button and close icon as fields after a single
 * lookup under a root inflated elsewhere. bind is the only factory, because the constructor is
 * private.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of dialog_email_bind_guide: the bind button and the close icon. */
public final class DialogEmailBindGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  private DialogEmailBindGuideBinding(@NonNull View rootView, @NonNull TextView btnConfirm, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailBindGuideBinding bind(@NonNull View rootView) {
    TextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    // Both views must exist under the root, and a missing one throws a NullPointerException naming
    // the layout, so the dialog fails when it is bound rather than when it is clicked.
    if (btnConfirm == null || ivClose == null) {
      throw new NullPointerException("Missing required view in dialog_email_bind_guide");
    }
    return new DialogEmailBindGuideBinding(rootView, btnConfirm, ivClose);
  }
}
