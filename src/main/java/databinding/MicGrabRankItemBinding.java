/*
 * Inflates or wraps the mic_grab_rank_item layout and exposes its eight views as typed, non-null
 * fields on a LinearLayout root. Both inflate overloads pass the root to bind, which searches each
 * id in field order and builds the binding only if every lookup succeeds. The first id that has no
 * view is named in the NullPointerException bind throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

/**
 * Each instance is tied to the one root bind was given; getRoot returns that same view.
 */
public final class MicGrabRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView ivWinner;

  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvGrabCount;

  @NonNull
  public final TextView tvSuccessRatio;

  @NonNull
  public final ImageView ivFollow;

  /**
   * Parameters are positional and several share a type, such as the four TextViews and three
   * ImageViews, so a swapped order would still compile; bind passes them in field order.
   */
  private MicGrabRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rankText, @NonNull ImageView ivWinner, @NonNull NetworkImageView ivAvatar, @NonNull TextView tvName, @NonNull ImageView ivLevel, @NonNull TextView tvGrabCount, @NonNull TextView tvSuccessRatio, @NonNull ImageView ivFollow) {
    this.rootView = rootView;
    this.rankText = rankText;
    this.ivWinner = ivWinner;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.ivLevel = ivLevel;
    this.tvGrabCount = tvGrabCount;
    this.tvSuccessRatio = tvSuccessRatio;
    this.ivFollow = ivFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicGrabRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicGrabRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached while a non-null parent still supplies its layout params;
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.mic_grab_rank_item, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicGrabRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id set to its own id; e.g. a row whose root lacks
    // tv_grab_count but has the five views before it reports tv_grab_count.
    missingId: {
      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.iv_winner;
      // The generic lookup's assignment casts implicitly, so a view of the wrong type under this
      // id throws ClassCastException rather than giving null.
      ImageView ivWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivWinner == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // ivAvatar is a NetworkImageView, while ivWinner, ivLevel and ivFollow are plain ImageViews;
      // a layout view of another type under any of these ids fails the implicit cast.
      NetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_grab_count;
      TextView tvGrabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabCount == null) {
        break missingId;
      }

      id = R.id.tv_success_ratio;
      TextView tvSuccessRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRatio == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root must also be a LinearLayout or
      // the cast throws.
      return new MicGrabRankItemBinding((LinearLayout) rootView, rankText, ivWinner, ivAvatar, tvName, ivLevel, tvGrabCount, tvSuccessRatio, ivFollow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
