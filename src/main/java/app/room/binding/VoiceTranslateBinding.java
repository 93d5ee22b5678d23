/*
 * Binds the voice translation panel. inflate puts that layout's views under a caller's parent and
 * binds the parent. bind requires two children, a close icon and a TouchDelegateRecycleView list,
 * and fails with an exception naming the first one missing.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.recycleview.TouchDelegateRecycleView;
import com.lanlatix.weparty.room.R;

public final class VoiceTranslateBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TouchDelegateRecycleView translateList;

  private VoiceTranslateBinding(@NonNull View rootView, @NonNull AppCompatImageView closeIcon,
      @NonNull TouchDelegateRecycleView translateList) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.translateList = translateList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the annotation does not enforce non-null
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.layout_room_voice_translate_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceTranslateBinding bind(@NonNull View rootView) {
    int id;
    // If iv_voice_translate_close is missing, id still holds its value at the break and
    // rv_translate is never looked up. getResourceName then turns the number into the name used in
    // the message.
    missingId: {
      id = R.id.iv_voice_translate_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      TouchDelegateRecycleView translateList = ViewBindings.findChildViewById(rootView, id);
      if (translateList == null) {
        break missingId;
      }

      return new VoiceTranslateBinding(rootView, closeIcon, translateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
