/*
 * Gives the invite record dialog its list and close icon as fields. bind is the only factory, and
 * there is no inflate, so it takes a root built elsewhere and looks up both views under it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of dialog_big_support_invite_record: the record list and the close icon. */
public final class DialogBigSupportInviteRecordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final ImageView btnClose;

  private DialogBigSupportInviteRecordBinding(@NonNull View rootView, @NonNull RecyclerView rvRecord, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigSupportInviteRecordBinding bind(@NonNull View rootView) {
    RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, R.id.rv_record);
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    // If either id is missing under the root, binding fails here with a NullPointerException that
    // names the layout rather than on first use.
    if (rvRecord == null || btnClose == null) {
      throw new NullPointerException("Missing required view in dialog_big_support_invite_record");
    }
    return new DialogBigSupportInviteRecordBinding(rootView, rvRecord, btnClose);
  }
}
