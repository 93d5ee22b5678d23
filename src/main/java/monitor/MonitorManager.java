package monitor;

import android.util.Log;

/** The performance monitor's shared parts: the logger its plugins write to. */
public final class MonitorManager {
    private static final MonitorManager instance = new MonitorManager();
    private final Logger logger = new Logger();

    public static MonitorManager getInstance() {
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        public void log(String tag, String message) {
            Log.i(tag, message);
        }
    }
}
