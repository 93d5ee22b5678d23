// Stand-in for androidx.media3 (not served by the registry): the MIME types that the project uses.
package androidx.media3.common;

public final class MimeTypes {
    private MimeTypes() {}

    public static final String IMAGE_AVIF = "image/avif";
}
