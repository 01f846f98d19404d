/*
 * Holds 44 visual settings as public final fields: block shape and alpha, white and black block
 * values with gradient switches, glow, ripple, particle, wave, pillar, burst, glow-spread,
 * dissolve, stroke and trail settings, background and keyboard height. DEFAULT supplies the
 * starting set. copyWith derives a variant by taking each new argument unless a mask bit keeps the
 * old value. equals, hashCode and toString let two instances with the same settings stand in for
 * each other. No value is range-checked; only bgMode is checked for null.
 */
package app.midi.player;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A bundle of visual settings. Every field is final and bgMode is a String, so a changed setting
 * means building a new instance, usually through copyWith.
 */
public final class WaterfallConfig {

    /**
     * Arguments follow constructor order: 0.65, 0.5, 0.28 and 1.0 become blockWidth,
     * blockWidthBlack, blockCorner and blockAlpha, and 0.7 and 0.6 become glowIntensity and
     * glowDuration. rippleScale is 1.0, rippleIntensity, particleIntensity and every effect size
     * and intensity start at 60.0, "solid" becomes bgMode, and the final 0.5 and 0.4 are
     * bgImageOpacity and keyboardHeight. All 13 boolean settings start true. bgTop and bgBottom
     * share one value, as do glowWhite and rippleColor, and blackTop and glowBlack.
     */
    @NotNull
    public static final WaterfallConfig DEFAULT = new WaterfallConfig(
            0.65f, 0.5f, 0.28f, 1.0f,
            true, -1, -16087809,
            true, -6456321, -10863655,
            true, -8526849, true, -6456321, true,
            0.7f, 0.6f,
            true, -8526849, 1.0f, 60.0f,
            60.0f, true, 60.0f, 60.0f,
            true, 60.0f, 60.0f,
            true, 60.0f, 60.0f,
            true, 60.0f, 60.0f,
            true, 60.0f, 60.0f,
            true, true,
            "solid", -16316404, -16316404, 0.5f, 0.4f
    );

    /**
     * The fields are declared in a different order from the constructor. equals, hashCode,
     * toString and copyWith all follow the constructor order, so keep that order when adding a
     * setting.
     */
    @NotNull
    public final String bgMode;
    /**
     * bgTop and bgBottom are constructor arguments 41 and 42, and copyWith keeps them under mask1
     * bits 256 and 512.
     */
    public final int bgTop;
    public final int bgBottom;
    /**
     * The last constructor argument and the last term of hashCode. copyWith keeps it under mask1
     * bit 2048, the highest bit either mask uses.
     */
    public final float keyboardHeight;
    /**
     * Each effect size sits between its on switch and its intensity in the constructor; for
     * example waveOn, waveSize and waveIntensity are arguments 23 to 25.
     */
    public final float waveSize;
    public final float pillarSize;
    public final float burstSize;
    public final float glowSpreadSize;
    /**
     * rippleScale and rippleIntensity are arguments 20 and 21, kept by mask0 bits 524288 and
     * 1048576.
     */
    public final float rippleScale;
    public final float rippleIntensity;
    /**
     * glowIntensity and glowDuration are arguments 16 and 17, the last two of the glow group that
     * glowEnabled opens at argument 11.
     */
    public final float glowIntensity;
    public final float glowDuration;
    /**
     * Argument 1, kept by mask0 bit 1, and the first value folded into hashCode.
     */
    public final float blockWidth;
    /**
     * Argument 2, kept by mask0 bit 2; DEFAULT gives it 0.5 against blockWidth's 0.65.
     */
    public final float blockWidthBlack;
    public final float blockCorner;
    public final float blockAlpha;
    /**
     * whiteGradient, whiteTop and whiteBottom are arguments 5 to 7. blackGradient, blackTop and
     * blackBottom follow as 8 to 10 in the same pattern.
     */
    public final boolean whiteGradient;
    public final int whiteTop;
    public final int whiteBottom;
    public final boolean blackGradient;
    public final int blackTop;
    public final int blackBottom;
    /**
     * In this group glowWhite and glowBlack are ints, and each is followed by its own gradient
     * switch.
     */
    public final boolean glowEnabled;
    public final int glowWhite;
    public final boolean glowWhiteGradient;
    public final int glowBlack;
    public final boolean glowBlackGradient;
    public final boolean rippleEnabled;
    public final int rippleColor;
    /**
     * The only effect value without an on switch of its own; it is argument 22, kept by mask0 bit
     * 2097152.
     */
    public final float particleIntensity;
    public final boolean waveOn;
    public final float waveIntensity;
    public final boolean pillarOn;
    public final float pillarIntensity;
    public final boolean burstOn;
    public final float burstIntensity;
    /**
     * Argument 32, kept by Integer.MIN_VALUE, the sign bit of mask0. Passing mask0 = -1 therefore
     * keeps all of arguments 1 to 32.
     */
    public final boolean glowSpreadOn;
    public final float glowSpreadIntensity;
    public final boolean dissolveOn;
    public final float dissolveSize;
    public final float dissolveIntensity;
    public final boolean strokeOn;
    public final boolean trailOn;

