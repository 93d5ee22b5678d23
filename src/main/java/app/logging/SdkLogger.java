/*
 * Writes leveled messages to the Android log through one path: every public entry point ends in
 * write, which drops anything below the shared minimum level, prefixes and shortens the tag, and
 * prepends a local time of day and the calling thread id. The level, prefix and start time are
 * public static fields shared by all callers, so changing one affects every later message.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressWarnings("unused")
public final class SdkLogger {
  /**
   * Tags longer than this are cut in write; with the 10-character prefix, a tag keeps at most its
   * first 20 characters.
   */
  private static final int LOG_TAG_MAX_CHAR_LIMIT = 30;
  public static String sTagPrefix = "SPEasySDK" +  ".";

  public static int sMinLevel = Log.INFO;
  /**
   * Zero means not yet set; timestamp then fills it with the start of the current local day.
   */
  public static long sStartMillis = 0L;

  public static void error(String tag, @Nullable String msg) {
    log(Log.ERROR, tag, msg);
  }

  public static void error(String tag, @Nullable Throwable thr) {
    log(Log.ERROR, tag, thr);
  }

  public static void error(String tag, String msg, @Nullable Throwable thr) {
    write(Log.ERROR, tag, msg, thr);
  }

  public static void warn(String tag, @Nullable String msg) {
    log(Log.WARN, tag, msg);
  }

  public static void warn(String tag, String msg, @Nullable Throwable thr) {
    write(Log.WARN, tag, msg, thr);
  }

  public static void debug(String tag, @Nullable String msg) {
    log(Log.DEBUG, tag, msg);
  }

  public static void wtf(String tag, String msg, @Nullable Throwable thr) {
    write(Log.ASSERT, tag, msg, thr);
  }

  public static void verbose(String tag, @Nullable String msg) {
    log(Log.VERBOSE, tag, msg);
  }

  /**
   * Checks the level before formatting so filtered messages skip the String.format cost; the US
   * locale keeps digits and separators the same on every device.
   */
  public static void logf(int logLevel, String tag, String fmt, Object... args) {
    if (logLevel >= sMinLevel) {
      log(logLevel, tag, String.format(Locale.US, fmt, args));
    }
  }

  public static void debugf(String tag, String fmt, Object... args) {
    logf(Log.DEBUG, tag, fmt, args);
  }

    /**
     * Renders the stack trace as the message text, so the output has no separate " - trace" part;
     * the early level check avoids building the trace when it would be dropped.
     */
    public static void log(int logLevel, String tag, @Nullable Throwable thr) {
    if (logLevel < sMinLevel) {
      return;
    }
    log(logLevel, tag, stackTraceOf(thr));
  }

  public static void log(int logLevel, String tag, @Nullable String msg) {
    write(logLevel, tag, msg, null);
  }

  /**
   * Log with tag and message, associated with Throwable.
   */
  public static void write(int logLevel, String tag, @Nullable String msg,
                           @Nullable Throwable thr) {
    if (logLevel < sMinLevel) {
      return;
    }
    String logTag = sTagPrefix + tag;
    if (logTag.length() > LOG_TAG_MAX_CHAR_LIMIT){
      logTag = logTag.substring(0, LOG_TAG_MAX_CHAR_LIMIT);
    }
    String preMsg;
    // Without a throwable the line reads like "14:05:07.250[2] msg"; with one, " - " and the stack
    // trace are appended.
    if (thr == null) {
      preMsg = String.format(
          Locale.US,
          "%s[%d] %s",
          timestamp(),
          Thread.currentThread().getId(),
          msg);
    } else {
      preMsg = String.format(
          Locale.US,
          "%s[%d] %s - %s",
          timestamp(),
          Thread.currentThread().getId(),
          msg,
          stackTraceOf(thr));
    }
    Log.println(logLevel, logTag, preMsg);
  }

  public static void setLevel(int level) {
    sMinLevel = level;
  }

  public static String stackTraceOf(Throwable ex) {
    return Log.getStackTraceString(ex);
  }

  public static String timestamp() {
    if (sStartMillis == 0) {
      resetStartMillis();
    }
    long millis = System.currentTimeMillis() - sStartMillis;
    // Hours wrap with % 24, so after the stored start plus a day the stamp restarts at 00 rather
    // than counting past 24 hours.
    int hours = (int) (millis / (60 * 60 * 1000)) % 24;
    int minutes = (int) (millis / (60 * 1000)) % 60;
    int seconds = (int) (millis / 1000) % 60;
    int millisUnit = (int) (millis % 1000);
    return String.format(Locale.US, "%02d:%02d:%02d.%03d",
        hours, minutes, seconds, millisUnit);
  }

  public static void resetStartMillis() {
    long nowMillis = System.currentTimeMillis();
    Calendar now = new GregorianCalendar();
    now.setTimeInMillis(nowMillis);
    // Milliseconds since local midnight: at 14:05:07.250 this is 250 + ((14*60+5)*60+7)*1000 =
    // 50707250, so subtracting it makes timestamp print the local time of day.
    long millisIntoDay = nowMillis % 1000L
        + ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L
        + now.get(Calendar.SECOND)) * 1000L;
    sStartMillis = nowMillis - millisIntoDay;
  }
}
