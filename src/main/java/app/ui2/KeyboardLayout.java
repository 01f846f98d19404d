package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.audio.FontTuning;
import app.midi.player.WaterfallConfig;
import app.dortavo.ui.SettingsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Draws one of two screens, picked by which constructor built it. h casts each field to the type
 * its mode expects, so a value of any other type fails at that cast during composition.
 */
public final class KeyboardLayout implements K1.f_2 {
    // 0: piano keys drawn inside a BoxWithConstraints, 1: dortavo settings screen
    public final int mode;
    /**
     * The fields are untyped and hold different things in each mode, so their names fit only some
     * uses. In mode 0, dortavoName holds per-note glow levels and onNoteClick per-note glow
     * colours, both looked up by MIDI number. In the same mode, colorSets is the pressed set,
     * highlightSets the marked set, onLabelClick the note-to-track map, noteLabels the map checked
     * for colour entries, onSettingChange the state passed to PanelDefaults.getNoteDelay,
     * onKeyClick the WaterfallConfig state and labelMode the label mode string.
     */
    public final Object dortavoName;
    public final List notes;
    public final Object onNoteClick;
    public final Object colorSets;
    public final Object highlightSets;
    public final Object onLabelClick;
    public final Object noteLabels;
    public final Object onSettingChange;
    public final Object onKeyClick;
    public final Object labelMode;

    /**
     * Keyboard mode takes the same ten values in a different parameter order from the settings
     * constructor, with dortavoName second.
     */
    public KeyboardLayout(List notes, U.x_2 dortavoName, U.x_2 onNoteClick, K.c0_2 colorSets, K.c0_2 highlightSets, K.c0_2 onLabelClick, K.c0_2 noteLabels, K.c0_2 onSettingChange, K.c0_2 onKeyClick, K.c0_2 labelMode) {
        this.mode = 0;
        this.notes = notes;
        this.dortavoName = dortavoName;
        this.onNoteClick = onNoteClick;
        this.colorSets = colorSets;
        this.highlightSets = highlightSets;
        this.onLabelClick = onLabelClick;
        this.noteLabels = noteLabels;
        this.onSettingChange = onSettingChange;
        this.onKeyClick = onKeyClick;
        this.labelMode = labelMode;
    }

