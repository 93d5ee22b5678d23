package room.protocol

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.lanlatix.frame.network.ConnectStateListener
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.network.StandInNetworkConfig
import com.lanlatix.frame.network.setTestStatConfig
import com.lanlatix.frame.util.AppUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MicSeatsNotifyTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun aRoomsSeatChangesArriveAsTypedMicSeats() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        setTestStatConfig(RuntimeEnvironment.getApplication())
        val owner = backend.state.login("owner")
        val service = NetworkService.create(StandInNetworkConfig(backend.httpUrl, backend.socketUrl, owner.token)) as NetworkService
        var connected = false
        service.addConnectStateListener(object : ConnectStateListener {
            override fun onConnectStateChanged(connectState: ISocket.ConnectState, reason: ISocket.ConnectStateReason) {
                connected = connected || connectState == ISocket.ConnectState.CONNECTED
            }
        })
        service.onReconnect()
        waitFor { connected }
        val roomId = owner.uid
        backend.state.join(owner.uid, roomId)
        val notifies = CopyOnWriteArrayList<MicSeatsNotify>()
        service.subscribe(object : EventListener<MicSeatsNotify> {
            override fun getEventKey() = "MIC_PUSH"
            override fun onEvent(data: MicSeatsNotify) {
                notifies.add(data)
            }
        })

        val guest = backend.state.login("guest")
        backend.socket.handle(guest.uid, "JOINROOM", JsonObject().apply { addProperty("roomId", roomId) })
        backend.socket.handle(guest.uid, "MIC_REQUEST", micOperation(roomId, 1, 2))
        backend.socket.handle(owner.uid, "MIC_REQUEST", micOperation(roomId, 3, 3))

        // Each change of the seats is pushed; wait for the one that shows both.
        val pushed = { notifies.map { it.micSeatsInfo.micInfo }.firstOrNull { it[2]?.micUid == guest.uid && it[3]?.isLock == true } }
        waitFor { pushed() != null }
        val seats = pushed()!!
        assertTrue(seats[3]!!.isSeatEmpty && !seats[2]!!.isSeatEmpty && !seats[2]!!.isLock)
    }

    private fun micOperation(roomId: Long, operation: Int, seat: Int) = JsonObject().apply {
        addProperty("roomId", roomId)
        addProperty("operation", operation)
        addProperty("micSeat", seat)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
