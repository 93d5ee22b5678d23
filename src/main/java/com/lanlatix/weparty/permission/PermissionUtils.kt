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

    /** Whether every one of [permissions] is granted already. */
    fun hasPermission(context: android.content.Context, vararg permissions: String): Boolean =
        permissions.all { hasPermission(context, it) }

    /** Asks [activity]'s user for permissions: name them, then subscribe to whether all are granted. */
    fun request(activity: FragmentActivity) = Request(activity)

    /** The app's page of the system settings, where the user grants what was denied. */
    fun openSettings(context: android.content.Context) {
        context.startActivity(
            android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.packageName, null))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    class Request(private val activity: FragmentActivity) {
        private var permissions: Array<out String> = emptyArray()

        fun permission(vararg permissions: String) = apply { this.permissions = permissions }

        /** [onResult] gets whether all were granted, at once when they are already. */
        fun subscribe(onResult: (Boolean) -> Unit) {
            if (hasPermission(activity, *permissions)) {
                onResult(true)
                return
            }
            val fragment = PermissionsRequestFragment()
            fragment.request = permissions to onResult
            activity.supportFragmentManager.beginTransaction().add(fragment, "permissions_" + permissions.joinToString()).commitAllowingStateLoss()
        }
    }

    /** Headless: asks for several at once when it starts, hands on whether all are granted and removes itself. */
    class PermissionsRequestFragment : Fragment() {
        var request: Pair<Array<out String>, (Boolean) -> Unit>? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val onResult = request?.second
            request = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(result.values.all { it })
        }

        override fun onStart() {
            super.onStart()
            request?.first?.let { launcher.launch(arrayOf(*it)) }
        }
    }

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
