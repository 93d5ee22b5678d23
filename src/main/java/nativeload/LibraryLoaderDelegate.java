/*
 * Strategy that loads a named native library with integer flags and reports success.
 */
package nativeload;

public interface LibraryLoaderDelegate {
    boolean loadLibrary(String str, int i);
}
