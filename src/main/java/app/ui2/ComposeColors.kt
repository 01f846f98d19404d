/*
 * Turns the packed Long colours of ThemeColors into Compose Color values under many alias names,
 * grouped by role: accent, primary, secondary and hint text, surface, border, card, chip, button,
 * error and online. Each member is a getter or function that calls ThemeColors again on every read
 * and caches nothing, so most names in a group give the same colour. The three top-level functions
 * at the end route through the object's functions for callers that import a plain function.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * ThemeColors for Kotlin callers. Kotlin sees the Java getters as Long, so each member here wraps
 * one of them in a Color; like the getters, every read follows darkTheme and the glass settings.
 * Kotlin files that used the AppColors / Palette / ThemeColors names import this object under them.
 */
object ComposeColors {
    /**
     * Color's ULong constructor takes packed colour bits as they are; toULong keeps all 64 bits of
     * the Long, so a negative Long (high bit set) still names the same colour.
     */
    private fun c(value: Long) = Color(value.toULong())

    /**
     * Both names read the same flag, so either can be used.
     */
    val darkTheme: Boolean get() = ThemeColors.darkTheme
    val isDark: Boolean get() = ThemeColors.darkTheme

    val accent: Color get() = c(ThemeColors.accent())
    val accentColor: Color get() = c(ThemeColors.accent())
    val primaryColor: Color get() = c(ThemeColors.accent())
    val neuAccent: Color get() = c(ThemeColors.accent())
    val neuAccentBorder: Color get() = c(ThemeColors.accent())
    val neuPlaying: Color get() = c(ThemeColors.accent())
    fun accent(): Color = c(ThemeColors.accent())
    /**
     * The property accentColor already compiles to a JVM getter named getAccentColor, so this
     * function gets another JVM name to avoid a clashing signature; Kotlin callers still write
     * getAccentColor().
     */
    @JvmName("accentColorOf") fun getAccentColor(): Color = c(ThemeColors.accent())
    /**
     * Unlike the other accent members, this one reads the overlay colour, not accent().
     */
    fun accentSurface(): Color = c(ThemeColors.getOverlayColor())

    val textPrimary: Color get() = c(ThemeColors.textPrimary())
    val Text: Color get() = c(ThemeColors.textPrimary())
    val headingColor: Color get() = c(ThemeColors.textPrimary())
    val titleColor: Color get() = c(ThemeColors.textPrimary())
    val neu: Color get() = c(ThemeColors.textPrimary())
    fun textPrimary(): Color = c(ThemeColors.textPrimary())
    fun getPrimaryText(): Color = c(ThemeColors.textPrimary())
    fun text(): Color = c(ThemeColors.textPrimary())
    fun valueColor(): Color = c(ThemeColors.textPrimary())

    val textSecondary: Color get() = c(ThemeColors.textSecondary())
    val textBody: Color get() = c(ThemeColors.textSecondary())
    val Secondary: Color get() = c(ThemeColors.textSecondary())
    val text2: Color get() = c(ThemeColors.textSecondary())
    val neu2: Color get() = c(ThemeColors.textSecondary())
    val neuBody: Color get() = c(ThemeColors.textSecondary())
    fun textSecondary(): Color = c(ThemeColors.textSecondary())
    fun getSecondaryText(): Color = c(ThemeColors.textSecondary())
    fun secondaryText(): Color = c(ThemeColors.textSecondary())

    val textHint: Color get() = c(ThemeColors.textHint())
    val text3: Color get() = c(ThemeColors.textHint())
    val neuMuted: Color get() = c(ThemeColors.textHint())
    fun textHint(): Color = c(ThemeColors.textHint())
    fun textMuted(): Color = c(ThemeColors.textHint())
    fun label(): Color = c(ThemeColors.textHint())
    fun labelText(): Color = c(ThemeColors.textHint())
    fun labelColor(): Color = c(ThemeColors.textHint())

    val surface: Color get() = c(ThemeColors.surface())
    val surfaceColor: Color get() = c(ThemeColors.surface())
    val sidebarBackground: Color get() = c(ThemeColors.surface())
    val neuSurface: Color get() = c(ThemeColors.surface())
    fun surface(): Color = c(ThemeColors.surface())
    /**
     * The overload with a factor reads getScaledTint(factor) instead of surface(), so its result
     * can differ from the plain surface colour.
     */
    fun surface(factor: Float): Color = c(ThemeColors.getScaledTint(factor))
    /**
     * Sits with the surface names but reads backgroundColor(), not surface().
     */
    val contentBackground: Color get() = c(ThemeColors.backgroundColor())

    val border: Color get() = c(ThemeColors.border())
    val borderColor: Color get() = c(ThemeColors.border())
    val panelBorderColor: Color get() = c(ThemeColors.border())
    val neuBorder: Color get() = c(ThemeColors.border())
    fun border(): Color = c(ThemeColors.border())
    fun cardBorder(): Color = c(ThemeColors.border())
    fun buttonBorder(): Color = c(ThemeColors.border())
    fun getButtonBorder(): Color = c(ThemeColors.border())

    val cardBackground: Color get() = c(ThemeColors.cardBackground())
    fun cardBackground(): Color = c(ThemeColors.cardBackground())
    fun panelBackground(): Color = c(ThemeColors.cardBackground())

    val chipBackground: Color get() = c(ThemeColors.chipBackground())
    /**
     * ChipBackground and chipBackground would both compile to getChipBackground, so this getter is
     * given its own JVM name.
     */
    @get:JvmName("chipBackgroundOf") val ChipBackground: Color get() = c(ThemeColors.chipBackground())
    val neuInset: Color get() = c(ThemeColors.chipBackground())
    fun trackOff(): Color = c(ThemeColors.chipBackground())

    fun buttonBackground(): Color = c(ThemeColors.buttonBackground())
    fun getButtonBackground(): Color = c(ThemeColors.buttonBackground())
    fun getStopBackground(): Color = c(ThemeColors.buttonBackground())

    /**
     * The stop colour reads errorColor, while getStopBackground above reads the button background.
     */
    val neuStopTint: Color get() = c(ThemeColors.errorColor())
    fun danger(): Color = c(ThemeColors.errorColor())
    fun getStopColor(): Color = c(ThemeColors.errorColor())

    val onlineColor: Color get() = c(ThemeColors.onlineIndicator())
}

/**
 * Each shortcut goes through the matching ComposeColors function, so it follows the theme the same
 * way.
 */
fun accentColor(): Color = ComposeColors.accent()

fun hintTextColor(): Color = ComposeColors.textHint()

fun secondaryTextColor(): Color = ComposeColors.textSecondary()
