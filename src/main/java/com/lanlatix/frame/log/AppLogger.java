/*
 * Routes app log messages to a replaceable static appender, and also copies errors to an optional
 * file printer. The static initializer installs a default appender that forwards to
 * android.util.Log, gated by logLevel. It also builds a device description string once. Each entry
 * point formats any arguments through JsonUtils and turns a null message into an empty string. It
 * then calls the appender with the process id, the calling thread id and the main thread id. The
 * short aliases at the end delegate to these entry points, and logResult picks info or error level
 * from whether an ApiResult is a Success or a Failure.
 */
package com.lanlatix.frame.log;

import platform.ApiResult;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatix.frame.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * APP 日志打印器
 */
public class AppLogger {

    /**
     * Compared against Log constants (VERBOSE 2 ... ERROR 6). At the default of 6, the default
     * appender prints errors only.
     */
    public static int logLevel = Log.ERROR;
    /**
     * The appender that the log calls go to. When it is null, console output stops, but logError
     * still reaches fileAppender.
     */
    public static LogAppender appender;
    /**
     * Receives only error-level messages, from logError and everything that delegates to it. Null
     * means no file output.
     */
    @Nullable
    public static LogPrinter fileAppender;
    /**
     * Final, so it is assigned once after the try block. If appending throws, the text built so
     * far is kept.
     */
    public static final String deviceInfo;

    /**
     * Keeps the default appender reachable after setAppender replaces appender.
     */
    public static LogAppender sharedAppender;

