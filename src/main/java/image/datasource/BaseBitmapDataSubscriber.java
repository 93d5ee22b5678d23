package image.datasource;

import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Subclasses implement only onNewBitmap, which gets one call per finished data source. The bitmap
 * it receives may be null.
 */
public abstract class BaseBitmapDataSubscriber extends BaseDataSubscriber<com.facebook.common.references.CloseableReference<CloseableImage>> {
   
    @Override
    public void onNewResultImpl(DataSource<com.facebook.common.references.CloseableReference<CloseableImage>> dataSource) {
        // Unfinished sources are ignored, so onNewBitmap never sees an intermediate result.
        if (!dataSource.isFinished()) {
            return;
        }
        com.facebook.common.references.CloseableReference<CloseableImage> result = dataSource.getResult();
        Bitmap bitmap = null;
        // A null result, or a result whose CloseableBitmap check fails, still leads to onNewBitmap(null)
        // rather than skipping the call.
        if (result != null && result.get() instanceof CloseableBitmap) {
            CloseableBitmap imageInfo = (CloseableBitmap) result.get();
            bitmap = imageInfo.getUnderlyingBitmap();
        }
        // The finally block passes result to closeSafely even when result is null or onNewBitmap
        // throws.
        try {
            onNewBitmap(bitmap);
        } finally {
            // 在这里处理完，即在onNewBitmap执行完再关闭链接资源 & 回收bitmap
            com.facebook.common.references.CloseableReference.closeSafely(result);
        }
    }


    public abstract void onNewBitmap(Bitmap bitmap);
}
