/*
 * Binds the back, extend and rule icons and the title text of the room game title bar. inflate
 * adds the layout's views directly into the given parent and binds the parent itself, so rootView
 * is the caller's container, not a new view. bind checks iv_back, iv_extend, iv_rule and tv_title
 * in that order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

import java.util.Objects;

public final class MelsaLorTitleBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Set from the extendIcon constructor argument, which bind fills from the iv_extend lookup.
   */
  @NonNull
  public final AppCompatImageView ivExtend;

  @NonNull
  public final AppCompatImageView ruleIcon;

  @NonNull
  public final AppCompatTextView titleText;

  private MelsaLorTitleBarBinding(@NonNull View rootView, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView extendIcon, @NonNull AppCompatImageView ruleIcon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.ivExtend = extendIcon;
    this.ruleIcon = ruleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MelsaLorTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // If parent is null, this throws a NullPointerException with the message "parent" before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent and returns it, so nothing separate
    // needs to be kept from this call.
    inflater.inflate(R.layout.view_room_game_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static MelsaLorTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_extend;
      AppCompatImageView extendIcon = ViewBindings.findChildViewById(rootView, id);
      if (extendIcon == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      AppCompatImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // There is no cast, so the root stays a plain View, matching the return type of getRoot.
      return new MelsaLorTitleBarBinding(rootView, backIcon, extendIcon, ruleIcon, titleText);
    }
    // If iv_back exists but iv_extend does not, id is R.id.iv_extend here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
