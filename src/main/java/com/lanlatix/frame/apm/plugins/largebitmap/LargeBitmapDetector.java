package com.lanlatix.frame.apm.plugins.largebitmap;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.request.ImageRequest;

/** Tells whether an image, as decoded for its request, covers more than its view allows. */
public final class LargeBitmapDetector {
    private LargeBitmapDetector() {
    }

    /** The encoded size in bytes, as KB. */
    public static int getBitmapSize(int bytes) {
        return bytes / 1024;
    }

    /**
     * The decoded size is the image's own, or the request's resize where that is smaller; the
     * image is large when its area passes the view's area times the config's ratio.
     */
    public static boolean detect(ImageRequest request, EncodedImage image, LargeBitmapConfig config, LargeBitmapStat stat) {
        long width = image.getWidth();
        long height = image.getHeight();
        ResizeOptions resize = request.getResizeOptions();
        if (resize != null) {
            width = Math.min(width, resize.width);
            height = Math.min(height, resize.height);
        }
        return width * height > config.getMaxAreaRatio() * stat.viewWidth * stat.viewHeight;
    }
}
