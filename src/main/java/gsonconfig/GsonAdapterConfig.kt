package gsonconfig

import com.lanlatix.frame.data.json.IGsonAdapterConfig
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraDialogParser
import dialog.CarromDialog
import java.lang.reflect.Type

/** The app's type adapters: the dialogs that the server sends by type code. */
class GsonAdapterConfig : IGsonAdapterConfig {
    override val typeAdapters: Map<Type, Any>
        get() = mapOf(CarromDialog::class.java to RalsatraDialogParser)
}
