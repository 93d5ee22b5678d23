/*
 * EldeViaResult subtype that carries only an emptyType value and is matched beside RecordX in a
 * when.
 */
package app.ixsatec.model

import com.lanlatix.weparty.eldevia.data.UploadRecordListErrorEmptyType

data class UploadRecordListErrorEmptyData(val emptyType: UploadRecordListErrorEmptyType) : EldeViaResult()
