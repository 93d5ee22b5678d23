/*
 * Mutable holder of one public loaded flag that starts as false.
 */
package login.callback;

public class LoginState {
    public boolean loaded = false;
}
