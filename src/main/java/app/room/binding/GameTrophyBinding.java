/*
 * Binds a layout that shows two ranked entries, each with a container, an image, a title text and
 * a reward text. inflate builds the tree from layout_room_game_trophy and passes its root to bind,
 * which finds the eight children by ID and wraps them in final fields; a missing child aborts with
 * a NullPointerException naming it.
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

public final class GameTrophyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop1;

  @NonNull
  public final ConstraintLayout clTop2;

  @NonNull
  public final AppCompatImageView ivTop1;

  @NonNull
  public final AppCompatImageView ivTop2;

  @NonNull
  public final AppCompatTextView tvTop1;

  @NonNull
  public final AppCompatTextView tvTop1Reward;

  @NonNull
  public final AppCompatTextView tvTop2;

  @NonNull
  public final AppCompatTextView tvTop2Reward;

  private GameTrophyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop1,
      @NonNull ConstraintLayout clTop2, @NonNull AppCompatImageView ivTop1,
      @NonNull AppCompatImageView ivTop2, @NonNull AppCompatTextView tvTop1,
      @NonNull AppCompatTextView tvTop1Reward, @NonNull AppCompatTextView tvTop2,
      @NonNull AppCompatTextView tvTop2Reward) {
    this.rootView = rootView;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.tvTop1 = tvTop1;
    this.tvTop1Reward = tvTop1Reward;
    this.tvTop2 = tvTop2;
    this.tvTop2Reward = tvTop2Reward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it; inflating
   * unattached first keeps the returned root the layout itself.
   */
  @NonNull
  public static GameTrophyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_game_trophy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order, so with both containers absent the error names cl_top1.
   */
  @NonNull
  public static GameTrophyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // The ID spellings differ: the containers use cl_top1 and cl_top2, while the images and
      // texts use iv_top_1, tv_top_1 and so on, so a renamed ID in the layout must match these
      // exact names.
      id = R.id.cl_top1;
      ConstraintLayout clTop1 = ViewBindings.findChildViewById(rootView, id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.cl_top2;
      ConstraintLayout clTop2 = ViewBindings.findChildViewById(rootView, id);
      if (clTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top_1;
      AppCompatImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top_2;
      AppCompatImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.tv_top_1;
      AppCompatTextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top_1_reward;
      AppCompatTextView tvTop1Reward = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Reward == null) {
        break missingId;
      }

      id = R.id.tv_top_2;
      AppCompatTextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.tv_top_2_reward;
      AppCompatTextView tvTop2Reward = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Reward == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the cast of the root to ConstraintLayout is the
      // last step that can fail.
      return new GameTrophyBinding((ConstraintLayout) rootView, clTop1, clTop2, ivTop1, ivTop2,
          tvTop1, tvTop1Reward, tvTop2, tvTop2Reward);
    }
    // Built from whichever ID the failing lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
