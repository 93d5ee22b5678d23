package com.lanlatix.weparty.module.webview.data

/**
 * The server's push that the mini slot got keys (URI_MINI_SLOT_ADD_KEY_NOTIFY): nothing native
 * reads its fields, it is handed to the page as the server sent it.
 */
class MineSlotAddKeyNotify : HashMap<String, Any?>()
