/*
 * Reports, by id, whether an image id loaded or failed.
 */
package app.image.controller

interface ImageIdListener {
    fun onImageIdLoaded(id: String)

    fun onImageIdFailed(id: String)
}
