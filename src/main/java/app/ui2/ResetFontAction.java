package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennera.piano.audio.AudioEngine;

import app.dortavo.ui.AppIcons;

import java.util.List;

/**
 * Click handler that resets to the built-in TimGM6mb sound font. It clears the saved choice and
 * the font state, then launches DefaultFontLoader in scope.
 */
public final class ResetFontAction implements K1.a_2 {
    public final Context context;
    public final U1.w_2 scope;
    public final K.c0_2 fontState;
    public final K.c0_2 pianoState;
    public final K.c0_2 presetState;
    public final AudioEngine audioEngine;
    public final K.c0_2 mixState;
    public final K.c0_2 spaceState;
    public final K.c0_2 toneState;

    public ResetFontAction(Context context, U1.w_2 scope, K.c0_2 fontState, K.c0_2 pianoState, K.c0_2 presetState, AudioEngine audioEngine, K.c0_2 mixState, K.c0_2 spaceState, K.c0_2 toneState) {
        this.context = context;
        this.scope = scope;
        this.fontState = fontState;
        this.pianoState = pianoState;
        this.presetState = presetState;
        this.audioEngine = audioEngine;
        this.mixState = mixState;
        this.spaceState = spaceState;
        this.toneState = toneState;
    }

    @Override
    public final Object c() {
        List list = UiHelpers.EmptyList;
        Context context = this.context;
        // With a null context nothing is cleared or loaded; only unit is returned.
        if (context != null) {
            AppIcons.label = null;
            SharedPreferences preferences = AppIcons.prefs;
            SharedPreferences.Editor editorEdit;
            if (preferences != null && (editorEdit = preferences.edit()) != null) {
                // Writing null for the key removes the stored font, so the old choice is not
                // restored on a later start.
                SharedPreferences.Editor editorPutString = editorEdit.putString("currentFont", null);
                if (editorPutString != null) {
                    editorPutString.apply();
                }
            }
            // Both states are cleared before the loader is built, so it starts from an empty font.
            this.fontState.setValue(null);
            this.pianoState.setValue(null);
            // The preset state shows the built-in name before loading begins.
            y1.f_2 defaultFont = new y1.f_2("内置 TimGM6mb", 100);
            K.c0_2 presetState = this.presetState;
            presetState.setValue(defaultFont);
            b2.c_2 ioDispatcher = U1.D_2.b;
            K.c0_2 toneState = this.toneState;
            AudioEngine audioEngine = this.audioEngine;
            K.c0_2 mixState = this.mixState;
            K.c0_2 spaceState = this.spaceState;
            DefaultFontLoader loader = new DefaultFontLoader(context, audioEngine, presetState, this.fontState, mixState, spaceState, toneState, null);
            U1.x_2.q(this.scope, ioDispatcher, 0, loader, 2);
        }
        return y1.m_2.a;
    }
}
