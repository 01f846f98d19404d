/*
 * Hosts the app's Compose screen and ties process-wide static state to the activity lifecycle.
 * onCreate does one-time setup: the crash handler and log file, the song and soundfont folders,
 * preference-backed settings and the saved login, and then the Compose content. onStart reloads
 * debug overrides, starts the audio engine with font tuning, effects and voice from preferences,
 * and registers for and opens MIDI input devices. onStop undoes this: it closes every open device,
 * stops the engine and resets the sound pool state in ToneWriter. Intents carrying a "dm_from"
 * extra are passed to NotificationHelper2 from both onCreate and onNewIntent.
 */
package com.rennera.piano;

import app.api.AuthSession;

import callbacks.ResultContract;

import display.DisplayCutoutHelper;

import app.device.DeviceStateListener;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiOutputPort;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.rennera.piano.audio.AudioEngine;

import app.AppContextHolder;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import core.CrashHandler;
import core.EngineContent;
import app.log.Logger;

import devices.MidiConnection;

import app.audio.FontTuning;
import app.audio.ToneWriter;

import midi.MidiConnector;

import app.ui2.DebugSettings;
import app.ui2.NotificationHelper2;

import app.util.AppHelpers;

import songs.SongStore;

import app.dortavo.ui.SettingsHelper;
import sound.SoundFontStore;

