/*
 * Binds a guide to one Activity or Dialog, held weakly, and a GuideHandler created for each
 * binding. Registering a new host first unregisters the old one, then builds a fresh handler and
 * records the guide in GuideManager under guideType. Showing, refreshing and dismissing all go
 * through that handler and do nothing while it is null.
 */
package guide

import guidehandler.GuideHandler

import android.app.Activity
import android.app.Dialog

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

abstract class BaseGuide {
    private var guideHandler: GuideHandler? = null

    /**
     * Weak, so a bound screen can still be garbage-collected; activity then reads null.
     */
    private var activityRef: WeakReference<Activity> = WeakReference(null)

    private var dialogRef: WeakReference<Dialog> = WeakReference(null)

    abstract val guideType: String

    val activity: Activity?
        get() = activityRef.get()

    val dialog: Dialog?
        get() = dialogRef.get()

    fun refresh() {
        guideHandler?.onRefresh()
    }

    fun registerActivity(activity: Activity?) {
        val activityWeakRef = activityRef.get()
        // Re-registering the same host keeps the current handler instead of rebuilding it.
        if (activityWeakRef == activity) {
            return
        }
        // unregister clears both references, so binding a dialog also drops any bound activity,
        // and the reverse.
        unregister()
        activityRef = WeakReference(activity)
        guideHandler = createGuideHandler()
        GuideManager.registerGuide(this, guideType)
    }

    fun registerDialog(dialog: Dialog?) {
        val dialogWeakRef = dialogRef.get()
        if (dialogWeakRef == dialog) {
            return
        }
        unregister()
        dialogRef = WeakReference(dialog)
        guideHandler = createGuideHandler()
        GuideManager.registerGuide(this, guideType)
    }

    /**
     * Returns false when no handler exists or it is not ready.
     */
    fun isShowingLabel(label: String): Boolean {
        if (isReady()) {
            return guideHandler?.currentLabelSource()?.label() == label
        }
        return false
    }

    abstract fun createGuideHandler(): GuideHandler?

    private fun unregister() {
        // Leaves GuideManager before releasing the handler, so the manager never holds a guide
        // whose handler is gone.
        GuideManager.unregisterGuide(guideType)
        guideHandler?.onUnregister()
        activityRef.clear()
        dialogRef.clear()
        guideHandler = null
    }

    fun isReady(): Boolean {
        return guideHandler?.isReady() ?: false
    }

    fun dismiss(label: String) {
        if (isShowingLabel(label)) {
            guideHandler?.dismiss()
        }
    }

    // returns true when the guide need not show, so activate() skips it
    protected abstract fun shouldSkip(): Boolean

    fun activate() {
        if (shouldSkip()) {
            return
        }
        guideHandler?.activate()
    }

    fun unregisterActivity(activity: Activity?) {
        val activityWeakRef = activityRef.get()
        // Ignores teardown from any activity other than the bound one, so a late call from an old
        // screen cannot unbind a newer one.
        if (activityWeakRef != activity) {
            return
        }
        unregister()
    }

    companion object

    fun registerFragment(fragment: Fragment?) {
        // A null fragment or detached fragment passes null, which returns early when no activity
        // is bound.
        registerActivity(fragment?.activity)
    }
}
