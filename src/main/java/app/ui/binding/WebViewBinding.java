/*
 * Builds typed access to a web page screen under a ConstraintLayout root: an error view, a nested
 * loading layout, a top bar, a loading view and the web view. inflate creates the view tree from
 * the activity_webview layout and then calls bind. bind looks each child up by id in order, binds
 * the game_loading child through LoadingViewBinding, and throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.commonui.widget.CommonLoadingView;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.webview.R;
import com.lanlatix.weparty.webview.WeNextWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyErrorView errorView;

  @NonNull
  public final LoadingViewBinding gameLoading;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final WeNextWebView webView;

  private WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyErrorView errorView, @NonNull LoadingViewBinding gameLoading,
      @NonNull CommonTopBar topBar, @NonNull CommonLoadingView loadingView,
      @NonNull WeNextWebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.gameLoading = gameLoading;
    this.topBar = topBar;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; the parent, when given, only supplies layout params, and
    // the addView below does the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      CommonEmptyErrorView errorView =
          (CommonEmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.game_loading;
      View gameLoading = ViewBindings.findChildViewById(rootView, id);
      if (gameLoading == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for an id missing inside the loading
      // layout, so the lookups below are never reached.
      LoadingViewBinding binding_gameLoading = LoadingViewBinding.bind(gameLoading);

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.v_loading;
      CommonLoadingView loadingView =
          (CommonLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WeNextWebView webView = (WeNextWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type surfaces only once every child
      // was found.
      return new WebViewBinding((ConstraintLayout) rootView, errorView, binding_gameLoading, topBar,
          loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