    /**
     * Argument 43, kept by mask1 bit 1024; DEFAULT gives 0.5.
     */
    public final float bgImageOpacity;

    /**
     * bgMode is null-checked before any field is set, so a null bgMode throws and no instance is
     * built. Every float, NaN included, and every int is stored as given.
     */
    public WaterfallConfig(float blockWidth, float blockWidthBlack, float blockCorner, float blockAlpha, boolean whiteGradient, int whiteTop, int whiteBottom, boolean blackGradient, int blackTop, int blackBottom, boolean glowEnabled, int glowWhite, boolean glowWhiteGradient, int glowBlack, boolean glowBlackGradient, float glowIntensity, float glowDuration, boolean rippleEnabled, int rippleColor, float rippleScale, float rippleIntensity, float particleIntensity, boolean waveOn, float waveSize, float waveIntensity, boolean pillarOn, float pillarSize, float pillarIntensity, boolean burstOn, float burstSize, float burstIntensity, boolean glowSpreadOn, float glowSpreadSize, float glowSpreadIntensity, boolean dissolveOn, float dissolveSize, float dissolveIntensity, boolean strokeOn, boolean trailOn, @NotNull String bgMode, int bgTop, int bgBottom, float bgImageOpacity, float keyboardHeight) {
        Intrinsics.checkNotNullParameter(bgMode, "bgMode");
        this.blockWidth = blockWidth;
        this.blockWidthBlack = blockWidthBlack;
        this.blockCorner = blockCorner;
        this.blockAlpha = blockAlpha;
        this.whiteGradient = whiteGradient;
        this.whiteTop = whiteTop;
        this.whiteBottom = whiteBottom;
        this.blackGradient = blackGradient;
        this.blackTop = blackTop;
        this.blackBottom = blackBottom;
        this.glowEnabled = glowEnabled;
        this.glowWhite = glowWhite;
        this.glowWhiteGradient = glowWhiteGradient;
        this.glowBlack = glowBlack;
        this.glowBlackGradient = glowBlackGradient;
        this.glowIntensity = glowIntensity;
        this.glowDuration = glowDuration;
        this.rippleEnabled = rippleEnabled;
        this.rippleColor = rippleColor;
        this.rippleScale = rippleScale;
        this.rippleIntensity = rippleIntensity;
        this.particleIntensity = particleIntensity;
        this.waveOn = waveOn;
        this.waveSize = waveSize;
        this.waveIntensity = waveIntensity;
        this.pillarOn = pillarOn;
        this.pillarSize = pillarSize;
        this.pillarIntensity = pillarIntensity;
        this.burstOn = burstOn;
        this.burstSize = burstSize;
        this.burstIntensity = burstIntensity;
        this.glowSpreadOn = glowSpreadOn;
        this.glowSpreadSize = glowSpreadSize;
        this.glowSpreadIntensity = glowSpreadIntensity;
        this.dissolveOn = dissolveOn;
        this.dissolveSize = dissolveSize;
        this.dissolveIntensity = dissolveIntensity;
        this.strokeOn = strokeOn;
        this.trailOn = trailOn;
        this.bgMode = bgMode;
        this.bgTop = bgTop;
        this.bgBottom = bgBottom;
        this.bgImageOpacity = bgImageOpacity;
        this.keyboardHeight = keyboardHeight;
    }

