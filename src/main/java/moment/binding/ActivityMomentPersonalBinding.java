/*
 * Binds a personal-moments screen layout made of a top bar and a fragment container, rooted at a
 * LinearLayoutCompat. inflate loads the layout and delegates to bind. bind resolves the fragment
 * container first and then the top bar. It either returns a holder with every view set or throws
 * naming the first id that failed.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.moment.R;

public final class ActivityMomentPersonalBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Host view for fragments; this class only exposes it and does not manage any fragment.
   */
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final CommonTopBar topBar;

  private ActivityMomentPersonalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fcvContent, @NonNull CommonTopBar topBar) {
    this.rootView = rootView;
    this.fcvContent = fcvContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching happens through addView, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_moment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPersonalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: a failed lookup breaks out with id still holding
    // the id that was searched.
    missingId: {
      id = R.id.fcv_content;
      FragmentContainerView fcvContent = ViewBindings.findChildViewById(rootView, id);
      if (fcvContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayoutCompat.
      return new ActivityMomentPersonalBinding((LinearLayoutCompat) rootView, fcvContent, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
