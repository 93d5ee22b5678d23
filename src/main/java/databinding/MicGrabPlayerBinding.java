/*
 * Inflates or wraps the mic_grab_player layout and exposes its tip text and operation button, both
 * TextViews, as non-null fields. bind looks up the two ids in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * Instances come only from bind, through the private constructor, once both views exist.
 */
public final class MicGrabPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView btnOp;

  private MicGrabPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips, @NonNull TextView btnOp) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.btnOp = btnOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicGrabPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicGrabPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, false lets it set the root's layout params without attaching it; an
    // attach request then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.mic_grab_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicGrabPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing view, so with no tv_tips the message names tv_tips and
    // btn_op is never searched.
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.btn_op;
      TextView btnOp = ViewBindings.findChildViewById(rootView, id);
      if (btnOp == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if its top view is not a LinearLayout.
      return new MicGrabPlayerBinding((LinearLayout) rootView, tvTips, btnOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