public final class MainActivity extends ComponentActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Created in onCreate. It holds the device callback registration and the map of open MIDI
     * connections, and onStart and onStop skip all MIDI work while it is null.
     */
    public MidiConnector midiHandler;

    public final ActivityResultLauncher<String> notificationPermissionLauncher;

    public MainActivity() {
        // Registers the notification permission request with the activity result registry.
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ResultContract callback = new ResultContract(12);
        // registerForActivityResult gives every registration a unique key, so a second
        // registration never overwrites an earlier entry; it throws once the lifecycle has reached
        // STARTED.
        notificationPermissionLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Publishes the sender named by the "dm_from" extra to NotificationHelper2.stateNullable; a
     * null intent, a missing extra or an empty string leaves that state unchanged.
     */
    public static void handleDmIntent(Intent intent) {
        String targetUser = intent != null ? intent.getStringExtra("dm_from") : null;
        if (targetUser != null && targetUser.length() > 0) {
            NotificationHelper2.stateNullable.setValue(targetUser);
            Logger.log("Dm", "由通知进入私信：" + targetUser);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launching intent is checked here because a notification tap that starts the activity
        // fresh does not go through onNewIntent.
        handleDmIntent(getIntent());
        NotificationHelper2.ensureChannels(this);
        setVolumeControlStream(3);
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // Immersive fullscreen flags for older releases.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(5894);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutoutHelper.apply(getWindow().getAttributes());
        }
        this.midiHandler = new MidiConnector(this);
        // AppContextHolder.context serves as a once-per-process flag, so a recreated activity does
        // not install another CrashHandler around an earlier one; CrashHandler receives the
        // previous default handler.
        if (AppContextHolder.context == null) {
            AppContextHolder.context = getApplicationContext();
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler));
        }
        // The log file is likewise set once per process, inside the app's private files directory.
        if (Logger.logFile == null) {
            Logger.logFile = new File(getFilesDir(), "app.log");
        }
        Logger.log("App", "onCreate 版本 1.13.8(88)");
        // The song and soundfont folders sit under the files directory, are created when absent
        // and are handed to SongStore and SoundFontStore as statics, so those stores depend on
        // onCreate having run.
        File songsDir = new File(getFilesDir(), "songs");
        if (!songsDir.exists()) {
            songsDir.mkdirs();
        }
        SongStore.songsDir = songsDir;
        File soundsDir = new File(getFilesDir(), "soundfonts");
        if (!soundsDir.exists()) {
            soundsDir.mkdirs();
        }
        SoundFontStore.fontsDir = soundsDir;
        SharedPreferences soundPrefs = getSharedPreferences("rennera_dortavo", 0);
        SoundFontStore.prefs = soundPrefs;
        // A null currentFont means no user font is selected, and onStart then tunes for the
        // built-in label instead.
        SoundFontStore.currentFont = soundPrefs != null ? soundPrefs.getString("currentFont", null) : null;
        AppHelpers.prefs = getSharedPreferences("rennera_settings", 0);
        SettingsHelper.loadGlassSettings();
        AuthSession.prefs = getSharedPreferences("rennera_auth", 0);
        AuthSession.token = AuthSession.prefs.getString("token", null);
        AuthSession.username = AuthSession.prefs.getString("username", null);
        AuthSession.nickname = AuthSession.prefs.getString("nickname", null);
        AuthSession.avatar = AuthSession.prefs.getString("avatar", null);
        // The logged-in state is true exactly when a token was saved; username, nickname and
        // avatar are loaded either way.
        AuthSession.loggedIn.setValue(AuthSession.token != null);
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1033843544, true, new EngineContent(this, 2));
        // setContent reuses an existing ComposeView content view, so its content is replaced
        // rather than a second view being stacked; otherwise it adds one and sets each view-tree
        // owner the decor view lacks.
        ComponentActivityKt.setContent(this, null, (Function2) composableLambda);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        handleDmIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // stateFlag tracks visibility: it is set true here and set false first thing in onStop.
        NotificationHelper2.stateFlag.setValue(Boolean.TRUE);
        if (Build.VERSION.SDK_INT >= 33) {
            SharedPreferences sp = AppHelpers.prefs;
            // On Android 13 and later the permission is requested only when dmNotifyAsked is false
            // and notifications are not yet allowed; if launch throws, dmNotifyAsked is saved as
            // true so later starts do not try again.
            if (!sp.getBoolean("dmNotifyAsked", false) && !NotificationHelper2.canPostNotifications(this)) {
                try {
                    this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } catch (Throwable t) {
                    SharedPreferences sp2 = AppHelpers.prefs;
                    sp2.edit().putBoolean("dmNotifyAsked", true).apply();
                    Logger.log("Dm", "申请通知权限失败：" + t.getClass().getSimpleName());
                }
            }
        }
        // Each debug setting is reread from preferences on every start, with 0 or false meaning no
        // override.
        SharedPreferences sp3 = AppHelpers.prefs;
        int mode = sp3.getInt("debugHudMode", 0);
        MutableState state = DebugSettings.hudMode;
        state.setValue(Integer.valueOf(mode));
        SharedPreferences sp4 = AppHelpers.prefs;
        int maxPoly = sp4.getInt("debugPolyOverride", 0);
        MutableState state2 = DebugSettings.polyOverride;
        state2.setValue(Integer.valueOf(maxPoly));
        SharedPreferences sp5 = AppHelpers.prefs;
        int bufferMs = sp5.getInt("debugBufferMs", 0);
        MutableState state3 = DebugSettings.bufferMs;
        state3.setValue(Integer.valueOf(bufferMs));
        SharedPreferences sp6 = AppHelpers.prefs;
        boolean perfMode = sp6.getBoolean("debugPerfMode", false);
        MutableState state4 = DebugSettings.perfMode;
        state4.setValue(Boolean.valueOf(perfMode));
        SharedPreferences sp7 = AppHelpers.prefs;
        int glassQuality = sp7.getInt("debugGlassQuality", 0);
        MutableState state5 = DebugSettings.glassQuality;
        state5.setValue(Integer.valueOf(glassQuality));
        SharedPreferences sp8 = AppHelpers.prefs;
        boolean noSceneLayer = sp8.getBoolean("debugNoSceneLayer", false);
        MutableState state6 = DebugSettings.noSceneLayer;
        state6.setValue(Boolean.valueOf(noSceneLayer));
        SharedPreferences sp9 = AppHelpers.prefs;
        boolean flatPanels = sp9.getBoolean("debugFlatPanels", false);
        MutableState state7 = DebugSettings.flatPanels;
        state7.setValue(Boolean.valueOf(flatPanels));
        // isLiteMode is evaluated only after all seven debug values above are stored, and
        // effectsEnabled is set to its negation.
        AppContextHolder.effectsEnabled = !DebugSettings.isLiteMode();
        DebugSettings.applyOverrides();
        // A positive polyphony override replaces applyDeviceTuning entirely; with the default 0,
        // applyDeviceTuning is called with this activity instead.
        int polyOverride = ((Number) state2.getValue()).intValue();
        if (polyOverride > 0) {
            AudioEngine.INSTANCE.setPreferredPolyphony(polyOverride);
            Logger.log("Audio", "调试覆盖：复音数 " + polyOverride);
        } else {
            AudioEngine.INSTANCE.applyDeviceTuning(this);
        }
        // The bundled TimGM6mb.sf2 is loaded from assets, with the cache path passed along, only
        // when synthExists reports no synth, so a stop and start cycle reuses a synth loaded
        // earlier.
        if (!AudioEngine.INSTANCE.synthExists()) {
            AssetManager assets = getAssets();
            String cacheDir = getCacheDir().getAbsolutePath();
            AudioEngine.INSTANCE.loadDortaVo(assets, "TimGM6mb.sf2", cacheDir);
        }
        AudioEngine.INSTANCE.start();
        int bufferMsVal = ((Number) state3.getValue()).intValue();
        // The buffer override is applied after start() and only when positive; 0 keeps the
        // engine's own buffer.
        if (bufferMsVal > 0) {
            AudioEngine.INSTANCE.statSetBufferMs(bufferMsVal);
            Logger.log("Audio", "调试覆盖：缓冲 " + bufferMsVal + "ms");
        }
        // All 16 MIDI channels, 0 to 15, are set to volume 100 within the MIDI range 0 to 127 on
        // every start.
        for (int ch = 0; ch < 16; ch++) {
            AudioEngine.INSTANCE.setChannelVolume(ch, 100);
        }
        AudioEngine.INSTANCE.applyGainFromSettings();
        // Falling back to the built-in label means fontTuning always receives a non-null name.
        String label = SoundFontStore.currentFont;
        if (label == null) {
            label = "内置 TimGM6mb";
        }
        FontTuning font = AppHelpers.fontTuning(label);
        // Gain is stored in decibels; the engine takes a linear factor.
        float gain = (float) Math.pow(10.0d, font.gainTrimDb / 20.0d);
        AudioEngine.INSTANCE.setFontTuning(font.releaseSec, gain, font.engineReverb);
        SharedPreferences sp12 = AppHelpers.prefs;
        // The empty-string defaults and the null guards mean parseFx and parseVoice always receive
        // a non-null string, which is empty when nothing was saved.
        String fxJson = sp12.getString("fxJson", "");
        AudioEngine.INSTANCE.applyFx(SettingsHelper.parseFx(fxJson != null ? fxJson : ""));
        SharedPreferences sp13 = AppHelpers.prefs;
        String consoleJson = sp13.getString("consoleJson", "");
        AudioEngine.INSTANCE.applyVoice(AppContextHolder.parseVoice(consoleJson != null ? consoleJson : ""));
        MidiConnector mh = this.midiHandler;
        if (mh != null) {
            // callbackRegistered keeps the device callback from being registered twice, and the
            // handler on the main looper delivers device events on the main thread.
            if (!mh.callbackRegistered) {
                Handler handler = new Handler(Looper.getMainLooper());
                mh.manager.registerDeviceCallback(mh.stateListener, handler);
                mh.callbackRegistered = true;
            }
            // Only devices that isUsableDevice accepts are opened, and devices already in
            // openDevices, keyed by integer id, are skipped so none is opened twice.
            MidiDeviceInfo[] devList = mh.manager.getDevices();
            for (MidiDeviceInfo info : devList) {
                if (MidiConnector.isUsableDevice(info) && !mh.openDevices.containsKey(Integer.valueOf(info.getId()))) {
                    mh.openDevice(info);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        NotificationHelper2.stateFlag.setValue(Boolean.FALSE);
        MidiConnector mh = this.midiHandler;
        if (mh != null) {
            // The callback is unregistered and the flag cleared, so the next onStart registers it
            // again.
            if (mh.callbackRegistered) {
                mh.manager.unregisterDeviceCallback(mh.stateListener);
                mh.callbackRegistered = false;
            }
            try {
                // Controller 64 is the MIDI sustain pedal; sending 0 releases it so pedal-held
                // notes stop once input devices go away. Any exception is ignored so the teardown
                // continues.
                AudioEngine.INSTANCE.cc(64, 0);
            } catch (Exception e) {
            }
            HashMap openDevices = mh.openDevices;
            for (Object value : openDevices.values()) {
                MidiConnection entry = (MidiConnection) value;
                MidiDevice dev = (MidiDevice) entry.device;
                MidiOutputPort port = (MidiOutputPort) entry.port;
                // The port and the device are closed in separate try blocks, so a failure on one
                // still lets the other, and the remaining connections, be closed.
                try {
                    port.close();
                } catch (Exception e2) {
                }
                try {
                    dev.close();
                } catch (Exception e3) {
                }
            }
            // The map is cleared only after the loop, so it is not changed during iteration, and
            // the next onStart then reopens every usable device.
            openDevices.clear();
            mh.device = null;
            DeviceStateListener deviceListener = mh.deviceStateListener;
            // The listener is told there is no device now, which matches the cleared device.
            if (deviceListener != null) {
                deviceListener.invoke(null, mh.getDeviceNames());
            }
        }
        // The engine is stopped only after the sustain release above, so that message is sent
        // while the engine is still started.
        AudioEngine.INSTANCE.stop();
        ToneWriter.loadingState.setValue(Boolean.FALSE);
        // The pending sound job is cancelled with no cause and the SoundPool is released, then the
        // flags and counters are zeroed so ToneWriter starts from an empty state.
        Job job = ToneWriter.pendingSound;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        ToneWriter.pendingSound = null;
        SoundPool soundPool = ToneWriter.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        ToneWriter.soundPool = null;
        ToneWriter.soundsReady = false;
        ToneWriter.initialized = false;
        ToneWriter.loadedSounds = 0;
        ToneWriter.pendingLoads = 0;
        // super.onStop is called last, after all teardown has finished.
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus needs no action; the bars are hidden again each time focus returns, because
        // a swipe shows them only transiently.
        if (!hasFocus) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.systemBars());
            }
        } else {
            // Older releases get the same legacy flags that onCreate sets.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
