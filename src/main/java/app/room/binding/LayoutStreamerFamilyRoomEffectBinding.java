/*
 * Binds the family room's effect layout: inflate builds it, and bind finds its single AnimView,
 * throwing with that id's name if it is absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.tencent.qgame.animplayer.AnimView;

/**
 * View Binding of layout_streamer_family_room_effect: the family room's full screen effect.
 */
public final class LayoutStreamerFamilyRoomEffectBinding implements ViewBinding {

  /**
   * Private; getRoot returns it typed as the FrameLayout that bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimView animView;

  private LayoutStreamerFamilyRoomEffectBinding(@NonNull FrameLayout rootView, @NonNull AnimView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamerFamilyRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_streamer_family_room_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamerFamilyRoomEffectBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the check and the throw sit inline.
    int id = R.id.anim_view;
    AnimView animView = ViewBindings.findChildViewById(rootView, id);
    if (animView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new LayoutStreamerFamilyRoomEffectBinding((FrameLayout) rootView, animView);
  }
}
