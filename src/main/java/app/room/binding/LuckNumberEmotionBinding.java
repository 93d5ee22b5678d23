/*
 * Wraps an emotion item whose root is a ConstraintLayout, exposing its background image,
 * network-loaded emotion image and message text. inflate creates the item unattached, optionally
 * adds it to a parent and then calls bind. bind looks up each child by id and throws if any of
 * them is absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.room.R;

public final class LuckNumberEmotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final NetworkImageView emotionImage;

  @NonNull
  public final GameTextView messageText;

  private LuckNumberEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull NetworkImageView emotionImage,
      @NonNull GameTextView messageText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.emotionImage = emotionImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckNumberEmotionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null result jumps past the constructor call with
    // id still set to the id that failed.
    missingId: {
      id = R.id.bg_iv;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      NetworkImageView emotionImage = ViewBindings.findChildViewById(rootView, id);
      if (emotionImage == null) {
        break missingId;
      }

      id = R.id.mes_tv;
      GameTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root of another type fails
      // here with ClassCastException rather than during the lookups.
      return new LuckNumberEmotionBinding((ConstraintLayout) rootView, bgImage, emotionImage,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LuckNumberEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the item. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_luck_number_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
