/*
 * Builds router navigations to the image and video preview routes, packing the media list, start
 * index and owner uid as string-keyed extras, and prepares dialog fragments by filling a fresh
 * Bundle through the caller's block. The MediaPreviewHelper object only forwards to the top-level
 * openers. The dialog helpers set arguments before showing, so the fragment has them once it is
 * shown.
 */
package com.lanlatix.weparty.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.image.data.VideoItem

fun openImagePreview(
    activity: Activity,
    imageUriList: ArrayList<String>,
    currentIndex: Int = 0,
    ownerUid: Long = 0L,
    showBottomIndicator: Boolean = false
) {
    // Extras are keyed by string literals, so renaming a key here must be matched wherever the
    // route reads it.
    Router
        .build(activity, "/image/preview")
        .withStringArrayList("key_image_uri_list", imageUriList)
        .withInt("key_current_index", currentIndex)
        .withLong("key_owner_uid", ownerUid)
        .withBoolean("show_bottom_indicator", showBottomIndicator)
        .navigate()
}

fun openVideoPreview(
    activity: Activity,
    videoList: ArrayList<VideoItem>,
    currentIndex: Int = 0,
    ownerUid: Long = 0L
) {
    Router
        .build(activity, "/video/preview")
        .withParcelableArrayList("key_video_list", videoList)
        .withInt("key_current_index", currentIndex)
        .withLong("key_owner_uid", ownerUid)
        .navigate()
}

/** The preview openers under the name that most callers give them. */
object MediaPreviewHelper {
    /**
     * The incoming List is copied into a new ArrayList because the top-level opener takes an
     * ArrayList.
     */
    fun openImagePreview(activity: Activity, imageUriList: List<String>, currentIndex: Int = 0, ownerUid: Long = 0L, showBottomIndicator: Boolean = false) =
        com.lanlatix.weparty.util.openImagePreview(activity, ArrayList(imageUriList), currentIndex, ownerUid, showBottomIndicator)

    /**
     * The uid argument is passed through as ownerUid.
     */
    fun openVideoPreview(activity: Activity, videoList: ArrayList<VideoItem>, currentIndex: Int = 0, uid: Long = 0L) =
        com.lanlatix.weparty.util.openVideoPreview(activity, videoList, currentIndex, uid)
}

fun BaseDialogFragment.showDialogFragment(
    fragmentManager: FragmentManager,
    tag: String? = null,
    block: Bundle.() -> Unit
) {
    val bundle = Bundle()
    block.invoke(bundle)
    // The arguments are assigned before show() is called.
    arguments = bundle
    show(fragmentManager, tag)
}

fun Router.showRouteDialog(
    fragmentManager: FragmentManager,
    path: String,
    tag: String? = null,
    block: Bundle.() -> Unit
) {
    // Because of the safe call, nothing is shown when no dialog is created.
    createRouteDialog(path, block)?.show(fragmentManager, tag)
}

fun Router.createRouteDialog(
    path: String,
    block: Bundle.() -> Unit
): BaseDialogFragment? {
    // A null fragment returns null, but a non-null fragment of another type makes the cast throw
    // ClassCastException.
    val instance = createFragment(path) as BaseDialogFragment? ?: return null
    val bundle = Bundle()
    block.invoke(bundle)
    instance.arguments = bundle
    return instance
}
