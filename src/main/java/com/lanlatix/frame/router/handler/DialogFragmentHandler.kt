/*
 * Shows the dialog fragment class looked up from a postcard's class name, built with its
 * no-argument constructor and given the intent's extras as arguments.
 */
package com.lanlatix.frame.router.handler


import com.lanlatix.frame.router.RouterPostcard

import android.util.Log

import androidx.fragment.app.DialogFragment

import com.lanlatix.frame.router.Router.RouterNavigator
import com.lanlatix.frame.router.TargetBinder

internal class DialogFragmentHandler : RouterHandler() {
    override fun bind(binder: TargetBinder?) {

    }

    override fun handle(request: RouterPostcard) {
        val clazz = RouterNavigator.findClass(request.className) ?: return
        // Logs and returns if the class has no public no-argument constructor or is not a
        // DialogFragment.
        val dialog = try {
            clazz.getConstructor().newInstance() as DialogFragment
        } catch (e: Exception) {
            Log.e(TAG, "DialogFragment create is Fail. $clazz")
            return
        }
        val manager = request.fragmentManager
        if (manager == null) {
            Log.e(TAG, "FragmentManager is Null,Cannot show $dialog")
            return
        }
        dialog.arguments = request.intent.extras
        // The class's simple name serves as the fragment tag.
        dialog.show(manager, dialog::class.simpleName)
    }

    companion object {
        private const val TAG = "DialogFragmentHandler"
    }
}
