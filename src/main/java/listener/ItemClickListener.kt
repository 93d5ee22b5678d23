package listener

import com.lanlatix.weparty.imageselect.model.ImageInfo
import com.lanlatix.weparty.imageselect.model.VideoInfo
import folder.FolderInfo

/** What the image picker's rows tell their screen. */
interface ItemClickListener {
    fun onFolderSelected(folder: FolderInfo)

    fun onCameraClick()

    fun onVideoClick(video: VideoInfo)

    fun onImageClick(image: ImageInfo)

    /** The camera tile was tapped: a photo is to be taken. */
    fun onCameraReady()

    /** The check mark of the row at [position] was tapped (several are picked). */
    fun onItemClick(position: Int)

    fun openCamera()
}
