/*
 * Binds an emotion list item layout: a ConstraintLayout root holding a network-loaded image and a
 * text label. inflate creates the item detached from parent, attaches it only when asked, and
 * passes it to bind, which looks up iv_emotion then tv_emotion and throws on the first one
 * missing.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

/**
 * 表情Item Layout
 */
public final class EmotionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivEmotion;

  @NonNull
  public final AppCompatTextView tvEmotion;

  private EmotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivEmotion, @NonNull AppCompatTextView tvEmotion) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.tvEmotion = tvEmotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip straight to the error path with id still set to the
    // missing child; if both children are absent only iv_emotion is reported, since it is checked
    // first.
    missingId: {
      id = R.id.iv_emotion;
      NetworkImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      AppCompatTextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of item_emotion; binding any other view type
      // throws ClassCastException here.
      return new EmotionItemBinding((ConstraintLayout) rootView, ivEmotion, tvEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only informs layout params and the caller adds the view
    // later; with true it is added at once and is still returned as this binding's root.
    View root = inflater.inflate(R.layout.item_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
