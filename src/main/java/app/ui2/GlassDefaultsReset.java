/*
 * Resets the glass look to fixed defaults whenever it is invoked with no arguments. For each
 * setting it first sets the caller's Compose state and then writes the same value to shared
 * preferences. Int values go through UiActions.putClampedInt, and float values go through coerceIn
 * before putFloat. After all writes it reloads the glass settings, bumps a shared version counter
 * into the revision state and shows a confirmation message.
 */
package app.ui2;

import kotlin.Unit;
import app.util.AppHelpers;
import app.dortavo.ui.SettingsHelper;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.ranges.RangesKt;
import app.util.UiActions;

/** 恢复默认玻璃观感：把各项设为默认值并写入持久化设置。 */
public final class GlassDefaultsReset implements Function0 {
    public final MutableState glassOpacity;
    public final MutableState glassAberration;
    public final MutableState glassBlur;
    public final MutableState glassRefraction;
    public final MutableState glassSpecular;
    public final MutableState glassDirection;
    public final MutableState glassEdge;
    public final MutableState glassBand;
    public final MutableState glassCorner;
    public final MutableState panelOpacity;
    public final MutableState rimDebug;
    public final MutableState revision;
    public final MutableState messageState;

    public GlassDefaultsReset(MutableState glassOpacity, MutableState glassAberration, MutableState glassBlur, MutableState glassRefraction, MutableState glassSpecular, MutableState glassDirection, MutableState glassEdge, MutableState glassBand, MutableState glassCorner, MutableState panelOpacity, MutableState rimDebug, MutableState revision, MutableState messageState) {
        this.glassOpacity = glassOpacity;
        this.glassAberration = glassAberration;
        this.glassBlur = glassBlur;
        this.glassRefraction = glassRefraction;
        this.glassSpecular = glassSpecular;
        this.glassDirection = glassDirection;
        this.glassEdge = glassEdge;
        this.glassBand = glassBand;
        this.glassCorner = glassCorner;
        this.panelOpacity = panelOpacity;
        this.rimDebug = rimDebug;
        this.revision = revision;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        // ── 玻璃观感滑块默认值 ──
        this.glassOpacity.setValue(10);
        UiActions.putClampedInt(10, 1, 100, AppHelpers.prefs.edit(), "glassOpacity");
        this.glassAberration.setValue(11.0f);
        // Each float default is coerced into its range before saving; every default here already
        // lies inside its range, e.g. 11.0 within 0..20, so the stored value equals the state
        // value.
        AppHelpers.prefs.edit().putFloat("glassAberration", RangesKt.coerceIn(11.0f, 0.0f, 20.0f)).apply();
        this.glassBlur.setValue(1.6f);
        AppHelpers.prefs.edit().putFloat("glassBlur", RangesKt.coerceIn(1.6f, 0.0f, 12.0f)).apply();
        this.glassRefraction.setValue(0.015f);
        AppHelpers.prefs.edit().putFloat("glassRefraction", RangesKt.coerceIn(0.015f, 0.0f, 0.25f)).apply();
        this.glassSpecular.setValue(11);
        UiActions.putClampedInt(11, 0, 100, AppHelpers.prefs.edit(), "glassSpecular");
        this.glassDirection.setValue(100);
        UiActions.putClampedInt(100, 0, 100, AppHelpers.prefs.edit(), "glassDir");
        this.glassEdge.setValue(43);
        UiActions.putClampedInt(43, 0, 500, AppHelpers.prefs.edit(), "glassEdge");
        this.glassBand.setValue(26);
        UiActions.putClampedInt(26, 0, 200, AppHelpers.prefs.edit(), "glassBand");
        this.glassCorner.setValue(30);
        UiActions.putClampedInt(30, 0, 200, AppHelpers.prefs.edit(), "glassCorner");
        this.panelOpacity.setValue(30);
        UiActions.putClampedInt(30, 30, 100, AppHelpers.prefs.edit(), "panelOpacity");
        // The buffer value is updated at once from the same clamped number: 30 within 30..100
        // stays 30.
        ThemeColors.bufferMs = RangesKt.coerceIn(30, 30, 100);
        this.rimDebug.setValue(Boolean.FALSE);
        AppHelpers.prefs.edit().putBoolean("glassRimDbg", false).apply();
        // apply() updates the in-memory preferences straight away, so this reload sees every
        // default written above.
        SettingsHelper.loadGlassSettings();
        // Incrementing stateVersion and copying it into revision gives observers of revision a new
        // value, even when every reset value equals the old one.
        SettingsHelper.stateVersion++;
        PanelDefaults.setIntState(this.revision, SettingsHelper.stateVersion);
        UiActions.showMessage("已恢复默认玻璃观感", 1, this.messageState);
        return Unit.INSTANCE;
    }
}
