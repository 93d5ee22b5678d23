/*
 * Holds the three child views of an already-inflated emotion page: the emotion grid, the CP lock
 * tip text, and its check button. No inflate method is defined here, so callers inflate the layout
 * and pass its root to bind. bind returns a binding only when all three views exist.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * The views of fragment_emotion_page: one emotion package's grid, with the CP lock's tip and its
 * check button.
 */
public final class FragmentEmotionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emotionList;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView btnCheck;

  private FragmentEmotionPageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView emotionList, @NonNull TextView tipsText, @NonNull TextView btnCheck) {
    this.rootView = rootView;
    this.emotionList = emotionList;
    this.tipsText = tipsText;
    this.btnCheck = btnCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmotionPageBinding bind(@NonNull View rootView) {
    // All three lookups run before the check, and each looks only among rootView's children for
    // its id.
    RecyclerView emotionList = ViewBindings.findChildViewById(rootView, R.id.emotion_list);
    TextView tipsText = ViewBindings.findChildViewById(rootView, R.id.tv_cp_tips);
    TextView btnCheck = ViewBindings.findChildViewById(rootView, R.id.btn_check);
    // A single check covers all three views. The message names the layout but not which view was
    // missing, so any one absence fails the bind.
    if (emotionList == null || tipsText == null || btnCheck == null) {
      throw new NullPointerException("Missing required view in fragment_emotion_page");
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentEmotionPageBinding((ConstraintLayout) rootView, emotionList, tipsText, btnCheck);
  }
}
