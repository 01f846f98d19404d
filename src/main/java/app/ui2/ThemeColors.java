/*
 * Serves the app's theme colors from static getters that choose one of two values by the darkTheme
 * flag. The flag is read on every call, so a later call reflects a changed flag. Glass tints and
 * card fills also scale their alpha by SettingsHelper.glassOpacity, and tints additionally by
 * bufferMs. The many short methods are aliases that delegate to a base getter, so editing a base
 * getter changes every alias that goes through it.
 */
package app.ui2;

import app.dortavo.ui.SettingsHelper;
import androidx.compose.ui.graphics.ColorKt;
import adapters.ColorCopyAdapter;
import kotlin.ranges.RangesKt;

public abstract class ThemeColors {
    /**
     * Volatile, so a write from one thread is seen by getters on another; nothing here caches a
     * color.
     */
    public static volatile boolean darkTheme = true;
    /**
     * Used as a percentage strength. getScaledTint multiplies by bufferMs / 100 without clamping,
     * while GlowBackground clamps it to 30..100 first.
     */
    public static volatile int bufferMs = 30;

    static {
        // Result unused
        ColorKt.Color(4284374246L);
    }

    public static boolean getDarkTheme() {
        return darkTheme;
    }

    public static void setDarkTheme(boolean dark) {
        darkTheme = dark;
    }

    public static int getBufferMs() {
        return bufferMs;
    }

    public static long getBackgroundColor() {
        return ColorKt.Color(darkTheme ? 4278848012L : 4294111991L);
    }

    public static long getSurfaceColor() {
        return ColorKt.Color(darkTheme ? 4279440150L : 4293519854L);
    }

    public static long getGlassTint() {
        return getScaledTint(darkTheme ? 0.16f : 0.18f);
    }

    public static long getOverlayColor() {
        return ColorKt.Color(darkTheme ? 688555263 : 520125183);
    }

    public static long getCardColor() {
        if (darkTheme) {
            // glassOpacity enters unclamped here. At 50 the dark alpha is 0.1 and the light alpha
            // 0.12; at 100 they are 0.15 and 0.21.
            return ColorCopyAdapter.withAlpha(ColorKt.Color(202379284), (SettingsHelper.glassOpacity / 100.0f) * 0.1f + 0.05f);
        }
        return ColorCopyAdapter.withAlpha(ColorKt.Color(4294967295L), (SettingsHelper.glassOpacity / 100.0f) * 0.18f + 0.03f);
    }

    public static long getDividerColor() {
        return getScaledTint(darkTheme ? 0.26f : 0.28f);
    }

    public static long getTextColor() {
        return ColorKt.Color(darkTheme ? 4281521995L : 4281648985L);
    }

    public static long getSubtitleColor() {
        // getSubtitleColor, getSuccessColor, playingTint and onlineIndicator all return the same
        // color as getTextColor.
        return getTextColor();
    }

    public static long getIconColor() {
        return getLabelColor();
    }

    public static long getSubtleColor() {
        return getTrackColor();
    }

    public static long getMutedColor() {
        return ColorKt.Color(darkTheme ? 4043309055L : 4280032286L);
    }

    public static long getTrackColor() {
        return ColorKt.Color(darkTheme ? 536870911 : 520093696);
    }

    public static long getBorderColor() {
        // Borders chain through getGlassTint into getScaledTint, so they share its clamps.
        return getGlassTint();
    }

    public static long getHoverColor() {
        return ColorKt.Color(darkTheme ? 872415231 : 855638016);
    }

    public static long getPressedColor() {
        return ColorCopyAdapter.withAlpha(getLabelColor(), darkTheme ? 0.6f : 0.7f);
    }

    public static long getLabelColor() {
        // The two colors come from different Color overloads: an Int literal in the dark theme and
        // a Long in the light theme.
        return darkTheme ? ColorKt.Color(1476395007) : ColorKt.Color(4288322208L);
    }

    public static long getHighlightColor() {
        return getAccentColor();
    }

    public static long getAccentColor() {
        return ColorKt.Color(darkTheme ? 4278879487L : 4278221567L);
    }

    public static long getSuccessColor() {
        return getTextColor();
    }

    public static long getWarningColor() {
        return getErrorColor();
    }

    public static long getErrorColor() {
        return ColorKt.Color(darkTheme ? 4294919482L : 4294916912L);
    }

    public static long getSelectionColor() {
        return ColorKt.Color(darkTheme ? 2499805183L : 4285427315L);
    }

    public static long getScaledTint(float factor) {
        // glassOpacity is clamped to 10..100 before use, so a setting of 0 still leaves a faint
        // tint whenever bufferMs is positive.
        float opacity = RangesKt.coerceIn(SettingsHelper.glassOpacity, 10, 100) / 100.0f;
        float strength = bufferMs;
        // Example: bufferMs 30, glassOpacity 50 and factor 0.16 give 0.3 × 0.08 = 0.024. Since
        // factor times opacity stays at or below 0.28, the 0.92 cap applies only at very large
        // bufferMs, and negative results become 0.
        return ColorCopyAdapter.withAlpha(ColorKt.Color(4294967295L), RangesKt.coerceIn((strength / 100.0f) * (factor * opacity), 0.0f, 0.92f));
    }

    /**
     * Accent under the names the screens use.
     */
    public static long accent() {
        // accent, accentColor, highlight, cursorColor and getHighlightColor all resolve to
        // getAccentColor.
        return getAccentColor();
    }

