/*
 * Binds the three views of the Aladdin coin layout. inflate adds that layout's views to a parent
 * that the caller supplies, then hands the parent to bind. bind looks up each required view by ID
 * and wraps them in one immutable holder. The root is the parent itself, so getRoot returns a view
 * this class did not create.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.room.R;

public final class AladdinCoinBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final GameTextView coinText;

  @NonNull
  public final AppCompatImageView idleIcon;

  private AladdinCoinBinding(@NonNull View rootView, @NonNull AppCompatImageView coinIcon,
      @NonNull AppCompatImageView idleIcon, @NonNull GameTextView coinText) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.coinText = coinText;
    this.idleIcon = idleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AladdinCoinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails with a named exception
    // before inflation touches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.layout_room_aladdin, parent);
    return bind(parent);
  }

  @NonNull
  public static AladdinCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, a missing iv_aladdin_idle ends the search before tv_aladdin_coin
    // is tried, and the message names iv_aladdin_idle.
    missingId: {
      id = R.id.iv_aladdin_coin;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_aladdin_idle;
      AppCompatImageView idleIcon = ViewBindings.findChildViewById(rootView, id);
      if (idleIcon == null) {
        break missingId;
      }

      id = R.id.tv_aladdin_coin;
      GameTextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      return new AladdinCoinBinding(rootView, coinIcon, idleIcon, coinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
