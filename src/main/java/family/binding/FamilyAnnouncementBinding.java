/*
 * Holds the scroll view and announcement text of the layout_family_announcement layout with its
 * root, so callers reach them as fields. Both inflate methods end in bind, which looks each view
 * up once and throws if the layout lacks one.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.widget.MaxHeightScrollView;
import com.lanlatix.weparty.family.R;

/** Binds layout_family_announcement, a family's announcement in a dialog. */
public final class FamilyAnnouncementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView tvAnnouncement;

  private FamilyAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull MaxHeightScrollView scrollView, @NonNull TextView tvAnnouncement) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvAnnouncement = tvAnnouncement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_family_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // missing; scroll_view is checked before tv_announcement.
    missingId: {
      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = (MaxHeightScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FamilyAnnouncementBinding((FrameLayout) rootView, scrollView, tvAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
