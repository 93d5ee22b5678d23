/*
 * Holds the rate-app dialog's views once bound. bind finds the five star images and the later text
 * under a root inflated elsewhere, checks all six, and hands them to the private constructor.
 * There is no inflate, so the caller supplies a root that holds these ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of dialog_rate_app: the five stars and the "later" button. */
public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each ivRateN field holds the iv_rate_N view for N from 1 to 5, so the field's number always
   * matches the id's number.
   */
  @NonNull
  public final ImageView ivRate1;

  @NonNull
  public final ImageView ivRate2;

  @NonNull
  public final ImageView ivRate3;

  @NonNull
  public final ImageView ivRate4;

  @NonNull
  public final ImageView ivRate5;

  @NonNull
  public final TextView tvLater;

  private DialogRateAppBinding(@NonNull View rootView, @NonNull ImageView ivRate1, @NonNull ImageView ivRate2, @NonNull ImageView ivRate3, @NonNull ImageView ivRate4, @NonNull ImageView ivRate5, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.ivRate1 = ivRate1;
    this.ivRate2 = ivRate2;
    this.ivRate3 = ivRate3;
    this.ivRate4 = ivRate4;
    this.ivRate5 = ivRate5;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    ImageView ivRate1 = ViewBindings.findChildViewById(rootView, R.id.iv_rate_1);
    ImageView ivRate2 = ViewBindings.findChildViewById(rootView, R.id.iv_rate_2);
    ImageView ivRate3 = ViewBindings.findChildViewById(rootView, R.id.iv_rate_3);
    ImageView ivRate4 = ViewBindings.findChildViewById(rootView, R.id.iv_rate_4);
    ImageView ivRate5 = ViewBindings.findChildViewById(rootView, R.id.iv_rate_5);
    TextView tvLater = ViewBindings.findChildViewById(rootView, R.id.tv_later);
    // All six views are needed, and one missing id throws a NullPointerException naming the layout
    // before the binding is built.
    if (ivRate1 == null || ivRate2 == null || ivRate3 == null || ivRate4 == null || ivRate5 == null || tvLater == null) {
      throw new NullPointerException("Missing required view in dialog_rate_app");
    }
    return new DialogRateAppBinding(rootView, ivRate1, ivRate2, ivRate3, ivRate4, ivRate5, tvLater);
  }
}
