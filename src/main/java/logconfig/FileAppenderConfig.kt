package logconfig

import com.lanlatix.frame.log.LogPrinter
import com.lanlatix.weparty.storage.file.FilePath
import java.io.File

/**
 * Appends the app's error lines, with their time and tag, to error.log in the log folder.
 */
class FileAppenderConfig : LogPrinter {
    private val file by lazy { File(FilePath.logPath, "error.log") }

    @Synchronized
    override fun print(tag: String, message: String) {
        file.appendText("${System.currentTimeMillis()} $tag $message\n")
    }
}
