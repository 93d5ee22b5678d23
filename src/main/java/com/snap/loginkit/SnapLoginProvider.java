package com.snap.loginkit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.snap.corekit.ActivityInjector;
import com.snap.corekit.CoreKit;
import com.snap.loginkit.internal.LoginComponent;
import com.snap.loginkit.internal.LoginComponentApi;

import login.callback.LoginController;

/**
 * Main factory class for Login Kit.
 * Provides access to a {@link LoginController} for interacting with the user's account.
 */
public class SnapLoginProvider {

    /**
     * Set on the first getComponent call and then returned by every later call.
     */
    public static LoginComponentApi component;

    @NonNull
    public static String getVersion(){ return "3.0.0";}

    /***
     * Get an instance of the login controller for interacting with a user's account.
     * The Login Kit controller provides a mechanism for retrieving tokens and triggering a login
     * flow.
     *
     * @param context The context this integration lives in. The Activity, Fragment, etc.
     * @return A controller for interacting with a user's account.
     */
    public static LoginController get(@NonNull Context context) {
        return getComponent(context).loginController();
    }

    /**
     * Synchronized so concurrent first calls build a single component and register the version
     * once. Only the first caller's context is used to build it.
     */
    public static synchronized LoginComponentApi getComponent(@NonNull Context context) {
        if (component == null) {
            ActivityInjector activityInjector = CoreKit.getInjector(context);
            // Same literal as getVersion and the LoginApi client version; keep all three in step.
            activityInjector.kitRegistry().registerVersion("3.0.0");
            component = LoginComponent.builder()
                    .setModule(activityInjector)
                    .build();
        }

        return component;
    }
}
