/*
 * Routes native library loads through one process-wide LibraryLoaderDelegate kept in a static
 * field. A delegate must be installed through initialize or ensureInitialized before loadLibrary
 * or loadLibraryWithFlags is called, or those calls throw IllegalStateException. This class reads
 * and writes the delegate only under the class lock, so when initialize calls run concurrently one
 * delegate is installed and the others throw.
 */
package nativeload;

public class NativeLoader {
    public static LibraryLoaderDelegate delegate;

    private NativeLoader() {
    }

    public static void ensureInitialized(LibraryLoaderDelegate libraryLoaderDelegate) {
        if (isInitialized()) {
            return;
        }
        initialize(libraryLoaderDelegate);
    }

    public static boolean loadLibrary(String str) {
        return loadLibraryWithFlags(str, 0);
    }

    public static boolean loadLibraryWithFlags(String str, int i) {
        LibraryLoaderDelegate libraryLoaderDelegate;
        synchronized (NativeLoader.class) {
            libraryLoaderDelegate = delegate;
            if (libraryLoaderDelegate == null) {
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        // The delegate is invoked outside the lock
        return libraryLoaderDelegate.loadLibrary(str, i);
    }

    public static boolean isInitialized() {
        boolean z;
        synchronized (NativeLoader.class) {
            z = delegate != null;
        }
        return z;
    }

    /**
     * A second call throws even with the same delegate, so the first installation is permanent.
     */
    public static void initialize(LibraryLoaderDelegate libraryLoaderDelegate) {
        synchronized (NativeLoader.class) {
            if (delegate == null) {
                delegate = libraryLoaderDelegate;
            } else {
                throw new IllegalStateException("Cannot re-initialize NativeLoader.");
            }
        }
    }
}
