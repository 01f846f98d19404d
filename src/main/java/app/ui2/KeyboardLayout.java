/*
 * Draws one of two screens as the content of a BoxWithConstraints, picked by the mode that the
 * chosen constructor sets. In keyboard mode, invoke counts the white keys in notes and lays them
 * edge to edge in pixel steps. It then adds the black keys at fractional x positions, and colours
 * every key from the pressed, marked, track and glow state held in the fields. In settings mode it
 * builds a padded column with a header row, then places a scrolling settings column and a list
 * panel either side by side or stacked, depending on whether the width reaches 700. Both paths
 * emit layout nodes straight through the Composer, so each startReusableNode and startReplaceGroup
 * must be matched by its end call in the same nesting order.
 */
package app.ui2;

import androidx.compose.ui.unit.Density;
import app.ui.CardComponents;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;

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
 * An instance is passed as the three-argument content lambda of a BoxWithConstraints; invoke
 * receives the scope, the Composer and the changed-flags int, and the fields chosen at
 * construction decide what it emits.
 */
public final class KeyboardLayout implements Function3 {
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
    /**
     * In keyboard mode this holds KeyDef entries, read for their black flag, midi number and
     * fractional x; in settings mode it is the font list handed to DortaVoListPanel unchanged.
     */
    public final List notes;
    /**
     * In settings mode, onNoteClick, colorSets and highlightSets go to DortaVoListPanel, while
     * noteLabels, onSettingChange, onKeyClick and labelMode go to EngineSettingsPanel;
     * onLabelClick becomes the click action of the header's first text.
     */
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
    public KeyboardLayout(List notes, SnapshotStateMap dortavoName, SnapshotStateMap onNoteClick, MutableState colorSets, MutableState highlightSets, MutableState onLabelClick, MutableState noteLabels, MutableState onSettingChange, MutableState onKeyClick, MutableState labelMode) {
        // Only references are stored here; the Set, Map and WaterfallConfig contents are read
        // through getValue and map lookups inside invoke, so each call sees the values current at
        // that moment.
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

    public KeyboardLayout(String dortavoName, List notes, Function0 onNoteClick, Function1 colorSets, Function1 highlightSets, Function0 onLabelClick, Function0 noteLabels, FontTuning onSettingChange, Function1 onKeyClick, Function1 labelMode) {
        // Settings mode: dortavoName here is the current sound source name, which may be null; the
        // header then shows a fixed default string in its place.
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Built once before the switch: the keyboard branch uses it for each label box, and the
        // settings branch pads it for the outer column and reuses it for the wide split row.
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // The neutral modifier that chains start from and that stands in wherever a key needs no
        // glow or border, so then() adds nothing in those cases.
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Any mode other than 0 runs the settings branch; only the two constructors set mode, to 0
        // or to 1.
        switch (this.mode) {
            case 0: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // composer.changed(scope) is consulted only when the caller left bits 6 clear. The body
                // is skipped only when the masked flags equal 18 and composer.getSkipping() is true.
                if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = this.notes;
                    int whiteCount;
                    // Counts keys whose black flag is false, taking a shortcut to 0 for an empty
                    // list; the ++whiteCount < 0 test throws only if the int count wraps past its
                    // maximum.
                    if (list instanceof Collection && list.isEmpty()) {
                        whiteCount = 0;
                    } else {
                        Iterator it = list.iterator();
                        whiteCount = 0;
                        while (it.hasNext()) {
                            if (!((KeyDef) it.next()).black && ++whiteCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    float scopeWidth = adapters.BoxWithConstraintsScopeAdapter.maxWidth(scope);
                    float whiteCountF = whiteCount;
                    // Black keys are 80 percent of one white key's width and 62 percent of the box
                    // height; for example an 800 wide box with 10 white keys gives 800 / 10 * 0.8
                    // = 64. With no white keys whiteCountF is 0, and float division then yields
                    // infinity or NaN instead of throwing.
                    float blackKeyWidth = scopeWidth / whiteCountF * 0.8f;
                    float blackKeyHeight = adapters.BoxWithConstraintsScopeAdapter.maxHeight(scope) * 0.62f;
                    Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                    // White keys are placed using the width in pixels, while black keys below
                    // use the width in dp directly, so the two rows are laid out in different units.
                    float whiteKeyPx = adapters.BoxWithConstraintsScopeAdapter.maxWidth(scope) * density.getDensity() / whiteCountF;
                    // White keys keep the order they have in notes, and a key's position in this
                    // filtered list, not its MIDI number, decides where it is placed.
                    ArrayList whiteKeys = new ArrayList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (!((KeyDef) next).black) {
                            whiteKeys.add(next);
                        }
                    }
                    // This group wraps the whole white-key loop and is closed once after it,
                    // before any black key is emitted.
                    composer.startReplaceGroup(1505666065);
                    Alignment keyAlignment = Alignment.Companion.getTopStart();
                    // The untyped fields are cast to their keyboard-mode types once, before the
                    // loop, so every key reads the same state holders.
                    MutableState trackColors = (MutableState) this.onSettingChange;
                    MutableState config = (MutableState) this.onKeyClick;
                    State colouredNotes = (MutableState) this.noteLabels;
                    State noteTracks = (MutableState) this.onLabelClick;
                    State markedNotes = (MutableState) this.highlightSets;
                    State pressedNotes = (MutableState) this.colorSets;
                    SnapshotStateMap glowColors = (SnapshotStateMap) this.onNoteClick;
                    SnapshotStateMap glowLevels = (SnapshotStateMap) this.dortavoName;
                    int index = 0;
                    for (Object item : whiteKeys) {
                        int nextIndex = index + 1;
                        // index only goes negative if incrementing it wrapped past the int
                        // maximum; throwIndexOverflow reports that, and the throw null after it
                        // only ends the statement for the compiler's flow rules.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        KeyDef key = (KeyDef) item;
                        // Both edges are rounded from running products rather than by adding a
                        // rounded width, so rounding error never builds up and neighbouring keys
                        // share an edge, with one pixel removed as a gap. Example at 102.86 per
                        // key: key 1 has left 103 and right round(205.71) = 206, giving width 206
                        // - 103 - 1 = 102.
                        int left = MathKt.roundToInt(index * whiteKeyPx);
                        int width = MathKt.roundToInt(nextIndex * whiteKeyPx) - left - 1;
                        // On a keyboard so narrow that a step rounds to one pixel or less, the
                        // width would be 0 or negative; clamping to 1 keeps every key drawable.
                        if (width < 1) {
                            width = 1;
                        }
                        List accentColors = PanelDefaults.accentColors;
                        boolean pressed = ((Set) pressedNotes.getValue()).contains(key.midi);
                        int midi = key.midi;
                        boolean pressedOnly = pressed && !((Set) markedNotes.getValue()).contains(midi);
                        // track is the key's entry in the note-to-track map, and uncoloured is
                        // true when a track exists but the coloured-notes map has no entry for
                        // this MIDI number.
                        Integer track = (Integer) ((Map) noteTracks.getValue()).get(midi);
                        boolean uncoloured = track != null && ((Map) colouredNotes.getValue()).get(Integer.valueOf(midi)) == null;
                        // Because pressedOnly already requires pressed, highlighted reduces to
                        // being in both the pressed set and the marked set; a key that is pressed
                        // but not marked gets no highlight.
                        boolean highlighted = pressed && !pressedOnly;
                        Object trackColor;
                        // A track colour is computed only when the note has a track and also an
                        // entry in the coloured-notes map; if either is missing, trackColor stays
                        // null and the gradient choice below falls through to the default pair.
                        if (uncoloured || track == null) {
                            trackColor = null;
                        } else {
                            // getNoteDelay is called with the colour state and the track index,
                            // and its long result is used as a colour; boxing it lets null stand
                            // for no track colour.
                            long color = PanelDefaults.getNoteDelay(trackColors, track.intValue());
                            trackColor = adapters.ColorAdapter.box(color);
                        }
                        Float level = (Float) glowLevels.get(midi);
                        // Glow strength is the key's level from the glow map, taken as 0 when
                        // absent, multiplied by glowIntensity when glowEnabled is set and by 0
                        // otherwise. For example, level 0.5 with intensity 0.8 gives 0.4. A zero
                        // or negative product leaves the glow modifier out below.
                        float glow = (level != null ? level.floatValue() : 0.0f) * (((WaterfallConfig) config.getValue()).glowEnabled ? ((WaterfallConfig) config.getValue()).glowIntensity : 0.0f);
                        Object customGlow = glowColors.get(midi);
                        // A per-note colour in the glow colour map takes priority; otherwise the
                        // config's glowWhite value is turned into a colour. The black-key loop
                        // uses glowBlack in the same way.
                        long glowColor = customGlow != null ? adapters.ColorAdapter.unbox(customGlow) : ColorKt.Color(((WaterfallConfig) config.getValue()).glowWhite);
                        // This group holds only the remembered offset lambda, giving that
                        // remembered slot a fixed place inside each loop iteration.
                        composer.startReplaceGroup(-179382397);
                        // composer.changed records left in the slot table and reports whether it
                        // differs from the value stored at this position in the previous
                        // composition.
                        boolean leftChanged = composer.changed(left);
                        Object remembered = composer.rememberedValue();
                        // A new OffsetFunction is built only when leftChanged is true or the
                        // stored value is still Composer.Companion.getEmpty(). Otherwise the stored instance is reused,
                        // so the same object lasts across recompositions while left stays the
                        // same.
                        if (leftChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new OffsetFunction(left);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 offsetFunction = (Function1) remembered;
                        composer.endReplaceGroup();
                        // left, in pixels, goes to the remembered OffsetFunction, while the pixel
                        // width is divided by density to get a dp width; fillMaxHeight makes every
                        // white key span the full box height.
                        Modifier keyModifier = SizeKt.fillMaxHeight(adapters.LayoutModifierAdapter.width(OffsetKt.offset(Modifier.Companion, offsetFunction), width / density.getDensity()), 1.0f);
                        List gradient;
                        // The gradient is chosen in order: highlighted keys use a fixed pair, then
                        // keys with a track colour, then the default pair, so a highlighted key
                        // never shows its track colour.
                        if (highlighted) {
                            long top = ColorKt.Color(4291678678L);
                            Object topColor = adapters.ColorAdapter.box(top);
                            long bottom = ColorKt.Color(4290165440L);
                            gradient = CollectionsKt.listOf(new Object[]{topColor, adapters.ColorAdapter.box(bottom)});
                        } else if (trackColor != null) {
                            long white = adapters.ColorAdapter.White;
                            long base = adapters.ColorAdapter.unbox(trackColor);
                            // Both stops come from the track colour blended with white through
                            // interpolateColor, with 0.6 for the top stop and 0.3 for the bottom
                            // one.
                            long top = PanelDefaults.interpolateColor(base, white, 0.6f);
                            Object topColor = adapters.ColorAdapter.box(top);
                            long bottom = PanelDefaults.interpolateColor(base, white, 0.3f);
                            gradient = CollectionsKt.listOf(new Object[]{topColor, adapters.ColorAdapter.box(bottom)});
                        } else {
                            long top = ColorKt.Color(4294835707L);
                            Object topColor = adapters.ColorAdapter.box(top);
                            long bottom = ColorKt.Color(4293454050L);
                            gradient = CollectionsKt.listOf(new Object[]{topColor, adapters.ColorAdapter.box(bottom)});
                        }
                        Brush brush = adapters.BrushGradientAdapter.verticalGradient(gradient, 0.0f, 0.0f, 14);
                        float cornerRadius = 4;
                        // Radius 4 is passed only in the third and fourth corner slots of the
                        // shape, and the same radius is handed to GlowDrawer and
                        // BlurredBorderDrawer below.
                        Modifier background = BackgroundKt.background(keyModifier, brush, adapters.RoundedCornerShapeAdapter.roundedCornerShape(0.0f, 0.0f, cornerRadius, cornerRadius, 3), 1.0f);
                        Modifier glowModifier;
                        // The glow must be strictly positive to draw; for every other value the
                        // neutral modifier is chained and the key has no glow layer.
                        if (glow > 0.0f) {
                            boolean gradientGlow = ((WaterfallConfig) config.getValue()).glowWhiteGradient;
                            glowModifier = DrawModifierKt.drawBehind(emptyModifier, new GlowDrawer(glow, cornerRadius, gradientGlow, glowColor));
                        } else {
                            glowModifier = emptyModifier;
                        }
                        // The chain order is background, then glow, then border; both drawBehind
                        // layers come after the background in the chain and reuse the same corner
                        // radius.
                        Modifier withGlow = background.then(glowModifier);
                        Modifier borderModifier;
                        // The blurred border is drawn only for highlighted keys, with 6 passed to
                        // BlurredBorderDrawer here and 5 in the black-key loop.
                        if (highlighted) {
                            long borderColor = ColorKt.Color(1929512471);
                            borderModifier = DrawModifierKt.drawBehind(emptyModifier, new BlurredBorderDrawer(cornerRadius, 6, borderColor));
                        } else {
                            borderModifier = emptyModifier;
                        }
                        Modifier fullModifier = withGlow.then(borderModifier);
                        // The steps from here to the matching endNode do by hand what a Box call
                        // does: take a top-start box measure policy, create or reuse the layout
                        // node, then set its measure policy, composition locals, key hash and
                        // modifier on it.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(keyAlignment, false);
                        // The compound key hash and the local map are read before
                        // startReusableNode, so they describe the position where this node is
                        // emitted.
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fullModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // getInserting is true when this position has no node yet, as on first
                        // composition, and a new node is created; otherwise the existing node is
                        // reused in place.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        adapters.UpdaterAdapter.set(composer, setMeasurePolicy, measurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        adapters.UpdaterAdapter.set(composer, setLocals, locals);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written to the node only when inserting or when it
                        // differs from the remembered copy, so an unchanged hash costs no node
                        // update on recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        adapters.UpdaterAdapter.set(composer, setModifier, materialized);
                        State labelModeState = (MutableState) this.labelMode;
                        // When the label mode equals "off", the whole label box is left out and
                        // the key node gets no child.
                        boolean labelsOff = Intrinsics.areEqual((String) labelModeState.getValue(), "off");
                        // The matching composer.endReplaceGroup() after the label block runs whether or not
                        // a label is drawn, so the pair stays balanced on both paths.
                        composer.startReplaceGroup(-241953814);
                        if (!labelsOff) {
                            String labelModeValue = (String) labelModeState.getValue();
                            // The hash picks a branch and equals confirms it, so a different
                            // string that happens to share one of these hashes falls through to
                            // the first-letter default.
                            int modeHash = labelModeValue.hashCode();
                            String label = "";
                            // Unknown label modes fall back to the first letter of the note name
                            chooseLabel:
                            {
                                if (modeHash != -2030544019) {
                                    if (modeHash != -1034364087) {
                                        if (modeHash == 106677056 && labelModeValue.equals("pitch")) {
                                            label = CardComponents.noteName(midi);
                                            break chooseLabel;
                                        }
                                    } else if (labelModeValue.equals("number")) {
                                        // ((midi % 12) + 12) % 12 keeps the pitch class in 0 to 11
                                        // even for negative MIDI numbers; for example -1 gives -1
                                        // + 12 = 11. Degrees 1 to 7 go to pitch classes 0, 2, 4,
                                        // 5, 7, 9 and 11, and the other classes get an empty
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
                                    // Same pitch-class mapping as the number mode, with the
                                    // syllables Do to Si in place of 1 to 7; the other classes
                                    // again get an empty label.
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
                                // In the fallback, an empty note name throws
                                // NoSuchElementException instead of producing an empty label, so
                                // noteName must return at least one character here.
                                String noteName = CardComponents.noteName(midi);
                                Intrinsics.checkNotNullParameter(noteName, "<this>");
                                if (noteName.length() == 0) {
                                    throw new NoSuchElementException("Char sequence is empty.");
                                }
                                char firstChar = noteName.charAt(0);
                                StringBuilder sb = new StringBuilder();
                                sb.append(firstChar);
                                label = sb.toString();
                            }
                            // Integer division makes each block of 12 MIDI numbers share one
                            // octave; for example 60 and 71 both give 60 / 12 - 1 = 4 and 71 / 12
                            // - 1 = 4, while 72 gives 5.
                            int octave = (midi / 12) - 1;
                            long labelColor;
                            if (highlighted) {
                                labelColor = ColorKt.Color(1715751506);
                            } else {
                                String currentMode = (String) labelModeState.getValue();
                                // Highlighted keys use their own label colour; otherwise pitch
                                // mode always uses the first colour, and the other modes alternate
                                // by octave parity, so midi 60 (octave 4, even) gets the first
                                // colour and midi 72 (octave 5) the second.
                                labelColor = Intrinsics.areEqual(currentMode, "pitch") ? ColorKt.Color(2657775992L) : octave % 2 == 0 ? ColorKt.Color(2657775992L) : ColorKt.Color(2659871566L);
                            }
                            // The label sits in its own box that fills the key and aligns its
                            // child bottom-centre; it is emitted as a child of the key node,
                            // before that node is closed.
                            MeasurePolicy labelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false);
                            int labelHash = composer.getCompoundKeyHash();
                            CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
                            Modifier labelModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, labelPolicy);
                            adapters.UpdaterAdapter.set(composer, setLocals, labelLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(labelHash))) {
                                composer.updateRememberedValue(Integer.valueOf(labelHash));
                composer.apply(Integer.valueOf(labelHash), setHash);
                            }
                            adapters.UpdaterAdapter.set(composer, setModifier, labelModifier);
                            // The label is drawn at 7 sp in medium weight, across the full key
                            // width, in labelColor.
                            long labelSize = TextUnitKt.getSp(7);
                            FontWeight labelWeight = FontWeight.Companion.getMedium();
                            adapters.TextAdapter.text(label, adapters.LayoutModifierAdapter.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 0.0f, 3, 7), labelColor, labelSize, null, labelWeight, null, 0L, null, adapters.TextAlignAdapter.box(3), 0L, 1, false, 1, 0, null, null, composer, 199728, 3504, 116176);
                            // This endNode closes the label box; the endReplaceGroup after it
                            // balances the group opened before the "off" check, and the last
                            // endNode closes the key node, so moving any of the three would
                            // unbalance the Composer's node and group stack.
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        // Advances the position used for the next white key's edges, so the gaps
                        // between keys stay one pixel wide.
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    // Black keys are gathered in a second pass over notes and emitted after all
                    // the white keys, so in the enclosing box they come later and draw above them.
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
                        // A black key's left edge is its fractional x times the box width, in dp,
                        // independent of how many white keys there are; for example x 0.05 in an
                        // 800 wide box gives 40.
                        float keyOffset = adapters.BoxWithConstraintsScopeAdapter.maxWidth(scope) * key.x;
                        List accentColors = PanelDefaults.accentColors;
                        Set pressedSet = (Set) pressedNotes.getValue();
                        int midi = key.midi;
                        boolean pressed = pressedSet.contains(midi);
                        // The pressed, marked, track and glow lookups follow the white-key rules
                        // exactly; the only differences are glowBlack and glowBlackGradient in
                        // place of the white-key config values.
                        boolean pressedOnly = pressed && !((Set) markedNotes.getValue()).contains(Integer.valueOf(midi));
                        Integer track = (Integer) ((Map) noteTracks.getValue()).get(midi);
                        boolean uncoloured = track != null && ((Map) colouredNotes.getValue()).get(Integer.valueOf(midi)) == null;
                        boolean highlighted = pressed && !pressedOnly;
                        Object trackColor;
                        if (uncoloured || track == null) {
                            trackColor = null;
                        } else {
                            long color = PanelDefaults.getNoteDelay(trackColors, track.intValue());
                            trackColor = adapters.ColorAdapter.box(color);
                        }
                        Float level = (Float) glowLevels.get(midi);
                        float glow = (level != null ? level.floatValue() : 0.0f) * (((WaterfallConfig) config.getValue()).glowEnabled ? ((WaterfallConfig) config.getValue()).glowIntensity : 0.0f);
                        Object customGlow = glowColors.get(midi);
                        long glowColor = customGlow != null ? adapters.ColorAdapter.unbox(customGlow) : ColorKt.Color(((WaterfallConfig) config.getValue()).glowBlack);
                        // Unlike white keys, which are placed through a remembered offset lambda,
                        // black keys get a plain dp offset and a fixed width and height, and they
                        // are not stretched to the full box height.
                        Modifier keyModifier = adapters.LayoutModifierAdapter.height(adapters.LayoutModifierAdapter.width(adapters.LayoutModifierAdapter.offset(emptyModifier, keyOffset, 0), blackKeyWidth), blackKeyHeight);
                        List gradient;
                        if (highlighted) {
                            long top = ColorKt.Color(4287270548L);
                            Object topColor = adapters.ColorAdapter.box(top);
                            long bottom = ColorKt.Color(4283059796L);
                            gradient = CollectionsKt.listOf(new Object[]{topColor, adapters.ColorAdapter.box(bottom)});
                        } else if (trackColor != null) {
                            long black = adapters.ColorAdapter.Black;
                            // Track-coloured black keys blend the track colour with black at 0.75
                            // for the top stop, while the bottom stop stays the same constant that
                            // unmarked black keys use.
                            long top = PanelDefaults.interpolateColor(adapters.ColorAdapter.unbox(trackColor), black, 0.75f);
                            Object topColor = adapters.ColorAdapter.box(top);
                            long bottom = ColorKt.Color(4279308561L);
                            gradient = CollectionsKt.listOf(new Object[]{topColor, adapters.ColorAdapter.box(bottom)});
                        } else {
                            long top = ColorKt.Color(4282006074L);
                            Object topColor = adapters.ColorAdapter.box(top);
                            long bottom = ColorKt.Color(4279308561L);
                            gradient = CollectionsKt.listOf(new Object[]{topColor, adapters.ColorAdapter.box(bottom)});
                        }
                        Brush brush = adapters.BrushGradientAdapter.verticalGradient(gradient, 0.0f, 0.0f, 14);
                        // Black keys use a corner radius of 3 instead of 4; it feeds the
                        // background shape, the glow, the border and the shadow shape below.
                        float cornerRadius = 3;
                        Modifier background = BackgroundKt.background(keyModifier, brush, adapters.RoundedCornerShapeAdapter.roundedCornerShape(0.0f, 0.0f, cornerRadius, cornerRadius, 3), 1.0f);
                        Modifier glowModifier;
                        if (glow > 0.0f) {
                            boolean gradientGlow = ((WaterfallConfig) config.getValue()).glowBlackGradient;
                            glowModifier = DrawModifierKt.drawBehind(emptyModifier, new GlowDrawer(glow, cornerRadius, gradientGlow, glowColor));
                        } else {
                            glowModifier = emptyModifier;
                        }
                        Modifier withGlow = background.then(glowModifier);
                        Modifier borderModifier;
                        if (highlighted) {
                            long borderColor = ColorKt.Color(1711276032);
                            borderModifier = DrawModifierKt.drawBehind(emptyModifier, new BlurredBorderDrawer(cornerRadius, 5, borderColor));
                        } else {
                            borderModifier = emptyModifier;
                        }
                        Modifier fullModifier = withGlow.then(borderModifier);
                        long spotColor = ColorKt.Color(2281701376L);
                        long ambientColor = ColorKt.Color(2281701376L);
                        // The shadow wraps the complete chain, glow and border included, with the
                        // same radius-3 shape; its ambient and spot colours are the same constant.
                        Modifier shadowed = adapters.ShadowModifierAdapter.shadow(fullModifier, 4, adapters.RoundedCornerShapeAdapter.roundedCornerShape(0.0f, 0.0f, cornerRadius, cornerRadius, 3), ambientColor, spotColor, 4);
                        // Node emission follows the same create-or-reuse and set-properties
                        // sequence as the white keys, with the shadowed modifier.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(keyAlignment, false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, shadowed);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setHash);
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Like the label block, this is closed by a composer.endReplaceGroup() that runs
                        // whether or not the shine is drawn.
                        composer.startReplaceGroup(-241819547);
                        if (highlighted) {
                            // The shine covers the full key width and the top 45 percent of
                            // blackKeyHeight, aligned top-centre inside the key box; it is emitted
                            // only for highlighted black keys.
                            Modifier shine = boxScope.align(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.45f * blackKeyHeight), Alignment.Companion.getTopCenter());
                            long shineTop = ColorKt.Color(4076863487L);
                            Object shineTopColor = adapters.ColorAdapter.box(shineTop);
                            long shineBottom = ColorKt.Color(16777215);
                            BoxKt.Box(BackgroundKt.background(shine, adapters.BrushGradientAdapter.verticalGradient(CollectionsKt.listOf(new Object[]{shineTopColor, adapters.ColorAdapter.box(shineBottom)}), 0.0f, 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the black key node; unlike white keys, black keys never carry a
                        // label.
                        composer.endNode();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // The same skip test as the keyboard branch, so the settings screen can also skip
                // its body when the caller's flags and the Composer allow it.
                if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // wide is true when the box's maximum width is at least 700; a width of
                    // exactly 700 counts as wide because compare returns 0 there.
                    boolean wide = Float.compare(adapters.BoxWithConstraintsScopeAdapter.maxWidth(scope), 700) >= 0;
                    float padding = 12;
                    // The outer column fills the box minus 12 on every side and holds the header
                    // row, a 10 high spacer and the body; it stays open until the final endNode of
                    // this branch.
                    Modifier paddedModifier = adapters.LayoutModifierAdapter.padding(fillMaxSize, padding);
                    Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    adapters.UpdaterAdapter.set(composer, setLocals, columnLocals);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                        composer.updateRememberedValue(Integer.valueOf(columnHash));
                composer.apply(Integer.valueOf(columnHash), setHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    adapters.UpdaterAdapter.set(composer, setModifier, columnModifier);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // The header row centres its children vertically; it holds the clickable first
                    // text, a spacer, the title, a weighted spacer and the current-source text.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowPolicy);
                    adapters.UpdaterAdapter.set(composer, setLocals, rowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                        composer.updateRememberedValue(Integer.valueOf(rowHash));
                composer.apply(Integer.valueOf(rowHash), setHash);
                    }
                    adapters.UpdaterAdapter.set(composer, setModifier, rowModifier);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    long backColor = ThemeColors.accent();
                    long backSize = TextUnitKt.getSp(14);
                    FontWeight titleWeight = FontWeight.Companion.getBold();
                    RoundedCornerShape roundedShape = RoundedCornerShapeKt.getCircleShape();
                    Modifier backBackground = adapters.BackgroundClickableAdapter.background(ClipKt.clip(emptyModifier, roundedShape), ThemeColors.buttonBackground(), roundedShape);
                    // The chain is clip, background, clickable and then padding, so the 12 by 6
                    // padding lies inside the circle-clipped, clickable background, and a click
                    // runs onLabelClick.
                    adapters.TextAdapter.text("返回", adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, (Function0) this.onLabelClick, backBackground, null, false), padding, 6), backColor, backSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
                    float spacing = 10;
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(emptyModifier, spacing), composer, 0);
                    adapters.TextAdapter.text("音源", null, ThemeColors.textPrimary(), TextUnitKt.getSp(16), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    // A weight-1 spacer takes all the width the other header children leave,
                    // pushing the current-source text to the row's end.
                    SpacerKt.Spacer(rowScope.weight(emptyModifier, 1.0f, true), composer, 0);
                    String currentName = (String) this.dortavoName;
                    // A null name shows the fixed default string, so the header always has a value
                    // after the prefix.
                    adapters.TextAdapter.text("当前：".concat(currentName == null ? "内置 TimGM6mb" : currentName), null, ThemeColors.textSecondary(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    // Closes the header row; the spacer after it is a child of the outer column
                    // again.
                    composer.endNode();
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, spacing), composer, 0);
                    // The untyped fields are cast to their settings-mode types once and shared by
                    // both layouts below.
                    List fonts = this.notes;
                    Function0 onNoteClickFn = (Function0) this.onNoteClick;
                    Function1 colorSetsFn = (Function1) this.colorSets;
                    Function1 highlightSetsFn = (Function1) this.highlightSets;
                    Function0 noteLabelsFn = (Function0) this.noteLabels;
                    FontTuning fontTuning = (FontTuning) this.onSettingChange;
                    Function1 onKeyClickFn = (Function1) this.onKeyClick;
                    Function1 labelModeFn = (Function1) this.labelMode;
                    // Wide layout puts a 320 wide scrolling settings column beside the list, which
                    // gets the remaining width through weight 1. Narrow layout stacks a scrolling
                    // settings column of weight 1 over the list at weight 1.4, so 600 of spare
                    // height splits into 250 and 350.
                    if (wide) {
                        // The two layouts use different group keys, so when the width crosses 700
                        // the Composer treats the old layout as removed and builds the new one
                        // rather than matching its nodes.
                        composer.startReplaceGroup(-141732805);
                        MeasurePolicy splitPolicy = RowKt.rowMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(padding), Alignment.Companion.getTop(), composer, 6);
                        int splitHash = composer.getCompoundKeyHash();
                        CompositionLocalMap splitLocals = composer.getCurrentCompositionLocalMap();
                        Modifier splitModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setMeasurePolicy, splitPolicy);
                        adapters.UpdaterAdapter.set(composer, setLocals, splitLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(splitHash))) {
                            composer.updateRememberedValue(Integer.valueOf(splitHash));
                composer.apply(Integer.valueOf(splitHash), setHash);
                        }
                        adapters.UpdaterAdapter.set(composer, setModifier, splitModifier);
                        // The scroll state is remembered inside this group, so the wide layout's
                        // scroll position starts at 0 when the layout is first entered and is kept
                        // only while it stays.
                        Modifier sideScroll = androidx.compose.foundation.ScrollKt.verticalScroll(SizeKt.fillMaxHeight(adapters.LayoutModifierAdapter.width(emptyModifier, 320), 1.0f), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        MeasurePolicy sidePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                        int sideHash = composer.getCompoundKeyHash();
                        CompositionLocalMap sideLocals = composer.getCurrentCompositionLocalMap();
                        Modifier sideModifier = ComposedModifierKt.materializeModifier(composer, sideScroll);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setMeasurePolicy, sidePolicy);
                        adapters.UpdaterAdapter.set(composer, setLocals, sideLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(sideHash))) {
                            composer.updateRememberedValue(Integer.valueOf(sideHash));
                composer.apply(Integer.valueOf(sideHash), setHash);
                        }
                        adapters.UpdaterAdapter.set(composer, setModifier, sideModifier);
                        // The settings panel, a 12 spacer and the footer form the side column's
                        // scrolling content; the endNode after them closes that column before the
                        // list panel joins the split row.
                        app.dortavo.ui.DortaVoPanels.EngineSettingsPanel(currentName, noteLabelsFn, fontTuning, onKeyClickFn, labelModeFn, composer, 0);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, padding), composer, 0);
                        app.dortavo.ui.DortaVoPanels.sidePanelFooter(composer, 0);
                        composer.endNode();
                        // The list panel is the split row's second child, filling its height; the
                        // two endNode calls that follow close the split row, and the group is then
                        // ended.
                        app.dortavo.ui.DortaVoPanels.DortaVoListPanel(currentName, fonts, onNoteClickFn, colorSetsFn, highlightSetsFn, SizeKt.fillMaxHeight(rowScope.weight(emptyModifier, 1.0f, true), 1.0f), composer, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-141102420);
                        // The scrolling column takes weight 1 within the outer column, which is
                        // why its modifier is built through ColumnScopeInstance rather than a
                        // plain height.
                        Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 1.0f, true), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        MeasurePolicy stackPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                        int stackHash = composer.getCompoundKeyHash();
                        CompositionLocalMap stackLocals = composer.getCurrentCompositionLocalMap();
                        Modifier stackModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setMeasurePolicy, stackPolicy);
                        adapters.UpdaterAdapter.set(composer, setLocals, stackLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(stackHash))) {
                            composer.updateRememberedValue(Integer.valueOf(stackHash));
                composer.apply(Integer.valueOf(stackHash), setHash);
                        }
                        adapters.UpdaterAdapter.set(composer, setModifier, stackModifier);
                        // Narrow layout has no sidePanelFooter call; only the settings panel and a
                        // 12 spacer go into the scrolling column.
                        app.dortavo.ui.DortaVoPanels.EngineSettingsPanel(currentName, noteLabelsFn, fontTuning, onKeyClickFn, labelModeFn, composer, 0);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(emptyModifier, padding), composer, 0);
                        composer.endNode();
                        // The list panel is a direct child of the outer column, sitting after the
                        // closed scroll column and taking weight 1.4 of the height.
                        app.dortavo.ui.DortaVoPanels.DortaVoListPanel(currentName, fonts, onNoteClickFn, colorSetsFn, highlightSetsFn, ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 1.4f, true), composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer column on both the wide and narrow paths, balancing the
                    // startReusableNode made before the header row.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
