/*
 * Binds the image picker screen's views: a ConstraintLayout panel, a back image, a bar with a name
 * label, a confirm text view, a tip label and two RecyclerViews. inflate always funnels into bind,
 * which looks up all eight child views in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** Binds the views of activity_image_select, the image picker (written in ViewBinding's generated shape). */
public final class ActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageFolderCl;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout folderBar;

  @NonNull
  public final TextView folderNameTv;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView selectMesTipTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView folderRecyclerView;

  /**
   * Reached only through bind, after all eight child views have been found non-null.
   */
  private ActivityImageSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout imageFolderCl, @NonNull ImageView backBtn, @NonNull LinearLayout folderBar, @NonNull TextView folderNameTv, @NonNull TextView btnConfirm, @NonNull TextView selectMesTipTv, @NonNull RecyclerView recyclerView, @NonNull RecyclerView folderRecyclerView) {
    this.rootView = rootView;
    this.imageFolderCl = imageFolderCl;
    this.backBtn = backBtn;
    this.folderBar = folderBar;
    this.folderNameTv = folderNameTv;
    this.btnConfirm = btnConfirm;
    this.selectMesTipTv = selectMesTipTv;
    this.recyclerView = recyclerView;
    this.folderRecyclerView = folderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; when attachToParent is true the root is
    // added below instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labelled block can name whichever
    // one failed.
    int id;
    missingId: {
      id = R.id.image_folder_cl;
      // No explicit cast: the generic lookup takes its type from the variable, and a view of
      // another class under this ID still raises ClassCastException at this assignment.
      ConstraintLayout imageFolderCl = ViewBindings.findChildViewById(rootView, id);
      if (imageFolderCl == null) break missingId;
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) break missingId;
      id = R.id.folder_bar;
      LinearLayout folderBar = ViewBindings.findChildViewById(rootView, id);
      if (folderBar == null) break missingId;
      id = R.id.folder_name_tv;
      TextView folderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (folderNameTv == null) break missingId;
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) break missingId;
      id = R.id.select_mes_tip_tv;
      TextView selectMesTipTv = ViewBindings.findChildViewById(rootView, id);
      if (selectMesTipTv == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.folder_recycler_view;
      RecyclerView folderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (folderRecyclerView == null) break missingId;
      // Reached only when all eight lookups found a view; the root must itself be a
      // ConstraintLayout or this cast fails.
      return new ActivityImageSelectBinding((ConstraintLayout) rootView, imageFolderCl, backBtn, folderBar, folderNameTv, btnConfirm, selectMesTipTv, recyclerView, folderRecyclerView);
    }
    // Runs only via a break; for example if folder_bar is missing, id still equals R.id.folder_bar
    // and the five later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
