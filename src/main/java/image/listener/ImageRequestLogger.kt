/*
 * Implements Fresco's request listener so that image request failures reach the app logger with
 * request id, source URI and error message. Only the failure callback logs anything, and all
 * producer-level callbacks have empty bodies.
 */
package image.listener

import com.lanlatix.frame.log.AppLogger
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.listener.RequestListener as RequestLogger

class ImageRequestLogger : RequestLogger {
    override fun onRequestStart(
        request: ImageRequest?,
        callerContextObj: Any?,
        requestIdValue: String?,
        isPrefetch: Boolean
    ) {
        val uri = request?.sourceUri
        // the message is built but not logged
        "onRequestStart: requestId:$requestIdValue, uri:$uri"
    }

    override fun onRequestSuccess(
        request: ImageRequest?,
        requestIdValue: String?,
        isPrefetch: Boolean
    ) {
        val uri = request?.sourceUri
        // the message is built but not logged
        "onRequestSuccess: requestId:$requestIdValue, uri:$uri"
    }

    override fun onRequestFailure(
        request: ImageRequest?,
        requestIdValue: String?,
        throwable: Throwable?,
        isPrefetch: Boolean
    ) {
        val uri = request?.sourceUri
        // A null request or throwable does not throw here; the string template prints "null" for
        // the URI or message instead.
        AppLogger.logErrorText(TAG, "onRequestFailure: requestId:$requestIdValue, uri:$uri throwable:${throwable?.message}")
    }

    override fun onRequestCancellation(requestIdValue: String?) {
        // the message is built but not logged
        "onRequestCancellation: requestId:$requestIdValue"
    }

    /**
     * Producer-level events are accepted and ignored; request-level callbacks above carry all the
     * handling.
     */
    override fun onProducerStart(
        requestId: String?,
        producerName: String?
    ) {

    }

    override fun onProducerFinishWithSuccess(
        requestId: String?,
        producerName: String?,
        extraMap: MutableMap<String, String>?
    ) {

    }

    override fun onProducerFinishWithFailure(
        requestId: String?,
        producerName: String?,
        throwable: Throwable?,
        extraMap: MutableMap<String, String>?
    ) {

    }

    override fun onProducerFinishWithCancellation(
        requestId: String?,
        producerName: String?,
        extraMap: MutableMap<String, String>?
    ) {

    }

    override fun onProducerEvent(
        requestId: String?,
        producerName: String?,
        producerEventName: String?
    ) {

    }

    override fun onUltimateProducerReached(
        requestId: String?,
        producerName: String?,
        successful: Boolean
    ) {

    }

    /**
     * Returning true tells the pipeline this listener wants extra maps for producer callbacks,
     * although none of them read the map here.
     */
    override fun requiresExtraMap(requestId: String?): Boolean {
        return true
    }

    companion object {
        /**
         * Tag passed to AppLogger with each failure message.
         */
        const val TAG = "ImageRequestStaticListener"
    }
}
