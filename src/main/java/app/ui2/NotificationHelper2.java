/*
 * Handles direct-message notifications: it checks whether posting is allowed, creates the two
 * message channels, posts or cancels a sender's notification and opens the system notification
 * settings. showDirectMessageNotification runs the permission check first and then ensureChannels,
 * so the channel it picks exists before the builder names it. The notification id is the hash of
 * the sender string, and posting and cancelNotification both use it. Two Compose states, initially
 * null and false, are created once when the class loads.
 */
package app.ui2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.Drawables;
import app.log.Logger;
import app.util.AppHelpers;

import com.rennera.piano.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public abstract class NotificationHelper2 {
    public static final MutableState stateNullable;
    public static final MutableState stateFlag;

    /**
     * 应用是否允许通知（含 Android 13 运行时权限 / 系统通知开关）。
     */
    public static boolean canPostNotifications(final Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // If the user has turned off this app's notifications, the result is false on every API
        // level, before the runtime permission is even consulted.
        if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) return false;
        if (Build.VERSION.SDK_INT >= 33) {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33, and 0 is the
            // granted result; on older levels the app-level switch above is the whole answer.
            return ctx.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
        }
        return true;
    }

    public static void cancelNotification(final Context ctx, final String from) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(from, "from");
        // Any error from the notification service is swallowed, so cancelling something that was
        // never posted has no visible effect.
        try {
            NotificationManagerCompat facade = NotificationManagerCompat.from(ctx);
            // Must match the id used when posting, which is displayDid.hashCode() with a null tag,
            // so passing the same sender string here removes that sender's notification.
            int nId = from.hashCode();
            String tag = null;
            facade.cancel(tag, nId);
        } catch (final Throwable e) {
        }
    }

    /** 创建通知渠道（幂等；Android 8+ 才有效）。 */
    public static void ensureChannels(final Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (Build.VERSION.SDK_INT < 26) return;
        Object systemService = ctx.getSystemService("notification");
        NotificationManager notificationManager = null;
        if (systemService instanceof NotificationManager) {
            notificationManager = (NotificationManager)systemService;
        }
        if (notificationManager == null) return;
        // Each channel is created only when absent. Once a channel exists, the system keeps its
        // sound, vibration and importance, so edits to these settings reach only devices that have
        // not yet created it.
        if (notificationManager.getNotificationChannel("dm_alert") == null) {
            NotificationChannel channel = new NotificationChannel("dm_alert", "私信（声音+震动）", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Timings are in milliseconds: start at once, vibrate 220, pause 120, vibrate 220.
            channel.setVibrationPattern(new long[] { 0, 220, 120, 220 });
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(8)
                    .setContentType(4)
                    .build();
            channel.setSound(RingtoneManager.getDefaultUri(2), attr);
            NotificationHelper.applyChannelStyle(channel);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager.getNotificationChannel("dm_silent") == null) {
            NotificationChannel channel = new NotificationChannel("dm_silent", "私信（静默）", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /** 发送私信通知；渠道由 dmNotifyAlert 决定：dm_alert 有声，dm_silent 静音。 */
    public static void showDirectMessageNotification(final Context ctx, final String displayDid, final String nickname, final String message, final int inboundCount) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        if (!canPostNotifications(ctx)) return;
        ensureChannels(ctx);
        SharedPreferences prefs = AppHelpers.prefs;
        // AppHelpers.prefs must be set before any message notification is shown; otherwise this
        // throws UninitializedPropertyAccessException, and the throw after it is never reached.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // A missing preference counts as true, so the audible channel is the default.
        boolean alert = prefs.getBoolean("dmNotifyAlert", true);
        String channel = alert ? "dm_alert" : "dm_silent";

        Intent intent = new Intent(ctx, MainActivity.class);
        intent.setFlags(872415232);
        intent.putExtra("dm_from", displayDid);
        // displayDid must be non-null, because its hashCode is taken here. Using the hash as the
        // request code gives each sender its own PendingIntent, since differing extras alone do
        // not make PendingIntents distinct.
        int reqCode = displayDid.hashCode();
        PendingIntent pending = PendingIntent.getActivity(ctx, reqCode, intent, 67108864 | 134217728);

        // Example: message "hi" with inboundCount 3 gives "hi", a new line and the unread count of
        // 3; with a count of 1 or less, the body is just the message.
        String body = inboundCount > 1 ? message + "\n（共 " + inboundCount + " 条未读）" : message;
        CharSequence title = nickname;
        // The collapsed text shows only the message; the count appears only in the expanded
        // BigTextStyle body and in setNumber.
        CharSequence text = message;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channel);
        builder.setSmallIcon(Drawables.ic_notify_dm);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        builder.setNumber(inboundCount);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        // FLAG_AUTO_CANCEL, so the notification is removed when tapped.
        builder.setAutoCancel(true);
        builder.setCategory("msg");
        builder.setPriority(1);
        builder.setGroup("com.example.piano.dm");
        builder.setContentIntent(pending);
        builder.setColor(-11760129);
        builder.setVisibility(0);

        // Before API 26 there are no channels, so sound and vibration come from the builder:
        // defaults in the alert case, and for the silent case no defaults plus a single
        // zero-length vibration.
        if (Build.VERSION.SDK_INT < 26) {
            if (alert) {
                builder.setDefaults(3);
            } else {
                builder.setDefaults(0);
                builder.setVibrate(new long[]{0});
            }
        }
        Notification build = builder.build();

        Notification notification = build;
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        // A failure to post is logged with the exception type and message instead of being thrown
        // to the caller.
        try {
            NotificationManagerCompat facade = NotificationManagerCompat.from(ctx);
            // Uses the same id as cancelNotification, so a newer message from the same sender
            // replaces the earlier notification instead of adding another.
            int nId = displayDid.hashCode();
            facade.notify(null, nId, notification);
            Logger.log("Dm", "已发私信通知：来自 " + nickname + "，未读 " + inboundCount + "，渠道 " + channel);
        } catch (final Throwable e) {
            Logger.log("Dm", "发私信通知失败：" + e.getClass().getSimpleName() + " " + e.getMessage());
        }
    }

    public static void openNotificationSettings(final Context ctx) {
        Intent intent;
        // On API 26 and later this opens the app's notification settings page; on older levels it
        // opens the app details screen.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
        } else {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", ctx.getPackageName(), null));
        }
        Intrinsics.checkNotNull(intent);
        intent.addFlags(268435456);
        // Any failure to start the settings screen, such as no activity handling the action, is
        // ignored.
        try {
            ctx.startActivity(intent);
        } catch (final Throwable e) {
        }
    }

    static {
        // With structural equality, writing a value equal to the current one does not notify
        // readers.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        Boolean boxBoolean = Boolean.FALSE;
        stateNullable = SnapshotStateKt.mutableStateOf(null, policy);
        stateFlag = SnapshotStateKt.mutableStateOf(boxBoolean, policy);
    }
}
