/*
 * APM plugin that registers an activity lifecycle listener during setup, but only when its config
 * is enabled. The first activity created after Fresco is initialised triggers hookFresco.
 * hookFresco replaces the image pipeline's request listener with a forwarding listener holding
 * only LargeBitmapRequestListener. It also installs LargeBitmapControllerBuilderSupplier in Fresco
 * and SimpleDraweeView. The static enabled flag is read by LargeBitmapRequestListener before it
 * measures anything, and destroying any activity empties LargeBitmapControllerCache.
 */
package com.lanlatix.frame.apm.plugins.largebitmap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatix.frame.util.ActivityLifecycleListener;
import com.lanlatix.frame.util.AppUtil;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.lang.reflect.Field;

import monitor.MonitorManager;
import plugin.ApmPlugin;
import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;

public abstract class LargeBitmapPlugin extends ApmPlugin {
    public ActivityLifecycleListener activityListener = new ActivityLifecycleListener() {
        @Override
        public void onAppForeground() {
        }

        @Override
        public void onAppBackground() {
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // Checked on every activity creation, so installation waits until hasBeenInitialized() holds.
            // hookInstalled limits it to one install.
            if (!LargeBitmapPlugin.isHookInstalled() && com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) {
                LargeBitmapPlugin.installHook(LargeBitmapPlugin.this);
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Clears every entry, including those for views of activities still alive. A request
            // that finishes afterwards finds no controller, so its view size stays unset and it is
            // not measured.
            LargeBitmapControllerCache.getInstance().clear();
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }
    };
    @NonNull
    public final LargeBitmapConfig config;
    /**
     * Both static flags are set together, only in hookFresco, and nothing here resets them.
     */
    public static boolean enabled;
    public static boolean hookInstalled;

    public LargeBitmapPlugin(@NonNull LargeBitmapConfig largeBitmapConfig) {
        this.config = largeBitmapConfig;
    }

    @Override
    public boolean setup(Context context) {
        MonitorManager.getInstance().getLogger().log("LargeBitmapPlugin", "setup, enable:" + this.config.isEnabled());
        // A disabled config registers nothing, so the hook can never be installed through this
        // plugin.
        if (!this.config.isEnabled()) {
            return false;
        }
        AppUtil.instance.addActivityLifecycleListener(this.activityListener);
        return true;
    }

    @Override
    public void stop() {
    }

    /**
     * Static entry point the anonymous lifecycle listener uses to call hookFresco on its enclosing
     * plugin.
     */
    public static void installHook(LargeBitmapPlugin plugin) {
        plugin.hookFresco();
    }

    public static boolean isHookInstalled() {
        return hookInstalled;
    }

    /**
     * Read by LargeBitmapRequestListener to decide whether to measure a finished request.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    // Replaces Fresco's request listener and controller builder supplier through reflection.
    public final void hookFresco() {
        // Both flags are set before the reflection runs, so a hook that fails still counts as
        // installed and is not retried on later activity creations.
        enabled = true;
        hookInstalled = true;
        String str = "LargeBitmapPlugin";
        try {
            // mRequestListener is a private ImagePipeline field. Setting it on the current Fresco
            // pipeline discards the listener it held before, and the new forwarding listener wraps
            // a single LargeBitmapRequestListener.
            Field declaredField = ImagePipeline.class.getDeclaredField("mRequestListener");
            declaredField.setAccessible(true);
            ImagePipeline imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
            RequestListener[] requestListeners = new RequestListener[1];
            requestListeners[0] = new LargeBitmapRequestListener(this.config);
            declaredField.set(imagePipeline, new ForwardingRequestListener(com.facebook.common.internal.ImmutableSet.of(requestListeners)));
            // The same supplier instance is written below into a static field of Fresco and a
            // static field of SimpleDraweeView, both set on the class because the target is null.
            Field declaredField2 = com.facebook.drawee.backends.pipeline.Fresco.class.getDeclaredField("sDraweeControllerBuilderSupplier");
            declaredField2.setAccessible(true);
            declaredField = SimpleDraweeView.class.getDeclaredField("sDraweecontrollerbuildersupplier");
            declaredField.setAccessible(true);
            Context context = AppUtil.instance.getContext();
            ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
            // Passing null listener sets and a null config makes the supplier create and
            // initialise its own controller factory, and its builders receive null listener sets.
            LargeBitmapControllerBuilderSupplier builderSupplier = new LargeBitmapControllerBuilderSupplier(context, factory, null, null, null);
            declaredField2.set(null, builderSupplier);
            declaredField.set(null, builderSupplier);
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("hook Fresco failed: ");
            stringBuilder.append(e.getMessage());
            Log.e(str, stringBuilder.toString());
        }
    }
}
