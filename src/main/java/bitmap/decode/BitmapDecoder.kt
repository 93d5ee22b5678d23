/*
 * Decodes RGB_565 bitmaps from a source type that subclasses define, reading the bounds first and
 * then sampling down when a positive target size is given.
 */
package bitmap.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class BitmapDecoder<T> {
    fun decode(data: T, reqSize: Int): Bitmap? {
        val options = BitmapFactory.Options().apply {
            // 只解码图片边界
            inJustDecodeBounds = reqSize > 0
            //使用 RGB_565 格式
            inPreferredConfig = Bitmap.Config.RGB_565
        }

        val bitmap = decodeWithOptions(data, options)
        // With reqSize 0 or below, the first pass was already a full decode, so its bitmap is
        // returned as is.
        if (!options.inJustDecodeBounds) return bitmap

        //计算并设置 inSampleSize
        options.inSampleSize = SampleSizeCalculator.calculateInSampleSize(options, reqSize)

        // 解码图片
        options.inJustDecodeBounds = false
        return decodeWithOptions(data, options)
    }

    abstract fun decodeWithOptions(data: T, options: BitmapFactory.Options): Bitmap?
}
