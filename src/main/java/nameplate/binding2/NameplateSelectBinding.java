/*
 * Binds a ConstraintLayout row that holds a selection icon, an SVGA tag view, a nameplate view and
 * a time icon with its text. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and then runs bind. bind checks five ids in order and throws on the first one that
 * is missing. Instances are immutable, and all their fields are non-null.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.module.nameplate.view.NamePlateView;
import com.lanlatix.weparty.nameplate.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * View binding for layout file {@code layout_name_plate_veiw}.
 */
public final class NameplateSelectBinding implements ViewBinding {
  /**
   * Is the same object as the view passed to bind, so it is the view to attach or return from an
   * adapter.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final WenextSvgaView tagsSvga;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final NamePlateView namePlate;

  @NonNull
  public final TextView timeText;

  /**
   * Private; bind is the only caller, and it runs only after all five lookups have returned views.
   */
  private NameplateSelectBinding(@NonNull ConstraintLayout root, @NonNull ImageView selectIcon,
      @NonNull WenextSvgaView tagsSvga, @NonNull ImageView timeIcon,
      @NonNull NamePlateView namePlate, @NonNull TextView timeText) {
    this.root = root;
    this.selectIcon = selectIcon;
    this.tagsSvga = tagsSvga;
    this.timeIcon = timeIcon;
    this.namePlate = namePlate;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NameplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind sees this layout.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_name_plate_veiw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameplateSelectBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null jumps past the return to the throw, while id still holds the failing
    // id. For example, if only iv_time is absent, the message names iv_time.
    missingId: {
      id = R.id.iv_select;
      ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.iv_tags;
      WenextSvgaView tagsSvga = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (tagsSvga == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView timeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.nameplate;
      NamePlateView namePlate = (NamePlateView) ViewBindings.findChildViewById(rootView, id);
      if (namePlate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all five
      // children exist.
      return new NameplateSelectBinding((ConstraintLayout) rootView, selectIcon, tagsSvga, timeIcon,
          namePlate, timeText);
    }
    // Turns the id into its resource name so the exception says which view is missing rather than
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
