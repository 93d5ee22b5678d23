/*
 * Binds a ConstraintLayout-rooted layout holding an EffectView, two close icons, and a rank group
 * made of a ConstraintLayout, a RecyclerView and a title text view. inflate creates the layout,
 * optionally attaches it to the parent, and passes the root to bind. bind resolves all six
 * children in order and throws with the name of the first missing id. The effectView field is
 * filled from the view whose id is bg_effect_view, so code that looks the view up by id must use
 * that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.R;

public final class FlagRaisingEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.bg_effect_view; the field name and the resource id differ.
   */
  @NonNull
  public final EffectView effectView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ConstraintLayout rankCl;

  @NonNull
  public final RecyclerView rankRv;

  @NonNull
  public final AppCompatTextView rankTitleTv;

  @NonNull
  public final AppCompatImageView voiceCloseBtn;

  private FlagRaisingEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectView effectView, @NonNull AppCompatImageView closeBtn,
      @NonNull ConstraintLayout rankCl, @NonNull RecyclerView rankRv,
      @NonNull AppCompatTextView rankTitleTv, @NonNull AppCompatImageView voiceCloseBtn) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.closeBtn = closeBtn;
    this.rankCl = rankCl;
    this.rankRv = rankRv;
    this.rankTitleTv = rankTitleTv;
    this.voiceCloseBtn = voiceCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagRaisingEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters. Attachment
    // happens below only when it is requested, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_flag_raising_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagRaisingEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding that view's id. For example, a layout lacking
    // rank_rv reports rank_rv even though bg_effect_view, close_btn and rank_cl were already
    // found.
    missingId: {
      EffectView bgEffectView = ViewBindings.findChildViewById(rootView, id = R.id.bg_effect_view);
      if (bgEffectView == null) {
        break missingId;
      }

      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id = R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      ConstraintLayout rankCl = ViewBindings.findChildViewById(rootView, id = R.id.rank_cl);
      if (rankCl == null) {
        break missingId;
      }

      RecyclerView rankRv = ViewBindings.findChildViewById(rootView, id = R.id.rank_rv);
      if (rankRv == null) {
        break missingId;
      }

      AppCompatTextView rankTitleTv = ViewBindings.findChildViewById(rootView, id = R.id.rank_title_tv);
      if (rankTitleTv == null) {
        break missingId;
      }

      AppCompatImageView voiceCloseBtn = ViewBindings.findChildViewById(rootView, id = R.id.voice_close_btn);
      if (voiceCloseBtn == null) {
        break missingId;
      }

      // bgEffectView fills the effectView slot purely by its position in the argument list. The
      // cast requires the root to be a ConstraintLayout.
      return new FlagRaisingEffectBinding((ConstraintLayout) rootView, bgEffectView, closeBtn,
          rankCl, rankRv, rankTitleTv, voiceCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
