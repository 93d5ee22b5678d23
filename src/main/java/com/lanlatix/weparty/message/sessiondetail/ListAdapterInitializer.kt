/*
 * Singleton factory that builds a new MultiTypeListAdapter of MessageContent, compared by
 * SessionMessageDiffCallback, on every invocation.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.im.session.MessageContent
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter

internal object ListAdapterInitializer : () -> MultiTypeListAdapter<MessageContent> {
    override fun invoke(): MultiTypeListAdapter<MessageContent> {
        return MultiTypeListAdapter(SessionMessageDiffCallback())
    }
}
