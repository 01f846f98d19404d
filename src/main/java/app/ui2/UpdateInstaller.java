/*
 * A no-argument callback with two modes. Mode 0 starts an update install: it does nothing without
 * update info or a context, and opens the system screen for installing unknown apps when that
 * permission is missing. Otherwise it marks busy, resets progress and launches InstallUpdateJob.
 * Mode 1 stores a section key in two states and, when the offsets map has a position for it,
 * launches ScrollToSectionTask.
 */
package app.ui2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.api.UpdateInfo;

import java.util.List;

public final class UpdateInstaller implements Function0 {
    public final int mode;
    /**
     * Holds a Context in mode 0 and the section key String in mode 1. $busyState and
     * $progressState likewise switch between MutableState and a SnapshotStateMap or ScrollState.
     */
    public final Object $context;
    public final CoroutineScope $scope;
    public final MutableState $updateInfoState;
    public final MutableState $messageState;
    public final Object $busyState;
    public final Object $progressState;

    public UpdateInstaller(Context context, CoroutineScope scope, MutableState updateInfoState, MutableState messageState, MutableState busyState, MutableState progressState) {
        this.mode = 0;
        this.$context = context;
        this.$scope = scope;
        this.$updateInfoState = updateInfoState;
        this.$messageState = messageState;
        this.$busyState = busyState;
        this.$progressState = progressState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                List entries = PanelDefaults.accentColors;
                UpdateInfo info = (UpdateInfo) this.$updateInfoState.getValue();
                if (info == null) {
                    return unit;
                }
                Context context = (Context) this.$context;
                if (context == null) {
                    return unit;
                }
                // Below API 26 there is no per-app install permission to query, so installation is
                // treated as allowed.
                boolean canInstall = Build.VERSION.SDK_INT >= 26 ? context.getPackageManager().canRequestPackageInstalls() : true;
                if (!canInstall) {
                    try {
                        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If the package-specific settings screen cannot be opened, the general
                        // one is tried, and only when both fail is the manual-instructions message
                        // shown with 2 as its second argument.
                        try {
                            Intent intent2 = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            intent2.addFlags(268435456);
                            context.startActivity(intent2);
                        } catch (Exception exception) {
                            app.util.UiActions.showMessage("请手动在系统设置中允许安装未知应用", 2, this.$messageState);
                        }
                    }
                    // This prompt is posted on every path where the permission is missing. The
                    // install does not start, so it must be triggered again after permission is
                    // granted.
                    app.util.UiActions.showMessage("请在设置中允许「合鸣 Piano 2」安装未知应用", 0, this.$messageState);
                    return unit;
                }
                ((MutableState) this.$busyState).setValue(Boolean.TRUE);
                ((MutableState) this.$progressState).setValue(Integer.valueOf(0));
                // This second check feeds only the log line; the decision above used the first
                // check.
                boolean canInstallNow = Build.VERSION.SDK_INT >= 26 ? context.getPackageManager().canRequestPackageInstalls() : true;
                Log.i("RenneraUpdate", "startUpdate: info=" + info.versionName + " canInstall=" + canInstallNow);
                // Busy is set and progress zeroed before the launch, and the job receives those
                // same states along with the info and message states.
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new InstallUpdateJob(context, info, (MutableState) this.$progressState, (MutableState) this.$busyState, this.$updateInfoState, this.$messageState).invoke(s, c));
                return unit;
            }
            default: {
                String key = (String) this.$context;
                // In this mode both the update-info and message states receive the key, and they
                // are set even when no offset is known for it.
                this.$updateInfoState.setValue(key);
                this.$messageState.setValue(key);
                Number offset = (Float) ((SnapshotStateMap) this.$busyState).get(key);
                // With no recorded offset for the key, no scroll runs; otherwise the stored
                // position goes to ScrollToSectionTask with the ScrollState.
                if (offset != null) {
                    float position = offset.floatValue();
                    BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToSectionTask(position, (ScrollState) this.$progressState, null));
                }
                return unit;
            }
        }
    }

    /**
     * Builds the section-scroll handler (mode 1). It puts the key, the offsets map and the
     * ScrollState into the slots that mode 0 uses for context, busy and progress.
     */
    public UpdateInstaller(String key, SnapshotStateMap offsets, MutableState updateInfoState, MutableState messageState, CoroutineScope scope, ScrollState scrollState) {
        this.mode = 1;
        this.$context = key;
        this.$busyState = offsets;
        this.$updateInfoState = updateInfoState;
        this.$messageState = messageState;
        this.$scope = scope;
        this.$progressState = scrollState;
    }
}
