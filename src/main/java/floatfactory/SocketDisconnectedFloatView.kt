package floatfactory

import android.graphics.Color
import android.widget.TextView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView

/** The hint shown over every screen while the socket is disconnected. */
class SocketDisconnectedFloatView : BaseFloatView() {
    init {
        setBackgroundColor(Color.DKGRAY)
        addView(TextView(context).apply {
            setText(R.string.network_socket_disconnected)
            setTextColor(Color.WHITE)
        })
    }
}
