/*
 * Callback that receives a custom token string on success, or the matching token exception on
 * failure.
 */
package login.callback;

import androidx.annotation.NonNull;

import com.snap.loginkit.exceptions.FirebaseCustomTokenException;

public interface CustomTokenListener {
    void onSuccess(@NonNull String customToken);

    void onError(@NonNull FirebaseCustomTokenException exception);
}
