// Stand-in for androidx.media3 (not served by the registry): its constants that the project uses.
package androidx.media3.common;

public final class C {
    private C() {}

    public static final int LENGTH_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
}
