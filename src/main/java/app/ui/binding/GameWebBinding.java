/*
 * Binds a game web screen whose root holds an error view, an included loading layout, a loading
 * view and two web views; bind looks each up by id and returns the set only when all are present.
 * Callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.commonui.widget.CommonLoadingView;
import com.lanlatix.weparty.webview.R;
import com.lanlatix.weparty.webview.WeNextWebView;

public final class GameWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set to the same object as rootView, cast from the root in bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonEmptyErrorView errorView;

    /**
     * A nested binding for an included layout rather than a single view; its own children are
     * resolved by LoadingViewBinding.bind.
     */
    @NonNull
    public final LoadingViewBinding gameLoading;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final WeNextWebView webView;

    @NonNull
    public final WeNextWebView webViewTop;

    private GameWebBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull CommonEmptyErrorView errorView, @NonNull LoadingViewBinding gameLoading,
            @NonNull CommonLoadingView loadingView, @NonNull WeNextWebView webView,
            @NonNull WeNextWebView webViewTop) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.gameLoading = gameLoading;
        this.loadingView = loadingView;
        this.webView = webView;
        this.webViewTop = webViewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameWebBinding bind(@NonNull View rootView) {
        // Looks up each required child; on failure, id holds the missing view's id.
        int id;
        missingId: {
            // The root doubles as the content layout, so no lookup or null check is made for it.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.error_view;
            CommonEmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.game_loading;
            View gameLoading = ViewBindings.findChildViewById(rootView, id);
            if (gameLoading == null) {
                break missingId;
            }
            // The found include root is handed to LoadingViewBinding.bind, which resolves the
            // included layout's own children.
            LoadingViewBinding binding_gameLoading = LoadingViewBinding.bind(gameLoading);

            id = R.id.v_loading;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.web_view;
            WeNextWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The two web views share a type and are told apart only by id, web_view first and
            // then web_view_top.
            id = R.id.web_view_top;
            WeNextWebView webViewTop = ViewBindings.findChildViewById(rootView, id);
            if (webViewTop == null) {
                break missingId;
            }

            return new GameWebBinding((ConstraintLayout) rootView, contentLayout, errorView,
                    binding_gameLoading, loadingView, webView, webViewTop);
        }
        // Reports the first missing child by resource name, for example game_loading when the
        // include is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
