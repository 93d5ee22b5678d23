/*
 * Callback that receives either an access token string or an AccessTokenException.
 */
package login.callback;

import androidx.annotation.NonNull;

import com.snap.loginkit.exceptions.AccessTokenException;

public interface AccessTokenListener {
    void onSuccess(@NonNull String accessToken);

    void onError(@NonNull AccessTokenException exception);
}
