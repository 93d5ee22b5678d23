package image.datasource;

import android.graphics.Bitmap;

import com.facebook.datasource.S5sSss5Ss5_2;
import com.facebook.datasource.sss55SSsS5_2;
import com.facebook.imagepipeline.image.SSSsS_2;
import com.facebook.imagepipeline.image.Ss55sSsSs_2;

/**
 * Subclasses implement only onNewBitmap, which gets one call per finished data source. The bitmap
 * it receives may be null.
 */
public abstract class BaseBitmapDataSubscriber extends sss55SSsS5_2<com.facebook.common.references.sss55SSsS5_2<Ss55sSsSs_2>> {
   
    @Override
    public void sSSSSSs(S5sSss5Ss5_2<com.facebook.common.references.sss55SSsS5_2<Ss55sSsSs_2>> dataSource) {
        // Unfinished sources are ignored, so onNewBitmap never sees an intermediate result.
        if (!dataSource.isFinished()) {
            return;
        }
        com.facebook.common.references.sss55SSsS5_2<Ss55sSsSs_2> result = dataSource.getResult();
        Bitmap bitmap = null;
        // A null result, or a result whose SSSsS_2 check fails, still leads to onNewBitmap(null)
        // rather than skipping the call.
        if (result != null && result.SSSSSs55sS() instanceof SSSsS_2) {
            SSSsS_2 imageInfo = (SSSsS_2) result.SSSSSs55sS();
            bitmap = imageInfo.SS5555S();
        }
        // The finally block passes result to SSSSSS5 even when result is null or onNewBitmap
        // throws.
        try {
            onNewBitmap(bitmap);
        } finally {
            // 在这里处理完，即在onNewBitmap执行完再关闭链接资源 & 回收bitmap
            com.facebook.common.references.sss55SSsS5_2.SSSSSS5(result);
        }
    }


    public abstract void onNewBitmap(Bitmap bitmap);
}
