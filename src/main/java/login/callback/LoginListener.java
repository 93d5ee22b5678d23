/*
 * Callback for login progress that reports a start, a login token string, or a LoginException.
 */
package login.callback;

import androidx.annotation.NonNull;

import com.snap.loginkit.exceptions.LoginException;

public interface LoginListener {
    void onStart();

    void onSuccess(@NonNull String loginToken);

    void onError(@NonNull LoginException exception);
}
