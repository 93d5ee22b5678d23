// Stand-in for the app's backend server (which can't be had): a small in-memory server on
// 127.0.0.1. OkHttp's MockWebServer does the HTTP and WebSocket protocol work; HttpApi and
// SocketApi compute each answer from BackendState. HTTP paths are served under /api/, the socket
// at /api/websocket (it takes the "token" header that login handed out).
// Start: BackendStandIn().start() in a test, or `mvn -q exec:java` (see README) to run it alone;
// the app reaches it through DebugPrefs' key_http_url and key_socket_url.
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

class BackendStandIn(val state: BackendState = BackendState()) {

    private val server = MockWebServer()
    val http = HttpApi(state)
    val socket = SocketApi(state, http)

    init {
        http.levels.push = socket::push
        http.giftApi.push = socket::push
        http.games.pushToRoom = socket::pushToRoom
        http.melsaLors.pushToRoom = socket::pushToRoom
        http.melsaLors.pushMic = socket::pushMic
        http.micGrab.pushToRoom = socket::pushToRoom
        http.emotions.pushToRoom = socket::pushToRoom
        http.roomGames.pushToRoom = socket::pushToRoom
        http.rooms.push = socket::push
        http.rooms.pushMic = socket::pushMic
        http.rooms.pushOnline = socket::pushOnline
        http.members.push = socket::push
        http.coupleApi.push = socket::push
        http.familyBoards.push = socket::push
        http.themes.pushToRoom = socket::pushToRoom
        http.callMatch.push = socket::push
        http.userReports.push = socket::push
        http.messageApi.push = socket::push
        http.headlines.pushToAll = socket::pushToAll
        http.backpack.goodsSent = http.headlines::goodsSent
        http.store.goodsSent = http.headlines::goodsSent
        http.games.headline = http.headlines::broadcast
        http.galsaBex.headline = http.headlines::broadcast
        http.levels.leveledUp = http.headlines::leveledUp
        http.wallet.push = socket::push
        http.giftWishes.pushToRoom = socket::pushToRoom
        http.rocket.push = socket::push
    }

    val httpUrl: String get() = "http://127.0.0.1:${server.port}/api/"

    val socketUrl: String get() = httpUrl.replaceFirst("http", "ws") + "websocket"

    fun start(port: Int = 0): BackendStandIn {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun shutdown() {
        server.shutdown()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath.removePrefix("/api/")
        val token = request.getHeader("token")
        if (path == "websocket") {
            val uid = state.uidOf(token) ?: return MockResponse().setResponseCode(401)
            val gzip = request.getHeader("x-protocol-encode") == "1"
            return MockResponse().withWebSocketUpgrade(socket.openSession(uid, gzip))
        }
        if (url.encodedPath.startsWith("/gamePlatform/package/")) {
            val zip = http.games.packageZip(url.pathSegments.last()) ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(okio.Buffer().write(zip))
        }
        if (url.encodedPath.startsWith("/emotion/package/")) {
            val zip = http.emotions.packageZip(url.pathSegments.last()) ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(okio.Buffer().write(zip))
        }
        val body = request.body.readUtf8()
        return MockResponse()
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(http.answer(request.method.orEmpty(), path, url, token, body))
    }

    companion object {
        /** Runs the stand-in alone on the port given (default 8480) until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 8480)
            println("backend stand-in: http ${standIn.httpUrl}  socket ${standIn.socketUrl}")
            Thread.currentThread().join()
        }
    }
}
