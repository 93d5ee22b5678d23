/*
 * Binds a decoration progress layout: a ConstraintLayout root plus fourteen required child views.
 * The children include a progress bar, several obtained-count texts, a type list and user avatar
 * and name views. bind resolves each child by id in a fixed order and constructs the binding only
 * when all of them exist. Otherwise it throws with the name of the first id that failed, so every
 * public field of a returned instance is non-null. The class never inflates anything itself, so
 * callers supply a view already inflated from the matching layout.
 */
package app.decoration.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.decoration.R;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.widget.progress.RoundedProgressBar;
import com.lanlatix.weparty.widget.recyclerview.AutoConvertDensityRecyclerView;

public final class DecorationProgressBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned as-is by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedProgressBar progress;

  @NonNull
  public final AppCompatTextView resourceAObtainedCount;

  @NonNull
  public final AppCompatTextView resourceBObtainedCount;

  @NonNull
  public final AppCompatTextView resourceCObtainedCount;

  @NonNull
  public final LinearLayoutCompat resourceGetCountContainer;

  @NonNull
  public final AppCompatTextView resourceObtainedValue;

  @NonNull
  public final AppCompatTextView resourceSObtainedCount;

  @NonNull
  public final AppCompatTextView resourceSsObtainedCount;

  @NonNull
  public final AppCompatTextView resourceTotalAmount;

  @NonNull
  public final AutoConvertDensityRecyclerView systemTypeList;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final AppCompatImageView userAvatarFrame;

  @NonNull
  public final AvatarFrameView userAvatarFrameEffect;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Private constructor reached only from bind after every lookup succeeded; it stores references
   * without checking them again.
   */
  private DecorationProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedProgressBar progress, @NonNull AppCompatTextView resourceAObtainedCount,
      @NonNull AppCompatTextView resourceBObtainedCount,
      @NonNull AppCompatTextView resourceCObtainedCount,
      @NonNull LinearLayoutCompat resourceGetCountContainer,
      @NonNull AppCompatTextView resourceObtainedValue,
      @NonNull AppCompatTextView resourceSObtainedCount,
      @NonNull AppCompatTextView resourceSsObtainedCount,
      @NonNull AppCompatTextView resourceTotalAmount,
      @NonNull AutoConvertDensityRecyclerView systemTypeList, @NonNull AvatarView userAvatar,
      @NonNull AppCompatImageView userAvatarFrame,
      @NonNull AvatarFrameView userAvatarFrameEffect, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.progress = progress;
    this.resourceAObtainedCount = resourceAObtainedCount;
    this.resourceBObtainedCount = resourceBObtainedCount;
    this.resourceCObtainedCount = resourceCObtainedCount;
    this.resourceGetCountContainer = resourceGetCountContainer;
    this.resourceObtainedValue = resourceObtainedValue;
    this.resourceSObtainedCount = resourceSObtainedCount;
    this.resourceSsObtainedCount = resourceSsObtainedCount;
    this.resourceTotalAmount = resourceTotalAmount;
    this.systemTypeList = systemTypeList;
    this.userAvatar = userAvatar;
    this.userAvatarFrame = userAvatarFrame;
    this.userAvatarFrameEffect = userAvatarFrameEffect;
    this.userName = userName;
  }

  /**
   * Returns the stored root; the ConstraintLayout return type narrows the interface's View type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root of the matching layout. Lookups search the views beneath
   * it, and the final cast requires it to be a ConstraintLayout.
   */
  @NonNull
  public static DecorationProgressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each lookup first writes its id into id, so a break leaves id pointing at the lookup that
    // failed. Order matters: when several views are missing, only the first in this sequence is
    // reported. Example: if only user_name is absent, the thirteen earlier lookups succeed, id
    // ends as R.id.user_name, and the exception names that entry.
    missingId: {
      id = R.id.decoration_progress;
      // A null from findChildViewById means no view under rootView has this id; it is the sole
      // failure condition tested.
      RoundedProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.decoration_resource_a_obtained_count;
      AppCompatTextView resourceAObtainedCount = ViewBindings.findChildViewById(rootView, id);
      if (resourceAObtainedCount == null) {
        break missingId;
      }

      id = R.id.decoration_resource_b_obtained_count;
      AppCompatTextView resourceBObtainedCount = ViewBindings.findChildViewById(rootView, id);
      if (resourceBObtainedCount == null) {
        break missingId;
      }

      id = R.id.decoration_resource_c_obtained_count;
      AppCompatTextView resourceCObtainedCount = ViewBindings.findChildViewById(rootView, id);
      if (resourceCObtainedCount == null) {
        break missingId;
      }

      id = R.id.decoration_resource_get_count_container;
      LinearLayoutCompat resourceGetCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (resourceGetCountContainer == null) {
        break missingId;
      }

      id = R.id.decoration_resource_obtained_value;
      AppCompatTextView resourceObtainedValue = ViewBindings.findChildViewById(rootView, id);
      if (resourceObtainedValue == null) {
        break missingId;
      }

      id = R.id.decoration_resource_s_obtained_count;
      AppCompatTextView resourceSObtainedCount = ViewBindings.findChildViewById(rootView, id);
      if (resourceSObtainedCount == null) {
        break missingId;
      }

      id = R.id.decoration_resource_ss_obtained_count;
      AppCompatTextView resourceSsObtainedCount = ViewBindings.findChildViewById(rootView, id);
      if (resourceSsObtainedCount == null) {
        break missingId;
      }

      id = R.id.decoration_resource_total_amount;
      AppCompatTextView resourceTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (resourceTotalAmount == null) {
        break missingId;
      }

      id = R.id.rv_decoration_system_type;
      AutoConvertDensityRecyclerView systemTypeList = ViewBindings.findChildViewById(rootView, id);
      if (systemTypeList == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_frame;
      AppCompatImageView userAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarFrame == null) {
        break missingId;
      }

      id = R.id.user_avatar_frame_effect;
      AvatarFrameView userAvatarFrameEffect = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarFrameEffect == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after all fourteen children were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DecorationProgressBinding((ConstraintLayout) rootView, progress,
          resourceAObtainedCount, resourceBObtainedCount, resourceCObtainedCount,
          resourceGetCountContainer, resourceObtainedValue, resourceSObtainedCount,
          resourceSsObtainedCount, resourceTotalAmount, systemTypeList, userAvatar, userAvatarFrame,
          userAvatarFrameEffect, userName);
    }
    // Converts the failing numeric id to its resource name so the message is readable; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here guarantees bind never returns an instance with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
