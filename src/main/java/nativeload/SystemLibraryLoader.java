/*
 * Delegate that loads through System.loadLibrary and ignores the flags; it returns true or the
 * load throws.
 */
package nativeload;

public class SystemLibraryLoader implements LibraryLoaderDelegate {
    @Override // nativeload.LibraryLoaderDelegate
    public boolean loadLibrary(String str, int i) {
        System.loadLibrary(str);
        return true;
    }
}
