/*
 * Binds the nine child views of the ludo game result dialog: the top background, the header
 * animation, the title, the rule and close buttons, the result list, and the button bar with
 * restart and exit. inflate builds the layout and passes its root to bind. bind looks the ids up
 * in a fixed order into an array, and the private constructor casts each array slot to its field's
 * type. The ids array in bind and the indexes in the constructor must stay in the same order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.tencent.qgame.animplayer.AnimView;

/** Binds R.layout.dialog_ludo_game_result (the ludo result: header, players' rows, the owner's buttons). */
public final class DialogLudoGameResultBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivTopBg;
  @NonNull public final AnimView avHeader;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView btnGameRule;
  @NonNull public final TextView btnCloseDialog;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ConstraintLayout clButton;
  @NonNull public final TextView btnRestart;
  @NonNull public final TextView btnExit;

  /**
   * views must hold nine non-null entries in the order of the ids in bind. For example, slot 0 is
   * iv_top_bg and slot 8 is btn_exit. A slot holding a view of another type throws
   * ClassCastException on its cast here.
   */
  private DialogLudoGameResultBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ivTopBg = (ImageView) views[0];
    this.avHeader = (AnimView) views[1];
    this.tvTitle = (TextView) views[2];
    this.btnGameRule = (TextView) views[3];
    this.btnCloseDialog = (TextView) views[4];
    this.recyclerView = (RecyclerView) views[5];
    this.clButton = (ConstraintLayout) views[6];
    this.btnRestart = (TextView) views[7];
    this.btnExit = (TextView) views[8];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLudoGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, not parent. The manual
    // addView below is the only attach step, so a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dialog_ludo_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLudoGameResultBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.iv_top_bg, R.id.av_header, R.id.tv_title, R.id.btn_game_rule, R.id.btn_close_dialog, R.id.recycler_view, R.id.cl_button, R.id.btn_restart, R.id.btn_exit};
    View[] views = new View[ids.length];
    // The loop stops at the first id with no matching child, and later ids are not searched. For
    // example, if av_header is absent, iv_top_bg has been found, and the exception names
    // av_header.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Reaching here means all nine slots are filled. The cast throws ClassCastException if the
    // root is not a ConstraintLayout.
    return new DialogLudoGameResultBinding((ConstraintLayout) rootView, views);
  }
}
