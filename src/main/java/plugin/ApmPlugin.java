package plugin;

import android.content.Context;

/** A plugin of the performance monitor: set up once with the app's context, stopped when no longer wanted. */
public abstract class ApmPlugin {
    /** Returns whether the plugin is running after setup. */
    public abstract boolean setup(Context context);

    public abstract void stop();
}
