// Stand-in for androidx.media3 (not served by the registry): the position an extractor asks to seek to.
package androidx.media3.extractor;

public final class PositionHolder {
    public long position;
}
