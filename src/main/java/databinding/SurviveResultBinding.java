/*
 * Wraps the survive_result layout: inflate creates its views, bind resolves ten ids beneath the
 * root, and the private constructor stores them as typed public fields. No binding is built unless
 * every id is found, so each field is non-null once construction returns. The root itself must be
 * a ConstraintLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.widget.LikeButton;

/** Binds R.layout.survive_result (the second place's row of a survival ludo result: kills and honour icons). */
public final class SurviveResultBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivBg;
  @NonNull public final AvatarView ivAvatar;
  @NonNull public final TextView tvName;
  @NonNull public final ImageView ivSurvival;
  @NonNull public final ImageView ivFighter;
  @NonNull public final ImageView ivFirstBlood;
  @NonNull public final TextView tvKills;
  @NonNull public final ConstraintLayout clCoins;
  @NonNull public final TextView tvCoin;
  @NonNull public final LikeButton btnFollow;

  /**
   * Indices 0 to 9 line up with the order of ids in bind; for example, views[6] is whatever was
   * found for tv_kills, and it is cast to TextView.
   */
  private SurviveResultBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ivBg = (ImageView) views[0];
    this.ivAvatar = (AvatarView) views[1];
    this.tvName = (TextView) views[2];
    this.ivSurvival = (ImageView) views[3];
    this.ivFighter = (ImageView) views[4];
    this.ivFirstBlood = (ImageView) views[5];
    this.tvKills = (TextView) views[6];
    this.clCoins = (ConstraintLayout) views[7];
    this.tvCoin = (TextView) views[8];
    this.btnFollow = (LikeButton) views[9];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurviveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params; attaching happens in
    // the next step, and bind runs after it and may still throw.
    View root = inflater.inflate(R.layout.survive_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurviveResultBinding bind(@NonNull View rootView) {
    // The length of this array sets the size of views, so adding an id here also needs a matching
    // field and cast in the constructor.
    int[] ids = {R.id.iv_bg, R.id.iv_avatar, R.id.tv_name, R.id.iv_survival, R.id.iv_fighter, R.id.iv_first_blood, R.id.tv_kills, R.id.cl_coins, R.id.tv_coin, R.id.btn_follow};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new SurviveResultBinding((ConstraintLayout) rootView, views);
  }
}
