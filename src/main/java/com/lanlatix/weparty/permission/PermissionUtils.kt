package com.lanlatix.weparty.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.level.log.ToastHelper

/**
 * Asks for one runtime permission. [onResult] gets whether it is granted, and whether it was so
 * without asking (false: the system asked now, which the caller counts in its tip count).
 * A denial after asking shows [tip], the reason the screen needs it.
 */
object PermissionUtils {
    /** Whether [permission] is granted already. */
    fun hasPermission(context: android.content.Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        tip: String,
        tipCount: Int,
        onResult: (granted: Boolean, countPermission: Boolean) -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onResult(true, true)
            return
        }
        val fragment = PermissionRequestFragment()
        fragment.request = permission to { granted: Boolean ->
            if (!granted) ToastHelper.showToastText(tip)
            onResult(granted, false)
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission_$permission$tipCount").commitAllowingStateLoss()
    }

    /** Headless: asks once when it starts, hands the answer on and removes itself. */
    class PermissionRequestFragment : Fragment() {
        var request: Pair<String, (Boolean) -> Unit>? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val onGranted = request?.second
            request = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onGranted?.invoke(granted)
        }

        override fun onStart() {
            super.onStart()
            request?.first?.let { launcher.launch(it) }
        }
    }
}
