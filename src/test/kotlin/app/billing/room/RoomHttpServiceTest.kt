package app.billing.room

import android.app.Application
import app.room.stats.mapServerError
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.network.StandInNetworkConfig
import com.lanlatix.frame.network.setTestStatConfig
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.constant.RoomAlreadyCreate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import platform.Result2
import room.protocol.CreateRoomReq
import roomdata.RoomInfoReq
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomHttpServiceTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        setTestStatConfig(RuntimeEnvironment.getApplication())
        backend = BackendStandIn().start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun api(token: String) = NetworkService.create(StandInNetworkConfig(backend.httpUrl, backend.socketUrl, token))
        .getService(RoomHttpService::class.java)

    @Test
    fun aCreatedRoomIsListedWithItsInfoAndCanBeCreatedOnce() = runBlocking {
        val owner = backend.state.login("owner")
        val api = api(owner.token)

        val roomId = (api.createRoom(CreateRoomReq("Night talk", "cover.png")) as Result2.Success).value.data!!.roomId
        backend.state.join(owner.uid, roomId)

        val info = (api.getRoomInfo(RoomInfoReq(listOf(roomId), false)) as Result2.Success).value.data!!.roomInfoList.single()
        assertEquals("Night talk", info.roomName)
        assertEquals(1L, info.memberCount)
        val list = api.getRoomList(RoomListType.Popular.value, 0, 20) as Result2.Success
        assertEquals(listOf(roomId), list.value.data!!.pageRoomIds)

        val again = api.createRoom(CreateRoomReq("Another", "")) as Result2.Failure
        assertEquals(roomId, (mapServerError(again.error) as RoomAlreadyCreate).roomId)
    }
}
