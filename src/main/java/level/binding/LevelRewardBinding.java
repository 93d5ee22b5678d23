/*
 * Binds a reward layout by locating a gift image and two texts under a ConstraintLayout root
 * passed in by the caller, since no inflate is offered. bind searches iv_gift, tv_award and
 * tv_receive in that order and throws naming the first that is absent.
 */
package level.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.level.R;

public final class LevelRewardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView receiveText;

  private LevelRewardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView giftIcon, @NonNull TextView awardText,
      @NonNull TextView receiveText) {
    this.rootLayout = rootLayout;
    this.giftIcon = giftIcon;
    this.awardText = awardText;
    this.receiveText = receiveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LevelRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift;
      AppCompatImageView giftIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.tv_award;
      // Cast only to TextView, so any TextView subclass under tv_award or tv_receive is accepted.
      TextView awardText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView receiveText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      return new LevelRewardBinding((ConstraintLayout) rootView, giftIcon, awardText, receiveText);
    }
    // Reached only through a break, with id still set to the lookup that returned null, e.g.
    // tv_receive when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
