/*
 * Binds a view whose root is a LinearLayoutCompat to seven typed child fields. Only bind is
 * offered, so the caller must supply a view that is already inflated. bind checks fans_dot_view,
 * layout_fans, layout_follow, tv_fans, tv_fans_num, tv_following and tv_following_num in that
 * order. It throws a NullPointerException naming the first absent id, or else builds the binding
 * with every field non-null.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.profile.R;

public final class ProfileFansBinding implements ViewBinding {
 @NonNull
 public final LinearLayoutCompat rootView;

 @NonNull
 public final DotView fansDotView;

 @NonNull
 public final ConstraintLayout layoutFans;

 @NonNull
 public final LinearLayoutCompat layoutFollow;

 @NonNull
 public final AppCompatTextView tvFans;

 @NonNull
 public final GameTextView tvFansNum;

 @NonNull
 public final AppCompatTextView tvFollowing;

 @NonNull
 public final GameTextView tvFollowingNum;

 /**
  * Called only from bind once all seven lookups succeed. The two AppCompatTextView and the two
  * GameTextView parameters alternate in pairs, so swapping tvFans with tvFollowing, or the two num
  * views, would compile yet bind the wrong views.
  */
 private ProfileFansBinding(@NonNull LinearLayoutCompat rootView, @NonNull DotView fansDotView,
     @NonNull ConstraintLayout layoutFans, @NonNull LinearLayoutCompat layoutFollow,
     @NonNull AppCompatTextView tvFans, @NonNull GameTextView tvFansNum,
     @NonNull AppCompatTextView tvFollowing, @NonNull GameTextView tvFollowingNum) {
  this.rootView = rootView;
  this.fansDotView = fansDotView;
  this.layoutFans = layoutFans;
  this.layoutFollow = layoutFollow;
  this.tvFans = tvFans;
  this.tvFansNum = tvFansNum;
  this.tvFollowing = tvFollowing;
  this.tvFollowingNum = tvFollowingNum;
 }

 @Override
 @NonNull
 public LinearLayoutCompat getRoot() {
  return rootView;
 }

 @NonNull
 public static ProfileFansBinding bind(@NonNull View rootView) {
  int id;
  // Lookups search only the descendants of rootView. A break leaves id at the missing one, so
  // layout_fans is reported before tv_fans if both are absent.
  missingId: {
      id = R.id.fans_dot_view;
      DotView fansDotView = ViewBindings.findChildViewById(rootView, id);
      if (fansDotView == null) {
          break missingId;
      }

      id = R.id.layout_fans;
      ConstraintLayout layoutFans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFans == null) {
          break missingId;
      }

      id = R.id.layout_follow;
      LinearLayoutCompat layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
          break missingId;
      }

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
          break missingId;
      }

      id = R.id.tv_fans_num;
      GameTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
          break missingId;
      }

      id = R.id.tv_following;
      AppCompatTextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
          break missingId;
      }

      id = R.id.tv_following_num;
      GameTextView tvFollowingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingNum == null) {
          break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayoutCompat.
      return new ProfileFansBinding((LinearLayoutCompat) rootView, fansDotView, layoutFans,
              layoutFollow, tvFans, tvFansNum, tvFollowing, tvFollowingNum);
  }
  // Gives the resource name for the error message; the id must exist in the app's resources for
  // getResourceName to succeed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
