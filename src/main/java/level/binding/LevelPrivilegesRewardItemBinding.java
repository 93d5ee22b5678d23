/*
 * Binds a reward list item made of a ConstraintLayout root, a background ConstraintLayout, a
 * LinearLayout container, a level text and three plain background views for left, middle and
 * right. inflate creates the item from its layout and passes it to bind. bind resolves the six
 * children in a fixed order and throws on the first absent one. Callers keep the returned object
 * and reach each child through its final field.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.level.R;

public final class LevelPrivilegesRewardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through the ID ll_bg but cast to ConstraintLayout, so the layout must declare that
   * class, or a subclass, under that ID.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgMid;

  @NonNull
  public final View bgRight;

  private LevelPrivilegesRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull LinearLayout containerLayout,
      @NonNull AppCompatTextView levelText, @NonNull View bgLeft, @NonNull View bgMid,
      @NonNull View bgRight) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.containerLayout = containerLayout;
    this.levelText = levelText;
    this.bgLeft = bgLeft;
    this.bgMid = bgMid;
    this.bgRight = bgRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelPrivilegesRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_privileges_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelPrivilegesRewardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      ConstraintLayout bgLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bg));
      if (bgLayout == null) {
        id = R.id.ll_bg;
        break missingId;
      }

      LinearLayout containerLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_container));
      if (containerLayout == null) {
        id = R.id.ll_container;
        break missingId;
      }

      AppCompatTextView levelText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_level));
      if (levelText == null) {
        id = R.id.tv_level;
        break missingId;
      }

      // The three background views are typed as plain View, so no cast is done and any view class
      // carrying these IDs is accepted.
      View bgLeft = ViewBindings.findChildViewById(rootView, R.id.v_bg_left);
      if (bgLeft == null) {
        id = R.id.v_bg_left;
        break missingId;
      }

      View bgMid = ViewBindings.findChildViewById(rootView, R.id.v_bg_mid);
      if (bgMid == null) {
        id = R.id.v_bg_mid;
        break missingId;
      }

      View bgRight = ViewBindings.findChildViewById(rootView, R.id.v_bg_right);
      if (bgRight == null) {
        id = R.id.v_bg_right;
        break missingId;
      }

      return new LevelPrivilegesRewardItemBinding((ConstraintLayout) rootView, bgLayout,
          containerLayout, levelText, bgLeft, bgMid, bgRight);
    }
    // For example, if ll_bg is found but ll_container is missing, id is ll_container and later
    // lookups such as tv_level are never tried, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
