/*
 * Finds and holds the views of the live-over page. Callers get an instance either from inflate,
 * which inflates R.layout.activity_live_over and then calls bind, or from bind on a view they
 * already have. bind looks up every required child by id and then either builds the binding or
 * throws. The fields are final and are set only in the private constructor, which only bind calls,
 * so an instance refers to the views of one inflated tree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * Binding for activity_live_over: the page shown when the room entered has ended, with its owner,
 * a follow button and the countdown to the next room.
 */
public final class ActivityLiveOverBinding implements ViewBinding {
  /**
   * This is the layout's root, also returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnFollow;

  @NonNull
  public final com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCountdown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFollow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  private ActivityLiveOverBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout btnFollow,
      @NonNull com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivClose,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvCountdown,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvFollow,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvCountdown = tvCountdown;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees the layout's own root; attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveOverBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup stores its id before it runs, and a miss breaks out with
    // that id still set. For example, a layout lacking iv_close reports that id, and tv_countdown
    // is never looked for.
    missingId: {
      id = R.id.btn_follow;
      // findChildViewById searches the views below rootView, not rootView itself, so each id here
      // must belong to a descendant.
      androidx.constraintlayout.widget.ConstraintLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      com.lanlatix.weparty.commonui.imageview.AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      androidx.appcompat.widget.AppCompatTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      androidx.appcompat.widget.AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      androidx.appcompat.widget.AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityLiveOverBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnFollow, ivAvatar, ivClose, tvCountdown, tvFollow, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
