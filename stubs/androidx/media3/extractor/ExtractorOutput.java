// Stand-in for androidx.media3 (not served by the registry): where an extractor reports its tracks.
package androidx.media3.extractor;

public interface ExtractorOutput {
    void endTracks();
}
