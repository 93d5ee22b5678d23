package resource

import java.io.File

/**
 * Checks on the app's local resources.
 */
object ResourceUtil {
    /** Whether the folder [dir] holds the resource [name] (a file or an unpacked folder). */
    fun isResourceReady(dir: String, name: String): Boolean = File(dir, name).exists()
}
