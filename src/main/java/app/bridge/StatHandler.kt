/*
 * Reports a statistics event for the stat action: eventId names the event, the events map is
 * passed to addParams, then reportNow sends it.
 */
package app.bridge

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction
import jsbridge.JsCallback

class StatHandler : BridgeHandler<StatReqData, Any?> {

    override fun getAction(): String {
        return "stat"
    }

    class StatEvent(data: StatReqData, eventId: String) : BaseStatEvent(eventId) {

        override val action = StatEventAction(data)


        class StatEventAction(data: StatReqData) : StatisticsAction {

            // Taken from the events entry under action, or empty if absent; for example, events
            // {action: click} gives the value click.
            private val actionValue: String = data.events["action"] ?: ""

            private val label: String = ""

            override val value: String
                get() = actionValue
        }
    }

    override fun handle(data: StatReqData, callback: JsCallback<Any?>?) {
        val event = StatEvent(data, data.eventId)
        event.addParams(data.events)
        event.reportNow()
    }
}
