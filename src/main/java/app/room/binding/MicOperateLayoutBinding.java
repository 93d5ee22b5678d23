/*
 * Binds the row of seat operation buttons. inflate builds layout_room_mic_operate, and bind looks
 * up the mute, lock, invite, kick and leave buttons in that order. The holder is built only when
 * all five are present. It keeps the LinearLayout root and each button in final fields.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Holds the views of layout_room_mic_operate: the member card's seat operations.
 */
public final class MicOperateLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the LinearLayout that bind cast the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView muteButton;

  @NonNull
  public final AppCompatImageView lockButton;

  @NonNull
  public final AppCompatImageView inviteButton;

  @NonNull
  public final AppCompatImageView kickButton;

  @NonNull
  public final AppCompatImageView leaveButton;

  private MicOperateLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView muteButton, @NonNull AppCompatImageView lockButton, @NonNull AppCompatImageView inviteButton, @NonNull AppCompatImageView kickButton, @NonNull AppCompatImageView leaveButton) {
    this.rootView = rootView;
    this.muteButton = muteButton;
    this.lockButton = lockButton;
    this.inviteButton = inviteButton;
    this.kickButton = kickButton;
    this.leaveButton = leaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a view with no parent. Without a parent, the root's layout_ attributes are not
   * turned into layout params, and the view is left unattached.
   */
  @NonNull
  public static MicOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout itself rather than parent;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_mic_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicOperateLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // A break from any lookup skips the constructor call and reaches the throw after the block,
    // with id still set to the button that failed.
    missingId: {
      id = R.id.mute_button;
      AppCompatImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.lock_button;
      AppCompatImageView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.invite_button;
      AppCompatImageView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.kick_button;
      AppCompatImageView kickButton = ViewBindings.findChildViewById(rootView, id);
      if (kickButton == null) {
        break missingId;
      }

      // Last in the chain, so leave_button is reported only if the other four buttons were all
      // found.
      id = R.id.leave_button;
      AppCompatImageView leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MicOperateLayoutBinding((LinearLayout) rootView, muteButton, lockButton, inviteButton, kickButton, leaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