    /**
     * In settings mode, onLabelClick is the back action. onNoteClick, colorSets and highlightSets
     * go to the font list, and noteLabels, onSettingChange, onKeyClick and labelMode go to the
     * source section.
     */
    public KeyboardLayout(String dortavoName, List notes, K1.a_2 onNoteClick, K1.c_2 colorSets, K1.c_2 highlightSets, K1.a_2 onLabelClick, K1.a_2 noteLabels, FontTuning onSettingChange, K1.c_2 onKeyClick, K1.c_2 labelMode) {
        this.mode = 1;
        this.dortavoName = dortavoName;
        this.notes = notes;
        this.onNoteClick = onNoteClick;
        this.colorSets = colorSets;
        this.highlightSets = highlightSets;
        this.onLabelClick = onLabelClick;
        this.noteLabels = noteLabels;
        this.onSettingChange = onSettingChange;
        this.onKeyClick = onKeyClick;
        this.labelMode = labelMode;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
        W.n_2 emptyModifier = W.n_2.a;
        switch (this.mode) {
            case 0: {
                t.s_2 scope = (t.s_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                L1.i_2.e(scope, "$this$BoxWithConstraints");
                // composer.g(scope) is consulted only when the caller left bits 6 clear. The body
                // is skipped only when the masked flags equal 18 and composer.C() is true.
                if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 19) == 18 && composer.C()) {
                    composer.Q();
                } else {
                    List list = this.notes;
                    int whiteCount;
                    // An empty list draws nothing, so the division by zero below only gives
                    // non-finite widths that no key uses.
                    if (list instanceof Collection && list.isEmpty()) {
                        whiteCount = 0;
                    } else {
                        Iterator it = list.iterator();
                        whiteCount = 0;
                        while (it.hasNext()) {
                            // The counter can turn negative only by int overflow, which throws
                            // instead of yielding a wrong width.
                            if (!((KeyDef) it.next()).black && ++whiteCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    float scopeWidth = scope.c();
                    float whiteCountF = whiteCount;
                    // Black keys are 80% as wide as a white key and 62% as tall as the area. A
                    // 700-wide area with 14 white keys gives 50 per white key and 40 per black
                    // key.
                    float blackKeyWidth = scopeWidth / whiteCountF * 0.8f;
                    float blackKeyHeight = scope.b() * 0.62f;
                    P0.b_2 density = (P0.b_2) composer.l(v0.j0_2.f);
                    // White keys are placed using density.N of the width, while black keys below
                    // use scope.c() directly, so the two rows are laid out in different units.
                    float whiteKeyPx = density.N(scope.c()) / whiteCountF;
                    ArrayList whiteKeys = new ArrayList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (!((KeyDef) next).black) {
                            whiteKeys.add(next);
                        }
                    }
                    composer.V(1505666065);
                    W.i_2 keyAlignment = W.b_2.d;
                    K.c0_2 trackColors = (K.c0_2) this.onSettingChange;
                    K.c0_2 config = (K.c0_2) this.onKeyClick;
                    K.S0_2 colouredNotes = (K.c0_2) this.noteLabels;
                    K.S0_2 noteTracks = (K.c0_2) this.onLabelClick;
                    K.S0_2 markedNotes = (K.c0_2) this.highlightSets;
                    K.S0_2 pressedNotes = (K.c0_2) this.colorSets;
                    U.x_2 glowColors = (U.x_2) this.onNoteClick;
                    U.x_2 glowLevels = (U.x_2) this.dortavoName;
                    int index = 0;
                    for (Object item : whiteKeys) {
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow, and the loop then throws
                        // rather than draw at a wrapped position.
                        if (index < 0) {
                            z1.l_2.p0();
                            throw null;
                        }
                        KeyDef key = (KeyDef) item;
                        // Both edges come from the running position index * whiteKeyPx, so error
                        // does not build up along the row. The minus one leaves a one-unit seam
                        // between neighbours. With whiteKeyPx 20, key 2 starts at 40 and is 60 -
                        // 40 - 1 = 19 wide.
                        int left = N1.a_2.D(index * whiteKeyPx);
                        int width = N1.a_2.D(nextIndex * whiteKeyPx) - left - 1;
                        // Very narrow keyboards can give zero or negative widths; the clamp keeps
                        // every white key at least 1 wide.
                        if (width < 1) {
                            width = 1;
                        }
                        List accentColors = PanelDefaults.accentColors;
                        // Lookups box key.midi to Integer, so these sets and maps must be keyed by
                        // Integer MIDI numbers.
                        boolean pressed = ((Set) pressedNotes.getValue()).contains(key.midi);
                        int midi = key.midi;
                        boolean pressedOnly = pressed && !((Set) markedNotes.getValue()).contains(midi);
                        Integer track = (Integer) ((Map) noteTracks.getValue()).get(midi);
                        boolean uncoloured = track != null && ((Map) colouredNotes.getValue()).get(Integer.valueOf(midi)) == null;
                        // This reduces to "in both pressedNotes and markedNotes"; a pressed note
                        // missing from markedNotes draws like an unpressed key.
                        boolean highlighted = pressed && !pressedOnly;
                        d0.v_2 trackColor;
                        // A track colour applies only when noteTracks maps the note and
                        // colouredNotes holds a non-null entry for it.
                        if (uncoloured || track == null) {
                            trackColor = null;
                        } else {
                            long color = PanelDefaults.getNoteDelay(trackColors, track.intValue());
                            trackColor = new d0.v_2(color);
                        }
                        Float level = (Float) glowLevels.get(midi);
                        // Glow is the note's level (0 when absent) times glowIntensity, or 0 when
                        // glowEnabled is false. A level of 0.5 with intensity 0.8 gives 0.4.
                        float glow = (level != null ? level.floatValue() : 0.0f) * (((WaterfallConfig) config.getValue()).glowEnabled ? ((WaterfallConfig) config.getValue()).glowIntensity : 0.0f);
                        d0.v_2 customGlow = (d0.v_2) glowColors.get(midi);
                        // A per-note colour in glowColors wins over the config's glowWhite.
                        long glowColor = customGlow != null ? customGlow.a : d0.q_2.c(((WaterfallConfig) config.getValue()).glowWhite);
                        composer.V(-179382397);
                        boolean leftChanged = composer.e(left);
                        Object remembered = composer.L();
                        // A new OffsetFunction is built only when leftChanged is true or the
                        // stored value is still K.l_2.a. Otherwise the stored instance is reused,
                        // so the same object lasts across recompositions while left stays the
                        // same.
                        if (leftChanged || remembered == K.l_2.a) {
                            remembered = new OffsetFunction(left);
                            composer.f0(remembered);
                        }
                        K1.c_2 offsetFunction = (K1.c_2) remembered;
                        composer.q(false);
                        W.q_2 keyModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.l(offsetFunction), density.c0(width)), 1.0f);
                        List gradient;
                        // Colour priority is highlighted first, then track colour, then the
                        // default gradient.
                        if (highlighted) {
                            long top = d0.q_2.d(4291678678L);
                            d0.v_2 topColor = new d0.v_2(top);
                            long bottom = d0.q_2.d(4290165440L);
                            gradient = z1.l_2.m0(new d0.v_2[]{topColor, new d0.v_2(bottom)});
                        } else if (trackColor != null) {
                            long white = d0.v_2.c;
                            long base = trackColor.a;
                            long top = PanelDefaults.interpolateColor(base, white, 0.6f);
                            d0.v_2 topColor = new d0.v_2(top);
                            long bottom = PanelDefaults.interpolateColor(base, white, 0.3f);
                            gradient = z1.l_2.m0(new d0.v_2[]{topColor, new d0.v_2(bottom)});
                        } else {
                            long top = d0.q_2.d(4294835707L);
                            d0.v_2 topColor = new d0.v_2(top);
                            long bottom = d0.q_2.d(4293454050L);
                            gradient = z1.l_2.m0(new d0.v_2[]{topColor, new d0.v_2(bottom)});
                        }
                        d0.F brush = I0.a_2.w(gradient, 0.0f, 0.0f, 14);
                        float cornerRadius = 4;
                        W.q_2 background = androidx.compose.foundation.a_2.a(keyModifier, brush, y.e_2.b(0.0f, 0.0f, cornerRadius, cornerRadius, 3), 4);
                        W.q_2 glowModifier;
                        // A GlowDrawer is attached only for positive glow; otherwise the empty
                        // modifier adds no drawing.
                        if (glow > 0.0f) {
                            boolean gradientGlow = ((WaterfallConfig) config.getValue()).glowWhiteGradient;
                            glowModifier = androidx.compose.ui.draw.a_2.c(emptyModifier, new GlowDrawer(glow, cornerRadius, gradientGlow, glowColor));
                        } else {
                            glowModifier = emptyModifier;
                        }
                        W.q_2 withGlow = background.h(glowModifier);
                        W.q_2 borderModifier;
                        // Only highlighted keys get the blurred border.
                        if (highlighted) {
                            long borderColor = d0.q_2.c(1929512471);
                            borderModifier = androidx.compose.ui.draw.a_2.c(emptyModifier, new BlurredBorderDrawer(cornerRadius, 6, borderColor));
                        } else {
                            borderModifier = emptyModifier;
                        }
                        W.q_2 fullModifier = withGlow.h(borderModifier);
                        s0.D_2 measurePolicy = t.m_2.e(keyAlignment, false);
                        int keyHash = composer.P;
                        K.n0_2 locals = composer.n();
                        W.q_2 materialized = W.a_2.d(composer, fullModifier);
                        u0.h_2.c.getClass();
                        u0.f_2 constructor = u0.g_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.i0();
                        }
                        u0.e_2 setMeasurePolicy = u0.g_2.f;
                        K.d_2.T(composer, setMeasurePolicy, measurePolicy);
                        u0.e_2 setLocals = u0.g_2.e;
                        K.d_2.T(composer, setLocals, locals);
                        u0.e_2 setHash = u0.g_2.g;
                        // The hash setter runs when inserting or when the stored value differs
                        // from keyHash; every node in this method uses the same check.
                        if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(keyHash))) {
                            C.j_2.D(keyHash, composer, keyHash, setHash);
                        }
                        u0.e_2 setModifier = u0.g_2.d;
                        K.d_2.T(composer, setModifier, materialized);
                        K.S0_2 labelModeState = (K.c0_2) this.labelMode;
                        // Only the exact value "off" hides labels; any other value, unknown ones
                        // included, draws a label.
                        boolean labelsOff = L1.i_2.a((String) labelModeState.getValue(), "off");
                        // The matching composer.q(false) after the label block runs whether or not
                        // a label is drawn, so the pair stays balanced on both paths.
                        composer.V(-241953814);
                        if (!labelsOff) {
                            String labelModeValue = (String) labelModeState.getValue();
                            int modeHash = labelModeValue.hashCode();
                            String label = "";
                            // Unknown label modes fall back to the first letter of the note name
                            chooseLabel:
                            {
                                // The hash tests only pre-filter and equals decides, so another
                                // string with a colliding hash still falls through to the
                                // first-letter default.
                                if (modeHash != -2030544019) {
                                    if (modeHash != -1034364087) {
                                        if (modeHash == 106677056 && labelModeValue.equals("pitch")) {
                                            label = PanelDefaults.noteName(midi);
                                            break chooseLabel;
                                        }
                                    } else if (labelModeValue.equals("number")) {
                                        // The double modulo maps any midi, negatives included,
                                        // into 0..11; for example -1 becomes 11. In MIDI numbering
                                        // class 0 is C, so the white-key classes 0, 2, 4, 5, 7, 9
                                        // and 11 get 1 to 7 and the black-key classes get an empty
                                        // label.
                                        switch (((midi % 12) + 12) % 12) {
                                            case 0:
                                                label = "1";
                                                break;
                                            case 1:
                                            case 3:
                                            case 6:
                                            case 8:
                                            case 10:
                                            default:
                                                label = "";
                                                break;
                                            case 2:
                                                label = "2";
                                                break;
                                            case 4:
                                                label = "3";
                                                break;
                                            case 5:
                                                label = "4";
                                                break;
                                            case 7:
                                                label = "5";
                                                break;
                                            case 9:
                                                label = "6";
                                                break;
                                            case 11:
                                                label = "7";
                                                break;
                                        }
                                        break chooseLabel;
                                    }
                                } else if (labelModeValue.equals("solfege")) {
                                    switch (((midi % 12) + 12) % 12) {
                                        case 0:
                                            label = "Do";
                                            break;
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 8:
                                        case 10:
                                        default:
                                            label = "";
                                            break;
                                        case 2:
                                            label = "Re";
                                            break;
                                        case 4:
                                            label = "Mi";
                                            break;
                                        case 5:
                                            label = "Fa";
                                            break;
                                        case 7:
                                            label = "Sol";
                                            break;
                                        case 9:
                                            label = "La";
                                            break;
                                        case 11:
                                            label = "Si";
                                            break;
                                    }
                                    break chooseLabel;
                                }
                                String noteName = PanelDefaults.noteName(midi);
                                L1.i_2.e(noteName, "<this>");
                                // In the fallback, an empty note name throws
                                // NoSuchElementException instead of drawing a blank label.
                                if (noteName.length() == 0) {
                                    throw new NoSuchElementException("Char sequence is empty.");
                                }
                                char firstChar = noteName.charAt(0);
                                StringBuilder sb = new StringBuilder();
                                sb.append(firstChar);
                                label = sb.toString();
                            }
                            // MIDI octave numbering puts 60 in octave 4, and midi 0 to 11 give
                            // octave -1.
                            int octave = (midi / 12) - 1;
                            long labelColor;
                            if (highlighted) {
                                labelColor = d0.q_2.c(1715751506);
                            } else {
                                String currentMode = (String) labelModeState.getValue();
                                // Highlighted labels use one fixed colour and pitch labels a
                                // single colour. Other modes alternate two colours by octave
                                // parity so that neighbouring octaves differ.
                                labelColor = L1.i_2.a(currentMode, "pitch") ? d0.q_2.d(2657775992L) : octave % 2 == 0 ? d0.q_2.d(2657775992L) : d0.q_2.d(2659871566L);
                            }
                            s0.D_2 labelPolicy = t.m_2.e(W.b_2.k, false);
                            int labelHash = composer.P;
                            K.n0_2 labelLocals = composer.n();
                            W.q_2 labelModifier = W.a_2.d(composer, fillMaxSize);
                            composer.Z();
                            if (composer.O) {
                                composer.m(constructor);
                            } else {
                                composer.i0();
                            }
                            K.d_2.T(composer, setMeasurePolicy, labelPolicy);
                            K.d_2.T(composer, setLocals, labelLocals);
                            if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(labelHash))) {
                                C.j_2.D(labelHash, composer, labelHash, setHash);
                            }
                            K.d_2.T(composer, setModifier, labelModifier);
                            long labelSize = l2.d_2.E(7);
                            I0.l_2 labelWeight = I0.l_2.g;
                            H.e0_2.b(label, androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.g(emptyModifier, 1.0f), 0.0f, 0.0f, 0.0f, 3, 7), labelColor, labelSize, null, labelWeight, null, 0L, null, new O0.g_2(3), 0L, 1, false, 1, 0, null, null, composer, 199728, 3504, 116176);
                            composer.q(true);
                        }
                        composer.q(false);
                        composer.q(true);
                        index = nextIndex;
                    }
                    composer.q(false);
                    // Black keys are emitted after every white key so that, as later children of
                    // the same Box, they draw on top of the white keys.
                    ArrayList blackKeys = new ArrayList();
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        if (((KeyDef) next).black) {
                            blackKeys.add(next);
                        }
                    }
                    Iterator it4 = blackKeys.iterator();
                    while (it4.hasNext()) {
                        KeyDef key = (KeyDef) it4.next();
                        // key.x is a fraction of the full width: 0.05 on a 700-wide area puts the
                        // key at 35. Black keys are placed by their own x, never by white-key
                        // index.
                        float keyOffset = scope.c() * key.x;
                        List accentColors = PanelDefaults.accentColors;
                        Set pressedSet = (Set) pressedNotes.getValue();
                        int midi = key.midi;
                        boolean pressed = pressedSet.contains(midi);
                        boolean pressedOnly = pressed && !((Set) markedNotes.getValue()).contains(Integer.valueOf(midi));
                        Integer track = (Integer) ((Map) noteTracks.getValue()).get(midi);
                        boolean uncoloured = track != null && ((Map) colouredNotes.getValue()).get(Integer.valueOf(midi)) == null;
                        boolean highlighted = pressed && !pressedOnly;
                        d0.v_2 trackColor;
                        // Same track-colour rule as for white keys.
                        if (uncoloured || track == null) {
                            trackColor = null;
                        } else {
                            long color = PanelDefaults.getNoteDelay(trackColors, track.intValue());
                            trackColor = new d0.v_2(color);
                        }
                        Float level = (Float) glowLevels.get(midi);
                        float glow = (level != null ? level.floatValue() : 0.0f) * (((WaterfallConfig) config.getValue()).glowEnabled ? ((WaterfallConfig) config.getValue()).glowIntensity : 0.0f);
                        d0.v_2 customGlow = (d0.v_2) glowColors.get(midi);
                        // Black keys fall back to glowBlack, and their gradient flag comes from
                        // glowBlackGradient.
                        long glowColor = customGlow != null ? customGlow.a : d0.q_2.c(((WaterfallConfig) config.getValue()).glowBlack);
                        W.q_2 keyModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.m(emptyModifier, keyOffset, 0), blackKeyWidth), blackKeyHeight);
                        List gradient;
                        if (highlighted) {
                            long top = d0.q_2.d(4287270548L);
                            d0.v_2 topColor = new d0.v_2(top);
                            long bottom = d0.q_2.d(4283059796L);
                            gradient = z1.l_2.m0(new d0.v_2[]{topColor, new d0.v_2(bottom)});
                        } else if (trackColor != null) {
                            long black = d0.v_2.b;
                            // The top stop mixes the track colour with black at 0.75, and the
                            // bottom stop matches the default black-key gradient.
                            long top = PanelDefaults.interpolateColor(trackColor.a, black, 0.75f);
                            d0.v_2 topColor = new d0.v_2(top);
                            long bottom = d0.q_2.d(4279308561L);
                            gradient = z1.l_2.m0(new d0.v_2[]{topColor, new d0.v_2(bottom)});
                        } else {
                            long top = d0.q_2.d(4282006074L);
                            d0.v_2 topColor = new d0.v_2(top);
                            long bottom = d0.q_2.d(4279308561L);
                            gradient = z1.l_2.m0(new d0.v_2[]{topColor, new d0.v_2(bottom)});
                        }
                        d0.F brush = I0.a_2.w(gradient, 0.0f, 0.0f, 14);
                        float cornerRadius = 3;
                        W.q_2 background = androidx.compose.foundation.a_2.a(keyModifier, brush, y.e_2.b(0.0f, 0.0f, cornerRadius, cornerRadius, 3), 4);
                        W.q_2 glowModifier;
                        if (glow > 0.0f) {
                            boolean gradientGlow = ((WaterfallConfig) config.getValue()).glowBlackGradient;
                            glowModifier = androidx.compose.ui.draw.a_2.c(emptyModifier, new GlowDrawer(glow, cornerRadius, gradientGlow, glowColor));
                        } else {
                            glowModifier = emptyModifier;
                        }
                        W.q_2 withGlow = background.h(glowModifier);
                        W.q_2 borderModifier;
                        if (highlighted) {
                            long borderColor = d0.q_2.c(1711276032);
                            borderModifier = androidx.compose.ui.draw.a_2.c(emptyModifier, new BlurredBorderDrawer(cornerRadius, 5, borderColor));
                        } else {
                            borderModifier = emptyModifier;
                        }
                        W.q_2 fullModifier = withGlow.h(borderModifier);
                        long spotColor = d0.q_2.d(2281701376L);
                        long ambientColor = d0.q_2.d(2281701376L);
                        // Only black keys get the shadow, using the same corner shape as their
                        // background.
                        W.q_2 shadowed = N1.a_2.I(fullModifier, 4, y.e_2.b(0.0f, 0.0f, cornerRadius, cornerRadius, 3), ambientColor, spotColor, 4);
                        s0.D_2 measurePolicy = t.m_2.e(keyAlignment, false);
                        int keyHash = composer.P;
                        K.n0_2 locals = composer.n();
                        W.q_2 materialized = W.a_2.d(composer, shadowed);
                        u0.h_2.c.getClass();
                        u0.f_2 constructor = u0.g_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, u0.g_2.f, measurePolicy);
                        K.d_2.T(composer, u0.g_2.e, locals);
                        u0.e_2 setHash = u0.g_2.g;
                        if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(keyHash))) {
                            C.j_2.D(keyHash, composer, keyHash, setHash);
                        }
                        K.d_2.T(composer, u0.g_2.d, materialized);
                        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                        // Like the label block, this is closed by a composer.q(false) that runs
                        // whether or not the shine is drawn.
                        composer.V(-241819547);
                        if (highlighted) {
                            // A highlighted black key gets a shine box across its full width and
                            // 45% of blackKeyHeight; a key 100 tall gets a shine 45 tall.
                            W.q_2 shine = boxScope.a(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(emptyModifier, 1.0f), 0.45f * blackKeyHeight), W.b_2.e);
                            long shineTop = d0.q_2.d(4076863487L);
                            d0.v_2 shineTopColor = new d0.v_2(shineTop);
                            long shineBottom = d0.q_2.c(16777215);
                            t.m_2.a(androidx.compose.foundation.a_2.a(shine, I0.a_2.w(z1.l_2.m0(new d0.v_2[]{shineTopColor, new d0.v_2(shineBottom)}), 0.0f, 0.0f, 14), null, 6), composer, 0);
                        }
                        composer.q(false);
                        composer.q(true);
                    }
                }
                return y1.m_2.a;
            }
            // Every constructor sets mode to 0 or 1, so this branch serves mode 1.
            default: {
                t.s_2 scope = (t.s_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                L1.i_2.e(scope, "$this$BoxWithConstraints");
                if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 19) == 18 && composer.C()) {
                    composer.Q();
                } else {
                    // At a width of 700 or more, the source settings and font list sit side by
                    // side; below that they stack.
                    boolean wide = Float.compare(scope.c(), 700) >= 0;
                    float padding = 12;
                    W.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.o(fillMaxSize, padding);
                    t.a_2 verticalArrangement = t.h_2.c;
                    W.g_2 startAlignment = W.b_2.p;
                    t.v_2 columnPolicy = t.t_2.a(verticalArrangement, startAlignment, composer, 0);
                    int columnHash = composer.P;
                    K.n0_2 columnLocals = composer.n();
                    W.q_2 columnModifier = W.a_2.d(composer, paddedModifier);
                    u0.h_2.c.getClass();
                    u0.f_2 constructor = u0.g_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.i0();
                    }
                    u0.e_2 setMeasurePolicy = u0.g_2.f;
                    K.d_2.T(composer, setMeasurePolicy, columnPolicy);
                    u0.e_2 setLocals = u0.g_2.e;
                    K.d_2.T(composer, setLocals, columnLocals);
                    u0.e_2 setHash = u0.g_2.g;
                    if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(columnHash))) {
                        C.j_2.D(columnHash, composer, columnHash, setHash);
                    }
                    u0.e_2 setModifier = u0.g_2.d;
                    K.d_2.T(composer, setModifier, columnModifier);
                    W.h_2 centerVertically = W.b_2.n;
                    t.Z_2 rowPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
                    int rowHash = composer.P;
                    K.n0_2 rowLocals = composer.n();
                    W.q_2 rowModifier = W.a_2.d(composer, emptyModifier);
                    composer.Z();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.i0();
                    }
                    K.d_2.T(composer, setMeasurePolicy, rowPolicy);
                    K.d_2.T(composer, setLocals, rowLocals);
                    if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(rowHash))) {
                        C.j_2.D(rowHash, composer, rowHash, setHash);
                    }
                    K.d_2.T(composer, setModifier, rowModifier);
                    t.b0_2 rowScope = t.b0_2.a;
                    long backColor = ThemeColors.accent();
                    long backSize = l2.d_2.E(14);
                    I0.l_2 titleWeight = I0.l_2.i;
                    y.d_2 roundedShape = y.e_2.a;
                    W.q_2 backBackground = androidx.compose.foundation.a_2.b(m0.d_2.q(emptyModifier, roundedShape), ThemeColors.buttonBackground(), roundedShape);
                    // The first header text is the only clickable item and calls the function held
                    // in onLabelClick.
                    H.e0_2.b("返回", androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, (K1.a_2) this.onLabelClick, backBackground, null, false), padding, 6), backColor, backSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
                    float spacing = 10;
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(emptyModifier, spacing));
                    H.e0_2.b("音源", null, ThemeColors.textPrimary(), l2.d_2.E(16), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    t.b_2.b(composer, rowScope.a(emptyModifier, 1.0f, true));
                    String currentName = (String) this.dortavoName;
                    // A null name shows the built-in font label instead.
                    H.e0_2.b("当前：".concat(currentName == null ? "内置 TimGM6mb" : currentName), null, ThemeColors.textSecondary(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    // Closes the header row before the spacer and body join the column.
                    composer.q(true);
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, spacing));
                    List fonts = this.notes;
                    K1.a_2 onNoteClickFn = (K1.a_2) this.onNoteClick;
                    K1.c_2 colorSetsFn = (K1.c_2) this.colorSets;
                    K1.c_2 highlightSetsFn = (K1.c_2) this.highlightSets;
                    K1.a_2 noteLabelsFn = (K1.a_2) this.noteLabels;
                    FontTuning fontTuning = (FontTuning) this.onSettingChange;
                    K1.c_2 onKeyClickFn = (K1.c_2) this.onKeyClick;
                    K1.c_2 labelModeFn = (K1.c_2) this.labelMode;
                    if (wide) {
                        composer.V(-141732805);
                        t.Z_2 splitPolicy = t.Y_2.b(t.h_2.g(padding), W.b_2.m, composer, 6);
                        int splitHash = composer.P;
                        K.n0_2 splitLocals = composer.n();
                        W.q_2 splitModifier = W.a_2.d(composer, fillMaxSize);
                        composer.Z();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setMeasurePolicy, splitPolicy);
                        K.d_2.T(composer, setLocals, splitLocals);
                        if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(splitHash))) {
                            C.j_2.D(splitHash, composer, splitHash, setHash);
                        }
                        K.d_2.T(composer, setModifier, splitModifier);
                        // The side column is 320 wide and scrolls on its own, while the font list
                        // takes the rest of the row.
                        W.q_2 sideScroll = SettingsHelper.verticalScroll(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.y(emptyModifier, 320), 1.0f), SettingsHelper.rememberScrollState(composer));
                        t.v_2 sidePolicy = t.t_2.a(verticalArrangement, startAlignment, composer, 0);
                        int sideHash = composer.P;
                        K.n0_2 sideLocals = composer.n();
                        W.q_2 sideModifier = W.a_2.d(composer, sideScroll);
                        composer.Z();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setMeasurePolicy, sidePolicy);
                        K.d_2.T(composer, setLocals, sideLocals);
                        if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(sideHash))) {
                            C.j_2.D(sideHash, composer, sideHash, setHash);
                        }
                        K.d_2.T(composer, setModifier, sideModifier);
                        SettingsHelper.sourceSection(currentName, noteLabelsFn, fontTuning, onKeyClickFn, labelModeFn, composer, 0);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, padding));
                        // The footer appears only in the wide layout.
                        SettingsHelper.sidePanelFooter(0, composer);
                        composer.q(true);
                        SettingsHelper.fontListSection(currentName, fonts, onNoteClickFn, colorSetsFn, highlightSetsFn, androidx.compose.foundation.layout.a_2.d(rowScope.a(emptyModifier, 1.0f, true), 1.0f), composer, 0);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        composer.V(-141102420);
                        W.q_2 scrollModifier = SettingsHelper.verticalScroll(m0.a_2.E(androidx.compose.foundation.layout.a_2.g(emptyModifier, 1.0f), 1.0f), SettingsHelper.rememberScrollState(composer));
                        t.v_2 stackPolicy = t.t_2.a(verticalArrangement, startAlignment, composer, 0);
                        int stackHash = composer.P;
                        K.n0_2 stackLocals = composer.n();
                        W.q_2 stackModifier = W.a_2.d(composer, scrollModifier);
                        composer.Z();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, setMeasurePolicy, stackPolicy);
                        K.d_2.T(composer, setLocals, stackLocals);
                        if (composer.O || !L1.i_2.a(composer.L(), Integer.valueOf(stackHash))) {
                            C.j_2.D(stackHash, composer, stackHash, setHash);
                        }
                        K.d_2.T(composer, setModifier, stackModifier);
                        SettingsHelper.sourceSection(currentName, noteLabelsFn, fontTuning, onKeyClickFn, labelModeFn, composer, 0);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, padding));
                        // This closes the scroll column before the font list is added, so in the
                        // narrow layout only the source section scrolls.
                        composer.q(true);
                        SettingsHelper.fontListSection(currentName, fonts, onNoteClickFn, colorSetsFn, highlightSetsFn, m0.a_2.E(androidx.compose.foundation.layout.a_2.g(emptyModifier, 1.0f), 1.4f), composer, 0);
                        composer.q(false);
                    }
                    composer.q(true);
                }
                return y1.m_2.a;
            }
        }
    }
}
