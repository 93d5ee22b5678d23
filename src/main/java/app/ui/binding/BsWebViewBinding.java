/*
 * Holds typed references to the children of one inflated web-view screen layout: inflate builds
 * the view tree, then bind finds the error, top bar, loading and web views by id and keeps them
 * with the root. A binding is created only when all four children are found, so every field is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.commonui.widget.CommonLoadingView;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.webview.R;
import com.lanlatix.weparty.webview.game.BSWebView;

public final class BsWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyErrorView errorView;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final BSWebView webView;

    private BsWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyErrorView errorView, @NonNull CommonTopBar topBar,
            @NonNull CommonLoadingView loadingView, @NonNull BSWebView webView) {
        this.rootView = rootView;
        this.errorView = errorView;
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
    public static BsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the parent still
        // supplies layout params while bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_bs_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsWebViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; on failure, id holds the missing view's id.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id
        // already set, so children are checked in the order error, top bar, loading, web view, and
        // only the first missing one is reported.
        missingId: {
            id = R.id.error_view;
            CommonEmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.v_loading;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.web_view;
            BSWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException even when all children were found.
            return new BsWebViewBinding((ConstraintLayout) rootView, errorView, topBar,
                    loadingView, webView);
        }
        // Turns the numeric id into its resource name for the message, in package:id/entry form,
        // such as one ending in id/web_view when the web view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
