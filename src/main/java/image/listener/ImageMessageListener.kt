/*
 * Declares callbacks for receiving a text message and for closing.
 */
package image.listener

interface ImageMessageListener {
    fun onMessage(msg: String)
    fun onClose()
}
