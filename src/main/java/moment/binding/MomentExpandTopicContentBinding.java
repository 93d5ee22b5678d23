/*
 * Binds the layout layout_expand_moment_topic_content, whose views are inflated directly into a
 * caller-supplied parent instead of under a root of their own. The binding's root is therefore the
 * parent itself, and bind requires four children: a Barrier and three AppCompatTextViews. inflate
 * must be given a parent, and any required view that is missing makes bind throw, naming its ID.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.moment.R;

public final class MomentExpandTopicContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvShowOrigin;

  private MomentExpandTopicContentBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvExpand,
      @NonNull AppCompatTextView tvShowOrigin) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvShowOrigin = tvShowOrigin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExpandTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views have no root of their own and become
    // children of this container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // itself rather than a returned layout root.
    inflater.inflate(R.layout.layout_expand_moment_topic_content, parent);
    return bind(parent);
  }

  @NonNull
  public static MomentExpandTopicContentBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing only the first one, starting
      // with the barrier, is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_show_origin;
      AppCompatTextView tvShowOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrigin == null) {
        break missingId;
      }

      // Unlike the other bindings there is no cast here, because the root is kept as a plain View.
      return new MomentExpandTopicContentBinding(rootView, barrier, tvContent, tvExpand,
          tvShowOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
