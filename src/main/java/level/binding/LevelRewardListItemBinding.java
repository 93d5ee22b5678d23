/*
 * Binds one reward list row. Its ConstraintLayout root holds a UserLevelRewardLayout status view,
 * a RecyclerView of gifts, a title text, and split line, lock and point views. inflate builds the
 * layout and passes its root to bind. bind resolves the six ids in order and fills the public
 * final fields through the private constructor. The first missing id raises a NullPointerException
 * naming its resource.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.level.R;
import com.lanlatix.weparty.level.view.UserLevelRewardLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LevelRewardListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from layout_level_status; the view there must be a UserLevelRewardLayout, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final UserLevelRewardLayout levelStatus;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final View splitLine;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View lockView;

  @NonNull
  public final View pointView;

  private LevelRewardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserLevelRewardLayout levelStatus, @NonNull RecyclerView giftList,
      @NonNull View splitLine, @NonNull AppCompatTextView titleText, @NonNull View lockView,
      @NonNull View pointView) {
    this.rootView = rootView;
    this.levelStatus = levelStatus;
    this.giftList = giftList;
    this.splitLine = splitLine;
    this.titleText = titleText;
    this.lockView = lockView;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelRewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; adding to it happens below and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelRewardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_level_status;
      UserLevelRewardLayout levelStatus = (UserLevelRewardLayout) ViewBindings.findChildViewById(rootView, id);
      if (levelStatus == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView giftList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      // splitLine, lockView and pointView are plain Views with no cast, so any view type under
      // split_line, view_lock or view_point binds.
      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // titleText is read from tv_title, giftList from rv_gifts and levelStatus from
      // layout_level_status, so field names and ids differ.
      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_lock;
      View lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.view_point;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      return new LevelRewardListItemBinding((ConstraintLayout) rootView, levelStatus, giftList,
          splitLine, titleText, lockView, pointView);
    }
    // For example, if view_lock is absent while the first four ids resolve, id is R.id.view_lock
    // here and view_point is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
