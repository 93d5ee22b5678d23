package standin

import android.net.Uri
import android.os.Looper
import listener.HostChangeListener
import androidx.lifecycle.LiveData
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ForegroundListener
import com.lanlatix.frame.util.unregisterNetworkCallback
import com.lanlatix.weparty.network.NetworkManager
import com.lanlatix.weparty.App
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.debug.DebugPrefs
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in of the tests that reach it through the app's own settings (DebugPrefs):
 * one for the whole run, since the app's managers keep the HTTP and socket services they made first.
 */
object TestBackend {
    val backend by lazy { BackendStandIn().start() }

    /** Points the app's URL settings at the stand-in; DebugPrefs keeps them per signed-in user. */
    fun pointAppAtIt() {
        stopEarlierApps()
        DebugPrefs.httpUrl = backend.httpUrl
        DebugPrefs.socketUrl = backend.socketUrl
        pointHostsAt(backend.httpUrl)
    }

    /**
     * The app's host router takes its hosts from the URL settings once, as it first reaches the
     * network (the app restarts after a change of them): it is told the stand-in's host as a host
     * list update would tell it, so requests and the socket go to the stand-in, not to the default host.
     */
    fun pointHostsAt(url: String) {
        val service = App.instance.networkService
        val hosts = service.javaClass.getDeclaredField("hostManager\$delegate").apply { isAccessible = true }.get(service) as Lazy<*>
        (hosts.value as HostChangeListener).onBackupHostsUpdated(listOf(Uri.parse(url).host!!))
    }

    /**
     * The network managers of the run's earlier apps stop hearing logins, the foreground and this app's
     * socket, as they would have with their process: else each login, foreground or socket state of this
     * app set them pinging, reconnecting and joining on the services of apps that are gone.
     */
    private fun stopEarlierApps() {
        val current = App.instance.networkManager
        @Suppress("UNCHECKED_CAST")
        val accountListeners = BaseFrame::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(loginManager()) as MutableList<Any>
        accountListeners.filter { it is NetworkManager && it !== current }.forEach { earlier ->
            accountListeners.remove(earlier)
            AppUtil.removeForegroundListener(earlier as ForegroundListener)
            unregisterNetworkCallback(earlier)
            App.instance.networkService.removeConnectStateListener(earlier as NetworkManager)
        }
    }

    /** Empties every room of the run's earlier tests, so that a room list shows only the test's own rooms. */
    fun closeAllRooms() {
        backend.state.rooms.values.forEach { it.members.clear() }
    }

    /** Signs [account] in as the app keeps its login, then points the app at the stand-in. */
    fun signIn(account: BackendState.Account) {
        loginManager().apply { setUserId(account.uid); setToken(account.token); setLoggedIn(true) }
        pointAppAtIt()
    }

    /**
     * Signs [account] in and connects the app's socket as that user: a socket still open for an
     * earlier test's user is closed first, since the app connects only when it is not connected.
     */
    fun connect(account: BackendState.Account) {
        signIn(account)
        reconnect()
    }

    /** Connects the app's socket anew as the signed-in user: an app may have connected at its start as an earlier test's user. */
    fun reconnect() {
        val network = App.instance.networkService as NetworkService
        val end = System.currentTimeMillis() + 30_000
        if (network.connectState == ISocket.ConnectState.CONNECTED) {
            // the close runs on the main looper: the earlier socket is waited out, not taken for the new one
            network.onCloseRequest(ISocket.CloseCode.NORMAL)
            while (network.connectState == ISocket.ConnectState.CONNECTED) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        while (network.connectState != ISocket.ConnectState.CONNECTED) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            if (network.connectState == ISocket.ConnectState.DISCONNECT) network.onReconnect()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The first value of [liveData], running the main looper until it comes (30 s at most). */
    fun <T> await(liveData: LiveData<T>): T {
        liveData.observeForever {}
        val end = System.currentTimeMillis() + 30_000
        while (liveData.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return liveData.value!!
    }
}
