package app.live.recycler

interface MessageItem {

    /**
     * 消息序列号
     */
    fun getSequence(): Long
}