    /** Copies {@code original}; a set bit in mask0/mask1 keeps the original's value for that argument. */
    public static WaterfallConfig copyWith(WaterfallConfig original, float blockWidth, float blockWidthBlack, float blockCorner, float blockAlpha, boolean whiteGradient, int whiteTop, int whiteBottom, boolean blackGradient, int blackTop, int blackBottom, boolean glowEnabled, int glowWhite, boolean glowWhiteGradient, int glowBlack, boolean glowBlackGradient, float glowIntensity, float glowDuration, boolean rippleEnabled, int rippleColor, float rippleScale, float rippleIntensity, float particleIntensity, boolean waveOn, float waveSize, float waveIntensity, boolean pillarOn, float pillarSize, float pillarIntensity, boolean burstOn, float burstSize, float burstIntensity, boolean glowSpreadOn, float glowSpreadSize, float glowSpreadIntensity, boolean dissolveOn, float dissolveSize, float dissolveIntensity, boolean strokeOn, boolean trailOn, String bgMode, int bgTop, int bgBottom, float bgImageOpacity, float keyboardHeight, int mask0, int mask1) {
        // Argument n, counting blockWidth as 1, maps to mask0 bit n-1 for the first 32 and to
        // mask1 bit n-33 for the remaining 12. Example: to change only keyboardHeight, pass mask0
        // = -1 and mask1 = 2047, which keeps every field except the one under bit 2048. With both
        // masks 0, every argument is taken and the original's values are ignored.
        float newBlockWidth = (mask0 & 1) != 0 ? original.blockWidth : blockWidth;
        float newBlockWidthBlack = (mask0 & 2) != 0 ? original.blockWidthBlack : blockWidthBlack;
        float newBlockCorner = (mask0 & 4) != 0 ? original.blockCorner : blockCorner;
        float newBlockAlpha = (mask0 & 8) != 0 ? original.blockAlpha : blockAlpha;
        boolean newWhiteGradient = (mask0 & 16) != 0 ? original.whiteGradient : whiteGradient;
        int newWhiteTop = (mask0 & 32) != 0 ? original.whiteTop : whiteTop;
        int newWhiteBottom = (mask0 & 64) != 0 ? original.whiteBottom : whiteBottom;
        boolean newBlackGradient = (mask0 & 128) != 0 ? original.blackGradient : blackGradient;
        int newBlackTop = (mask0 & 256) != 0 ? original.blackTop : blackTop;
        int newBlackBottom = (mask0 & 512) != 0 ? original.blackBottom : blackBottom;
        boolean newGlowEnabled = (mask0 & 1024) != 0 ? original.glowEnabled : glowEnabled;
        int newGlowWhite = (mask0 & 2048) != 0 ? original.glowWhite : glowWhite;
        boolean newGlowWhiteGradient = (mask0 & 4096) != 0 ? original.glowWhiteGradient : glowWhiteGradient;
        int newGlowBlack = (mask0 & 8192) != 0 ? original.glowBlack : glowBlack;
        boolean newGlowBlackGradient = (mask0 & 16384) != 0 ? original.glowBlackGradient : glowBlackGradient;
        float newGlowIntensity = (mask0 & 32768) != 0 ? original.glowIntensity : glowIntensity;
        float newGlowDuration = (65536 & mask0) != 0 ? original.glowDuration : glowDuration;
        boolean newRippleEnabled = (131072 & mask0) != 0 ? original.rippleEnabled : rippleEnabled;
        int newRippleColor = (262144 & mask0) != 0 ? original.rippleColor : rippleColor;
        float newRippleScale = (524288 & mask0) != 0 ? original.rippleScale : rippleScale;
        float newRippleIntensity = (1048576 & mask0) != 0 ? original.rippleIntensity : rippleIntensity;
        float newParticleIntensity = (2097152 & mask0) != 0 ? original.particleIntensity : particleIntensity;
        boolean newWaveOn = (4194304 & mask0) != 0 ? original.waveOn : waveOn;
        float newWaveSize = (8388608 & mask0) != 0 ? original.waveSize : waveSize;
        float newWaveIntensity = (16777216 & mask0) != 0 ? original.waveIntensity : waveIntensity;
        boolean newPillarOn = (33554432 & mask0) != 0 ? original.pillarOn : pillarOn;
        float newPillarSize = (67108864 & mask0) != 0 ? original.pillarSize : pillarSize;
        float newPillarIntensity = (134217728 & mask0) != 0 ? original.pillarIntensity : pillarIntensity;
        boolean newBurstOn = (268435456 & mask0) != 0 ? original.burstOn : burstOn;
        float newBurstSize = (536870912 & mask0) != 0 ? original.burstSize : burstSize;
        float newBurstIntensity = (mask0 & 1073741824) != 0 ? original.burstIntensity : burstIntensity;
        boolean newGlowSpreadOn = (mask0 & Integer.MIN_VALUE) != 0 ? original.glowSpreadOn : glowSpreadOn;
        // mask1 starts again at bit value 1, for argument 33.
        float newGlowSpreadSize = (mask1 & 1) != 0 ? original.glowSpreadSize : glowSpreadSize;
        float newGlowSpreadIntensity = (mask1 & 2) != 0 ? original.glowSpreadIntensity : glowSpreadIntensity;
        boolean newDissolveOn = (mask1 & 4) != 0 ? original.dissolveOn : dissolveOn;
        float newDissolveSize = (mask1 & 8) != 0 ? original.dissolveSize : dissolveSize;
        float newDissolveIntensity = (mask1 & 16) != 0 ? original.dissolveIntensity : dissolveIntensity;
        boolean newStrokeOn = (mask1 & 32) != 0 ? original.strokeOn : strokeOn;
        boolean newTrailOn = (mask1 & 64) != 0 ? original.trailOn : trailOn;
        // bgMode is the only reference field; its mask1 bit is 128.
        String newBgMode = (mask1 & 128) != 0 ? original.bgMode : bgMode;
        int newBgTop = (mask1 & 256) != 0 ? original.bgTop : bgTop;
        int newBgBottom = (mask1 & 512) != 0 ? original.bgBottom : bgBottom;
        float newBgImageOpacity = (mask1 & 1024) != 0 ? original.bgImageOpacity : bgImageOpacity;
        float newKeyboardHeight = (mask1 & 2048) != 0 ? original.keyboardHeight : keyboardHeight;
        // Calling a method on a null original throws NullPointerException here, even when no mask
        // bit read from it.
        original.getClass();
        // A null bgMode argument with mask1 bit 128 clear is rejected here, before the constructor
        // makes the same check.
        Intrinsics.checkNotNullParameter(newBgMode, "bgMode");
        return new WaterfallConfig(newBlockWidth, newBlockWidthBlack, newBlockCorner, newBlockAlpha, newWhiteGradient, newWhiteTop, newWhiteBottom, newBlackGradient, newBlackTop, newBlackBottom, newGlowEnabled, newGlowWhite, newGlowWhiteGradient, newGlowBlack, newGlowBlackGradient, newGlowIntensity, newGlowDuration, newRippleEnabled, newRippleColor, newRippleScale, newRippleIntensity, newParticleIntensity, newWaveOn, newWaveSize, newWaveIntensity, newPillarOn, newPillarSize, newPillarIntensity, newBurstOn, newBurstSize, newBurstIntensity, newGlowSpreadOn, newGlowSpreadSize, newGlowSpreadIntensity, newDissolveOn, newDissolveSize, newDissolveIntensity, newStrokeOn, newTrailOn, newBgMode, newBgTop, newBgBottom, newBgImageOpacity, newKeyboardHeight);
    }

