/*
 * Gathers the twelve child views of the room request dialog. These are a title row with close,
 * edit and finish controls, a pull-to-refresh layout around the members list, and a select bar
 * with select-all, reject and accept. Both inflate overloads end in bind, which looks the ids up
 * one by one in field order. bind returns a binding only if every id is found. The first missing
 * id is the one named in the exception, and ids after it are not searched.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of dialog_room_request.xml, the applications to be a member of the room: edit to pick
 * some, accept or reject them, and close.
 */
public final class DialogRoomRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleRow;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Space titleSpace;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final LinearLayout clSelectBtn;

  @NonNull
  public final LinearLayout selectAllBtn;

  @NonNull
  public final ImageView selectAllCheck;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvAccept;

  /**
   * The constructor only stores references; bind is the one place that checks each of them is
   * non-null.
   */
  private DialogRoomRequestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleRow, @NonNull ImageView closeBtn, @NonNull Space titleSpace, @NonNull ImageView ivEdit, @NonNull TextView tvFinish, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMembers, @NonNull LinearLayout clSelectBtn, @NonNull LinearLayout selectAllBtn, @NonNull ImageView selectAllCheck, @NonNull TextView tvReject, @NonNull TextView tvAccept) {
    this.rootView = rootView;
    this.titleRow = titleRow;
    this.closeBtn = closeBtn;
    this.titleSpace = titleSpace;
    this.ivEdit = ivEdit;
    this.tvFinish = tvFinish;
    this.refreshLayout = refreshLayout;
    this.rvMembers = rvMembers;
    this.clSelectBtn = clSelectBtn;
    this.selectAllBtn = selectAllBtn;
    this.selectAllCheck = selectAllCheck;
    this.tvReject = tvReject;
    this.tvAccept = tvAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attach, so the root gets no parent-generated
    // layout params. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root, not parent, so bind receives the right view. The
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRequestBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after any break it still holds the id that failed,
    // which the message after the block needs.
    int id;
    missingId: {
      // The lookups run in this fixed order. For example, if title_row exists but close_btn does
      // not, id equals close_btn at the break and the exception names close_btn.
      id = R.id.title_row;
      LinearLayout titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_space;
      Space titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.cl_select_btn;
      LinearLayout clSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (clSelectBtn == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      LinearLayout selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.select_all_check;
      ImageView selectAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogRoomRequestBinding((LinearLayout) rootView, titleRow, closeBtn, titleSpace, ivEdit, tvFinish, refreshLayout, rvMembers, clSelectBtn, selectAllBtn, selectAllCheck, tvReject, tvAccept);
    }
    // The resource name comes from whichever id was last assigned before the break, so it always
    // matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
