/*
 * Turns on the notification light for the given channel and leaves its other settings unchanged.
 */
package app.ui2;

import android.app.NotificationChannel;

public abstract class NotificationHelper {
    public static void applyChannelStyle(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }
}
