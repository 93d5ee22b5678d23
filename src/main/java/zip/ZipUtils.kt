package zip

import com.lanlatix.frame.util.AppUtil
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Unpacks zip archives, such as the ones bundled in the app's assets. */
object ZipUtils {

    /** Unpacks the asset [assetName] into [destDir]; false when the asset is missing or unreadable. */
    fun unzipAsset(destDir: String, assetName: String): Boolean = try {
        AppUtil.context.assets.open(assetName).use { unzip(it, File(destDir)) }
        true
    } catch (e: IOException) {
        false
    }

    /** Writes each entry of the zip [input] under [dir], keeping entries from leaving it. */
    fun unzip(input: InputStream, dir: File) {
        val root = dir.canonicalFile
        ZipInputStream(input).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val target = File(root, entry.name).canonicalFile
                if (!target.path.startsWith(root.path + File.separator)) throw IOException("bad zip entry ${entry.name}")
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
