package listener

import android.text.Editable

/**
 * Hears each change of an input's text.
 */
interface InputListener {
    fun onInputChanged(s: Editable)
}
