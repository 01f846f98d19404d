/*
 * Turns one incoming UI value into an updated WaterfallConfig and hands it on. invoke picks a
 * branch by the mode fixed at construction, converts p1 to the field's value, builds a copy of
 * baseStyle that differs in that parameter and passes it to callback. Modes 0 to 12 take a Boolean
 * and all later modes take an Integer. Modes 25 to 28 delegate to four private helpers that follow
 * the same pattern. Because baseStyle never changes, each call starts again from the same base, so
 * two calls on one instance do not combine their changes.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import app.midi.player.WaterfallConfig;

/**
 * Applies one setting change, selected by mode, to a copy of baseStyle and passes the copy to callback.
 * In each copyWith call the last two arguments are default-argument bitmasks: a cleared bit marks the
 * parameter whose passed value is used, every other field is kept from baseStyle.
 */
public final class StyleUpdater implements Function1 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 map to explicit cases, and any other value,
     * negative included, falls into default, which sets the parameter at index 29.
     */
    public final int mode;
    /**
     * Receives each new WaterfallConfig; whatever it returns is discarded, and invoke returns
     * Unit.INSTANCE instead.
     */
    public final Function1 callback;
    /**
     * Source of every field not being changed. It is never replaced, so the result of a call
     * depends only on baseStyle and p1, not on earlier calls.
     */
    public final WaterfallConfig baseStyle;

    /**
     * Stores the three values as given with no checks; nothing is computed or sent until invoke
     * runs.
     */
    public StyleUpdater(int mode, Function1 callback, WaterfallConfig baseStyle) {
        this.mode = mode;
        this.callback = callback;
        this.baseStyle = baseStyle;
    }

    /**
     * p1 is cast with (Boolean) or (Integer) according to mode, so a value of the other type
     * throws ClassCastException and null throws NullPointerException on unboxing, both before
     * callback is reached.
     */
    @Override
    public final Object invoke(Object p1) {
        // Every branch clears exactly one mask bit and so changes one parameter, except case 15,
        // which clears two.
        switch (mode) {
            case 0: {
                boolean val = (Boolean) p1;
                // The first mask, -1, clears no bit among parameters 0 to 31. The second mask,
                // 4063, is 4095 minus 32, which clears bit 5, that is parameter 32 + 5 = 37, the
                // slot holding val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    val, false, null, 0, 0, 0f, 0f, -1, 4063
                );
                // callback runs before invoke returns, and every branch returns the same Unit.INSTANCE, so the
                // caller cannot tell from the result which mode ran.
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean val = (Boolean) p1;
                // 4031 is 4095 minus 64, clearing bit 6 of the second mask, so parameter 38, the
                // slot right after case 0's, takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, val, null, 0, 0, 0f, 0f, -1, 4031
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean val = (Boolean) p1;
                // -17 is ~16, clearing bit 4 of the first mask: the fifth parameter, right after
                // the four leading floats. The second mask stays at 4095, so parameters 32 onward
                // come from baseStyle.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, val, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -17, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean val = (Boolean) p1;
                // -129 is ~128, clearing bit 7, so val lands in parameter 7.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, val, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -129, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean val = (Boolean) p1;
                // -1025 is ~1024, clearing bit 10, so val lands in parameter 10.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, val, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -1025, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean val = (Boolean) p1;
                // -4097 is ~4096, clearing bit 12, so val lands in parameter 12, the first slot of
                // the second row of arguments.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    val, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -4097, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 6: {
                boolean val = (Boolean) p1;
                // -16385 is ~(1 << 14), so parameter 14 takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, val, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -16385, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean val = (Boolean) p1;
                // -131073 is ~(1 << 17), so parameter 17 takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, val, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -131073, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 8: {
                boolean val = (Boolean) p1;
                // -4194305 is ~(1 << 22), so parameter 22 takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, val, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -4194305, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 9: {
                boolean val = (Boolean) p1;
                // -33554433 is ~(1 << 25), so parameter 25, the first of the third row, takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    val, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -33554433, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 10: {
                boolean val = (Boolean) p1;
                // -268435457 is ~(1 << 28), so parameter 28 takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, val, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -268435457, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 11: {
                boolean val = (Boolean) p1;
                // Integer.MAX_VALUE has only bit 31 cleared, so parameter 31, the last slot the
                // first mask governs, takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, val, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, Integer.MAX_VALUE, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 12: {
                boolean val = (Boolean) p1;
                // 4091 is 4095 minus 4, clearing bit 2 of the second mask, so parameter 32 + 2 =
                // 34 takes val.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, val, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -1, 4091
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 13: {
                int val = (Integer) p1;
                // val 50 gives 0.5, which is passed to RangesKt.coerceIn along with 0.1f and 1f.
                float alpha = RangesKt.coerceIn(val / 100f, 0.1f, 1f);
                // Values below 10 are raised, so val 5 gives 0.05 and then 0.1. Values above 100
                // drop, so val 150 gives 1.0. The mask 3071 is 4095 minus 1024, which is bit 10 of
                // the second mask, so alpha sits in parameter 42.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, alpha, 0f, -1, 3071
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 14: {
                int val = (Integer) p1;
                // val / 100f uses float division, so val 33 gives 0.33 rather than the 0 that
                // integer division would give.
                float target = val / 100f;
                // val 0 gives 0.2, val 50 gives 0.4 and val 100 gives 0.6, which are the same two
                // bounds passed to RangesKt.coerceIn.
                float alpha = RangesKt.coerceIn(0.2f + target * 0.4f, 0.2f, 0.6f);
                // 2047 is 4095 minus 2048, which is bit 11, so alpha goes to parameter 43, the
                // last one. A val of 200 gives 1.0 for 0.2f + target * 0.4f and is then lowered to
                // 0.6.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, alpha, -1, 2047
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 15: {
                int val = (Integer) p1;
                float target = val / 100f;
                // val 20 gives 0.2, which is raised to 0.4; val 120 gives 1.2, which is lowered to
                // 1.
                float scale = RangesKt.coerceIn(target, 0.4f, 1f);
                // Positions 0 and 1 both receive a value from the same RangesKt.coerceIn(target, 0.4f, 1f)
                // call, and -4 (~3) clears both bits. Changing one expression without the other
                // makes them differ.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, scale, RangesKt.coerceIn(target, 0.4f, 1f), 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -4, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 16: {
                int val = (Integer) p1;
                float target = val / 100f;
                float scale = RangesKt.coerceIn(target, 0.4f, 1f);
                // -2 is ~1, clearing only bit 0, so only parameter 0 takes scale. Unlike case 15,
                // parameter 1 keeps its baseStyle value.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, scale, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -2, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 17: {
                int val = (Integer) p1;
                float target = val / 100f;
                float scaleY = RangesKt.coerceIn(target, 0.4f, 1f);
                // -3 is ~2, clearing bit 1, so only parameter 1 changes, with the same 0.4 to 1
                // clamp as cases 15 and 16.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, scaleY, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -3, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 18: {
                int val = (Integer) p1;
                float target = val / 100f;
                // There is no clamp here, so the value scales linearly: val 100 gives 0.4, val 50
                // gives 0.2 and a negative val gives a negative value.
                float skew = target * 0.4f;
                // -5 is ~4, clearing bit 2, so parameter 2 takes skew.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, skew, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -5, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 19: {
                int val = (Integer) p1;
                float target = val / 100f;
                // The same clamp as the scale cases applies: val 10 gives 0.1, which is raised to
                // 0.4.
                float skew = RangesKt.coerceIn(target, 0.4f, 1f);
                // -9 is ~8, clearing bit 3, so parameter 3 takes skew.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, skew, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -9, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 20: {
                int val = (Integer) p1;
                // val 50 gives 0.5. A negative val gives 0, and val above 100 gives 1.
                float mult = RangesKt.coerceIn(val / 100f, 0f, 1f);
                // -32769 is ~(1 << 15), so parameter 15 takes mult.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, mult, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -32769, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 21: {
                int val = (Integer) p1;
                // An unclamped linear map: val 0 gives 0.2, val 50 gives 1.1 and val 100 gives
                // 2.0, and inputs outside 0 to 100 go past that range.
                float mult = 0.2f + (val / 100f) * 1.8f;
                // -65537 is ~(1 << 16), so parameter 16 takes mult.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, mult, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -65537, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 22: {
                int val = (Integer) p1;
                // The integer is used as is, not divided by 100, so val 12 gives 12.0.
                float blur = (float) val;
                // -2097153 is ~(1 << 21), so parameter 21 takes blur.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, blur, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -2097153, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 23: {
                int val = (Integer) p1;
                // An offset of 0.5 without a clamp: val 0 gives 0.5, val 50 gives 1.0 and val 100
                // gives 1.5.
                float svScale = 0.5f + val / 100f;
                // -524289 is ~(1 << 19), so parameter 19 takes svScale.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, svScale, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -524289, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 24: {
                int val = (Integer) p1;
                // Unlike the 0-to-1 values of cases 13, 14 and 20, val is not divided by 100, so
                // val 80 gives 80.0.
                float dmOpacity = (float) val;
                // -1048577 is ~(1 << 20), so parameter 20 takes dmOpacity.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, dmOpacity, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -1048577, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
            case 25: {
                // Cases 25 to 28 return whatever the helper returns, which is likewise
                // Unit.INSTANCE after callback has run.
                return applyRotation(p1);
            }
            case 26: {
                return applyScale(p1);
            }
            case 27: {
                return applyAlpha(p1);
            }
            case 28: {
                return applyTranslation(p1);
            }
            default: {
                // Reached for every mode outside 0 to 28, so an unexpected mode still expects an
                // Integer and still changes parameter 29.
                int val = (Integer) p1;
                float angle = (float) val;
                // -536870913 is ~(1 << 29), so parameter 29 takes the angle, which is val
                // unscaled: val 45 gives 45.0.
                WaterfallConfig newStyle = WaterfallConfig.copyWith(
                    baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
                    false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
                    false, 0f, 0f, false, angle, 0f, false, 0f, 0f, false, 0f, 0f,
                    false, false, null, 0, 0, 0f, 0f, -536870913, 4095
                );
                callback.invoke(newStyle);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Handles mode 25. val is taken unscaled as a float and written to parameter 23, since
     * -8388609 is ~(1 << 23). Everything else is copied from baseStyle, and the copy goes to
     * callback before Unit.INSTANCE is returned.
     */
    private final Object applyRotation(Object p1) {
        int val = (Integer) p1;
        float angle = (float) val;
        WaterfallConfig newStyle = WaterfallConfig.copyWith(
            baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
            false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, angle, 0f,
            false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
            false, false, null, 0, 0, 0f, 0f, -8388609, 4095
        );
        callback.invoke(newStyle);
        return Unit.INSTANCE;
    }

    /**
     * Handles mode 26. -16777217 is ~(1 << 24), so parameter 24 changes. val 2 gives 2.0 with no
     * clamp, unlike the 0.4 to 1 clamp in cases 15 to 17.
     */
    private final Object applyScale(Object p1) {
        int val = (Integer) p1;
        float scaleY = (float) val;
        WaterfallConfig newStyle = WaterfallConfig.copyWith(
            baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
            false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, scaleY,
            false, 0f, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
            false, false, null, 0, 0, 0f, 0f, -16777217, 4095
        );
        callback.invoke(newStyle);
        return Unit.INSTANCE;
    }

    /**
     * Handles mode 28. -134217729 is ~(1 << 27), so parameter 27 changes. val is used unscaled and
     * keeps its sign, so val -30 gives -30.0.
     */
    private final Object applyTranslation(Object p1) {
        int val = (Integer) p1;
        float transY = (float) val;
        WaterfallConfig newStyle = WaterfallConfig.copyWith(
            baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
            false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
            false, 0f, transY, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
            false, false, null, 0, 0, 0f, 0f, -134217729, 4095
        );
        callback.invoke(newStyle);
        return Unit.INSTANCE;
    }

    /**
     * Handles mode 27. -67108865 is ~(1 << 26), so parameter 26 changes. The value is raw, so val
     * 100 gives 100.0, not 1.0.
     */
    private final Object applyAlpha(Object p1) {
        int val = (Integer) p1;
        float aEnd = (float) val;
        WaterfallConfig newStyle = WaterfallConfig.copyWith(
            baseStyle, 0f, 0f, 0f, 0f, false, 0, 0, false, 0, 0, false, 0,
            false, 0, false, 0f, 0f, false, 0, 0f, 0f, 0f, false, 0f, 0f,
            false, aEnd, 0f, false, 0f, 0f, false, 0f, 0f, false, 0f, 0f,
            false, false, null, 0, 0, 0f, 0f, -67108865, 4095
        );
        callback.invoke(newStyle);
        return Unit.INSTANCE;
    }
}
