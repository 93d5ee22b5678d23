/*
 * Binds a tab view made of an indicator, an icon and a title that sit directly inside a parent the
 * caller provides. inflate adds the layout's views to that parent and then binds the parent
 * itself, so the resulting root is the parent and not a newly created view. bind finds the three
 * children in order and throws on the first one that is absent.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.moment.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CustomCommentViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View indicator;

  @NonNull
  public final BaseTextView tabIcon;

  @NonNull
  public final AppCompatTextView tabTitle;

  private CustomCommentViewBinding(@NonNull View root, @NonNull View indicator,
      @NonNull BaseTextView tabIcon, @NonNull AppCompatTextView tabTitle) {
    this.root = root;
    this.indicator = indicator;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CustomCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because inflating into the parent is required here; without a parent
    // there is nothing to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind below
    // can find the child ids under parent.
    inflater.inflate(R.layout.layout_moment_custom_comment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomCommentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon;
      BaseTextView tabIcon = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      AppCompatTextView tabTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // rootView is kept without a cast, so any View is accepted as the root.
      return new CustomCommentViewBinding(rootView, indicator, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
