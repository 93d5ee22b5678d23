/*
 * Inflates or wraps the message pop dialog layout and hands back its LinearLayout root with the
 * copy and more text views, each found once by id. Both inflate paths inflate the layout detached,
 * attach it only when asked, then go through bind, so every path checks the same ids. bind looks
 * the ids up in a fixed order and throws on the first one that is absent, so a returned binding
 * never holds a null view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.message.R;

/** Binding of dialog_msg_pop.xml: its LinearLayout root and the views the code reads. */
public final class DialogMsgPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMore;

  private DialogMsgPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added at most once, by the
    // check below; with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_msg_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new DialogMsgPopBinding((LinearLayout) rootView, tvCopy, tvMore);
    }
    // id still holds the first id that was not found, e.g. R.id.tv_more when tv_copy was found but
    // tv_more was not; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
