/*
 * Contract for registering login and access-token listeners, starting a login, and checking login
 * status.
 */
package login.callback;

import androidx.annotation.NonNull;

public interface LoginController {
    void addLoginListener(@NonNull LoginListener listener);

    void addAccessTokenListener(@NonNull AccessTokenListener listener);

    void startLogin();

    boolean isLoggedIn();

}
