/*
 * Login listener that also receives an onReset callback beyond start, success and error.
 */
package login.callback;

public interface ResettableLoginListener extends LoginListener {
    void onReset();
}
