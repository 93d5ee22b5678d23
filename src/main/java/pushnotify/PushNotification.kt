package pushnotify

import pushmessage.PushLabelClass

/**
 * A push message to show as a notification on the channel [channelId].
 */
class PushNotification(val message: PushLabelClass, val channelId: String)
