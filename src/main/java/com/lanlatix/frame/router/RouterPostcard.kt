package com.lanlatix.frame.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import java.io.Serializable

/**
 * One routing request: where it starts from, the path it asks for and the extras it carries.
 * The with / put methods add extras and return this postcard; start (and its other names) opens it.
 */
class RouterPostcard(var context: Context?, var path: String = "") {

    val intent: Intent = Intent()

    /** Name of the class the path resolved to, set when the request is opened. */
    var className: String? = null

    /** Where a dialog route is shown; taken from the context's activity when not set. */
    var fragmentManager: FragmentManager? = null

    /**
     * Puts one extra under its own type; a value of no known type is left out, and null removes
     * the key.
     */
    fun putExtra(key: String, value: Any?): RouterPostcard = apply {
        when (value) {
            null -> intent.removeExtra(key)
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }

    fun withString(key: String, value: Any?) = putExtra(key, value)
    fun withLong(key: String, value: Long) = putExtra(key, value)
    fun withInt(key: String, value: Int) = putExtra(key, value)
    fun withBoolean(key: String, value: Boolean) = putExtra(key, value)
    fun withParcelable(key: String, value: Parcelable?) = putExtra(key, value)
    fun withSerializable(key: String, value: Serializable?) = putExtra(key, value)
    fun withStringArrayList(key: String, value: ArrayList<String>?) = apply { intent.putStringArrayListExtra(key, value) }
    fun withParcelableArrayList(key: String, value: ArrayList<out Parcelable>?) = apply { intent.putParcelableArrayListExtra(key, value) }
    fun withObject(key: String, value: Any?) = putExtra(key, value)
    fun withValue(key: String, value: Any?) = putExtra(key, value)
    fun withParam(key: String, value: Any?) = putExtra(key, value)
    fun withExtra(key: String, value: Any?) = putExtra(key, value)
    fun addParam(key: String, value: Any?) = putExtra(key, value)
    fun params(key: String, value: Any?) = putExtra(key, value)
    fun put(key: String, value: Any?) = putExtra(key, value)
    fun putString(key: String, value: Any?) = putExtra(key, value)
    fun putLong(key: String, value: Long) = putExtra(key, value)
    fun putLongExtra(key: String, value: Long) = putExtra(key, value)
    fun putInt(key: String, value: Int) = putExtra(key, value)
    fun putBoolean(key: String, value: Boolean) = putExtra(key, value)
    fun putParcelable(key: String, value: Parcelable?) = putExtra(key, value)
    fun putObject(key: String, value: Any?) = putExtra(key, value)
    fun putObjectExtra(key: String, value: Any?) = putExtra(key, value)
    fun putValue(key: String, value: Any?) = putExtra(key, value)

    /** Adds every extra of the bundle. */
    fun withBundle(bundle: Bundle?) = apply { bundle?.let { intent.putExtras(it) } }

    /** Adds every extra, and the data uri, of another intent. */
    fun withIntent(other: Intent?) = apply {
        other?.extras?.let { intent.putExtras(it) }
        if (intent.data == null) intent.data = other?.data
    }

    fun addFlags(flags: Int) = apply { intent.addFlags(flags) }
    fun flags(flags: Int) = addFlags(flags)

    /** Opens the route (through its interceptors, if it has any). */
    fun start() = Router.start(this)
    fun navigate() = start()
    fun go() = start()
    fun open() = start()
    fun navigation() = start()
    operator fun invoke() = start()

    /** The intent that would open an activity route, or null when the path has no activity. */
    fun buildIntent(): Intent? = Router.buildIntent(this)
}
