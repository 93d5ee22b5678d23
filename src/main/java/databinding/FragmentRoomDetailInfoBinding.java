/*
 * Binds a layout's header row, count text, search button and list to fields. inflate builds the
 * view tree without attaching, then bind looks up the four children in order and throws naming the
 * first absent one. The root passed to bind must be a LinearLayout, since it is cast to one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Binding of fragment_room_detail_info.xml, the room info panel's page: the count of users online,
 * the search of them and their list.
 */
public final class FragmentRoomDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoomDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerRow, @NonNull TextView memberCount, @NonNull ImageView searchButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.memberCount = memberCount;
    this.searchButton = searchButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_detail_info, parent, false);
    // Needs a non-null parent when true; attaching here rather than in the inflater keeps the
    // inflated root, not the parent, as what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order sets what is reported: with both member_count and recycler_view absent, id
    // stops at member_count and that name is thrown.
    missingId: {
      id = R.id.header_row;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRoomDetailInfoBinding((LinearLayout) rootView, headerRow, memberCount, searchButton, recyclerView);
    }
    // Reached only after a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
