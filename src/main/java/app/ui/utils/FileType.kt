package app.ui.utils

/* 类型后缀判断 */

fun isMp4(fileName: String?): Boolean {
    // Only the suffix is checked, ignoring case; a null name gives false.
    return fileName?.endsWith(".mp4", ignoreCase = true) ?: false
}

fun isTcmp4(fileName: String?): Boolean {
    return fileName?.endsWith(".tcmp4", ignoreCase = true) ?: false
}

fun isSvga(fileName: String?): Boolean {
    return fileName?.endsWith(".svga", ignoreCase = true) ?: false
}

fun isGif(fileName: String?): Boolean {
    return fileName?.endsWith(".gif", ignoreCase = true) ?: false
}
