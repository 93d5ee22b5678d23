package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.MarqueeGameTextView;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * A view binding class for the layout layout_view_nameplate.xml.
 */
public final class NameplateViewBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final View rootView;

  /**
   * Field names differ from the ids: background is iv_bg, head is iv_head and title is tv_title.
   */
  @NonNull
  public final WenextSvgaView background;

  @NonNull
  public final WenextSvgaView head;

  @NonNull
  public final MarqueeGameTextView title;

  private NameplateViewBinding(@NonNull View rootView, @NonNull WenextSvgaView background,
      @NonNull WenextSvgaView head, @NonNull MarqueeGameTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.head = head;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates layout_view_nameplate.xml into the given parent and binds the parent.
   *
   * @param inflater The LayoutInflater used to inflate the view against the parent
   * @param parent The parent to inflate into
   * @return A binding for the inflated layout_view_nameplate.xml.
   */
  @NonNull
  public static NameplateViewBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the inflated views are attached to parent and
    // parent itself becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it right away. No separate view is
    // kept for binding.
    inflater.inflate(R.layout.layout_view_nameplate, parent);
    // The parent is bound, not an inflated child. rootView is therefore the parent, and the
    // lookups search everything inside it, including any views it already had.
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy for layout_view_nameplate.xml.
   *
   * @param rootView A view hierarchy for the inflated layout_view_nameplate.xml.
   * @return A new binding instance
   */
  @NonNull
  public static NameplateViewBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
      missingId:  {
      id = R.id.iv_bg;
      WenextSvgaView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_head;
      WenextSvgaView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeGameTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a root of any view type is accepted.
      return new NameplateViewBinding(rootView, background, head, title);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
