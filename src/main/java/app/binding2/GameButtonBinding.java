/*
 * Binds a game button's content, which inflate adds directly to the button view given as parent,
 * so that parent is the root. bind finds the left image, the name text and the right image in
 * order, and throws on the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of layout_game_button, inflated straight into the GameButton: the left icon, the title and the right icon.
 */
public final class GameButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final com.lanlatix.weparty.commonui.game.GameTextView tvName;

  @NonNull
  public final android.widget.ImageView ivRight;

  private GameButtonBinding(@NonNull View rootView, @NonNull android.widget.ImageView ivLeft, @NonNull com.lanlatix.weparty.commonui.game.GameTextView tvName, @NonNull android.widget.ImageView ivRight) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvName = tvName;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaching happens in this call, so the returned view is not needed: bind works on parent,
    // under which the layout's views now sit.
    inflater.inflate(R.layout.layout_game_button, parent);
    return bind(parent);
  }

  @NonNull
  public static GameButtonBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the missing view. If iv_left is found but tv_name is not, the message
    // names tv_name and iv_right is never looked up.
    missingId: {
      id = R.id.iv_left;
      android.widget.ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      com.lanlatix.weparty.commonui.game.GameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_right;
      android.widget.ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      return new GameButtonBinding(rootView, ivLeft, tvName, ivRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
