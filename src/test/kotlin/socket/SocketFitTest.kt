/*
 * Checks an API that SocketFit builds with nothing set on its builder. Calling ping returns an
 * ApiResult.Failure carrying NetworkSocketEmptyCallError rather than throwing, and toString still
 * answers with some text.
 */
package socket

import com.lanlatix.frame.network.data.NetworkSocketEmptyCallError
import com.lanlatix.weparty.network.PingApi
import com.lanlatix.weparty.network.PingRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult

@RunWith(RobolectricTestRunner::class)
class SocketFitTest {

    @Test
    fun aSocketApiWithoutASocketFailsWithTheEmptyCallError() {
        val api = SocketFit.Builder().build().create(PingApi::class.java)

        val res = runBlocking { api.ping(PingRequest(mapOf(0 to "1"), 0)) }

        // The cast itself fails the test with an exception if the result is not a Failure.
        assertTrue((res as ApiResult.Failure).error is NetworkSocketEmptyCallError)
    }

    @Test
    fun aSocketApiAnswersAnObjectMethodWithoutArguments() {
        val api = SocketFit.Builder().build().create(PingApi::class.java)

        assertTrue(api.toString().isNotEmpty())
    }
}
