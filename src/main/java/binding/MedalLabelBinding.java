/*
 * Gives typed access to the label background, trophy image and level text of an inflated medal
 * label. inflate builds the layout and passes its root to bind, or bind is called alone on a root
 * inflated elsewhere. bind looks the three views up by ID in that order. It stops at the first one
 * missing and throws a NullPointerException that names it, so a finished binding always holds
 * every view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of layout_medal_label: the label background, the trophy and the level text.
 */
public final class MedalLabelBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.view.View viewLabelBg;

  @NonNull
  public final android.widget.ImageView ivTrophy;

  @NonNull
  public final com.lanlatix.weparty.commonui.game.GameTextView medalLabelLevel;

  private MedalLabelBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View viewLabelBg, @NonNull android.widget.ImageView ivTrophy, @NonNull com.lanlatix.weparty.commonui.game.GameTextView medalLabelLevel) {
    this.rootView = rootView;
    this.viewLabelBg = viewLabelBg;
    this.ivTrophy = ivTrophy;
    this.medalLabelLevel = medalLabelLevel;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout parameters. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_medal_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalLabelBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so a break leaves it naming the missing view for the
    // error message. With the background and the level both missing, the background is reported.
    int id;
    missingId: {
      id = R.id.view_label_bg;
      android.view.View viewLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelBg == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      android.widget.ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.medal_label_level;
      com.lanlatix.weparty.commonui.game.GameTextView medalLabelLevel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabelLevel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MedalLabelBinding((android.widget.FrameLayout) rootView, viewLabelBg, ivTrophy, medalLabelLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
