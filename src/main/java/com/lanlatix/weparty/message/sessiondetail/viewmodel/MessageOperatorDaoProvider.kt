/*
 * Acts as a no-argument function that returns the MessageOperatorDao from the MessageDatabase
 * instance each time it is invoked.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.weparty.message.datasource.MessageDatabase
import com.lanlatix.weparty.message.datasource.dao.MessageOperatorDao

internal object MessageOperatorDaoProvider : () -> MessageOperatorDao {
    override fun invoke(): MessageOperatorDao {
        return MessageDatabase.getInstance().messageOperatorDao()
    }
}