    public static long accentColor() {
        return getAccentColor();
    }

    public static long highlight() {
        return getAccentColor();
    }

    public static long cursorColor() {
        return getAccentColor();
    }

    /**
     * Primary text: near-white in the dark theme, near-black in the light theme.
     */
    public static long textPrimary() {
        // All ten primary-text aliases in this group return getMutedColor, not getTextColor.
        return getMutedColor();
    }

    public static long getTextPrimary() {
        return getMutedColor();
    }

    public static long getPrimaryTextColor() {
        return getMutedColor();
    }

    public static long primaryTextColor() {
        return getMutedColor();
    }

    public static long primaryText() {
        return getMutedColor();
    }

    public static long textColor() {
        return getMutedColor();
    }

    public static long titleTextColor() {
        return getMutedColor();
    }

    public static long title() {
        return getMutedColor();
    }

    public static long titleText() {
        return getMutedColor();
    }

    public static long buttonText() {
        return getMutedColor();
    }

    /**
     * Secondary text.
     */
    public static long textSecondary() {
        // All five secondary-text aliases return getSelectionColor.
        return getSelectionColor();
    }

    public static long getTextSecondary() {
        return getSelectionColor();
    }

    public static long getSecondaryTextColor() {
        return getSelectionColor();
    }

    public static long secondaryTextColor() {
        return getSelectionColor();
    }

    public static long secondaryText() {
        return getSelectionColor();
    }

    /**
     * Hints, muted text and icon tints.
     */
    public static long textHint() {
        // All twelve aliases in this group return getLabelColor, as does getIconColor.
        // getPressedColor also starts from it but changes the alpha.
        return getLabelColor();
    }

    public static long hint() {
        return getLabelColor();
    }

    public static long hintColor() {
        return getLabelColor();
    }

    public static long getHintColor() {
        return getLabelColor();
    }

    public static long hintText() {
        return getLabelColor();
    }

    public static long textMuted() {
        return getLabelColor();
    }

    public static long getMutedTextColor() {
        return getLabelColor();
    }

    public static long getSubtleTextColor() {
        return getLabelColor();
    }

    public static long labelColor() {
        return getLabelColor();
    }

    public static long iconTint() {
        return getLabelColor();
    }

    public static long getIconTint() {
        return getLabelColor();
    }

    public static long pausedTint() {
        return getLabelColor();
    }

    /**
     * Surfaces.
     */
    public static long surface() {
        // All three surface aliases return getSurfaceColor.
        return getSurfaceColor();
    }

    public static long surfaceColor() {
        return getSurfaceColor();
    }

    public static long dialogBackground() {
        return getSurfaceColor();
    }

    /**
     * The page background.
     */
    public static long backgroundColor() {
        return getBackgroundColor();
    }

    /**
     * Glass borders; they follow glassOpacity and the panel opacity like getBorderColor.
     */
    public static long border() {
        // Example: in the dark theme with bufferMs 30 and glassOpacity 100, each border alias
        // yields the scaled tint at alpha 0.3 × 0.16 = 0.048.
        return getBorderColor();
    }

    public static long borderColor() {
        return getBorderColor();
    }

    public static long inputBorder() {
        return getBorderColor();
    }

    public static long outline() {
        return getBorderColor();
    }

    public static long getOutlineColor() {
        return getBorderColor();
    }

    public static long getRowBorderColor() {
        return getBorderColor();
    }

    public static long cardBorder() {
        return getBorderColor();
    }

    public static long buttonBorder() {
        return getBorderColor();
    }

    /**
     * Dividers.
     */
    public static long divider() {
        // Dividers use the larger factors 0.26 in the dark theme and 0.28 in the light theme, so
        // at the same settings they draw stronger than borders.
        return getDividerColor();
    }

    /**
     * Glass cards; the alpha follows glassOpacity like getCardColor.
     */
    public static long cardBackground() {
        // Both card aliases return getCardColor, so at glassOpacity 100 their alpha peaks at 0.15
        // in the dark theme and 0.21 in the light theme.
        return getCardColor();
    }

    public static long getRowColor() {
        return getCardColor();
    }

    /**
     * Chips, fields, tracks and other faint fills.
     */
    public static long chipBackground() {
        // All six fill aliases return getTrackColor, as does getSubtleColor.
        return getTrackColor();
    }

    public static long getChipColor() {
        return getTrackColor();
    }

    public static long fieldBackground() {
        return getTrackColor();
    }

    public static long trackColor() {
        return getTrackColor();
    }

    public static long trackBackground() {
        return getTrackColor();
    }

    public static long surfaceMuted() {
        return getTrackColor();
    }

    /**
     * Button fills.
     */
    public static long buttonBackground() {
        // All three button-fill aliases return getHoverColor.
        return getHoverColor();
    }

    public static long getButtonColor() {
        return getHoverColor();
    }

    public static long secondaryButtonColor() {
        return getHoverColor();
    }

    /**
     * Errors and delete actions.
     */
    public static long errorColor() {
        // Both error aliases and getWarningColor return getErrorColor.
        return getErrorColor();
    }

    public static long getDeleteColor() {
        return getErrorColor();
    }

    /**
     * The green for online and playing.
     */
    public static long playingTint() {
        return getTextColor();
    }

    public static long onlineIndicator() {
        return getTextColor();
    }
}
