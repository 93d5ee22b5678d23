/*
 * Binds couple_ranking_user, exposing an avatar image and its frame view under a ConstraintLayout
 * root. It can be inflated on its own or bound to an include root that is already inflated, as
 * CoupleRankingBinding does twice. bind checks iv_avatar, then avatar_frame, and throws naming the
 * first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.effect.AvatarFrameView;

/**
 * Holds the views of couple_ranking_user: one user of a ranked couple, the avatar and its frame.
 */
public final class CoupleRankingUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final AvatarFrameView avatarFrame;

  private CoupleRankingUserBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivAvatar, @NonNull AvatarFrameView avatarFrame) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.avatarFrame = avatarFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleRankingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupleRankingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added afterwards when asked, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.couple_ranking_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleRankingUserBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      // The search covers only rootView's descendants. When bind is called with an include root,
      // the avatar is found inside that include only.
      id = R.id.iv_avatar;
      NetworkImageView ivAvatar = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      AvatarFrameView avatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, so when bound from an include, the include's
      // root must be that type.
      return new CoupleRankingUserBinding((ConstraintLayout) rootView, ivAvatar, avatarFrame);
    }
    // Reached only from a break, so id is either iv_avatar or avatar_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
