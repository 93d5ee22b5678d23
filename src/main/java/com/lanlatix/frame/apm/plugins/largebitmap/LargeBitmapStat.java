package com.lanlatix.frame.apm.plugins.largebitmap;

/** What is known of one image found larger than its view: the view, the request and the image. */
public class LargeBitmapStat {
    public String urlPath;
    public String viewXPath;
    public String attachActivityName;
    public int viewWidth;
    public int viewHeight;
    public int resizeWidth;
    public int resizeHeight;
    public int bitmapWidth;
    public int bitmapHeight;
    /** The encoded image's size in KB. */
    public int bitmapSize;

    @Override
    public String toString() {
        return "LargeBitmapStat{url=" + urlPath + ", view=" + viewXPath + " " + viewWidth + "x" + viewHeight
                + ", activity=" + attachActivityName + ", resize=" + resizeWidth + "x" + resizeHeight
                + ", bitmap=" + bitmapWidth + "x" + bitmapHeight + ", size=" + bitmapSize + "KB}";
    }
}
