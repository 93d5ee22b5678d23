/*
 * Wraps the layout_profile_tags layout, giving typed references to its six child views: two image
 * views, a text view, a nested ConstraintLayout, a BaseTextView and a ProfileTagsView. inflate
 * creates the tree and forwards its root to bind. bind resolves the ids in order and either
 * returns a fully populated binding or throws, naming the first id it could not find.
 */
package app.profile.binding;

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
import com.lanlatix.weparty.profile.R;
import com.lanlatix.weparty.profile.userprofile.view.ProfileTagsView;

public final class ProfileTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name and the id differ: arrowIcon is found under R.id.arrow_ic, and that is the name
   * the missing-view message would show.
   */
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView editTags;

  @NonNull
  public final ConstraintLayout editTagsLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final BaseTextView tags;

  @NonNull
  public final ProfileTagsView tagsLayout;

  private ProfileTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView editTags,
      @NonNull ConstraintLayout editTagsLayout, @NonNull AppCompatImageView icon,
      @NonNull BaseTextView tags, @NonNull ProfileTagsView tagsLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.editTags = editTags;
    this.editTagsLayout = editTagsLayout;
    this.icon = icon;
    this.tags = tags;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses attachToRoot false. When attachToParent is true, addView is then called on
   * parent, so parent must be non-null; when it is false, parent only supplies layout parameters.
   */
  @NonNull
  public static ProfileTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTagsBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. For example, if edit_tags is absent, the block breaks with id
    // equal to R.id.edit_tags, and the later four ids are never searched.
    int id;
    missingId: {
      id = R.id.arrow_ic;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.edit_tags;
      AppCompatTextView editTags = ViewBindings.findChildViewById(rootView, id);
      if (editTags == null) {
        break missingId;
      }

      id = R.id.edit_tags_layout;
      ConstraintLayout editTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTagsLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tags;
      BaseTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      ProfileTagsView tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; the six children come
      // from the lookups above.
      return new ProfileTagsBinding((ConstraintLayout) rootView, arrowIcon, editTags, editTagsLayout,
          icon, tags, tagsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
