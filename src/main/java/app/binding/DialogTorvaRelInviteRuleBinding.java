/*
 * Turns a root inflated elsewhere into typed fields through bind, the only factory, which checks
 * both views before the private constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/**
 * The views of dialog_big_support_invite_rule: the close icon and the frame the rule page is shown
 * in.
 */
public final class DialogTorvaRelInviteRuleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flContent;

  private DialogTorvaRelInviteRuleBinding(@NonNull View rootView, @NonNull ImageView close, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.close = close;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTorvaRelInviteRuleBinding bind(@NonNull View rootView) {
    // The field close holds the btn_close view.
    ImageView close = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);
    // A missing btn_close or fl_content throws a NullPointerException, and a view with the right
    // id but another type fails with a ClassCastException on assignment.
    if (close == null || flContent == null) {
      throw new NullPointerException("Missing required view in dialog_big_support_invite_rule");
    }
    return new DialogTorvaRelInviteRuleBinding(rootView, close, flContent);
  }
}
