/*
 * Binds a tag class block: a LinearLayout root holding a class title layout, an icon loaded as a
 * network image, a text and a tags layout. inflate inflates and delegates to bind. bind looks up
 * class_title_layout, icon, tags_layout and text in that order, and returns a holder only when all
 * four are present, otherwise throwing with the first missing id's resource name.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.widget.tags.TagsLayout;
import com.lanlatix.weparty.profile.R;

public final class TagClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout classTitleLayout;

  @NonNull
  public final NetworkImageView icon;

  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final AppCompatTextView text;

  private TagClassBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout classTitleLayout,
      @NonNull NetworkImageView icon, @NonNull TagsLayout tagsLayout,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.classTitleLayout = classTitleLayout;
    this.icon = icon;
    this.tagsLayout = tagsLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the layout root itself. It is added
    // to parent afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_tag_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagClassBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.class_title_layout;
      LinearLayout classTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTitleLayout == null) {
        break missingId;
      }

      // The ids icon and text are generic, but lookups only see descendants of this root. Binding
      // several such blocks, each on its own root, resolves each block's own children.
      id = R.id.icon;
      NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A mismatched root type fails with a
      // ClassCastException even after every child was found.
      return new TagClassBinding((LinearLayout) rootView, classTitleLayout, icon, tagsLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
