package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import model.PianoSettings;

/**
 * Renders one of four layouts chosen by screen: 0, 1 and 2 treat state as PianoSettings, and any
 * other value treats state as a K.c0_2 holding a String code. The callbacks are cast to different
 * types per layout, so a constructor call must match the screen it selects.
 */
public final class SettingsContent implements K1.e_2 {
    public final int screen;
    public final Object state;
    public final y1.c_2 onPrimary;
    public final Object onSecondary;

    /**
     * Argument order differs from field order: screen comes last here but is stored first.
     */
    public SettingsContent(Object state, y1.c_2 onPrimary, Object onSecondary, int screen) {
        this.screen = screen;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object i(Object composerObj, Object changed) {
        t.b0_2 rowScope = t.b0_2.a;
        y1.m_2 unit = y1.m_2.a;
        K.W_2 emptyValue = K.l_2.a;
        W.n_2 companion = W.n_2.a;
        Object stateValue = state;
        y1.c_2 primaryFn = onPrimary;
        Object secondaryFn = onSecondary;
        switch (this.screen) {
            case 0:
                {
                    K.p_2 composer = (K.p_2) composerObj;
                    // Skips the body when the low two bits of changed equal 2 and composer.C() is
                    // true. For example, changed = 6 gives 6 & 3 = 2, while changed = 7 gives 3
                    // and always runs the body.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, 12));
                        PianoSettings settings = (PianoSettings) stateValue;
                        // Shifts the signed offset onto the 0..200 slider range passed below. An
                        // offset of -100 gives 0, 0 gives 100, and +100 gives 200.
                        int brightnessValue = settings.brightnessOffset + 100;
                        composer.V(-1313467234);
                        Object cachedBrightness = composer.L();
                        // The updater is created only when the slot reads back as K.l_2.a, then
                        // stored with f0 and reused on later passes. Keep each V(...) call paired
                        // with the q(false) after the write, as every block here does.
                        if (cachedBrightness == emptyValue) {
                            cachedBrightness = new SettingsUpdater(3);
                            composer.f0(cachedBrightness);
                        }
                        K1.e_2 brightnessUpdater = (K1.e_2) cachedBrightness;
                        composer.q(false);
                        PianoSettings defaults = PianoSettings.DEFAULT;
                        g0.f_2.u("\u4eae\u5ea6\u504f\u79fb", brightnessValue, 0, 200, "", settings, (K1.c_2) primaryFn, (K1.c_2) secondaryFn, brightnessUpdater, composer,
                                100953478);
                        int brightness = settings.brightnessOffset;
                        // Only non-negative values get an explicit "+", because negatives already
                        // print their "-". So 5 shows "+5", 0 shows "+0" and -5 shows "-5".
                        String sign = brightness >= 0 ? "+" : "";
                        H.e0_2.b(sign + brightness
                                + "\uff080 \u4fdd\u7559\u539f\u97f3\u8272\uff1b\u5411\u5de6\u66f4\u67d4\u548c\uff0c\u5411\u53f3\u66f4\u660e\u4eae\uff09",
                                null, AppColors.hintText(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3072, 0, 131058);
                        float sectionGap = 10;
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, sectionGap));
                        float percent = 100;
                        // Scales are shown as percentages to match the 25..400 bounds below. A
                        // scale of 1.0 gives 100, 0.25 gives 25 and 4.0 gives 400 before the
                        // N1.a_2.D call.
                        int attackValue = N1.a_2.D(settings.attackScale * percent);
                        composer.V(-1313452325);
                        Object cachedAttack = composer.L();
                        if (cachedAttack == emptyValue) {
                            cachedAttack = new SettingsUpdater(4);
                            composer.f0(cachedAttack);
                        }
                        K1.e_2 attackUpdater = (K1.e_2) cachedAttack;
                        composer.q(false);
                        // (PianoSettings) stateValue is the same object as settings, so this
                        // slider reads and writes the same settings as the others.
                        g0.f_2.u("\u8d77\u97f3\u65f6\u957f", attackValue, 25, 400, "", (PianoSettings) stateValue, (K1.c_2) primaryFn, (K1.c_2) secondaryFn,
                                attackUpdater, composer, 100953478);
                        float rowGap = 6;
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, rowGap));
                        int decayValue = N1.a_2.D(settings.decayScale * percent);
                        composer.V(-1313443366);
                        Object cachedDecay = composer.L();
                        if (cachedDecay == emptyValue) {
                            cachedDecay = new SettingsUpdater(5);
                            composer.f0(cachedDecay);
                        }
                        K1.e_2 decayUpdater = (K1.e_2) cachedDecay;
                        composer.q(false);
                        g0.f_2.u("\u8870\u51cf\u65f6\u957f", decayValue, 25, 400, "", (PianoSettings) stateValue, (K1.c_2) primaryFn, (K1.c_2) secondaryFn,
                                decayUpdater, composer, 100953478);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, rowGap));
                        int releaseValue = N1.a_2.D(settings.releaseScale * percent);
                        composer.V(-1313434308);
                        Object cachedRelease = composer.L();
                        if (cachedRelease == emptyValue) {
                            cachedRelease = new SettingsUpdater(6);
                            composer.f0(cachedRelease);
                        }
                        K1.e_2 releaseUpdater = (K1.e_2) cachedRelease;
                        composer.q(false);
                        g0.f_2.u("\u677e\u952e\u91ca\u653e\u65f6\u957f", releaseValue, 25, 400, "", (PianoSettings) stateValue, (K1.c_2) primaryFn,
                                (K1.c_2) secondaryFn, releaseUpdater, composer, 100953478);
                        H.e0_2.b("\u65f6\u957f\u500d\u7387\uff1a100 = \u539f\u901f\uff081.00\u00d7\uff09\uff0c25 = \u66f4\u5feb\uff0c400 = \u66f4\u957f",
                                null, AppColors.hintText(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3078, 0, 131058);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, sectionGap));
                        composer.V(-1313422603);
                        Object cachedLid = composer.L();
                        if (cachedLid == emptyValue) {
                            cachedLid = new SettingsUpdater(7);
                            composer.f0(cachedLid);
                        }
                        K1.e_2 lidUpdater = (K1.e_2) cachedLid;
                        composer.q(false);
                        // lidOpening is passed as is, so it must already be in 0..100 to sit
                        // inside the slider bounds.
                        g0.f_2.u("\u7434\u76d6\u5f00\u5ea6", settings.lidOpening, 0, 100, "%", settings, (K1.c_2) primaryFn, (K1.c_2) secondaryFn, lidUpdater, composer,
                                100953478);
                        H.e0_2.b("\u901a\u8fc7\u9ad8\u9891\u5747\u8861\u6a21\u62df\u5f00\u76d6\u611f\uff0c100% \u4fdd\u7559\u539f\u97f3\u8272",
                                null, AppColors.hintText(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3078, 0, 131058);
                    }
                    return unit;
                }
            case 1:
                {
                    K.p_2 composer = (K.p_2) composerObj;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, 12));
                        PianoSettings settings = (PianoSettings) stateValue;
                        // Maps transpose -12..+12 onto the 0..24 slider. For example, -3 becomes 9
                        // and +12 becomes 24.
                        int pitchValue = settings.transpose + 12;
                        composer.V(-1313402883);
                        Object cachedTranspose = composer.L();
                        if (cachedTranspose == emptyValue) {
                            cachedTranspose = new SettingsUpdater(8);
                            composer.f0(cachedTranspose);
                        }
                        K1.e_2 transposeUpdater = (K1.e_2) cachedTranspose;
                        composer.q(false);
                        PianoSettings defaults = PianoSettings.DEFAULT;
                        g0.f_2.u("\u534a\u97f3", pitchValue, 0, 24, "", settings, (K1.c_2) primaryFn, (K1.c_2) secondaryFn, transposeUpdater, composer, 100953478);
                        int transpose = settings.transpose;
                        // Same sign rule as the brightness line: 0 shows "+0" and -2 shows "-2".
                        String sign = transpose >= 0 ? "+" : "";
                        H.e0_2.b(sign + transpose + " \u534a\u97f3", null, AppColors.hintText(), l2.d_2.E(11), null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    return unit;
                }
            case 2:
                {
                    K.p_2 composer = (K.p_2) composerObj;
                    // Condition is the inverse of the other cases: the body runs unless the low
                    // bits equal 2 and C() is true, in which case Q() is called below.
                    if ((((Number) changed).intValue() & 3) != 2 || !composer.C()) {
                        float sectionGap = 12;
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, sectionGap));
                        float itemGap = 8;
                        t.e_2 verticalArrangement = t.h_2.g(itemGap);
                        W.h_2 centerVertically = W.b_2.m;
                        // The first option row. Its Z() block is closed by the q(true) after the
                        // loop.
                        t.Z_2 boxMeasure = t.Y_2.b(verticalArrangement, centerVertically, composer, 6);
                        int compoundHash = composer.P;
                        K.n0_2 compositionContext = composer.n();
                        W.q_2 modifierRow = W.a_2.d(composer, companion);
                        u0.h_2.c.getClass();
                        u0.f_2 nodeFactory = u0.g_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, u0.g_2.f, boxMeasure);
                        K.d_2.T(composer, u0.g_2.e, compositionContext);
                        u0.e_2 hashSetter = u0.g_2.g;
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash)) {
                            C.j_2.D(compoundHash, composer, compoundHash, hashSetter);
                        }
                        K.d_2.T(composer, u0.g_2.d, modifierRow);
                        composer.V(-639991149);
                        // Option keys are compared with settings.velocityCurve, so they must stay
                        // the exact strings stored there. "fixed" is also tested again below to
                        // pick the slider.
                        Iterator iterator = z1.l_2.m0(new y1.f_2[]{new y1.f_2("linear", "\u7ebf\u6027"),
                                new y1.f_2("light", "\u8f7b\u89e6"), new y1.f_2("heavy", "\u91cd\u89e6")}).iterator();
                        K1.c_2 secondaryCb;
                        K1.c_2 primaryCb;
                        PianoSettings settings;
                        // The casts sit before the break so that secondaryCb, primaryCb and
                        // settings are assigned even if the list were empty. The second row and
                        // the curve section read them after the loop.
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            secondaryCb = (K1.c_2) secondaryFn;
                            primaryCb = (K1.c_2) primaryFn;
                            settings = (PianoSettings) stateValue;
                            if (!hasNext) {
                                break;
                            }
                            y1.f_2 pair = (y1.f_2) iterator.next();
                            String key = (String) pair.d;
                            String label = (String) pair.e;
                            boolean selected = L1.i_2.a(settings.velocityCurve, key);
                            W.q_2 weightMod = rowScope.a(companion, 1.0F, true);
                            composer.V(-1821285476);
                            // The non-short-circuit | keeps all four check calls running on every
                            // pass. Switching to || would skip the later calls once an earlier one
                            // returns true.
                            boolean changedKey = composer.i(settings) | composer.g(key) | composer.g(primaryCb) | composer.g(secondaryCb);
                            Object cachedClick = composer.L();
                            // The click action is rebuilt when any checked input changed, or on
                            // first use. Otherwise the stored action with its old settings and key
                            // is reused.
                            if (changedKey || cachedClick == emptyValue) {
                                // The last argument is 0 for this row and 1 for the second row.
                                cachedClick = new OptionSelectAction(settings, key, primaryCb, secondaryCb, 0);
                                composer.f0(cachedClick);
                            }
                            K1.a_2 onClick = (K1.a_2) cachedClick;
                            composer.q(false);
                            g0.f_2.e(label, selected, weightMod, onClick, composer, 0);
                        }
                        composer.q(false);
                        composer.q(true);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, itemGap));
                        t.Z_2 boxMeasure1 = t.Y_2.b(t.h_2.g(itemGap), centerVertically, composer, 6);
                        int compoundHash1 = composer.P;
                        K.n0_2 compositionContext1 = composer.n();
                        W.q_2 modifierRow1 = W.a_2.d(composer, companion);
                        u0.h_2.c.getClass();
                        u0.f_2 nodeFactory1 = u0.g_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory1);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, u0.g_2.f, boxMeasure1);
                        K.d_2.T(composer, u0.g_2.e, compositionContext1);
                        u0.e_2 hashSetter1 = u0.g_2.g;
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash1)) {
                            C.j_2.D(compoundHash1, composer, compoundHash1, hashSetter1);
                        }
                        K.d_2.T(composer, u0.g_2.d, modifierRow1);
                        composer.V(-639978253);
                        // The second row repeats the first with three other keys and reuses
                        // settings and the callbacks captured by the first loop.
                        for (y1.f_2 pair : (List<y1.f_2>) z1.l_2.m0(new y1.f_2[]{new y1.f_2("s", "S \u66f2\u7ebf"),
                                new y1.f_2("fixed", "\u56fa\u5b9a"), new y1.f_2("custom", "\u81ea\u5b9a\u4e49")})) {
                            String key = (String) pair.d;
                            String label = (String) pair.e;
                            boolean selected = L1.i_2.a(settings.velocityCurve, key);
                            W.q_2 weightMod1 = rowScope.a(companion, 1.0F, true);
                            composer.V(-1821272580);
                            boolean changedKey = composer.i(settings) | composer.g(key) | composer.g(primaryCb) | composer.g(secondaryCb);
                            Object cachedClick = composer.L();
                            if (changedKey || cachedClick == emptyValue) {
                                cachedClick = new OptionSelectAction(settings, key, primaryCb, secondaryCb, 1);
                                composer.f0(cachedClick);
                            }
                            K1.a_2 onClick = (K1.a_2) cachedClick;
                            composer.q(false);
                            g0.f_2.e(label, selected, weightMod1, onClick, composer, 0);
                        }
                        composer.q(false);
                        composer.q(true);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, sectionGap));
                        W.q_2 fillWidth = androidx.compose.foundation.layout.a_2.g(companion, 1.0F);
                        t.Z_2 boxMeasure2 = t.Y_2.b(t.h_2.g(14), centerVertically, composer, 6);
                        int compoundHash2 = composer.P;
                        K.n0_2 compositionContext2 = composer.n();
                        W.q_2 modifierBox = W.a_2.d(composer, fillWidth);
                        u0.h_2.c.getClass();
                        u0.f_2 nodeFactory2 = u0.g_2.b;
                        // Opens the row that holds the slider column and the preview card. It is
                        // closed by the q(true) just before returning.
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory2);
                        } else {
                            composer.i0();
                        }
                        u0.e_2 setFn = u0.g_2.f;
                        K.d_2.T(composer, setFn, boxMeasure2);
                        u0.e_2 densitySetter = u0.g_2.e;
                        K.d_2.T(composer, densitySetter, compositionContext2);
                        u0.e_2 hashSetter2 = u0.g_2.g;
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash2)) {
                            C.j_2.D(compoundHash2, composer, compoundHash2, hashSetter2);
                        }
                        u0.e_2 modifierSetter = u0.g_2.d;
                        K.d_2.T(composer, modifierSetter, modifierBox);
                        W.q_2 weightMod2 = rowScope.a(companion, 1.0F, true);
                        t.v_2 columnMeasure = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
                        int compoundHash3 = composer.P;
                        K.n0_2 compositionContext3 = composer.n();
                        W.q_2 modifierColumn = W.a_2.d(composer, weightMod2);
                        // The column reuses nodeFactory2 and the setters fetched for the enclosing
                        // row. It is closed by the q(true) after both preview lines.
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory2);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setFn, columnMeasure);
                        K.d_2.T(composer, densitySetter, compositionContext3);
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash3)) {
                            C.j_2.D(compoundHash3, composer, compoundHash3, hashSetter2);
                        }
                        K.d_2.T(composer, modifierSetter, modifierColumn);
                        boolean fixed = L1.i_2.a(settings.velocityCurve, "fixed");
                        K1.c_2 primaryCb1 = (K1.c_2) primaryFn;
                        K1.c_2 secondaryCb1 = (K1.c_2) secondaryFn;
                        // The slider depends on the current curve: "fixed" edits fixedVelocity in
                        // 1..127, and every other key edits curveStrength in 0..100 "%". Each
                        // branch uses its own V keys.
                        if (fixed) {
                            composer.V(-624525853);
                            composer.V(-1821253953);
                            Object cachedUpdater = composer.L();
                            if (cachedUpdater == emptyValue) {
                                cachedUpdater = new SettingsUpdater(9);
                                composer.f0(cachedUpdater);
                            }
                            K1.e_2 updater = (K1.e_2) cachedUpdater;
                            composer.q(false);
                            PianoSettings defaults = PianoSettings.DEFAULT;
                            g0.f_2.u("\u56fa\u5b9a\u529b\u5ea6", settings.fixedVelocity, 1, 127, "", settings, primaryCb1, secondaryCb1, updater, composer, 100953478);
                            composer.q(false);
                        } else {
                            composer.V(-624227230);
                            composer.V(-1821244289);
                            Object cachedUpdater = composer.L();
                            if (cachedUpdater == emptyValue) {
                                cachedUpdater = new SettingsUpdater(10);
                                composer.f0(cachedUpdater);
                            }
                            K1.e_2 updater = (K1.e_2) cachedUpdater;
                            composer.q(false);
                            PianoSettings defaults = PianoSettings.DEFAULT;
                            g0.f_2.u("\u66f2\u7ebf\u5f3a\u5ea6", settings.curveStrength, 0, 100, "%", settings, primaryCb1, secondaryCb1, updater, composer, 100953478);
                            composer.q(false);
                        }
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, itemGap));
                        // Sample the velocity curve at evenly spaced inputs for the preview text.
                        Q1.b_2 range = m0.d_2.X(0, 9);
                        ArrayList list = new ArrayList<>(z1.m_2.q0(range));
                        Q1.c_2 iter = range.iterator();
                        while (iter.f) {
                            // The divisor is itemGap, the 8 dp row spacing, so changing that gap
                            // also moves the sample points. For a range value v the product is v *
                            // 127 / 8: v = 4 gives 63.5 and v = 8 gives 127.0, and the result is
                            // then passed with the bounds 1 and 127.
                            int input = m0.d_2.x(N1.a_2.D(iter.a() * 127.0F / itemGap), 1, 127);
                            Integer inputBoxed = input;
                            // Each entry pairs the boxed input with settings.applyVelocityCurve of
                            // that input, so the preview always reflects the current settings
                            // object.
                            Integer output = settings.applyVelocityCurve(input);
                            list.add(new y1.f_2(inputBoxed, output));
                        }
                        // index is both the head length and the first index copied into rest. It
                        // must stay equal to the 5 in J0 and in restCount. With ten samples, head
                        // holds entries 0..4 and rest holds 5..9.
                        int index = 5;
                        List head = z1.k_2.J0(5, list);
                        composer.V(-1821236648);
                        Object cachedFormat = composer.L();
                        if (cachedFormat == emptyValue) {
                            // The head formatter is built once and never rebuilt, since nothing it
                            // depends on is checked.
                            cachedFormat = new v1.v_2(23);
                            composer.f0(cachedFormat);
                        }
                        K1.c_2 pointFormat = (K1.c_2) cachedFormat;
                        composer.q(false);
                        String headText = z1.k_2.C0(head, " \u00b7 ", null, null, pointFormat, 30);
                        H.e0_2.b("\u8f93\u5165 \u2192 \u8f93\u51fa ".concat(headText), null, AppColors.secondaryText(), l2.d_2.E(11), null, null,
                                null, 0L, null, null, l2.d_2.E(16), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        int restCount = list.size() - 5;
                        List rest;
                        // When restCount is 0 or negative, fewer than six samples exist and the
                        // second line gets z1.s_2.d. A count of exactly 1 takes its own
                        // single-element branch.
                        if (restCount <= 0) {
                            rest = z1.s_2.d;
                        } else if (restCount == 1) {
                            rest = g0.f_2.Y(z1.k_2.D0(list));
                        } else {
                            // The copy is sized to restCount, and the loop copies entries from
                            // index 5 to the end of list.
                            ArrayList restCopy = new ArrayList<>(restCount);
                            int size = list.size();
                            for (; index < size; index++) {
                                restCopy.add(list.get(index));
                            }
                            rest = restCopy;
                        }
                        composer.V(-1821229800);
                        Object cachedRestFormat = composer.L();
                        if (cachedRestFormat == emptyValue) {
                            cachedRestFormat = new v1.v_2(24);
                            composer.f0(cachedRestFormat);
                        }
                        K1.c_2 restFormat = (K1.c_2) cachedRestFormat;
                        composer.q(false);
                        H.e0_2.b(z1.k_2.C0(rest, " \u00b7 ", null, null, restFormat, 30), null, AppColors.secondaryText(), l2.d_2.E(11), null, null,
                                null, 0L, null, null, l2.d_2.E(16), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        composer.q(true);
                        // Fixed 240 by 140 size for the curve card, next to the slider column.
                        W.q_2 cardMod = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(companion,
                                240), 140);
                        PianoSettings defaults = PianoSettings.DEFAULT;
                        g0.f_2.s(settings, cardMod, composer, 56);
                        // Closes the row opened for the column and card. The two earlier rows were
                        // closed by their own q(true).
                        composer.q(true);
                        return unit;
                    }
                    composer.Q();
                    return unit;
                }
            default:
                {
                    K.p_2 composer = (K.p_2) composerObj;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        // In this layout state is the K.c0_2 holding the code, onSecondary is a
                        // K.c0_2 used by both buttons, and onPrimary is cast to K1.e_2.
                        z1.y_2.f(0, composer);
                        W.q_2 bgMod = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c,
                                d0.q_2.d(2566914048L), d0.q_2.a_3);
                        W.i_2 centerAlign = W.b_2.h;
                        s0.D_2 measurePolicy = t.m_2.e(centerAlign, false);
                        int compoundHash = composer.P;
                        K.n0_2 compositionContext = composer.n();
                        W.q_2 modifierRoot = W.a_2.d(composer, bgMod);
                        u0.h_2.c.getClass();
                        u0.f_2 nodeFactory = u0.g_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        u0.e_2 setMeasure = u0.g_2.f;
                        K.d_2.T(composer, setMeasure, measurePolicy);
                        u0.e_2 densitySetter = u0.g_2.e;
                        K.d_2.T(composer, densitySetter, compositionContext);
                        u0.e_2 hashSetter = u0.g_2.g;
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash)) {
                            C.j_2.D(compoundHash, composer, compoundHash, hashSetter);
                        }
                        u0.e_2 modifierSetter = u0.g_2.d;
                        K.d_2.T(composer, modifierSetter, modifierRoot);
                        W.q_2 sizedMod = androidx.compose.foundation.layout.a_2.y(companion, 340);
                        long cardColor = d0.q_2.d(4279704097L);
                        float cardRadius = 16;
                        W.q_2 cardBg = androidx.compose.foundation.a_2.b(sizedMod, cardColor, y.e_2.a(cardRadius));
                        float borderWidth = 1;
                        // The border is drawn over the rounded background with the same radius,
                        // then padded by 18 inside it.
                        W.q_2 cardBorder = androidx.compose.foundation.layout.a_2.o(g0.f_2.C(cardBg, borderWidth, AppColors.cardBorder(), y.e_2.a(cardRadius)), 18);
                        t.v_2 columnMeasure = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
                        int compoundHash1 = composer.P;
                        K.n0_2 compositionContext1 = composer.n();
                        W.q_2 modifierColumn = W.a_2.d(composer, cardBorder);
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setMeasure, columnMeasure);
                        K.d_2.T(composer, densitySetter, compositionContext1);
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash1)) {
                            C.j_2.D(compoundHash1, composer, compoundHash1, hashSetter);
                        }
                        K.d_2.T(composer, modifierSetter, modifierColumn);
                        long textColor = AppColors.primaryText();
                        long labelSize = l2.d_2.E(16);
                        I0.l_2 bold;
                        // boldStyle keeps the same I0.l_2.i value for the confirm label further
                        // down.
                        I0.l_2 boldStyle = bold = I0.l_2.i;
                        H.e0_2.b("\u641c\u7d22\u623f\u95f4\u53f7", null, textColor, labelSize, null, bold, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199686, 0, 131026);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, 4));
                        H.e0_2.b("\u8f93\u5165 6 \u4f4d\u623f\u95f4\u7801\uff0c\u641c\u7d22\u5e76\u52a0\u5165\u623f\u95f4",
                                null, AppColors.secondaryText(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3078, 0, 131058);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, 14));
                        K.c0_2 codeState = (K.c0_2) stateValue;
                        // value is read once for the text field. The button check below reads
                        // codeState again.
                        String value = (String) codeState.getValue();
                        composer.V(1519408233);
                        Object cachedOnChange = composer.L();
                        if (cachedOnChange == emptyValue) {
                            // The change handler wraps codeState and is created once. It is not
                            // rebuilt if state later refers to another K.c0_2.
                            cachedOnChange = new StateSetter(codeState, 7);
                            composer.f0(cachedOnChange);
                        }
                        K1.c_2 onChange = (K1.c_2) cachedOnChange;
                        composer.q(false);
                        h1.i_2.v(value, onChange, "6 \u4f4d\u623f\u95f4\u7801", composer, 432);
                        // cardRadius (16) doubles as the vertical gap here, so changing the corner
                        // radius also changes this spacing.
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(companion, cardRadius));
                        t.Z_2 boxMeasure = t.Y_2.b(t.h_2.a, W.b_2.m, composer, 0);
                        int compoundHash2 = composer.P;
                        K.n0_2 compositionContext2 = composer.n();
                        W.q_2 modifierBox = W.a_2.d(composer, companion);
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setMeasure, boxMeasure);
                        K.d_2.T(composer, densitySetter, compositionContext2);
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash2)) {
                            C.j_2.D(compoundHash2, composer, compoundHash2, hashSetter);
                        }
                        K.d_2.T(composer, modifierSetter, modifierBox);
                        W.q_2 weightMod = rowScope.a(companion, 1.0F, true);
                        long buttonBg = AppColors.buttonBorder();
                        float buttonRadius = 8;
                        W.q_2 cancelBg = androidx.compose.foundation.a_2.b(g0.f_2.C(weightMod, borderWidth, buttonBg, y.e_2.a(buttonRadius)), AppColors.buttonBackground(),
                                y.e_2.a(buttonRadius));
                        composer.V(1392017924);
                        Object cachedCancel = composer.L();
                        // The cancel action is created only on the first pass. Unlike the confirm
                        // action, it is not rebuilt when onSecondary changes.
                        K.c0_2 codeState1 = (K.c0_2) secondaryFn;
                        if (cachedCancel == emptyValue) {
                            cachedCancel = new StateAction(codeState1, 11);
                            composer.f0(cachedCancel);
                        }
                        K1.a_2 onCancel = (K1.a_2) cachedCancel;
                        composer.q(false);
                        // The cancel click passes false in the position where the confirm click
                        // passes enabled.
                        W.q_2 cancelClick = androidx.compose.foundation.a_2.e(7, onCancel, cancelBg, null, false);
                        float buttonPadding = 10;
                        W.q_2 cancelPad = androidx.compose.foundation.layout.a_2.q(cancelClick, 0.0F, buttonPadding, 1);
                        s0.D_2 measurePolicy1 = t.m_2.e(centerAlign, false);
                        int compoundHash3 = composer.P;
                        K.n0_2 compositionContext3 = composer.n();
                        W.q_2 modifierCancel = W.a_2.d(composer, cancelPad);
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setMeasure, measurePolicy1);
                        K.d_2.T(composer, densitySetter, compositionContext3);
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash3)) {
                            C.j_2.D(compoundHash3, composer, compoundHash3, hashSetter);
                        }
                        K.d_2.T(composer, modifierSetter, modifierCancel);
                        H.e0_2.b("\u53d6\u6d88", null, AppColors.buttonText(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.q(true);
                        // buttonPadding (10) also sets the width of the gap between the two
                        // buttons.
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(companion, buttonPadding));
                        W.q_2 confirmBg = androidx.compose.foundation.a_2.b(rowScope.a(companion, 1.0F, true), d0.q_2.d(4278879487L),
                                y.e_2.a(buttonRadius));
                        // True only when the current code has exactly 6 characters. An empty code
                        // or one of 5 or 7 characters gives false.
                        boolean enabled = ((String) codeState.getValue()).length() == 6;
                        composer.V(1392037732);
                        K1.e_2 onJoin = (K1.e_2) primaryFn;
                        // Only onJoin is checked. codeState and codeState1 are captured when the
                        // action is first built and are not compared afterwards.
                        boolean joinChanged = composer.g(onJoin);
                        Object cachedConfirm = composer.L();
                        if (joinChanged || cachedConfirm == emptyValue) {
                            cachedConfirm = new DialogAction(onJoin, codeState, codeState1, 2);
                            composer.f0(cachedConfirm);
                        }
                        K1.a_2 onConfirm = (K1.a_2) cachedConfirm;
                        composer.q(false);
                        W.q_2 confirmClick = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(6, onConfirm,
                                confirmBg, null, enabled), 0.0F, buttonPadding, 1);
                        s0.D_2 measurePolicy2 = t.m_2.e(centerAlign, false);
                        int compoundHash4 = composer.P;
                        K.n0_2 compositionContext4 = composer.n();
                        W.q_2 modifierConfirm = W.a_2.d(composer, confirmClick);
                        composer.Z();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setMeasure, measurePolicy2);
                        K.d_2.T(composer, densitySetter, compositionContext4);
                        if (composer.O || !L1.i_2.a(composer.L(), compoundHash4)) {
                            C.j_2.D(compoundHash4, composer, compoundHash4, hashSetter);
                        }
                        K.d_2.T(composer, modifierSetter, modifierConfirm);
                        H.e0_2.b("\u52a0\u5165", null, d0.v_2.c, l2.d_2.E(13), null, boldStyle, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 200070, 0, 131026);
                        // These four q(true) calls match the four blocks still open: the confirm
                        // button, the button row, the card column and the root box, innermost
                        // first. The cancel button was closed earlier.
                        composer.q(true);
                        composer.q(true);
                        composer.q(true);
                        composer.q(true);
                    }
                    return unit;
                }
        }
    }
}
