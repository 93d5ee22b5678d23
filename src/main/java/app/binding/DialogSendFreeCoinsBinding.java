/*
 * Gives both reward dialogs one set of typed views from dialog_send_free_coins. bind finds the
 * network icon and six texts under a root inflated elsewhere and passes them to the private
 * constructor. Several fields have names that differ from their ids, so a change to the layout's
 * ids must be matched in bind, not by field name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.operation.R;

/**
 * The views of dialog_send_free_coins, shared by the daily free-coins dialog and the game daily
 * sign-in reward dialog: the reward icon, its texts and the Go button.
 */
public final class DialogSendFreeCoinsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetworkImageView ivIcon;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvLuckyCoins;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView btnGo;

  private DialogSendFreeCoinsBinding(@NonNull View rootView, @NonNull NetworkImageView ivIcon, @NonNull TextView tvCongratulations, @NonNull TextView tvLuckyCoins, @NonNull TextView tvCoins, @NonNull TextView tvText, @NonNull TextView tvTip, @NonNull TextView btnGo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCongratulations = tvCongratulations;
    this.tvLuckyCoins = tvLuckyCoins;
    this.tvCoins = tvCoins;
    this.tvText = tvText;
    this.tvTip = tvTip;
    this.btnGo = btnGo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFreeCoinsBinding bind(@NonNull View rootView) {
    NetworkImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    TextView tvCongratulations = ViewBindings.findChildViewById(rootView, R.id.tv_congratulations);
    // tvLuckyCoins is the tv_reward_count view and tvCoins is the tv_count view.
    TextView tvLuckyCoins = ViewBindings.findChildViewById(rootView, R.id.tv_reward_count);
    TextView tvCoins = ViewBindings.findChildViewById(rootView, R.id.tv_count);
    // tvText is the tv_content view and tvTip is the tv_tips view.
    TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
    // The Go button is a TextView with id tv_go, so its clicks are set on a text view and not on a
    // Button.
    TextView btnGo = ViewBindings.findChildViewById(rootView, R.id.tv_go);
    // If any of the seven views is missing, this throws a NullPointerException that names the
    // layout.
    if (ivIcon == null || tvCongratulations == null || tvLuckyCoins == null || tvCoins == null || tvText == null || tvTip == null || btnGo == null) {
      throw new NullPointerException("Missing required view in dialog_send_free_coins");
    }
    return new DialogSendFreeCoinsBinding(rootView, ivIcon, tvCongratulations, tvLuckyCoins, tvCoins, tvText, tvTip, btnGo);
  }
}
