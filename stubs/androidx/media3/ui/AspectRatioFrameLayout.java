// Stand-in for androidx.media3 (not served by the registry): how video fits its view.
package androidx.media3.ui;

public final class AspectRatioFrameLayout {
    private AspectRatioFrameLayout() {}

    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;
}
