/*
 * Fetches encoded images over HTTP for the image pipeline. fetch turns the request URI into a URL,
 * runs the blocking OkHttp call on a three-thread pool, and hands the response stream to the
 * pipeline callback. Each request's OkHttpFetchState records submit, response and completion times
 * from one monotonic clock. getExtraMap turns those times into queue, fetch and total durations.
 * Cancelling the producer context cancels the pooled task but does not interrupt it.
 */
package app.image.okhttp

import com.lanlatix.frame.util.IoUtil
import com.facebook.common.time.RealtimeSinceBootClock
import com.facebook.common.util.UriUtil
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.BaseNetworkFetcher
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.FetchState
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.ProducerContext
import okhttp3.OkHttpClient
import okhttp3.Request
import platform.AppConfigs.Debug as DebugConfig
import com.facebook.common.time.MonotonicClock
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

class OkHttpFetcher(private val httpClient: OkHttpClient) : BaseNetworkFetcher<OkHttpFetcher.OkHttpFetchState>() {
    /**
     * Three threads cap how many downloads block at once. Later fetches wait in the pool's queue,
     * and that wait counts toward queue_time.
     */
    private val executor = Executors.newFixedThreadPool(3)

    private val clock: MonotonicClock = RealtimeSinceBootClock.get()

    companion object

    class OkHttpFetchState(consumer: Consumer<EncodedImage>, producerContext: ProducerContext) :
        FetchState(consumer, producerContext) {

        /**
         * Per-request timestamps in clock milliseconds. Each stays 0 until its stage runs.
         */
        var submitTime = 0L

        var responseTime = 0L

        var completeTime = 0L
    }

    override fun createFetchState(consumer: Consumer<EncodedImage>, producerContext: ProducerContext): OkHttpFetchState {
        return OkHttpFetchState(consumer, producerContext)
    }

    override fun fetch(fetchState: OkHttpFetchState, callback: NetworkFetcher.Callback) {
        fetchState.submitTime = clock.now()

        val url = UriUtil.uriToUrl(fetchState.uri)
        // A URI that UriUtil cannot turn into a URL fails at once, before any task is queued.
        if (url == null) {
            // only the debug flag is queried here, nothing is written
            DebugConfig.isEnabled()
            callback.onFailure(IOException("url is null"))
            return
        }

        val future = executor.submit {
            fetchInto(url, fetchState, callback)
        }
        fetchState.context.addCallbacks(object : BaseProducerContextCallbacks() {
            override fun onCancellationRequested() {
                // cancel(false) does not interrupt a running fetch. onCancellation is reported
                // only when cancel returns true, meaning the task had not completed yet.
                val canceled = future.cancel(false)
                if (canceled) {
                    if (DebugConfig.isEnabled()) {
                        "fetch canceled, url:$url"
                    }
                    callback.onCancellation()
                }
            }
        })
    }

    override fun onFetchCompletion(fetchState: OkHttpFetchState, responseBytes: Int) {
        super.onFetchCompletion(fetchState, responseBytes)
        // completeTime is stamped after the base class has handled completion, and getExtraMap
        // later reads it.
        fetchState.completeTime = clock.now();
    }

    override fun getExtraMap(fetchState: OkHttpFetchState, responseBytes: Int): MutableMap<String, String> {
        val extraMap = HashMap<String, String>(4)
        // Example: submit 1000, response 1250 and complete 1400 give queue_time 250, fetch_time
        // 150 and total_time 400.
        extraMap["queue_time"] = (fetchState.responseTime - fetchState.submitTime).toString()
        extraMap["fetch_time"] = (fetchState.completeTime - fetchState.responseTime).toString()
        extraMap["total_time"] = (fetchState.completeTime - fetchState.submitTime).toString()
        extraMap["image_size"] = responseBytes.toString()
        return extraMap
    }

    private fun fetchInto(url: URL, fetchState: OkHttpFetchState, callback: NetworkFetcher.Callback) {
        val request = Request
            .Builder()
            .url(url)
            .build()

        var inputStream: InputStream? = null

        try {
            // execute() blocks this pool thread until the response arrives, and responseTime is
            // stamped right after it.
            val response = httpClient.newCall(request).execute()
            fetchState.responseTime = clock.now()

            val body = response.body
            if (body == null) {
                // debug messages are built but not written anywhere
                if (DebugConfig.isEnabled()) {
                    "fetch failure, url:$url, body is null"
                }
                callback.onFailure(IOException("url:$url, body is null"))
                return
            }

            // contentLength() is -1 when the length is unknown, and that value is passed on to
            // onResponse unchanged.
            val contentLength = body.contentLength().toInt()
            if (DebugConfig.isEnabled()) {
                "fetch success, url:$url, size:$contentLength"
            }
            inputStream = body.byteStream()
            callback.onResponse(inputStream, contentLength)
        } catch (e: IOException) {
            callback.onFailure(e)
        } finally {
            // Because the stream is closed here, onResponse must finish reading before it returns.
            // inputStream is still null if the failure came earlier.
            IoUtil.close(inputStream)
        }
    }
}
