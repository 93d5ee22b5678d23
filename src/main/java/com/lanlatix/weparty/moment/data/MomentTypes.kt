package com.lanlatix.weparty.moment.data

/** A moment's or a reply's status that marks it deleted. */
enum class MomentTopicDelete(val value: Int) {
    MOMENT_TOPIC_DELETE(1)
}

/** The operation and the kind of content an admin's penalty removes. */
enum class MomentAdminDelete(val value: Int) {
    MOMENT_TOPIC_DELETE(1),
    MOMENT_TOPIC_TYPE_DELETE(1)
}

/** The reason an admin's penalty gives. */
enum class MomentReasonType(val value: Int) {
    DELETE_MOMENT_REPLY_TYPE(1)
}

/** Who may see a moment (its "see" field). */
enum class MomentVisibleRange(val value: Int) {
    VISIBLE_TO_ALL(0),
    VISIBLE_TO_FRIEND(1)
}

/** Whether a moment's or reply's author is the official account. */
enum class MomentUserIsOffical(val value: Int) {
    MOMENT_IS_NORMAL(0),
    MOMENT_IS_OFFICAL(1)
}

/** What an empty or failed moment list shows. */
enum class MomentDataListErrorEmptyType {
    NetError, NoCommon, NoGift, NoLike, NoMessage, NoMoment, NoReply
}