    static {
        // Each level method reads getLogLevel() on every call, so a change to logLevel takes
        // effect at once. A level prints when logLevel is at or below it: at 5 (WARN), warnings
        // and errors print and info is dropped. Only name and info reach Log.
        appender = sharedAppender = new LogAppender() {

            Handler mainHandler = new Handler(Looper.getMainLooper());

            @Override
            public void logI(String name, String method, String fileName, int lineNumber, int processId, long threadLocalId, long threadId, String info) {
                if (getLogLevel() <= Log.INFO) {
                    Log.i(name, info);
                }
            }

            @Override
            public void logW(String name, String method, String fileName, int lineNumber, int processId, long threadLocalId, long threadId, String info) {
                if (getLogLevel() <= Log.WARN) {
                    Log.w(name, info);
                }
            }

            @Override
            public void logE(String name, String method, String fileName, int lineNumber, int processId, long threadLocalId, long threadId, String info) {
                if (getLogLevel() <= Log.ERROR) {
                    Log.e(name, info);
                }
            }

            // Nothing is buffered, so flush and close have no work.
            @Override
            public void appenderFlush(boolean isSync) {

            }

            @Override
            public void appenderClose() {

            }
        };

        // Produces "VERSION.RELEASE:[...] VERSION.CODENAME:[...] ... USER:[...]", and each append
        // starts with the previous field's closing bracket.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("VERSION.RELEASE:[" + Build.VERSION.RELEASE);
            sb.append("] VERSION.CODENAME:[" + Build.VERSION.CODENAME);
            sb.append("] VERSION.INCREMENTAL:[" + Build.VERSION.INCREMENTAL);
            sb.append("] BOARD:[" + Build.BOARD);
            sb.append("] DEVICE:[" + Build.DEVICE);
            sb.append("] DISPLAY:[" + Build.DISPLAY);
            sb.append("] FINGERPRINT:[" + Build.FINGERPRINT);
            sb.append("] HOST:[" + Build.HOST);
            sb.append("] MANUFACTURER:[" + Build.MANUFACTURER);
            sb.append("] MODEL:[" + Build.MODEL);
            sb.append("] PRODUCT:[" + Build.PRODUCT);
            sb.append("] TAGS:[" + Build.TAGS);
            sb.append("] TYPE:[" + Build.TYPE);
            sb.append("] USER:[" + Build.USER + "]");
        } catch (Throwable ignore) {

        }
        deviceInfo =  sb.toString();
    }

    public static void setFileAppender(@Nullable LogPrinter fileAppender) {
        AppLogger.fileAppender = fileAppender;
    }

    public static void setAppender(LogAppender appender) {
        AppLogger.appender = appender;
    }

    /**
     * Unlike logError, this does nothing when appender is null, and info never reaches
     * fileAppender.
     */
    public static void logInfo(String name, String info, @Nullable Object... information) {

        if (appender != null) {
            if (information != null) {
                info = JsonUtils.format(info, information);
            }
            // The thread arguments are the calling thread's Linux id from Process.myTid(),
            // followed by the main looper thread's Java id.
            appender.logI(name, "", "", 0, Process.myPid(), Process.myTid(), Looper.getMainLooper().getThread().getId(), info != null ? info : "");
        }
    }

    /**
     * Cuts the message into consecutive chunks of up to 10000 chars. For example, 25000 chars
     * gives parts of 10000, 10000 and 5000, and an empty message gives an empty list.
     */
    public static List<String> splitMessage(@NonNull String message) {
        int maxChunkSize = 10000;
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < message.length(); i += maxChunkSize) {
            int end = Math.min(message.length(), i + maxChunkSize);
            parts.add(message.substring(i, end));
        }
        return parts;
    }

    public static void closeAppender() {
        if (appender != null) {
            appender.appenderClose();
        }
    }

    /**
     * A Failure is logged at error level as "action, result". A null result matches neither
     * branch.
     */
    public static void logPayloadTrace(String name, String action, ApiResult<?> result) {
        if (result instanceof ApiResult.Success) {
            new StringBuilder().append(action).append(", ").append(result);
        } else if (result instanceof ApiResult.Failure) {
            logErrorText(name, action + ", " + result);
        }
    }

    /**
     * The (Object[]) cast passes a null array, so logError skips JsonUtils.format and keeps info
     * unchanged.
     */
    public static void logErrorText(String name, String info) {
        logError(name, info, (Object[]) null);
    }

    /**
     * Normalizes info once, so the appender and fileAppender get the same string. Each sink is
     * checked for null on its own.
     */
    public static void logError(String name, String info, @Nullable Object... information) {

        if (information != null) {
            info = JsonUtils.format(info, information);
        }

        if (info == null) {
            info = "";
        }

        if (appender != null) {
            appender.logE(name, "", "", 0, Process.myPid(), Process.myTid(), Looper.getMainLooper().getThread().getId(), info);
        }

        if (fileAppender != null) {
            fileAppender.print(name, info);
        }
    }

    public static void logWarn(String name, String info, @Nullable Object... information) {

        if (appender != null) {
            if (information != null) {
                info = JsonUtils.format(info, information);
            }

            if (info == null) {
                info = "";
            }

            appender.logW(name, "", "", 0, Process.myPid(), Process.myTid(), Looper.getMainLooper().getThread().getId(), info);
        }
    }

    /**
     * Logs "route, result" using the result's toString: a Success at info level and a Failure at
     * error level. Other values, including null, log nothing.
     */
    public static void logResult(String name, String route, ApiResult<?> result) {
        if (result instanceof ApiResult.Success) {
            logInfoText(name, route + ", " + result);
        } else if (result instanceof ApiResult.Failure) {
            logErrorText(name, route + ", " + result);
        }
    }

    public static void flushAppender(boolean isSync) {
        if (appender != null) {
            appender.appenderFlush(isSync);
        }
    }

    public static void logInfoText(String name, String info) {
        logInfo(name, info, (Object[]) null);
    }

    public static void logWarnText(String name, String info) {
        logWarn(name, info, (Object[]) null);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    // The short names that callers use for the methods above.

    public static void i(String name, String info) {
        logInfoText(name, info);
    }

    /**
     * There is no separate debug path, so this logs at info level.
     */
    public static void d(String name, String info) {
        logInfoText(name, info);
    }

    public static void e(String name, String info, @Nullable Object... information) {
        logError(name, info, information);
    }

    /**
     * Only the throwable's toString is appended, for example "load, java.io.IOException: timeout",
     * and no stack trace is logged.
     */
    public static void exception(String name, String info, Throwable throwable) {
        logErrorText(name, info + ", " + throwable);
    }

    public static void errorText(String name, String info) {
        logErrorText(name, info);
    }

    public static void logErrorTextW(String name, String info) {
        logErrorText(name, info);
    }

    public static void log(String name, String action, ApiResult<?> result) {
        logResult(name, action, result);
    }

    /**
     * Goes through logPayloadTrace, so a Failure is logged at error level.
     */
    public static void logFailure(String name, String action, ApiResult<?> result) {
        logPayloadTrace(name, action, result);
    }

    public static void logPayloadTraceD(String name, String action, ApiResult<?> result) {
        logPayloadTrace(name, action, result);
    }

    /**
     * AppLogger always passes empty method and fileName values and a lineNumber of 0, so
     * implementations get no call-site data.
     */
    public interface LogAppender {
        void logI(String name, String method, String fileName, int lineNumber, int processId, long threadLocalId, long threadId, String info);

        void logW(String name, String method, String fileName, int lineNumber, int processId, long threadLocalId, long threadId, String info);

        void logE(String name, String method, String fileName, int lineNumber, int processId, long threadLocalId, long threadId, String info);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }
}
