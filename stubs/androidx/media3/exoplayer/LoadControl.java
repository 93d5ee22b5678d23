// Stand-in for androidx.media3 (not served by the registry): how much a player buffers.
package androidx.media3.exoplayer;

public interface LoadControl {
}
