package app.ui.utils

/* 类型后缀判断 */

fun String?.isMp4(): Boolean {
    // Only the suffix is checked, ignoring case; a null name gives false.
    return this?.endsWith(".mp4", ignoreCase = true) ?: false
}

fun String?.isTcmp4(): Boolean {
    return this?.endsWith(".tcmp4", ignoreCase = true) ?: false
}

fun String?.isSvga(): Boolean {
    return this?.endsWith(".svga", ignoreCase = true) ?: false
}

fun isGif(fileName: String?): Boolean {
    return fileName?.endsWith(".gif", ignoreCase = true) ?: false
}

/** [isGif] on the file name it is called on. */
@JvmName("isGifName")
fun String?.isGif(): Boolean = isGif(this)
