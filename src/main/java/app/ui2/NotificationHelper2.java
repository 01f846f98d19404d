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
import app.common.Logger;
import app.util.AppHelpers;

import com.rennera.piano.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Static helpers for direct-message notifications. Notification ids come from String.hashCode of
 * the sender id, so posting and cancelling must use the same string.
 */
public abstract class NotificationHelper2 {
    public static final MutableState stateNullable;
    public static final MutableState stateFlag;

    /**
     * 应用是否允许通知（含 Android 13 运行时权限 / 系统通知开关）。
     */
    public static boolean canPostNotifications(final Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (!new V0.j_2(ctx).a()) return false;
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on, and 0 is
        // PackageManager.PERMISSION_GRANTED. Below that, only the check on the line before
        // decides.
        if (Build.VERSION.SDK_INT >= 33) {
            return ctx.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
        }
        return true;
    }

    /**
     * Cancels what showDirectMessageNotification posted for the same sender id string. Every
     * failure is swallowed, so the caller never learns whether anything was removed.
     */
    public static void cancelNotification(final Context ctx, final String from) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(from, "from");
        try {
            V0.j_2 facade = new V0.j_2(ctx);
            // Must match the posting side, which uses displayDid.hashCode() and a null tag. Two
            // senders whose ids have equal hash codes share one notification slot.
            int nId = from.hashCode();
            String tag = null;
            facade.b.cancel(tag, nId);
        } catch (final Throwable e) {
        }
    }

    /** 创建通知渠道（幂等；Android 8+ 才有效）。 */
    public static void ensureChannels(final Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Channels exist only from API 26 on. Older releases take sound and vibration from each
        // notification instead.
        if (Build.VERSION.SDK_INT < 26) return;
        Object systemService = ctx.getSystemService("notification");
        NotificationManager notificationManager = null;
        if (systemService instanceof NotificationManager) {
            notificationManager = (NotificationManager)systemService;
        }
        if (notificationManager == null) return;
        // Each channel is created only when the lookup before it returns null, so repeated calls
        // leave existing channels as they are. Changes to the settings below do not reach a
        // channel that already exists.
        if (d0.x_2.b(notificationManager) == null) {
            d0.x_2.w();
            NotificationChannel channel = d0.x_2.a();
            d0.x_2.B(channel);
            d0.x_2.D(channel);
            // No initial delay, then a 220 ms buzz, a 120 ms pause and another 220 ms buzz.
            channel.setVibrationPattern(new long[] { 0, 220, 120, 220 });
            // Usage 8 is USAGE_NOTIFICATION_COMMUNICATION_INSTANT and content type 4 is
            // CONTENT_TYPE_SONIFICATION. Ringtone type 2 is the default notification sound.
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(8)
                    .setContentType(4)
                    .build();
            channel.setSound(RingtoneManager.getDefaultUri(2), attr);
            NotificationHelper.applyChannelStyle(channel);
            d0.x_2.z(channel);
            notificationManager.createNotificationChannel(channel);
        }
        if (d0.x_2.r(notificationManager) == null) {
            d0.x_2.w();
            NotificationChannel channel = d0.x_2.q();
            d0.x_2.i(channel);
            d0.x_2.u(channel);
            d0.x_2.x(channel);
            d0.x_2.z(channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /** 发送私信通知；渠道由 dmNotifyAlert 决定：dm_alert 有声，dm_silent 静音。 */
    public static void showDirectMessageNotification(final Context ctx, final String displayDid, final String nickname, final String message, final int inboundCount) {
        // displayDid must be non-null, because its hashCode is taken outside the try block and
        // would throw. AppHelpers.prefs must be set before the call, or this method throws.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        if (!canPostNotifications(ctx)) return;
        ensureChannels(ctx);
        SharedPreferences prefs = AppHelpers.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        boolean alert = prefs.getBoolean("dmNotifyAlert", true);
        String channel = alert ? "dm_alert" : "dm_silent";

        Intent intent = new Intent(ctx, MainActivity.class);
        // 0x34000000 is NEW_TASK | CLEAR_TOP | SINGLE_TOP, so a tap brings a running MainActivity
        // to the top instead of stacking another one.
        intent.setFlags(872415232);
        intent.putExtra("dm_from", displayDid);
        // There is one request code per sender, used with FLAG_UPDATE_CURRENT. A newer message
        // from the same sender refreshes the dm_from extra instead of adding a second
        // PendingIntent. FLAG_IMMUTABLE (0x04000000) is also set.
        int reqCode = displayDid.hashCode();
        PendingIntent pending = PendingIntent.getActivity(ctx, reqCode, intent, 67108864 | 134217728);

        // Only the expanded big text carries the unread count, and the collapsed text stays the
        // bare message. For example, inboundCount 3 appends "\n（共 3 条未读）", while 0 or 1 appends
        // nothing.
        String body = inboundCount > 1 ? message + "\n（共 " + inboundCount + " 条未读）" : message;
        CharSequence title = nickname;
        CharSequence text = message;

        V0.b_2 notedata = new V0.b_2();
        ArrayList actionList = new ArrayList();
        ArrayList personList = new ArrayList();

        notedata.a = new ArrayList();
        notedata.g = true;
        notedata.l = 0;

        Notification baseNotification = new Notification();
        notedata.n = baseNotification;
        baseNotification.when = System.currentTimeMillis();
        baseNotification.audioStreamType = -1;
        notedata.f = 0;
        ArrayList people = new ArrayList();

        notedata.m = true;
        baseNotification.icon = Drawables.ic_notify_dm;
        // Title, text and big text are each cut to their first 5120 characters.
        notedata.b = title.length() > 5120 ? title.subSequence(0, 5120) : title;
        notedata.c = text.length() > 5120 ? text.subSequence(0, 5120) : text;
        B.y_2 bigText = new B.y_2(7, false);
        bigText.f = body != null && body.length() > 5120 ? body.subSequence(0, 5120) : body;
        notedata.a(bigText);
        notedata.e = inboundCount;
        baseNotification.when = System.currentTimeMillis();
        notedata.g = true;
        // 16 is FLAG_AUTO_CANCEL, so the notification is removed when tapped.
        baseNotification.flags = 16 | baseNotification.flags;
        notedata.j = "msg";
        // 1 is PRIORITY_HIGH. It matters only below API 26, where no channel importance applies.
        notedata.f = 1;
        // All direct messages share this group key.
        notedata.i = "com.example.piano.dm";
        notedata.d = pending;
        notedata.l = -11760129;

        // Below API 26 the alert preference is applied per notification. Defaults 3 turns on
        // default sound and vibration, while silent mode clears the defaults and sets a single
        // zero-length vibration.
        if (Build.VERSION.SDK_INT < 26) {
            if (alert) {
                notedata.n.defaults = 3;
            } else {
                notedata.n.defaults = 0;
                baseNotification.vibrate = new long[]{0};
            }
        }

        new ArrayList();
        Bundle bundle = new Bundle();
        Notification.Builder builder;

        if (Build.VERSION.SDK_INT >= 26) {
            builder = V0.d_2.a(ctx, channel);
        } else {
            builder = new Notification.Builder(ctx);
        }

        builder.setWhen(baseNotification.when)
                .setSmallIcon(baseNotification.icon, baseNotification.iconLevel)
                .setContent(baseNotification.contentView)
                .setTicker(baseNotification.tickerText, null)
                .setVibrate(baseNotification.vibrate)
                .setLights(baseNotification.ledARGB, baseNotification.ledOnMS, baseNotification.ledOffMS)
                .setOngoing((baseNotification.flags & 2) != 0)
                .setOnlyAlertOnce((baseNotification.flags & 8) != 0)
                .setAutoCancel((baseNotification.flags & 16) != 0)
                .setDefaults(baseNotification.defaults)
                .setContentTitle(notedata.b)
                .setContentText(notedata.c)
                .setContentInfo(null)
                .setContentIntent(notedata.d)
                .setDeleteIntent(baseNotification.deleteIntent)
                .setFullScreenIntent(null, (baseNotification.flags & 128) != 0)
                .setNumber(notedata.e)
                .setProgress(0, 0, false);

        builder.setLargeIcon((Icon) null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(notedata.f);

        Iterator actionIterator = actionList.iterator();
        if (actionIterator.hasNext()) {
            actionIterator.next().getClass();
            throw new ClassCastException();
        }

        Bundle builderExtras = notedata.k;
        if (builderExtras != null) bundle.putAll(builderExtras);

        builder.setShowWhen(notedata.g);
        builder.setLocalOnly(false);
        builder.setGroup(notedata.i);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory(notedata.j);
        builder.setColor(notedata.l);
        // 0 is VISIBILITY_PRIVATE, so a lock screen that hides content shows only that a
        // notification exists.
        builder.setVisibility(0);
        builder.setPublicVersion(null);

        Notification notify = baseNotification;
        builder.setSound(notify.sound, notify.audioAttributes);

        int size = Build.VERSION.SDK_INT;
        if (size < 28) {
            int initialCapacity = personList.size();
            ArrayList convertedPersons = new ArrayList(initialCapacity);

            Iterator personIterator = personList.iterator();
            if (personIterator.hasNext()) {
                personIterator.next().getClass();
                throw new ClassCastException();
            }
            int initialCapacity2 = convertedPersons.size();
            k.g_2 mergedPeople = new k.g_2(initialCapacity2 + people.size());
            mergedPeople.addAll(convertedPersons);
            mergedPeople.addAll(people);
            people = new ArrayList(mergedPeople);
        }

        if (!people.isEmpty()) {
            for (Iterator<String> personIt = people.iterator(); personIt.hasNext();) {
                builder.addPerson(personIt.next());
            }
        }

        ArrayList actions = notedata.a;
        if (actions.size() > 0) {
            if (notedata.k == null) notedata.k = new Bundle();
            Bundle existingCar = notedata.k.getBundle("android.car.EXTENSIONS");
            Bundle carExtensions = existingCar == null ? new Bundle() : existingCar;
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActions = new Bundle();

            if (actions.size() > 0) {
                Integer.toString(0);
                if (actions.get(0) == null) {
                    new Bundle();
                    throw null;
                }
                throw new ClassCastException();
            }

            carExtensions.putBundle("invisible_actions", invisibleActions);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActions);
            if (notedata.k == null) notedata.k = new Bundle();
            notedata.k.putBundle("android.car.EXTENSIONS", carExtensions);
            bundle.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }

        int ver = Build.VERSION.SDK_INT;
        if (ver >= 24) {
            Bundle extras = notedata.k;

            builder.setExtras(extras);
            V0.c_2.b(builder);
        }

        if (ver >= 26) {
            V0.d_2.d(builder);
            V0.d_2.f(builder);
            V0.d_2.g(builder);
            V0.d_2.h(builder);
            V0.d_2.e(builder);
            // channel is always dm_alert or dm_silent here. On API 26+ the per-notification sound,
            // lights and vibration are therefore always cleared, and the channel alone decides.
            if (!TextUtils.isEmpty(channel)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }

        if (ver >= 28) {
            Iterator personIterator = personList.iterator();
            if (personIterator.hasNext()) {
                personIterator.next().getClass();
                throw new ClassCastException();
            }
        }

        if (ver >= 29) {
            V0.e_2.a(builder, notedata.m);
            V0.e_2.b(builder);
        }

        B.y_2 style = notedata.h;
        if (style != null) {
            new Notification.BigTextStyle(builder)
                    .setBigContentTitle(null)
                    .bigText((CharSequence)style.f);
        }

        Notification build;
        // Below API 24 the bundle is attached as extras just before build. From API 24 on,
        // notedata.k was already set on the builder.
        if (ver >= 26) {
            build = builder.build();
        } else if (ver >= 24) {
            build = builder.build();
        } else {
            builder.setExtras(bundle);
            build = builder.build();
        }

        if (style != null) {
            notedata.h.getClass();
        }
        if (style != null) {
            String scenario = "androidx.core.app.extra.COMPAT_TEMPLATE";
            String value = "androidx.core.app.NotificationCompat$BigTextStyle";

            Bundle bundleMetaData = build.extras;
            if (bundleMetaData != null) {
                bundleMetaData.putString(scenario, value);
            }
        }

        Notification notification = build;
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        // Posting failures are logged and not rethrown, so callers cannot tell whether the
        // notification appeared.
        try {
            V0.j_2 facade = new V0.j_2(ctx);
            int nId = displayDid.hashCode();
            BaseBundle extras = notification.extras;
            NotificationManager manager = facade.b;
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                String packageName = ctx.getPackageName();
                facade.b(new V0.f_2(packageName, nId, notification));
                manager.cancel(null, nId);
            } else {
                // Reusing the sender's id replaces that sender's previous notification instead of
                // adding another one.
                manager.notify(null, nId, notification);
            }
            Logger.log("Dm", "已发私信通知：来自 " + nickname + "，未读 " + inboundCount + "，渠道 " + channel);
        } catch (final Throwable e) {
            Logger.log("Dm", "发私信通知失败：" + e.getClass().getSimpleName() + " " + e.getMessage());
        }
    }

    /**
     * API 26+ opens the app's notification settings page, and older releases open the app details
     * page.
     */
    public static void openNotificationSettings(final Context ctx) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
        } else {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", ctx.getPackageName(), null));
        }
        Intrinsics.checkNotNull(intent);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. If no activity
        // handles the intent, the exception is swallowed.
        intent.addFlags(268435456);
        try {
            ctx.startActivity(intent);
        } catch (final Throwable e) {
        }
    }

    static {
        K.W_2 policy = K.W_2.i;
        Boolean boxBoolean = Boolean.FALSE;
        stateNullable = SnapshotStateKt.mutableStateOf(null, policy);
        stateFlag = SnapshotStateKt.mutableStateOf(boxBoolean, policy);
    }
}
