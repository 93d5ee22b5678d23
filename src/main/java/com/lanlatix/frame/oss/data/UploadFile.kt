package com.lanlatix.frame.oss.data

/**
 * A local file that the object storage takes.
 */
class UploadFile {
    /** What the file is; it decides the folder it is kept in. */
    enum class FileType(val folder: String) {
        IMAGE("image"),
        GIF("gif"),
        VIDEO("video"),
        ROOM_CHAT_IMAGE("room_chat"),
        AUDIO("audio")
    }

    /**
     * The file at [filePath] and how to take it: into the public or the private bucket, with the
     * local file deleted afterwards when it was a temporary one ([isTempFile], [isDeleteOrigin]).
     */
    data class LocalFile(
        val filePath: String,
        val type: FileType,
        val isPublic: Boolean = false,
        val isEncrypted: Boolean = false,
        val isTempFile: Boolean = false,
        val needCompress: Boolean = false,
        val isCheckSafe: Boolean = false,
        val isDeleteOrigin: Boolean = false,
        val bigPhoto: Boolean = true
    )
}