    /**
     * Seven boolean settings have getter methods. They return the field as is, and every field can
     * also be read directly because all are public.
     */
    public final boolean getBurstOn() {
        return this.burstOn;
    }

    public final boolean getGlowBlackGradient() {
        return this.glowBlackGradient;
    }

    public final boolean getGlowEnabled() {
        return this.glowEnabled;
    }

    public final boolean getGlowSpreadOn() {
        return this.glowSpreadOn;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaterfallConfig)) {
            return false;
        }
        WaterfallConfig waterfallConfig = (WaterfallConfig) obj;
        // Floats are compared with Float.compare rather than ==, so NaN equals NaN while 0.0f and
        // -0.0f differ. This matches hashCode, which hashes float bit patterns. The chain stops at
        // the first differing setting.
        if (Float.compare(this.blockWidth, waterfallConfig.blockWidth) != 0 || Float.compare(this.blockWidthBlack, waterfallConfig.blockWidthBlack) != 0 || Float.compare(this.blockCorner, waterfallConfig.blockCorner) != 0 || Float.compare(this.blockAlpha, waterfallConfig.blockAlpha) != 0 || this.whiteGradient != waterfallConfig.whiteGradient || this.whiteTop != waterfallConfig.whiteTop || this.whiteBottom != waterfallConfig.whiteBottom || this.blackGradient != waterfallConfig.blackGradient || this.blackTop != waterfallConfig.blackTop || this.blackBottom != waterfallConfig.blackBottom || this.glowEnabled != waterfallConfig.glowEnabled || this.glowWhite != waterfallConfig.glowWhite || this.glowWhiteGradient != waterfallConfig.glowWhiteGradient || this.glowBlack != waterfallConfig.glowBlack || this.glowBlackGradient != waterfallConfig.glowBlackGradient || Float.compare(this.glowIntensity, waterfallConfig.glowIntensity) != 0 || Float.compare(this.glowDuration, waterfallConfig.glowDuration) != 0 || this.rippleEnabled != waterfallConfig.rippleEnabled || this.rippleColor != waterfallConfig.rippleColor || Float.compare(this.rippleScale, waterfallConfig.rippleScale) != 0 || Float.compare(this.rippleIntensity, waterfallConfig.rippleIntensity) != 0 || Float.compare(this.particleIntensity, waterfallConfig.particleIntensity) != 0 || this.waveOn != waterfallConfig.waveOn || Float.compare(this.waveSize, waterfallConfig.waveSize) != 0 || Float.compare(this.waveIntensity, waterfallConfig.waveIntensity) != 0 || this.pillarOn != waterfallConfig.pillarOn || Float.compare(this.pillarSize, waterfallConfig.pillarSize) != 0 || Float.compare(this.pillarIntensity, waterfallConfig.pillarIntensity) != 0 || this.burstOn != waterfallConfig.burstOn || Float.compare(this.burstSize, waterfallConfig.burstSize) != 0 || Float.compare(this.burstIntensity, waterfallConfig.burstIntensity) != 0 || this.glowSpreadOn != waterfallConfig.glowSpreadOn || Float.compare(this.glowSpreadSize, waterfallConfig.glowSpreadSize) != 0 || Float.compare(this.glowSpreadIntensity, waterfallConfig.glowSpreadIntensity) != 0 || this.dissolveOn != waterfallConfig.dissolveOn || Float.compare(this.dissolveSize, waterfallConfig.dissolveSize) != 0 || Float.compare(this.dissolveIntensity, waterfallConfig.dissolveIntensity) != 0 || this.strokeOn != waterfallConfig.strokeOn || this.trailOn != waterfallConfig.trailOn || !Intrinsics.areEqual(this.bgMode, waterfallConfig.bgMode) || this.bgTop != waterfallConfig.bgTop || this.bgBottom != waterfallConfig.bgBottom || Float.compare(this.bgImageOpacity, waterfallConfig.bgImageOpacity) != 0 || Float.compare(this.keyboardHeight, waterfallConfig.keyboardHeight) != 0) {
            return false;
        }
        return true;
    }

    public final boolean getGlowWhiteGradient() {
        return this.glowWhiteGradient;
    }

    public final boolean getPillarOn() {
        return this.pillarOn;
    }

    public final boolean getWaveOn() {
        return this.waveOn;
    }

    @Override
    public final int hashCode() {
        // Float.floatToIntBits gives the same value as Float.hashCode, so the first and last
        // floats hash like all the others.
        int hash0 = Float.floatToIntBits(this.blockWidth) * 31;
        int hash1 = ((hash0 + Float.hashCode(this.blockWidthBlack)) * 31);
        int hash2 = ((hash1 + Float.hashCode(this.blockCorner)) * 31);
        int hash3 = ((hash2 + Float.hashCode(this.blockAlpha)) * 31);
        // Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode uses; ints
        // are added as they are.
        int hash4 = (((((((((((hash3 + (this.whiteGradient ? 1231 : 1237)) * 31 + this.whiteTop) * 31 + this.whiteBottom) * 31 + (this.blackGradient ? 1231 : 1237)) * 31 + this.blackTop) * 31
                + this.blackBottom) * 31 + (this.glowEnabled ? 1231 : 1237)) * 31 + this.glowWhite) * 31 + (this.glowWhiteGradient ? 1231 : 1237)) * 31 + this.glowBlack) * 31 + (this.glowBlackGradient ? 1231 : 1237))
                * 31;
        int hash5 = ((hash4 + Float.hashCode(this.glowIntensity)) * 31);
        int hash6 = ((((hash5 + Float.hashCode(this.glowDuration)) * 31) + (this.rippleEnabled ? 1231 : 1237)) * 31 + this.rippleColor) * 31;
        int hash7 = ((hash6 + Float.hashCode(this.rippleScale)) * 31);
        int hash8 = ((hash7 + Float.hashCode(this.rippleIntensity)) * 31);
        int hash9 = (((hash8 + Float.hashCode(this.particleIntensity)) * 31) + (this.waveOn ? 1231 : 1237)) * 31;
        int hash10 = ((hash9 + Float.hashCode(this.waveSize)) * 31);
        int hash11 = (((hash10 + Float.hashCode(this.waveIntensity)) * 31) + (this.pillarOn ? 1231 : 1237)) * 31;
        int hash12 = ((hash11 + Float.hashCode(this.pillarSize)) * 31);
        int hash13 = (((hash12 + Float.hashCode(this.pillarIntensity)) * 31) + (this.burstOn ? 1231 : 1237)) * 31;
        int hash14 = ((hash13 + Float.hashCode(this.burstSize)) * 31);
        int hash15 = (((hash14 + Float.hashCode(this.burstIntensity)) * 31) + (this.glowSpreadOn ? 1231 : 1237)) * 31;
        int hash16 = ((hash15 + Float.hashCode(this.glowSpreadSize)) * 31);
        int hash17 = (((hash16 + Float.hashCode(this.glowSpreadIntensity)) * 31) + (this.dissolveOn ? 1231 : 1237)) * 31;
        int hash18 = ((hash17 + Float.hashCode(this.dissolveSize)) * 31);
        // bgMode contributes String.hashCode, which depends only on its characters, so equal modes
        // held in different String objects hash the same.
        int hash19 = (((((((((hash18 + Float.hashCode(this.dissolveIntensity)) * 31) + (this.strokeOn ? 1231 : 1237)) * 31 + (this.trailOn ? 1231 : 1237)) * 31) + this.bgMode.hashCode()) * 31) + this.bgTop) * 31 + this.bgBottom)
                * 31;
        int hash20 = ((hash19 + Float.hashCode(this.bgImageOpacity)) * 31);
        // keyboardHeight is added last with no further multiply. Int overflow anywhere in the fold
        // simply wraps.
        return Float.floatToIntBits(this.keyboardHeight) + hash20;
    }

    @NotNull
    @Override
    public final String toString() {
        // Prints every setting as name=value. Int settings print as signed decimals (DEFAULT's
        // whiteTop prints as -1), and bgMode prints without quotes.
        return "WaterfallConfig(blockWidth=" + this.blockWidth + ", blockWidthBlack=" + this.blockWidthBlack + ", blockCorner=" + this.blockCorner + ", blockAlpha=" + this.blockAlpha + ", whiteGradient=" + this.whiteGradient + ", whiteTop=" + this.whiteTop + ", whiteBottom=" + this.whiteBottom + ", blackGradient=" + this.blackGradient + ", blackTop=" + this.blackTop + ", blackBottom=" + this.blackBottom + ", glowEnabled=" + this.glowEnabled + ", glowWhite=" + this.glowWhite + ", glowWhiteGradient=" + this.glowWhiteGradient + ", glowBlack=" + this.glowBlack + ", glowBlackGradient=" + this.glowBlackGradient + ", glowIntensity=" + this.glowIntensity + ", glowDuration=" + this.glowDuration + ", rippleEnabled=" + this.rippleEnabled + ", rippleColor=" + this.rippleColor + ", rippleScale=" + this.rippleScale + ", rippleIntensity=" + this.rippleIntensity + ", particleIntensity=" + this.particleIntensity + ", waveOn=" + this.waveOn + ", waveSize=" + this.waveSize + ", waveIntensity=" + this.waveIntensity + ", pillarOn=" + this.pillarOn + ", pillarSize=" + this.pillarSize + ", pillarIntensity=" + this.pillarIntensity + ", burstOn=" + this.burstOn + ", burstSize=" + this.burstSize + ", burstIntensity=" + this.burstIntensity + ", glowSpreadOn=" + this.glowSpreadOn + ", glowSpreadSize=" + this.glowSpreadSize + ", glowSpreadIntensity=" + this.glowSpreadIntensity + ", dissolveOn=" + this.dissolveOn + ", dissolveSize=" + this.dissolveSize + ", dissolveIntensity=" + this.dissolveIntensity + ", strokeOn=" + this.strokeOn + ", trailOn=" + this.trailOn + ", bgMode=" + this.bgMode + ", bgTop=" + this.bgTop + ", bgBottom=" + this.bgBottom + ", bgImageOpacity=" + this.bgImageOpacity + ", keyboardHeight=" + this.keyboardHeight + ')';
    }
}
