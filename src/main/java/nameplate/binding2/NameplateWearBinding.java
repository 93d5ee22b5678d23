/*
 * Binds a ConstraintLayout that holds an SVGA tag view, a nameplate view and title and wear text
 * views. It uses the same flow as the selection row: inflate without attaching, add to the parent
 * only on request, then bind. bind resolves four ids in order, and instances it returns have every
 * field non-null.
 */
package nameplate.binding2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.module.nameplate.view.NamePlateView;
import com.lanlatix.weparty.nameplate.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * View binding for layout file {@code layout_name_plate_veiw_wear}.
 */
public final class NameplateWearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WenextSvgaView tagsSvga;

  @NonNull
  public final NamePlateView namePlate;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wearText;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private NameplateWearBinding(@NonNull ConstraintLayout root, @NonNull WenextSvgaView tagsSvga,
      @NonNull NamePlateView namePlate, @NonNull TextView titleText, @NonNull TextView wearText) {
    this.root = root;
    this.tagsSvga = tagsSvga;
    this.namePlate = namePlate;
    this.titleText = titleText;
    this.wearText = wearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NameplateWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root because attachment is off, and the manual addView runs
    // only for a true flag; a null parent with a true flag throws.
    View root = inflater.inflate(R.layout.layout_name_plate_veiw_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameplateWearBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip to one shared throw. id keeps the last id
    // tried, so the message names the first missing view.
    missingId: {
      id = R.id.iv_tags;
      WenextSvgaView tagsSvga = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (tagsSvga == null) {
        break missingId;
      }

      id = R.id.nameplate;
      NamePlateView namePlate = (NamePlateView) ViewBindings.findChildViewById(rootView, id);
      if (namePlate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView wearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wearText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree was not built from a
      // ConstraintLayout root.
      return new NameplateWearBinding((ConstraintLayout) rootView, tagsSvga, namePlate, titleText,
          wearText);
    }
    // Reached only through a break. getResourceName gives the id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
