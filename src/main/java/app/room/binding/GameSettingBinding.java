/*
 * Inflates or binds a settings layout with four rows for exit, rule, sound and vibration, each
 * made of a ConstraintLayout container, an icon and a text label, plus one extra arrow image.
 * inflate builds the view tree from layout_room_game_setting and hands its root to bind, which
 * looks up all thirteen children by ID and returns them as final typed fields. A binding exists
 * only when every child was found, so callers can use any field without null checks; getRoot
 * returns the view that was inflated or passed in.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class GameSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExit;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ConstraintLayout clVibration;

  /**
   * ivArrow has no matching container or label among the fields, unlike the other four icons.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivExit;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final AppCompatImageView ivVibration;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvSound;

  @NonNull
  public final AppCompatTextView tvVibration;

  private GameSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clExit,
      @NonNull ConstraintLayout clRule, @NonNull ConstraintLayout clSound,
      @NonNull ConstraintLayout clVibration, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivExit, @NonNull AppCompatImageView ivRule,
      @NonNull AppCompatImageView ivSound, @NonNull AppCompatImageView ivVibration,
      @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvRule,
      @NonNull AppCompatTextView tvSound, @NonNull AppCompatTextView tvVibration) {
    this.rootView = rootView;
    this.clExit = clExit;
    this.clRule = clRule;
    this.clSound = clSound;
    this.clVibration = clVibration;
    this.ivArrow = ivArrow;
    this.ivExit = ivExit;
    this.ivRule = ivRule;
    this.ivSound = ivSound;
    this.ivVibration = ivVibration;
    this.tvExit = tvExit;
    this.tvRule = tvRule;
    this.tvSound = tvSound;
    this.tvVibration = tvVibration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the root by hand, so the return value is always the
   * layout root rather than parent; parent may be null only when attachToParent is false, since
   * addView is called on it otherwise.
   */
  @NonNull
  public static GameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, still lets the inflater build layout parameters
    // that suit that parent.
    View root = inflater.inflate(R.layout.layout_room_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order, containers first, then icons, then labels; the first one
   * missing stops the search, so later absent views are not reported in the same error.
   */
  @NonNull
  public static GameSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      id = R.id.cl_exit;
      ConstraintLayout clExit = ViewBindings.findChildViewById(rootView, id);
      if (clExit == null) {
        break missingId;
      }

      id = R.id.cl_rule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.cl_sound;
      ConstraintLayout clSound = ViewBindings.findChildViewById(rootView, id);
      if (clSound == null) {
        break missingId;
      }

      id = R.id.cl_vibration;
      ConstraintLayout clVibration = ViewBindings.findChildViewById(rootView, id);
      if (clVibration == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      AppCompatImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_vibration;
      AppCompatImageView ivVibration = ViewBindings.findChildViewById(rootView, id);
      if (ivVibration == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      AppCompatTextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all lookups pass.
      return new GameSettingBinding((ConstraintLayout) rootView, clExit, clRule, clSound,
          clVibration, ivArrow, ivExit, ivRule, ivSound, ivVibration, tvExit, tvRule, tvSound,
          tvVibration);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.iv_rule when that icon is absent, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
