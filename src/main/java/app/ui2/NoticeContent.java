package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.SnapshotStateKt;

// Shared body of several composable lambdas; kind selects which one runs.
public final class NoticeContent implements Function3 {
    /**
     * Values 0 to 3 pick a case in h; any other value runs the default branch.
     */
    public final int kind;

    /**
     * Read as a state holding the field text (0), the selected chip (1) or the preview (2), a pair
     * of label and percent (3), or a plain String (default).
     */
    public final Object first;

    /**
     * Read as the mode state (0), the chip strings (1), the image data (2), a t.s_2 (3), or the
     * placeholder text (default).
     */
    public final Object second;

    /**
     * Takes first before kind; the other constructor takes second first and kind last.
     */
    public NoticeContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE in every case; cases 2 and 3 emit nothing and open no group when their
     * input is null.
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                Function2 inner = (Function2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                // While bits 1-2 of changed are zero, they are filled from composer.i(inner): 4
                // when it returns true, 2 otherwise. With changed = 0 and true, changed becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.i(inner) ? 4 : 2;
                }
                // Only changed & 19 equal to 18, as with changed = 18, together with composer.C(),
                // replaces the body by Q(). Changed = 4 gives 0, so the body runs.
                if ((changed & 19) == 18 && composer.C()) {
                    composer.Q();
                } else {
                    // Closed by q(false) below whether or not the placeholder is emitted, so both
                    // paths pass the same pair.
                    composer.V(-16576271);
                    // Placeholder shown only while the field is empty.
                    if (((String) ((MutableState) this.first).getValue()).length() == 0) {
                        // When Intrinsics.areEqual(mode, "register") holds, the longer hint with the 2-20
                        // rule is shown; otherwise the short label.
                        H.e0_2.b(Intrinsics.areEqual((String) ((MutableState) this.second).getValue(), "register") ? "用户名（2-20 位英文或数字）" : "用户名", null, ThemeColors.hint(), l2.d_2.E(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    composer.q(false);
                    // Passes on only bits 1-3 of changed; changed = 22 passes 6.
                    inner.i(composer, changed & 14);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                t.M_2 flowRowScope = (t.M_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                // Chips are emitted unless changed & 17 equals 16 and composer2.C() holds; then
                // Q() runs instead.
                if ((changed2 & 17) != 16 || !composer2.C()) {
                    // One chip per string, in list order; an empty list emits no chips.
                    Iterator it = ((List) this.second).iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        W.n_2 modifierCompanion = W.n_2.a;
                        MutableState selectedState = (MutableState) this.first;
                        // Fill and border both take the accent color for the chip whose str passes
                        // L1.i_2.a against the selected value.
                        long chipColor = Intrinsics.areEqual((String) selectedState.getValue(), str) ? ThemeColors.accent() : ThemeColors.chipBackground();
                        float chipRadius = 8;
                        W.q_2 modifierBorder = g0.f_2.C(androidx.compose.foundation.a_2.b(modifierCompanion, chipColor, y.e_2.a(chipRadius)), 1, Intrinsics.areEqual((String) selectedState.getValue(), str) ? ThemeColors.accent() : ThemeColors.border(), y.e_2.a(chipRadius));
                        composer2.V(1643426718);
                        // Rebuilt when composer2.g(str) reports a change or the slot holds
                        // Composer.Companion.getEmpty(); selectedState is not part of that check.
                        boolean keyChanged = composer2.g(str);
                        Object remembered = composer2.L();
                        if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                            // When invoked, it stores this chip's str into selectedState
                            // (SetTextAction kind 1).
                            remembered = new SetTextAction(str, selectedState, 1);
                            composer2.f0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer2.q(false);
                        W.q_2 modifierPadded = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, onClick, modifierBorder, null, false), 12, 6);
                        s0.D_2 measurePolicy = t.m_2.e(W.b_2.d, false);
                        int compositeKey = composer2.P;
                        K.n0_2 localMap = composer2.n();
                        W.q_2 materializedModifier = W.a_2.d(composer2, modifierPadded);
                        u0.h_2.c.getClass();
                        u0.f_2 nodeConstructor = u0.g_2.b;
                        // Z() here is paired with composer2.q(true) after the chip text, one pair
                        // per chip; the node constructor is used only while composer2.O is true.
                        composer2.Z();
                        if (composer2.O) {
                            composer2.m(nodeConstructor);
                        } else {
                            composer2.i0();
                        }
                        K.d_2.T(composer2, u0.g_2.f, measurePolicy);
                        K.d_2.T(composer2, u0.g_2.e, localMap);
                        u0.e_2 setKeyHash = u0.g_2.g;
                        // D runs when O is true or the stored value fails L1.i_2.a against
                        // compositeKey.
                        if (composer2.O || !Intrinsics.areEqual(composer2.L(), compositeKey)) {
                            C.j_2.D(compositeKey, composer2, compositeKey, setKeyHash);
                        }
                        K.d_2.T(composer2, u0.g_2.d, materializedModifier);
                        H.e0_2.b(str, null, Intrinsics.areEqual((String) selectedState.getValue(), str) ? d0.v_2.c : ThemeColors.secondaryText(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                        composer2.q(true);
                    }
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                m.u_2 animatedVisibilityScope = (m.u_2) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                // Null data emits nothing and opens no group.
                String imageData = (String) this.second;
                if (imageData != null) {
                    composer3.V(-1276411487);
                    boolean dataChanged = composer3.g(imageData);
                    Object rememberedBitmap = composer3.L();
                    K.W_2 empty = Composer.Companion.getEmpty();
                    // Whatever the decode yields, including null, is stored in the slot. It is
                    // redone only when g(imageData) reports a change or the slot holds the empty
                    // marker.
                    if (dataChanged || rememberedBitmap == empty) {
                        // Decodes the base64 part after the first comma of a data URL.
                        try {
                            byte[] bytes = Base64.decode(T1.e_2.C0(imageData, ","), 0);
                            rememberedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception ignored) {
                            // Any decode failure, such as invalid base64, leaves bitmap null, and
                            // the preview body below is skipped.
                            rememberedBitmap = null;
                        }
                        composer3.f0(rememberedBitmap);
                    }
                    Bitmap bitmap = (Bitmap) rememberedBitmap;
                    composer3.q(false);
                    // Closed by the q(false) after the bitmap block, which runs even when bitmap
                    // is null.
                    composer3.V(-157987996);
                    if (bitmap != null) {
                        composer3.V(-1276400199);
                        boolean scaleKeyChanged = composer3.g(imageData);
                        Object rememberedScale = composer3.L();
                        K.W_2 policy = K.W_2.i;
                        // Scale and offset are keyed on imageData, so a new image starts again at
                        // scale 1.0 and offset c0.c_2(0L).
                        if (scaleKeyChanged || rememberedScale == empty) {
                            rememberedScale = SnapshotStateKt.mutableStateOf(1.0F, policy);
                            composer3.f0(rememberedScale);
                        }
                        MutableState scaleState = (MutableState) rememberedScale;
                        composer3.q(false);
                        composer3.V(-1276398049);
                        boolean offsetKeyChanged = composer3.g(imageData);
                        Object rememberedOffset = composer3.L();
                        if (offsetKeyChanged || rememberedOffset == empty) {
                            rememberedOffset = SnapshotStateKt.mutableStateOf(new c0.c_2(0L), policy);
                            composer3.f0(rememberedOffset);
                        }
                        MutableState offsetState = (MutableState) rememberedOffset;
                        composer3.q(false);
                        W.n_2 modifierCompanion2 = W.n_2.a;
                        FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
                        long scrimColor = d0.q_2.d(3422552064L);
                        I0.a_2 rectangleShape = d0.q_2.a_3;
                        W.q_2 modifierScrim = androidx.compose.foundation.a_2.b(fillElement, scrimColor, rectangleShape);
                        composer3.V(-1276389654);
                        Object rememberedDismiss = composer3.L();
                        MutableState previewState = (MutableState) this.first;
                        // Has no key, so both dismiss actions are built once and keep the first
                        // previewState.
                        if (rememberedDismiss == empty) {
                            rememberedDismiss = new NavigationAction(previewState, 16);
                            composer3.f0(rememberedDismiss);
                        }
                        Function0 onScrimClick = (Function0) rememberedDismiss;
                        composer3.q(false);
                        W.q_2 modifierClickable = androidx.compose.foundation.a_2.e(7, onScrimClick, modifierScrim, null, false);
                        s0.D_2 measurePolicy2 = t.m_2.e(W.b_2.h, false);
                        int compositeKey2 = composer3.P;
                        K.n0_2 localMap2 = composer3.n();
                        W.q_2 materializedModifier2 = W.a_2.d(composer3, modifierClickable);
                        u0.h_2.c.getClass();
                        u0.f_2 nodeConstructor2 = u0.g_2.b;
                        composer3.Z();
                        if (composer3.O) {
                            composer3.m(nodeConstructor2);
                        } else {
                            composer3.i0();
                        }
                        u0.e_2 setMeasurePolicy = u0.g_2.f;
                        K.d_2.T(composer3, setMeasurePolicy, measurePolicy2);
                        u0.e_2 setLocals = u0.g_2.e;
                        K.d_2.T(composer3, setLocals, localMap2);
                        u0.e_2 setKeyHash2 = u0.g_2.g;
                        if (composer3.O || !Intrinsics.areEqual(composer3.L(), compositeKey2)) {
                            C.j_2.D(compositeKey2, composer3, compositeKey2, setKeyHash2);
                        }
                        u0.e_2 setModifier = u0.g_2.d;
                        K.d_2.T(composer3, setModifier, materializedModifier2);
                        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                        d0.g_2 imageBitmap = new d0.g_2(bitmap);
                        s0.H_2 contentScale = s0.h_2.a;
                        W.q_2 modifierTransformed = androidx.compose.ui.graphics.a_2.b(fillElement, ((Number) scaleState.getValue()).floatValue(), ((Number) scaleState.getValue()).floatValue(), 0.0F, c0.c_2.f(((c0.c_2) offsetState.getValue()).a_3), c0.c_2.g(((c0.c_2) offsetState.getValue()).a_3), 0.0F, null, false, 131044);
                        composer3.V(719345812);
                        // Keyed on the two state objects. These are replaced when imageData
                        // changes, so a new image gets handlers bound to its fresh states.
                        boolean statesChanged = composer3.g(scaleState) | composer3.g(offsetState);
                        Object rememberedGesture = composer3.L();
                        if (statesChanged || rememberedGesture == empty) {
                            rememberedGesture = new PipelineStarter(scaleState, offsetState, null);
                            composer3.f0(rememberedGesture);
                        }
                        Function2 gestureHandler = (Function2) rememberedGesture;
                        composer3.q(false);
                        // Gesture input is chained: PipelineStarter first, then SyncStatesJob on
                        // its result, both also keyed on imageData.
                        W.q_2 modifierWithGesture = o0.y_2.a(modifierTransformed, imageData, gestureHandler);
                        composer3.V(719359454);
                        boolean statesChanged2 = composer3.g(scaleState) | composer3.g(offsetState);
                        Object rememberedSync = composer3.L();
                        if (statesChanged2 || rememberedSync == empty) {
                            rememberedSync = new SyncStatesJob(scaleState, offsetState, null);
                            composer3.f0(rememberedSync);
                        }
                        Function2 syncHandler = (Function2) rememberedSync;
                        composer3.q(false);
                        h1.i_2.r(imageBitmap, "放大图片", o0.y_2.a(modifierWithGesture, imageData, syncHandler), contentScale, composer3, 24624, 232);
                        W.q_2 modifierAligned = boxScope.a(modifierCompanion2, W.b_2.f);
                        float closeInset = 12;
                        W.q_2 modifierInset = androidx.compose.foundation.layout.a_2.r(modifierAligned, 0.0F, closeInset, closeInset, 0.0F, 9);
                        float closeRadius = 8;
                        W.q_2 modifierCloseBorder = g0.f_2.C(androidx.compose.foundation.a_2.b(m0.d_2.q(modifierInset, y.e_2.a(closeRadius)), d0.q_2.d(2853968933L), rectangleShape), 1, ThemeColors.border(), y.e_2.a(closeRadius));
                        composer3.V(719383209);
                        Object rememberedClose = composer3.L();
                        if (rememberedClose == empty) {
                            rememberedClose = new NavigationAction(previewState, 17);
                            composer3.f0(rememberedClose);
                        }
                        Function0 onCloseClick = (Function0) rememberedClose;
                        composer3.q(false);
                        W.q_2 modifierClosePadded = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, onCloseClick, modifierCloseBorder, null, false), closeInset, 7);
                        s0.D_2 measurePolicy3 = t.m_2.e(W.b_2.d, false);
                        int compositeKey3 = composer3.P;
                        K.n0_2 localMap3 = composer3.n();
                        W.q_2 materializedModifier3 = W.a_2.d(composer3, modifierClosePadded);
                        composer3.Z();
                        if (composer3.O) {
                            composer3.m(nodeConstructor2);
                        } else {
                            composer3.i0();
                        }
                        K.d_2.T(composer3, setMeasurePolicy, measurePolicy3);
                        K.d_2.T(composer3, setLocals, localMap3);
                        if (composer3.O || !Intrinsics.areEqual(composer3.L(), compositeKey3)) {
                            C.j_2.D(compositeKey3, composer3, compositeKey3, setKeyHash2);
                        }
                        K.d_2.T(composer3, setModifier, materializedModifier3);
                        W.h_2 verticalAlignment = W.b_2.n;
                        t.Z_2 rowPolicy = t.Y_2.b(t.h_2.a, verticalAlignment, composer3, 48);
                        int compositeKey4 = composer3.P;
                        K.n0_2 localMap4 = composer3.n();
                        W.q_2 materializedModifier4 = W.a_2.d(composer3, modifierCompanion2);
                        composer3.Z();
                        if (composer3.O) {
                            composer3.m(nodeConstructor2);
                        } else {
                            composer3.i0();
                        }
                        K.d_2.T(composer3, setMeasurePolicy, rowPolicy);
                        K.d_2.T(composer3, setLocals, localMap4);
                        if (composer3.O || !Intrinsics.areEqual(composer3.L(), compositeKey4)) {
                            C.j_2.D(compositeKey4, composer3, compositeKey4, setKeyHash2);
                        }
                        K.d_2.T(composer3, setModifier, materializedModifier4);
                        j0.e_2 closeIcon = l2.l_2.t();
                        long iconColor = ThemeColors.iconTint();
                        // Icon, a 4-unit spacer and the label sit in one row inside the close
                        // button.
                        H.A_2.a(closeIcon, "关闭", androidx.compose.foundation.layout.a_2.t(modifierCompanion2, 15), iconColor, composer3, 432);
                        t.b_2.b(composer3, androidx.compose.foundation.layout.a_2.y(modifierCompanion2, 4));
                        long textColor = ThemeColors.iconTint();
                        long textSize = l2.d_2.E(12);
                        H.e0_2.b("关闭", null, textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3078, 0, 131058);
                        // These three close, in order, the row, the close-button box and the scrim
                        // box.
                        composer3.q(true);
                        composer3.q(true);
                        composer3.q(true);
                    }
                    // Closes the group opened before the bitmap check.
                    composer3.q(false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                m.u_2 animatedVisibilityScope2 = (m.u_2) obj;
                Composer composer4 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope2, "$this$AnimatedVisibility");
                // Loading card: label with a progress bar, first = (label, percent).
                Pair progress = (Pair) this.first;
                // A null pair emits nothing.
                if (progress != null) {
                    W.n_2 modifierCompanion3 = W.n_2.a;
                    // The getClass() call after this line throws NullPointerException when second
                    // is null, so a non-null pair needs a non-null second.
                    W.i_2 topAlignment = W.b_2.e;
                    ((t.s_2) this.second).getClass();
                    W.q_2 modifierCard = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion3, topAlignment), 0.0F, 60, 0.0F, 0.0F, 13), 0.8F);
                    long cardColor = ThemeColors.cardBackground();
                    float cardRadius = 8;
                    W.q_2 modifierCardPadded = androidx.compose.foundation.layout.a_2.p(g0.f_2.C(androidx.compose.foundation.a_2.b(modifierCard, cardColor, y.e_2.a(cardRadius)), 1, ThemeColors.border(), y.e_2.a(cardRadius)), 12, cardRadius);
                    t.v_2 columnPolicy = t.t_2.a(t.h_2.c, W.b_2.p, composer4, 0);
                    int compositeKey5 = composer4.P;
                    K.n0_2 localMap5 = composer4.n();
                    W.q_2 materializedModifier5 = W.a_2.d(composer4, modifierCardPadded);
                    u0.h_2.c.getClass();
                    u0.f_2 nodeConstructor3 = u0.g_2.b;
                    composer4.Z();
                    if (composer4.O) {
                        composer4.m(nodeConstructor3);
                    } else {
                        composer4.i0();
                    }
                    u0.e_2 setMeasurePolicy3 = u0.g_2.f;
                    K.d_2.T(composer4, setMeasurePolicy3, columnPolicy);
                    u0.e_2 setLocals3 = u0.g_2.e;
                    K.d_2.T(composer4, setLocals3, localMap5);
                    u0.e_2 setKeyHash3 = u0.g_2.g;
                    if (composer4.O || !Intrinsics.areEqual(composer4.L(), compositeKey5)) {
                        C.j_2.D(compositeKey5, composer4, compositeKey5, setKeyHash3);
                    }
                    u0.e_2 setModifier3 = u0.g_2.d;
                    K.d_2.T(composer4, setModifier3, materializedModifier5);
                    W.h_2 verticalAlignment2 = W.b_2.n;
                    t.Z_2 rowPolicy2 = t.Y_2.b(t.h_2.a, verticalAlignment2, composer4, 48);
                    int compositeKey6 = composer4.P;
                    K.n0_2 localMap6 = composer4.n();
                    W.q_2 materializedModifier6 = W.a_2.d(composer4, modifierCompanion3);
                    composer4.Z();
                    if (composer4.O) {
                        composer4.m(nodeConstructor3);
                    } else {
                        composer4.i0();
                    }
                    K.d_2.T(composer4, setMeasurePolicy3, rowPolicy2);
                    K.d_2.T(composer4, setLocals3, localMap6);
                    if (composer4.O || !Intrinsics.areEqual(composer4.L(), compositeKey6)) {
                        C.j_2.D(compositeKey6, composer4, compositeKey6, setKeyHash3);
                    }
                    K.d_2.T(composer4, setModifier3, materializedModifier6);
                    W.q_2 modifierWeighted = t.b0_2.a.a(modifierCompanion3, 1.0F, true);
                    float barHeight = 6;
                    W.q_2 modifierTrackHeight = androidx.compose.foundation.layout.a_2.i(modifierWeighted, barHeight);
                    long trackColor = ThemeColors.border();
                    float barRadius = 3;
                    W.q_2 modifierTrack = androidx.compose.foundation.a_2.b(modifierTrackHeight, trackColor, y.e_2.a(barRadius));
                    s0.D_2 measurePolicy4 = t.m_2.e(W.b_2.d, false);
                    int compositeKey7 = composer4.P;
                    K.n0_2 localMap7 = composer4.n();
                    W.q_2 materializedModifier7 = W.a_2.d(composer4, modifierTrack);
                    composer4.Z();
                    if (composer4.O) {
                        composer4.m(nodeConstructor3);
                    } else {
                        composer4.i0();
                    }
                    K.d_2.T(composer4, setMeasurePolicy3, measurePolicy4);
                    K.d_2.T(composer4, setLocals3, localMap7);
                    if (composer4.O || !Intrinsics.areEqual(composer4.L(), compositeKey7)) {
                        C.j_2.D(compositeKey7, composer4, compositeKey7, setKeyHash3);
                    }
                    K.d_2.T(composer4, setModifier3, materializedModifier7);
                    // Must be a Number, or the cast below fails.
                    Object percent = progress.e;
                    // The bar width is percent / 100: 45 gives 0.45, 130 gives 1.0, and -5 gives
                    // 0.
                    Number percentNumber = (Number) percent;
                    // Filled part of the bar, clamped to the 0..1 range.
                    t.m_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(modifierCompanion3, RangesKt.coerceIn(percentNumber.floatValue() / 100.0F, 0.0F, 1.0F)), barHeight), ThemeColors.accent(), y.e_2.a(barRadius)), composer4, 0);
                    composer4.q(true);
                    t.b_2.b(composer4, androidx.compose.foundation.layout.a_2.y(modifierCompanion3, cardRadius));
                    // intValue truncates, so 99.9 still shows the loading text while the bar is
                    // almost full.
                    int percentValue = percentNumber.intValue();
                    Object label = progress.d;
                    // At 100 or more the label gets the parsing suffix. Percent is printed by
                    // toString, so label "X" with Integer 45 reads "X 加载中 45%" and Float 45.0
                    // shows "45.0%".
                    H.e0_2.b(percentValue >= 100 ? label + "（解析中…）" : label + " 加载中 " + percent + "%", null, ThemeColors.secondaryText(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3072, 0, 131058);
                    // These close the row and then the card column.
                    composer4.q(true);
                    composer4.q(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same flow as case 0, but first is the field text itself rather than a state, and
                // second is the placeholder string.
                Function2 inner2 = (Function2) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(inner2, "inner");
                if ((changed5 & 6) == 0) {
                    changed5 |= composer5.i(inner2) ? 4 : 2;
                }
                if ((changed5 & 19) == 18 && composer5.C()) {
                    composer5.Q();
                } else {
                    composer5.V(-1329082397);
                    // Placeholder shown only while the field is empty.
                    if (((String) this.first).length() == 0) {
                        H.e0_2.b((String) this.second, null, ThemeColors.hint(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer5, 3072, 3072, 122866);
                    }
                    composer5.q(false);
                    inner2.i(composer5, changed5 & 14);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Puts state into first and second into second; kind comes last here.
     */
    public NoticeContent(Object second, MutableState state, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = state;
    }
}
