/*
 * Sorts message contents in ascending messageTime order, oldest first.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import app.im.session.MessageContent

internal val LoadLocalMessageTimeComparator: Comparator<MessageContent> =
    compareBy { it.messageTime }
