/*
 * Binds a vehicle privileges section. Its ConstraintLayout root holds an included title row, a
 * RecyclerView of privileges, two text views, a background and a placeholder view. inflate builds
 * the layout and hands its root to bind. bind resolves the six ids in a fixed order, wraps the
 * title row in a LevelTitleItemBinding and fills the public final fields through the private
 * constructor. The first missing id raises a NullPointerException carrying that view's resource
 * name.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.level.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LevelPrivilegesVehicleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LevelTitleItemBinding includeTitleItem;

  @NonNull
  public final RecyclerView privilegesList;

  @NonNull
  public final AppCompatTextView checkAllText;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final View background;

  @NonNull
  public final View viewPlaceholder;

  private LevelPrivilegesVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LevelTitleItemBinding includeTitleItem, @NonNull RecyclerView privilegesList,
      @NonNull AppCompatTextView checkAllText, @NonNull AppCompatTextView subTitleText,
      @NonNull View background, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.includeTitleItem = includeTitleItem;
    this.privilegesList = privilegesList;
    this.checkAllText = checkAllText;
    this.subTitleText = subTitleText;
    this.background = background;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelPrivilegesVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_privileges_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelPrivilegesVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // include_title_item is looked up first, so if it is absent the error names it even when
      // other views are missing too. Its nested binding is built before any later id is tried.
      id = R.id.include_title_item;
      View includeTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleItem == null) {
        break missingId;
      }
      LevelTitleItemBinding binding_includeTitleItem = LevelTitleItemBinding.bind(includeTitleItem);

      // Field names here do not follow the ids. privilegesList comes from rv_level_privileges,
      // checkAllText from tv_check_all, subTitleText from tv_sub_title and background from v_bg.
      id = R.id.rv_level_privileges;
      RecyclerView privilegesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (privilegesList == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      AppCompatTextView checkAllText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkAllText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // background and viewPlaceholder are plain Views with no cast, so any view type under v_bg
      // or view_placeholder binds.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Every local is non-null here, since each null check breaks out of the block. The root cast
      // to ConstraintLayout can still throw ClassCastException.
      return new LevelPrivilegesVehicleBinding((ConstraintLayout) rootView,
          binding_includeTitleItem, privilegesList, checkAllText, subTitleText, background,
          viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
