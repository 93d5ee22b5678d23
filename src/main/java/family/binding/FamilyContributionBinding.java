/*
 * Gives typed access to the views of the item_family_contribution layout, a row with an avatar,
 * name, rank and score. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by ID, casts it to its expected widget class and passes all of them to the
 * private constructor. Every field is final and set once there, so a built binding always holds a
 * complete set of views. A missing child stops binding with a NullPointerException that names the
 * first absent ID.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.family.R;

public final class FamilyContributionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView scoreText;

  private FamilyContributionBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull AppCompatImageView moreIcon, @NonNull AppCompatTextView nameText,
      @NonNull ConstraintLayout rankLayout, @NonNull AppCompatImageView rankIcon,
      @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView scoreText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.moreIcon = moreIcon;
    this.nameText = nameText;
    this.rankLayout = rankLayout;
    this.rankIcon = rankIcon;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params suited to
    // that parent, while the next lines decide whether to attach. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_family_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyContributionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's ID, so
    // all failures share the one error path below. The fixed lookup order decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.avatar_iv;
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.more_ic;
      AppCompatImageView moreIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rank_cl;
      ConstraintLayout rankLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rank_ic;
      AppCompatImageView rankIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      AppCompatTextView rankText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.score_tv;
      AppCompatTextView scoreText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The root itself is cast here, so the layout's top element must be a ConstraintLayout.
      return new FamilyContributionBinding((ConstraintLayout) rootView, avatar, moreIcon, nameText,
          rankLayout, rankIcon, rankText, scoreText);
    }
    // Example: if avatar_iv resolves but more_ic does not, id still equals R.id.more_ic here, and
    // the message ends with its resource name in package:id/more_ic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
