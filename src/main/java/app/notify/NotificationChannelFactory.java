/*
 * Thin static wrapper that builds a NotificationChannel from the given id, name and importance.
 */
package app.notify;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
