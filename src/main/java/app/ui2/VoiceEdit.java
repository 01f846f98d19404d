package app.ui2;

import app.audio.VoiceSettings;
import kotlin.jvm.functions.Function2;

/**
 * The sound console's slider edits for VoiceSettings: (settings, slider value) gives the changed
 * copy. The kind picks the field; the slider ranges are those SettingsContent passes.
 */
public final class VoiceEdit implements Function2 {
    public final int kind;
    public VoiceEdit(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object a, Object b) {
        VoiceSettings s = (VoiceSettings) a;
        int v = ((Number) b).intValue();
        switch (this.kind) {
            case 3: // brightness slider 0..200 is the offset -100..+100
                return VoiceSettings.copy(s, false, null, 0, 0, false, v - 100, 0.0f, 0.0f, 0.0f, 0, false, 0, 8127);
            case 4: // attack, decay and release are shown as percentages 25..400
                return VoiceSettings.copy(s, false, null, 0, 0, false, 0, v / 100.0f, 0.0f, 0.0f, 0, false, 0, 8063);
            case 5:
                return VoiceSettings.copy(s, false, null, 0, 0, false, 0, 0.0f, v / 100.0f, 0.0f, 0, false, 0, 7935);
            case 6:
                return VoiceSettings.copy(s, false, null, 0, 0, false, 0, 0.0f, 0.0f, v / 100.0f, 0, false, 0, 7679);
            case 7:
                return VoiceSettings.copy(s, false, null, 0, 0, false, 0, 0.0f, 0.0f, 0.0f, v, false, 0, 7167);
            case 8: // transpose slider 0..24 is -12..+12 semitones
                return VoiceSettings.copy(s, false, null, 0, 0, false, 0, 0.0f, 0.0f, 0.0f, 0, false, v - 12, 4095);
            case 9:
                return VoiceSettings.copy(s, false, null, 0, v, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, 8183);
            default:
                return VoiceSettings.copy(s, false, null, v, 0, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, 8187);
        }
    }
}
