/*
 * Wraps one row of the item_rocket_rank layout: a LinearLayout root with rank, name and score
 * TextViews, an AvatarView and a NetworkImageView. The one-argument inflate delegates to the
 * three-argument one with no parent; that overload inflates the layout and passes the root to
 * bind. bind resolves the five children in declaration order and throws a NullPointerException
 * naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.item_rocket_rank. */
public final class RocketRankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final NetworkImageView ivFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private RocketRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank, @NonNull AvatarView ivAvatar, @NonNull NetworkImageView ivFlag, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.ivAvatar = ivAvatar;
    this.ivFlag = ivFlag;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes that need a container to build params are not applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the row to it is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.item_rocket_rank, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order tv_rank, iv_avatar, iv_flag, tv_name, tv_score decides which id is
      // reported when several are missing: if iv_flag and tv_score are both absent, the loop stops
      // at iv_flag and only that id is named.
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      // Any view under iv_flag that is not a NetworkImageView throws ClassCastException on this
      // assignment.
      NetworkImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root itself is cast, so binding a view that is not a LinearLayout throws
      // ClassCastException even when all children exist.
      return new RocketRankItemBinding((LinearLayout) rootView, tvRank, ivAvatar, ivFlag, tvName, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
