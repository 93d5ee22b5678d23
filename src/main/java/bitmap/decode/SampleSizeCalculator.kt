package bitmap.decode

import android.graphics.BitmapFactory

object SampleSizeCalculator {
    fun calculateInSampleSize(options: BitmapFactory.Options, reqSize: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (reqSize <= 0) return inSampleSize
        // Only width is checked; height is ignored. For width 1000 and reqSize 200, halfWidth is
        // 500, and the loop gives 2, then 4, then stops because 125 < 200.
        if (width > reqSize) {
            val halfWidth: Int = width / 2
            // Calculate the inSampleSize by comparing the width with the desired size.
            while ((halfWidth / inSampleSize) >= reqSize) {
                // Calculate the largest inSampleSize value that is a power of 2 and keeps width larger than the requested size.
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
