/*
 * Queues statistics events in a local Room database and uploads them to a server as JSON arrays
 * over OkHttp. Events come in through report, reportNow or reportLater. reportLater stores the
 * event as one record. reportNow posts it at once and stores it only if that post fails. Two loops
 * started in init drive the rest: one uploads stored records in small batches and deletes them
 * once the server accepts them, and one trims the table when it holds too many rows. The reporting
 * and reducing flags keep the upload, trimming and clearing steps from running over each other.
 */
package com.lanlatix.frame.statistics.report

import android.database.sqlite.SQLiteFullException
import android.os.SystemClock
import android.util.Log
import androidx.room.Room
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.statistics.ReportContext
import com.lanlatix.frame.statistics.report.stat.WeNextReportStatEvent
import com.lanlatix.frame.statistics.report.storage.ReportDao
import com.lanlatix.frame.statistics.report.storage.ReportRecord
import com.lanlatix.frame.statistics.report.storage.WeNextStatDatabase
import com.lanlatix.frame.util.closeQuietly
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import music.report.ReportData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import platform.AppConfigs
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

internal class WeNextReporter(
    private val config: ReportContext
) : StatReporter, CoroutineScope {

    /**
     * SupervisorJob means one failed launch does not cancel the other loops or pending inserts;
     * all work runs on the IO dispatcher, where blocking database and network calls are expected.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatcher.ioDispatcher())

    /**
     * Because the class is its own scope with this context, each bare launch in the methods below
     * runs in the supervised IO scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val database: WeNextStatDatabase =
        Room.databaseBuilder(config.context, WeNextStatDatabase::class.java, DATABASE_NAME).build()

    private val storage: ReportDao = database.reportDao()

    /**-----------------数据上报---------------------------------*/
    private val reporting = AtomicBoolean(false)
    /**
     * The first upload happens 5 s after construction and then every 5 s, as long as the scope
     * lives.
     */
    private fun scheduleReport() {
        launch {
            delay(PERIOD_REPORT_DELAY)
            while (true) {
                batchReport()
                delay(PERIOD_REPORT_DELAY)
            }
        }
    }

    private suspend fun batchReport() {
        AppConfigs.Debug.isDebug()
        // While a trim or clear holds the reducing flag, the batch is skipped and retried on the
        // next tick.
        if (reducing.get()) {
            AppLogger.logInfoText(TAG, "batchReport, data reducing")
            return
        }
        // compareAndSet lets only one upload run at a time; every exit path after this must reset
        // the flag.
        if (!reporting.compareAndSet(false, true)) {
            AppLogger.logInfoText(TAG, "batchReport, reporting")
            return
        }
        val records =
            try {
                database.reportDao().getEarliest(REPORT_EARLIEST_SIZE)
            } catch (e: Exception) {
                AppLogger.logErrorText(TAG, "batchReport, getEarliestRecords, e:${e}")
                emptyList()
            }
        // The Room query can throw; the catch turns that into an empty list, so the flag is
        // released and nothing is sent.
        if (records.isEmpty()) {
            reporting.set(false)
            AppConfigs.Debug.isDebug()
            return
        }
        // Records whose JSON cannot be parsed are dropped from the payload. Their ids are still in
        // records, so a successful send deletes them too.
        val dataEntities = records.mapNotNull {
            try {
                gson.fromJson<ReportData?>(it.data, object : TypeToken<ReportData>() {}.type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }
        }
        val data = dataEntities.toJson()
        if (data.isNullOrEmpty()) {
            reporting.set(false)
            AppLogger.logErrorText(TAG, "batchReport, data is empty")
            return
        }
        // On failure nothing is deleted, so the same records are fetched again on the next tick.
        if (sendToServer(data)) {
            val ids = records.map { it.id }
            storage.deleteByIds(ids)
        }
        reporting.set(false)
    }

    /**
     * Mutates the caller's map by adding event_id and the wall-clock event_time in milliseconds;
     * nothing happens when statistics are disabled.
     */
    override fun report(eventId: String, events: MutableMap<String, Any?>, now: Boolean) {
        if (!AppConfigs.Debug.isStatEnabled()) return
        events["event_id"] = eventId
        events["event_time"] = System.currentTimeMillis()
        if (now) {
            reportNow(events)
        } else {
            reportLater(events)
        }
    }

    /**--------------以下为数据上报守护操作--------------- */
    /**数据缩减锁*/
    private val reducing = AtomicBoolean(false)

    /**缩减数据的调度*/
    private fun scheduleReduceData() {
        launch {
            delay(PERIOD_REDUCE_DELAY)
            while (true) {
                reduceData()
                delay(PERIOD_REDUCE_DELAY)
            }
        }
    }

    /**裁剪数据，防止突破数据的存储上限*/
    private suspend fun reduceData() {
        AppConfigs.Debug.isDebug()
        val allIds = try {
            storage.getAllIds()
        } catch (e: Exception) {
            AppLogger.logErrorText(TAG, "reduceData, getAllIds, e:${e}")
            emptyList()
        }
        if (allIds.size <= REDUCE_MAX_SIZE) {
            if (AppConfigs.Debug.isDebug()) {
                "reduceData, size:${allIds.size} <= $REDUCE_MAX_SIZE"
            }
            return
        }
        // The size check runs before the flag is taken, so the count can be out of date by the
        // time trimming starts.
        if (!reducing.compareAndSet(false, true)) {
            AppLogger.logInfoText(TAG, "reduceData, reducing")
            return
        }
        // Example: 10,600 ids gives a 600-id sublist, deleted in chunks of 500 and 100. The first
        // ids in the order getAllIds returns are the ones removed.
        val toDelIds = allIds.subList(0, allIds.size - REDUCE_MAX_SIZE)
        toDelIds.chunked(REDUCE_CHUNK_SIZE).forEach { ids ->
            storage.deleteByIds(ids)
        }
        AppLogger.logInfoText(TAG, "reduceData, toDelIds:${toDelIds}")
        reducing.set(false)
        WeNextReportStatEvent(WeNextReportStatEvent.Action.REDUCE_DATA).apply {
            count.set(toDelIds.size)
        }.report()
    }

    /**
     * Each event becomes one record holding a single JSON object, which is the shape batchReport
     * parses as ReportData.
     */
    override fun reportLater(events: Map<String, Any?>) {
        launch {
            val dataStr = events.toJson()
            if (dataStr.isNullOrEmpty()) {
                AppLogger.logErrorText(TAG, "reportLater, data is empty")
                return@launch
            }
            if (AppConfigs.Debug.isDebug()) {
                "reportLater, data:$dataStr"
            }
            // Only SQLiteFullException is caught here; the event that could not be inserted is not
            // retried after the clear.
            try {
                storage.insert(ReportRecord(data = dataStr))
            } catch (e: SQLiteFullException) {
                AppLogger.logErrorText(TAG, "reportLater, e:${e}")
                clearData()
            }
        }
    }

    /**
     * The event is wrapped in a one-element list so the server receives the same array shape that
     * batchReport sends.
     */
    override fun reportNow(events: Map<String, Any?>) {
        launch {
            val dsArray = listOf(events)
            val dataStr = dsArray.toJson()
            if (dataStr.isNullOrEmpty()) {
                AppLogger.logErrorText(TAG, "reportNow, data is empty")
                return@launch
            }
            if (AppConfigs.Debug.isDebug()) {
                "reportNow, data:$dataStr"
            }
            // On success nothing is stored. On failure the event alone is kept for later, as
            // reportLater stores it.
            if (sendToServer(dataStr)) return@launch
            try {
                storage.insert(ReportRecord(data = events.toJson() ?: return@launch))
            } catch (e: SQLiteFullException) {
                AppLogger.logErrorText(TAG, "reportNow, e:${e}")
                clearData()
            }
        }
    }

    /**
     * Wipes every stored record to free space. If a trim already holds the reducing flag, it
     * returns without clearing.
     */
    private suspend fun clearData() {
        if (!reducing.compareAndSet(false, true)) {
            AppLogger.logInfoText(TAG, "clearData, reducing")
            return
        }
        storage.clearAll()
        AppLogger.logInfoText(TAG, "clearData")
        reducing.set(false)
        WeNextReportStatEvent(WeNextReportStatEvent.Action.CLEAR_DATA).report()
    }

    /**
     * Makes a blocking execute call on the calling coroutine's thread. Returns true only for a
     * successful HTTP status; both non-success codes and exceptions are recorded as a SEND_SERVER
     * statistics event with the elapsed milliseconds.
     */
    private fun sendToServer(data: String): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        var response: Response? = null
        return try {
            val body = data.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val bodySize = if (AppConfigs.Debug.isDebug()) {
                bodySize(body)
            } else {
                0L
            }
            val request = Request.Builder().url(config.packageName).post(body)
                .addHeader("app", AppConfigs.Debug.appTag()).build()
            response = config.httpClient.newCall(request).execute()
            // isSuccessful covers status codes 200 to 299; anything else keeps the data queued for
            // the callers above.
            if (response.isSuccessful) {
                if (AppConfigs.Debug.isDebug()) {
                    "sendToServer, success, bodySize:$bodySize, data:$data"
                }
                true
            } else {
                AppLogger.logErrorText(TAG, "sendToServer, failed, code:${response.code}, data:$data")
                WeNextReportStatEvent(WeNextReportStatEvent.Action.SEND_SERVER).apply {
                    code.set(response.code)
                    costTime.set(SystemClock.elapsedRealtime() - startTime)
                }.reportLater()
                false
            }
        } catch (e: Exception) {
            // Exceptions have no HTTP code, so CODE_ERROR4K is recorded in its place, along with
            // the exception text.
            AppLogger.logErrorText(TAG, "sendToServer, error:${e}, data:$data")
            WeNextReportStatEvent(WeNextReportStatEvent.Action.SEND_SERVER).apply {
                code.set(CODE_ERROR4K)
                errorMessage.set(e.toString())
                costTime.set(SystemClock.elapsedRealtime() - startTime)
            }.reportLater()
            false
        } finally {
            response.closeQuietly()
        }
    }

    /**
     * Measures the body by writing it into an in-memory okio Buffer; only called in debug builds,
     * and returns 0 if writing throws.
     */
    private fun bodySize(body: RequestBody): Long {
        return try {
            Buffer().let {
                body.writeTo(it)
                it.size
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * This block runs after the property initializers above it, so the database, storage and both
     * flags exist before either loop starts.
     */
    init {
        scheduleReport()
        scheduleReduceData()
    }

    companion object {
        const val TAG = "tag_stat_wenext"
        const val DATABASE_NAME = "wenext_stat_db.db"

        const val CODE_ERROR4K = 1000
        const val REPORT_EARLIEST_SIZE = 10

        const val PERIOD_REPORT_DELAY = 5_000L
        /**
         * 5 × 60 × 1,000 ms = 300,000 ms, so trimming runs every five minutes.
         */
        const val PERIOD_REDUCE_DELAY = 5 * 60 * 1_000L
        /**
         * The value is 10,000 rows; tables at or below it are left alone.
         */
        const val REDUCE_MAX_SIZE = 1_0000
        const val REDUCE_CHUNK_SIZE = 500
    }
}
