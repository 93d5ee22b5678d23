/*
 * Binds a level intro item: a ConstraintLayout root holding an icon image, a content text and a
 * title text. inflate builds the view from its layout and delegates to bind. bind resolves the
 * three children in order and throws on the first absent one, so a returned instance has every
 * field set.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.level.R;

public final class LevelIntroContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final BaseTextView titleText;

  private LevelIntroContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView contentText,
      @NonNull BaseTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelIntroContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it; the view joins the parent
    // below only when attachToParent is true, and bind runs in both cases.
    View root = inflater.inflate(R.layout.item_level_intro_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelIntroContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      AppCompatImageView iconImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img));
      if (iconImage == null) {
        id = R.id.iv_img;
        break missingId;
      }

      AppCompatTextView contentText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content));
      if (contentText == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // The view carrying tv_title must be a BaseTextView or a subclass, or this cast throws
      // ClassCastException before the instance is built.
      BaseTextView titleText = ((BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title));
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only when icon, content and title were all found; the root cast here fails if the
      // root is not a ConstraintLayout.
      return new LevelIntroContentBinding((ConstraintLayout) rootView, iconImage, contentText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
