/*
 * Finds the region search result's four child views by id and keeps them, with the root, in final
 * fields set once by the constructor. inflate builds the layout without attaching it, adds it to
 * the parent only when asked, and then hands it to bind. bind looks the children up in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id.
 */
package app.search.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.search.R;

/** Binds R.layout.item_search_region_result: a looked-up user's region, rooms and regions. */
public final class ItemSearchRegionResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final AppCompatTextView tvChangeRegionTitle;

  @NonNull
  public final AppCompatTextView tvRegion;

  private ItemSearchRegionResultBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRegion,
      @NonNull RecyclerView rvRoom, @NonNull AppCompatTextView tvChangeRegionTitle,
      @NonNull AppCompatTextView tvRegion) {
    this.rootView = rootView;
    this.rvRegion = rvRegion;
    this.rvRoom = rvRoom;
    this.tvChangeRegionTitle = tvChangeRegionTitle;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRegionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the ConstraintLayout; any add to the parent comes afterwards.
    View root = inflater.inflate(R.layout.item_search_region_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRegionResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, a missing rv_room leaves id at R.id.rv_room, and the message names that resource.
    missingId: {
      id = R.id.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      id = R.id.rv_room;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.tv_change_region_title;
      AppCompatTextView tvChangeRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRegionTitle == null) {
        break missingId;
      }

      id = R.id.tv_region;
      AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // This is reached only when all four lookups found a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchRegionResultBinding((ConstraintLayout) rootView, rvRegion, rvRoom,
          tvChangeRegionTitle, tvRegion);
    }
    // getResourceName turns the recorded id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
