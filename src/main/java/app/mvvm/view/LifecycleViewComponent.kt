/*
 * Makes a ViewComponent report its owner's lifecycle, read from lifecycleOwner on each access
 * rather than stored.
 */
package app.mvvm.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent

abstract class LifecycleViewComponent(lifecycleOwner: LifecycleOwner) : ViewComponent(lifecycleOwner) {
    override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle
}
