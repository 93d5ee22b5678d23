package takephoto

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.UriUtils
import java.io.File

/**
 * Takes a photo with the device's camera into a file, through the owner's activity result
 * registry, and tells [onResult] the result code. It registers when the owner is created, so add
 * it to the owner's lifecycle first.
 */
abstract class TakePhotoObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
    private var launcher: ActivityResultLauncher<android.net.Uri>? = null

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register("take_photo_" + javaClass.name, owner, ActivityResultContracts.TakePicture()) { taken ->
            onResult(if (taken == true) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        }
    }

    /** Opens the camera to take a photo into [file]. */
    fun launch(file: File) {
        UriUtils.getFileUri(AppUtil.getContext(), file)?.let { launcher?.launch(it) }
    }

    abstract fun onResult(resultCode: Int)
}
