/*
 * Handles selecting a sound font. It records the name as the current font, persists it in shared
 * preferences, updates the UI states and then starts loading the font in the background. The
 * selected name, display name and font info states are set at once, with the info paired to 100,
 * before any loading happens. The loading job runs on the IO dispatcher in the given scope and
 * receives the engine, the chosen font and the loading, status and progress states it may update.
 */
package app.ui2;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.audio.DortaVoInfo;
import app.dortavo.ui.AppIcons;

import com.rennera.piano.audio.AudioEngine;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FontSelectHandler implements Function1<DortaVoInfo, Unit> {
    public final AudioEngine $audioEngine;
    public final MutableState<String> $fontName$delegate;
    public final MutableState<Pair<String, Integer>> $fontInfo$delegate;
    public final MutableState<Integer> $loadingState$delegate;
    public final MutableState<Integer> $progressState$delegate;
    public final MutableState<String> $selectedFont$delegate;
    public final MutableState<Pair<String, Integer>> $statusState$delegate;
    public final CoroutineScope $scope;

    public FontSelectHandler(CoroutineScope coroutineScope, MutableState<String> mutableState, MutableState<String> mutableState2, MutableState<Pair<String, Integer>> mutableState3, AudioEngine audioEngine, MutableState<Integer> mutableState4, MutableState<Pair<String, Integer>> mutableState5, MutableState<Integer> mutableState6) {
        this.$scope = coroutineScope;
        this.$selectedFont$delegate = mutableState;
        this.$fontName$delegate = mutableState2;
        this.$fontInfo$delegate = mutableState3;
        this.$audioEngine = audioEngine;
        this.$loadingState$delegate = mutableState4;
        this.$statusState$delegate = mutableState5;
        this.$progressState$delegate = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(DortaVoInfo font) {
        Intrinsics.checkNotNullParameter(font, "it");
        String name = font.name;
        // Remember the chosen font and persist it
        sound.SoundFontStore.currentFont = name;
        SharedPreferences prefs = sound.SoundFontStore.prefs;
        // Each step of the preferences write is null-checked, so a missing store or editor skips
        // persisting without an error. apply writes asynchronously and reports no failure.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString("currentFont", name);
                if (updated != null) {
                    updated.apply();
                }
            }
        }
        this.$selectedFont$delegate.setValue(name);
        this.$fontName$delegate.setValue(name);
        this.$fontInfo$delegate.setValue(new Pair<>(name, 100));
        // Default start schedules the job right away, and this method returns without waiting for
        // it. The states set above therefore show the new selection while the font is still
        // loading.
        BuildersKt.launch(this.$scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new LoadFontAndRefreshJob(this.$audioEngine, font, this.$fontInfo$delegate, this.$selectedFont$delegate, this.$loadingState$delegate, this.$statusState$delegate, this.$progressState$delegate).invoke((CoroutineScope) s, (kotlin.coroutines.Continuation) c));
        return Unit.INSTANCE;
    }
}
