/*
 * Gives typed access to three child views of an already inflated layout whose root is a
 * ConstraintLayout: two text views and an image view, all found by resource ID. There is no
 * inflate here, so callers inflate the layout themselves and hand its root to bind, which either
 * returns a binding with every field filled or throws.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class ChampionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView championTv;

  @NonNull
  public final AppCompatTextView goBtn;

  @NonNull
  public final AppCompatImageView pickIv;

  /**
   * Private, so every instance passes through bind and no field is ever null.
   */
  private ChampionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView championTv, @NonNull AppCompatTextView goBtn,
      @NonNull AppCompatImageView pickIv) {
    this.rootView = rootView;
    this.championTv = championTv;
    this.goBtn = goBtn;
    this.pickIv = pickIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChampionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      id = R.id.champion_tv;
      AppCompatTextView championTv = ViewBindings.findChildViewById(rootView, id);
      if (championTv == null) {
        break missingId;
      }

      id = R.id.go_btn;
      AppCompatTextView goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.pick_iv;
      AppCompatImageView pickIv = ViewBindings.findChildViewById(rootView, id);
      if (pickIv == null) {
        break missingId;
      }

      return new ChampionItemBinding((ConstraintLayout) rootView, championTv, goBtn, pickIv);
    }
    // Reached only through a break, with id left at the failed lookup; if go_btn is absent, id is
    // R.id.go_btn and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
