/*
 * Binds the layout layout_moment_photo_view, a LinearLayoutCompat root holding a RecyclerView, to
 * typed fields. inflate creates the view tree and passes its root to bind, which either builds the
 * binding or throws a NullPointerException naming the missing ID.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.moment.R;

public final class MomentPhotoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvMomentPhoto;

  private MomentPhotoViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvMomentPhoto) {
    this.rootView = rootView;
    this.rvMomentPhoto = rvMomentPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root comes back, and it is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // This is the only required child, so any break in this block comes from this lookup.
      id = R.id.rv_moment_photo;
      RecyclerView rvMomentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException.
      return new MomentPhotoViewBinding((LinearLayoutCompat) rootView, rvMomentPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
