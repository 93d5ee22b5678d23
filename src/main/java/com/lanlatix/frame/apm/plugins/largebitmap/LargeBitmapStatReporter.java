package com.lanlatix.frame.apm.plugins.largebitmap;

import monitor.MonitorManager;
import stat.StatDispatcher;

/** Writes each large-bitmap stat to the performance monitor's log. */
public class LargeBitmapStatReporter implements StatDispatcher.Reporter<LargeBitmapStat> {
    @Override
    public void report(LargeBitmapStat stat) {
        MonitorManager.getInstance().getLogger().log("LargeBitmapStat", stat.toString());
    }
}
