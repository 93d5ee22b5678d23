/*
 * Binds the settings screen: two grouped lists, a top bar and a divider view under a
 * ConstraintLayout root. The inflate overloads inflate the layout and forward to bind. bind finds
 * the four children by id in a fixed order and passes them to the private constructor. A missing
 * child ends in a NullPointerException naming its id, and a root of the wrong class ends in a
 * ClassCastException.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Both group lists share the QMUIGroupListView type, so the constructor call in bind must keep
   * bottom and top in their parameter positions; swapping them would still compile.
   */
  @NonNull
  public final QMUIGroupListView bottomGroupList;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final QMUIGroupListView topGroupList;

  @NonNull
  public final View viewLine;

  private SettingActivityBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIGroupListView bottomGroupList, @NonNull CommonTopBar topBar,
      @NonNull QMUIGroupListView topGroupList, @NonNull View viewLine) {
    this.root = root;
    this.bottomGroupList = bottomGroupList;
    this.topBar = topBar;
    this.topGroupList = topGroupList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent and no attaching, as used for a whole screen's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.bottomGroupListView;
      // This lookup precedes the top list's, so if both lists are absent the error names
      // bottomGroupListView.
      QMUIGroupListView bottomGroupList = (QMUIGroupListView) ViewBindings.findChildViewById(rootView, id);
      if (bottomGroupList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topGroupListView;
      QMUIGroupListView topGroupList = (QMUIGroupListView) ViewBindings.findChildViewById(rootView, id);
      if (topGroupList == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Accepted as any View subclass, since this lookup has no cast.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only once all four children were found; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SettingActivityBinding((ConstraintLayout) rootView, bottomGroupList, topBar,
          topGroupList, viewLine);
    }
    // The resource name of the id set just before the failed lookup goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
