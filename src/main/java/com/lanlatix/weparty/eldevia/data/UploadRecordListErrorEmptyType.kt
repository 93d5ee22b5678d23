package com.lanlatix.weparty.eldevia.data

/** Why the upload record list shows its placeholder row. */
enum class UploadRecordListErrorEmptyType {
    ListEmpty,
}
