/*
 * Adapts the token manager's refresh result to an AccessTokenListener. A successful refresh passes
 * the new access token straight to the listener. A failure becomes an AccessTokenException whose
 * status mirrors the refresh error.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.networking.RefreshAccessTokenResult;
import com.snap.corekit.networking.RefreshAccessTokenResultError;
import com.snap.loginkit.exceptions.AccessTokenException;

import login.callback.AccessTokenListener;

class RefreshTokenCallback implements RefreshAccessTokenResult {
    public final AccessTokenListener callback;

    public RefreshTokenCallback(SnapLoginController controller, AccessTokenListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefreshFailure(RefreshAccessTokenResultError error) {
        // Starts as UNKNOWN_ERROR, so any error value the switch does not match still reports a
        // status. For example, BUSY maps to Status.BUSY, while an unlisted constant stays
        // UNKNOWN_ERROR.
        AccessTokenException.Status status = AccessTokenException.Status.UNKNOWN_ERROR;

        switch (error) {
            case NETWORK_ERROR:
                status = AccessTokenException.Status.NETWORK_ERROR;
                break;
            case REVOKED_SESSION:
                status = AccessTokenException.Status.REVOKED_SESSION;
                break;
            case NO_REFRESH_TOKEN:
                status = AccessTokenException.Status.NO_REFRESH_TOKEN;
                break;
            case BUSY:
                status = AccessTokenException.Status.BUSY;
                break;
        }

        callback.onError(new AccessTokenException(status));
    }

    @Override
    public final void onRefreshSuccess(String accessToken) {
        callback.onSuccess(accessToken);
    }
}
