/*
 * Wraps a layout whose root is itself the text view. inflate creates the view without attaching
 * it, adds it to the parent only when asked, and hands it to bind, which puts that one view into
 * both fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.weparty.R;

public final class ChooseModeItemTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final AppCompatTextView rootView;

  @NonNull public final AppCompatTextView text;

  private ChooseModeItemTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseModeItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_game_choose_mode_item_text, parent, false);
    // Inflating with false returns the layout root rather than the parent, so bind gets the text
    // view itself; it is added to the parent here afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseModeItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, and a root of any other type fails here with ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ChooseModeItemTextBinding((AppCompatTextView) rootView, text);
  }
}
