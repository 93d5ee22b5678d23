/*
 * Holds the icon and three text views of dialog_buy_user_gift for the code that shows the dialog.
 * inflate builds the layout and passes its root to bind. bind finds each view under that root in a
 * fixed order, then either returns all of them or throws, naming the first id it could not find.
 * The fields are set once and are never null.
 */
package com.lanlatix.weparty.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.webview.R;
import androidx.appcompat.widget.AppCompatTextView;
import com.lanlatix.frame.image.view.NetworkImageView;

/** The views of layout dialog_buy_user_gift that the code looks up. */
public final class DialogBuyUserGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivIcon;

  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView goText;

  private DialogBuyUserGiftBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivIcon, @NonNull AppCompatTextView tipsText, @NonNull AppCompatTextView countText, @NonNull AppCompatTextView goText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tipsText = tipsText;
    this.countText = countText;
    this.goText = goText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyUserGiftBinding bind(@NonNull View rootView) {
    // Keeps the id last looked up, so after a break it is the missing one.
    int id;
    missingId: {
      id = R.id.iv_icon;
      NetworkImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new DialogBuyUserGiftBinding((ConstraintLayout) rootView, ivIcon, tipsText, countText, goText);
    }
    // For a layout without tv_count, the message ends in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
