package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.api.UpdateInfo;

import java.util.List;

/**
 * Mode 0 starts an update install. Mode 1, built by the second constructor, selects a section and
 * scrolls to it. The fields are typed Object because their meaning differs by mode.
 */
public final class UpdateInstaller implements K1.a_2 {
    public final int mode;
    public final Object $context;
    public final U1.w_2 $scope;
    public final K.c0_2 $updateInfoState;
    public final K.c0_2 $messageState;
    public final Object $busyState;
    public final Object $progressState;

    public UpdateInstaller(Context context, U1.w_2 scope, K.c0_2 updateInfoState, K.c0_2 messageState, K.c0_2 busyState, K.c0_2 progressState) {
        this.mode = 0;
        this.$context = context;
        this.$scope = scope;
        this.$updateInfoState = updateInfoState;
        this.$messageState = messageState;
        this.$busyState = busyState;
        this.$progressState = progressState;
    }

    @Override
    public final Object c() {
        y1.m_2 unit = y1.m_2.a;
        switch (this.mode) {
            case 0: {
                List entries = PanelDefaults.ENTRIES;
                UpdateInfo info = (UpdateInfo) this.$updateInfoState.getValue();
                if (info == null) {
                    return unit;
                }
                Context context = (Context) this.$context;
                if (context == null) {
                    return unit;
                }
                // Before API 26 there is no per-app install permission, so installing counts as
                // allowed.
                boolean canInstall = Build.VERSION.SDK_INT >= 26 ? context.getPackageManager().canRequestPackageInstalls() : true;
                if (!canInstall) {
                    try {
                        // The settings screen for this package is tried first. If starting it
                        // throws, the general unknown-sources screen is tried. The
                        // manual-instruction message is posted only if both fail.
                        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()));
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, required when starting an activity
                        // from a context that may not be an Activity.
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        try {
                            Intent intent2 = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            intent2.addFlags(268435456);
                            context.startActivity(intent2);
                        } catch (Exception exception) {
                            m0.a_2.C("请手动在系统设置中允许安装未知应用", 2, this.$messageState);
                        }
                    }
                    // Posted on every path where permission is missing, after the fallback message
                    // if there was one. No install starts in this call.
                    m0.a_2.C("请在设置中允许「合鸣 Piano 2」安装未知应用", 0, this.$messageState);
                    return unit;
                }
                ((K.c0_2) this.$busyState).setValue(Boolean.TRUE);
                ((K.c0_2) this.$progressState).setValue(Integer.valueOf(0));
                // This recheck only feeds the log line; the job starts whatever it returns.
                boolean canInstallNow = Build.VERSION.SDK_INT >= 26 ? context.getPackageManager().canRequestPackageInstalls() : true;
                Log.i("RenneraUpdate", "startUpdate: info=" + info.version + " canInstall=" + canInstallNow);
                U1.x_2.q(this.$scope, null, 0, new InstallUpdateJob(context, info, (K.c0_2) this.$progressState, (K.c0_2) this.$busyState, this.$updateInfoState, this.$messageState, null), 3);
                return unit;
            }
            default: {
                String key = (String) this.$context;
                // In mode 1 the section key goes into both states.
                this.$updateInfoState.setValue(key);
                this.$messageState.setValue(key);
                // A section with no stored offset is still selected, but no scroll is started.
                Number offset = (Float) ((U.x_2) this.$busyState).get(key);
                if (offset != null) {
                    float position = offset.floatValue();
                    U1.x_2.q(this.$scope, null, 0, new ScrollToSectionTask(position, (o.t0_2) this.$progressState, null), 3);
                }
                return unit;
            }
        }
    }

    public UpdateInstaller(String key, U.x_2 offsets, K.c0_2 updateInfoState, K.c0_2 messageState, U1.w_2 scope, o.t0_2 scrollState) {
        this.mode = 1;
        this.$context = key;
        this.$busyState = offsets;
        this.$updateInfoState = updateInfoState;
        this.$messageState = messageState;
        this.$scope = scope;
        this.$progressState = scrollState;
    }
}
