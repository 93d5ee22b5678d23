package nameplateinfo

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.nameplate.model.Nameplate

/** A user's nameplates, as the nameplate module hands them to other screens. */
interface NameplateInfoSource {
    /** Loads the nameplates of [uid] (the current user when null) into [getNameplateList]. */
    fun getNamePlateInfo(uid: Long?)

    fun getNameplateList(): LiveData<List<Nameplate>?>
}
