/*
 * Implements the Login Kit controller by delegating to the AuthTokenManager and broadcasting login
 * events to listeners. There are two kinds of listener. One LoginListener is kept through a
 * WeakReference, and the ResettableLoginListener keys live in a WeakHashMap supplied by the
 * component. startLoginFlow registers this object with the LoginStateController for start and
 * state events, then asks the token manager for a token grant. Those events fan out to both
 * listener kinds. A successful login triggers an access token fetch, and LoginTokenCallback relays
 * its result.
 */
package com.snap.loginkit.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.snap.corekit.controller.LoginStateController;
import com.snap.corekit.models.SnapKitFeatureOptions;
import com.snap.corekit.networking.AuthTokenManager;
import com.snap.loginkit.exceptions.LoginException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import login.callback.AccessTokenListener;
import login.callback.LoginController;
import login.callback.LoginListener;
import login.callback.LoginState;
import login.callback.ResettableLoginListener;

public final class SnapLoginController implements LoginController, LoginStateController.OnLoginStateChangedListener,
        LoginStateController.OnLoginStartListener {
    public final LazyValue sessionState;
    public final LoginComponents components;
    public final Context appContext;
    public final AuthTokenManager networkClient;
    public final LoginStateController controller;
    public final FragmentStateKt loginConfig;
    public final WeakHashMap<ResettableLoginListener, Void> listeners;
    /**
     * Weak, so the controller does not keep a caller's listener alive. Each startLoginFlow with a
     * non-null listener replaces it, and a null listener leaves the previous one in place.
     */
    public WeakReference<LoginListener> listenerRef;

    public SnapLoginController(@NonNull Context context,
                               @NonNull LoginComponents components,
                               @NonNull AuthTokenManager networkClient,
                               @NonNull LoginStateController controller,
                               @NonNull FragmentStateKt authManager,
                               @NonNull WeakHashMap<ResettableLoginListener, Void> listeners,
                               @NonNull LazyValue sessionState) {
        this.appContext = context;
        this.components = components;
        this.networkClient = networkClient;
        this.controller = controller;
        this.loginConfig = authManager;
        this.listeners = listeners;
        this.sessionState = sessionState;

    }

    // Copy of the registered listeners, safe to iterate while they change.
    public static ArrayList<ResettableLoginListener> snapshotListeners(SnapLoginController controller) {
        return new ArrayList<>(controller.listeners.keySet());
    }

    public final void startLoginFlow(LoginListener loginListener, LoginState loginState) {
        if (loginListener != null) {
            listenerRef = new WeakReference<>(loginListener);
        }
        // Registration happens on every call, including every addLoginListener.
        controller.addOnLoginStateChangedListener(this);
        controller.addOnLoginStartListener(this);

        // When no state is given, a default LoginState is used, and its loaded flag then decides
        // profileLinkEnabled.
        if (loginState == null) {
            loginState = new LoginState();
        }

        SnapKitFeatureOptions options = new SnapKitFeatureOptions();
        options.profileLinkEnabled = loginState.loaded;
        networkClient.startTokenGrant(options);
    }

    @Override
    public final void startLogin() {
        networkClient.startLogin();
    }

    @Override
    public final void addLoginListener(LoginListener loginListener) {
        // Adding a listener does more than store it: it also starts the token grant flow with a
        // default LoginState.
        startLoginFlow(loginListener, null);
    }

    @Override
    public final void addAccessTokenListener(AccessTokenListener accessTokenListener) {
        // A token that is already present is returned synchronously. Otherwise the listener is
        // answered later through RefreshTokenCallback, with refresh failures mapped to
        // AccessTokenException statuses.
        String token = networkClient.getAccessToken();
        if (token != null) {
            accessTokenListener.onSuccess(token);
            return;
        }

        RefreshTokenCallback refreshTokenCallback = new RefreshTokenCallback(this, accessTokenListener);
        networkClient.refreshAccessToken(refreshTokenCallback);
    }

    @Override
    public final boolean isLoggedIn() {
        return networkClient.isUserLoggedIn();
    }

    @Override
    public final void onLoginStart() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onStart();
        }

        // Built the same way as snapshotListeners, but inline.
        for (ResettableLoginListener listener : new ArrayList<>(listeners.keySet())) {
            listener.onStart();
        }
    }

    @Override
    public final void onLoginSucceeded() {
        // Success is reported to listeners only after an access token has been obtained.
        // LoginTokenCallback then forwards the token, or an UNKNOWN_ERROR LoginException.
        addAccessTokenListener(new LoginTokenCallback(this));
    }

    @Override
    public final void onLogout() {
        // Only the resettable listeners hear about logout; the weakly held LoginListener is not
        // called.
        for(ResettableLoginListener listener : new ArrayList<>(listeners.keySet())) {
            listener.onReset();
        }
    }

    @Override
    public final void onLoginFailed() {
        // Unlike token fetch errors, a failed login is reported with AUTHORIZATION_FAILURE status.
        LoginException exception = new LoginException(LoginException.Status.AUTHORIZATION_FAILURE);

        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onError(exception);
        }

        for (ResettableLoginListener listener : new ArrayList<>(listeners.keySet())) {
            listener.onError(exception);
        }
    }
}
