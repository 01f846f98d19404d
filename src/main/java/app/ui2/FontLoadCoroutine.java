/*
 * Applies the outcome of a sound font load. When loaded is true, it makes fontName the current
 * font in SoundFontStore, persists it, updates the UI state and posts a message. Otherwise it
 * clears the font in the store, the preferences and the UI state, and posts a failure message
 * naming the font. invoke builds a fresh copy through create and runs invokeSuspend at once;
 * nothing inside suspends, so the whole body finishes in that one call.
 */
package app.ui2;

import kotlin.ResultKt;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import app.dortavo.ui.AppIcons;
import app.util.UiActions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FontLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean loaded;
    public final String fontName;
    public final MutableState currentFontState;
    public final MutableState fontPathState;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState errorState;

    public FontLoadCoroutine(boolean loaded, String fontName, MutableState currentFontState, MutableState fontPathState, MutableState loadingState, MutableState messageState, MutableState errorState, Continuation $completion) {
        super(2, $completion);
        this.loaded = loaded;
        this.fontName = fontName;
        this.currentFontState = currentFontState;
        this.fontPathState = fontPathState;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Copies every captured value into a new instance bound to the given continuation; the
        // first argument is ignored.
        FontLoadCoroutine fontLoadCoroutine = new FontLoadCoroutine(this.loaded, this.fontName, this.currentFontState, this.fontPathState, this.loadingState, this.messageState, this.errorState, $completion);
        return (Continuation) fontLoadCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Passes Unit as the result, so throwOnFailure below does not throw on this path.
        return ((FontLoadCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        if (this.loaded) {
            // The in-memory current font is set before persisting, so it changes even when prefs
            // is null and nothing is written.
            sound.SoundFontStore.currentFont = this.fontName;
            SharedPreferences prefs = sound.SoundFontStore.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor it = editor;
                    SharedPreferences.Editor spEditor = it.putString("currentFont", this.fontName);
                    if (spEditor != null) {
                        SharedPreferences.Editor target = spEditor;
                        // apply updates the preferences in memory at once and writes to disk in
                        // the background, so no result or error comes back here.
                        target.apply();
                    }
                }
            }
            List accentColors = PanelDefaults.accentColors;
            // Set before applySoundSettings receives this same state, so that call sees the new
            // font name.
            this.currentFontState.setValue(this.fontName);
            PanelDefaults.applySoundSettings(this.currentFontState, this.fontPathState, this.loadingState);
            // The posted text ends with the loaded font's name.
            UiActions.showMessage("已自动加载音源：" + this.fontName, Integer.valueOf(1), this.messageState);
        } else {
            List accentColors = PanelDefaults.accentColors;
            // Clears both the error state and the current font state, so the UI is left with no
            // selected font.
            this.errorState.setValue(null);
            this.currentFontState.setValue(null);
            sound.SoundFontStore.currentFont = null;
            SharedPreferences prefs2 = sound.SoundFontStore.prefs;
            if (prefs2 != null) {
                SharedPreferences.Editor editor2 = prefs2.edit();
                if (editor2 != null) {
                    SharedPreferences.Editor it2 = editor2;
                    // Storing null through putString removes the currentFont key, so a later read
                    // of it returns the caller's default.
                    SharedPreferences.Editor spEditor2 = it2.putString("currentFont", null);
                    if (spEditor2 != null) {
                        SharedPreferences.Editor target2 = spEditor2;
                        target2.apply();
                    }
                }
            }
            UiActions.showMessage("音源加载失败：" + this.fontName, Integer.valueOf(2), this.messageState);
        }
        return Unit.INSTANCE;
    }
}
