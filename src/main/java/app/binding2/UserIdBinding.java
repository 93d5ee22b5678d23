/*
 * Binds the iv_good_id icon, short ID text and copy view of the view_user_id layout. inflate
 * places that layout directly into the given parent and binds the parent, so the parent becomes
 * the root. bind looks up iv_good_id, short_id and v_copy in turn and throws, naming the first one
 * missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.GameTextView;

import java.util.Objects;

public final class UserIdBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView goodIdIcon;

  @NonNull
  public final GameTextView shortIdText;

  @NonNull
  public final View copyView;

  private UserIdBinding(@NonNull View rootView, @NonNull AppCompatImageView goodIdIcon,
      @NonNull GameTextView shortIdText, @NonNull View copyView) {
    this.rootView = rootView;
    this.goodIdIcon = goodIdIcon;
    this.shortIdText = shortIdText;
    this.copyView = copyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_user_id, parent);
    // Binding parent makes getRoot return the caller's container, not a separate inflated view.
    return bind(parent);
  }

  @NonNull
  public static UserIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_good_id;
      AppCompatImageView goodIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodIdIcon == null) {
        break missingId;
      }

      id = R.id.short_id;
      GameTextView shortIdText = ViewBindings.findChildViewById(rootView, id);
      if (shortIdText == null) {
        break missingId;
      }

      id = R.id.v_copy;
      View copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new UserIdBinding(rootView, goodIdIcon, shortIdText, copyView);
    }
    // For example, if the icon and text are present but v_copy is absent, id is R.id.v_copy here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
