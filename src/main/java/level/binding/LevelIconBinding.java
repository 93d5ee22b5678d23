/*
 * Binds a layout whose root is itself an image view, exposing that one view under two fields, with
 * no child lookups.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class LevelIconBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatImageView rootIcon;

  @NonNull
  public final AppCompatImageView icon;

  private LevelIconBinding(@NonNull AppCompatImageView rootIcon, @NonNull AppCompatImageView icon) {
    this.rootIcon = rootIcon;
    this.icon = icon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootIcon;
  }

  @NonNull
  public static LevelIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same rootView object; the cast throws ClassCastException if
    // rootView is not an AppCompatImageView.
    AppCompatImageView rootIcon = (AppCompatImageView) rootView;
    AppCompatImageView icon = (AppCompatImageView) rootView;

    return new LevelIconBinding(rootIcon, icon);
  }
}
