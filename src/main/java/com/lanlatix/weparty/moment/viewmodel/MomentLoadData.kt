/*
 * Carries the paging state of a moment list together with two event streams, one publishing the
 * whole load result and one an Int, each obtained through createLazy.
 */
package com.lanlatix.weparty.moment.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.frame.base.createLazy

data class MomentLoadData(
    var topicDetailInfos: List<TopicDetailInfo> = emptyList(),
    var offset: Long = 0L,
    var score: Long = 0L,
    val srcType: String,
) {
    /**
     * Declared in the body rather than the constructor, so the data-class equals, hashCode and
     * copy ignore it.
     */
    var hasMore: Boolean = true

    private val updateListLazy = createLazy {
        EventLiveData<MomentLoadData>()
    }
    val loadLiveData: EventLiveData<MomentLoadData>
        get() = updateListLazy.value

    private val updateItemLazy = createLazy {
        EventLiveData<Int>()
    }

    val countLiveData: EventLiveData<Int>
        get() = updateItemLazy.value
}
