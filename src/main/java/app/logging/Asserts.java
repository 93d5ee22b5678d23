package app.logging;

/**
 * This class contains various methods for developers to assert that various logic paths simply
 * should not be taken in correctly implemented code.
 */
public final class Asserts {
  
  /**
   * Only logs at ASSERT level and never throws, so the caller keeps running after a failed check.
   */
  public static void fail(String message) {
    if (message == null) {
      message = "invoke trace";
    }
    // The new Exception records the caller's stack for the log.
    SdkLogger.wtf("ASSERTION-FAILED", message, new Exception(message));
  }

  public static void check(boolean statement, String message) {
    if (!statement) {
      fail(message);
    }
  }

  public static void check(boolean statement) {
    check(statement, null);
  }

  public static void checkNotNull(Object object) {
    check(object != null, null);
  }
}
