package folder

import com.lanlatix.weparty.imageselect.model.MediaInfo

/** A folder of the device's media, as the picker lists it: its name, its newest item's [cover] and its items, newest first. */
class FolderInfo(val folderName: String, val cover: String?, val mediaList: List<MediaInfo>)
