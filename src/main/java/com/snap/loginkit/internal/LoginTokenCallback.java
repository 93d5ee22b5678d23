/*
 * Relays the outcome of the access token fetch that follows a successful login to the owning
 * controller's listeners. The LoginListener held weakly in listenerRef is told first, then each
 * ResettableLoginListener in a snapshot of the controller's map. Any token error is reported as a
 * LoginException with UNKNOWN_ERROR status, regardless of the AccessTokenException's own status.
 */
package com.snap.loginkit.internal;

import com.snap.loginkit.exceptions.AccessTokenException;
import com.snap.loginkit.exceptions.LoginException;

import login.callback.AccessTokenListener;
import login.callback.ResettableLoginListener;

class LoginTokenCallback implements AccessTokenListener {
    public final SnapLoginController owner;

    public LoginTokenCallback(SnapLoginController owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(AccessTokenException error) {
        LoginException exception = new LoginException(LoginException.Status.UNKNOWN_ERROR);

        if (owner.listenerRef != null && owner.listenerRef.get() != null) {
            owner.listenerRef.get().onError(exception);
        }

        for (ResettableLoginListener listener : SnapLoginController.snapshotListeners(owner)) {
            listener.onError(exception);
        }
    }

    @Override
    public final void onSuccess(String responseJson) {
        if (owner.listenerRef != null && owner.listenerRef.get() != null) {
            owner.listenerRef.get().onSuccess(responseJson);
        }

        for (ResettableLoginListener listener : SnapLoginController.snapshotListeners(owner)) {
            listener.onSuccess(responseJson);
        }
    }
}
