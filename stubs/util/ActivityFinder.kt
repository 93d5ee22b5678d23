// Stand-in for the SVGA player's activity lookup (package util; not served): the FragmentActivity
// that a view's context wraps, if any.
package util

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity

object ActivityFinder {
    fun findActivity(view: View): FragmentActivity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }
}
