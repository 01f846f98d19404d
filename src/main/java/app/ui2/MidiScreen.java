package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.midi.player.StoredSong;
import screens.Panels;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen body for the player page, held as an object so the three-argument h can be re-run later.
 * Every field is captured once at construction and passed through unchanged to the header buttons
 * and the two panels.
 */
public final class MidiScreen implements K1.f_2 {

    public final StoredSong bgSong;
    public final boolean backgroundMusic;
    public final long bgSelectionStartMs;
    public final long bgSelectionEndMs;
    public final double backgroundMusicVolume;
    public final boolean showBgControls;
    public final String bgTitle;
    public final K1.a_2 togglePlayPause;
    public final K1.a_2 onPickMidi;
    public final K1.c_2 onSelectionChange;
    public final K1.c_2 onVolumeChange;
    public final List fileItems;
    public final String exportPath;
    public final K1.c_2 onFileSelected;
    public final K1.c_2 onFileAction;
    public final K1.a_2 onBack;
    public final K1.a_2 onImportMidi;
    public final K1.a_2 onExportMidi;

    public MidiScreen(StoredSong bgSong, boolean backgroundMusic, long bgSelectionStartMs, long bgSelectionEndMs,
            double backgroundMusicVolume, boolean showBgControls, String bgTitle, K1.a_2 togglePlayPause,
            K1.a_2 onPickMidi, K1.c_2 onSelectionChange, K1.c_2 onVolumeChange, List fileItems, String exportPath,
            K1.c_2 onFileSelected, K1.c_2 onFileAction, K1.a_2 onBack, K1.a_2 onImportMidi, K1.a_2 onExportMidi) {
        this.bgSong = bgSong;
        this.backgroundMusic = backgroundMusic;
        this.bgSelectionStartMs = bgSelectionStartMs;
        this.bgSelectionEndMs = bgSelectionEndMs;
        this.backgroundMusicVolume = backgroundMusicVolume;
        this.showBgControls = showBgControls;
        this.bgTitle = bgTitle;
        this.togglePlayPause = togglePlayPause;
        this.onPickMidi = onPickMidi;
        this.onSelectionChange = onSelectionChange;
        this.onVolumeChange = onVolumeChange;
        this.fileItems = fileItems;
        this.exportPath = exportPath;
        this.onFileSelected = onFileSelected;
        this.onFileAction = onFileAction;
        this.onBack = onBack;
        this.onImportMidi = onImportMidi;
        this.onExportMidi = onExportMidi;
    }

    /**
     * Lays out a header row above the player and file-list panels. When the available width is 700
     * or more, the panels sit side by side in one row; otherwise they are stacked in a column.
     */
    @Override
    public final Object h(Object $this$BoxWithConstraints, Object $composer, Object obj2) {
        t.s_2 scope = (t.s_2) $this$BoxWithConstraints;
        K.p_2 composer = (K.p_2) $composer;
        int changed = ((Number) obj2).intValue();
        L1.i_2.e(scope, "$this$BoxWithConstraints");
        // If the scope's change bits are not yet known, they are filled in by comparing the scope
        // (4 when it differs, 2 when it does not). The whole body is skipped through Q() only when
        // the masked flags equal 18 and composer.C() agrees.
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            // The threshold is inclusive: a value of exactly 700 already picks the side-by-side
            // layout.
            boolean wide = Float.compare(scope.c(), 700) >= 0;
            W.n_2 modifier = W.n_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            // This 12 is used three times: as the outer padding, as the horizontal padding of the
            // back label, and as the gap between the side-by-side panels.
            float contentPadding = 12;
            W.q_2 rootModifier = androidx.compose.foundation.layout.a_2.o(fillMaxSize, contentPadding);
            t.v_2 columnPolicy = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
            int columnKey = composer.P;
            K.n0_2 columnLocals = composer.n();
            W.q_2 columnModifier = W.a_2.d(composer, rootModifier);
            u0.h_2.c.getClass();
            u0.f_2 nodeFactory = u0.g_2.b;
            // A new node is created only while composer.O is set. Otherwise the existing node is
            // reused, and the setters below update it in place.
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            // The setters run in a fixed order: measure policy, locals, composite key, then
            // modifier. Every node opened in this method repeats the same order.
            K.d_2.T(composer, setMeasurePolicy, columnPolicy);
            u0.e_2 setLocals = u0.g_2.e;
            K.d_2.T(composer, setLocals, columnLocals);
            u0.e_2 setCompositeKey = u0.g_2.g;
            // The composite key is written only when inserting or when the stored value differs
            // from columnKey, which avoids a redundant write on every pass.
            if (composer.O || !L1.i_2.a(composer.L(), columnKey)) {
                C.j_2.D(columnKey, composer, columnKey, setCompositeKey);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, columnModifier);
            W.h_2 centerVertically = W.b_2.n;
            t.Z_2 headerPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
            int headerKey = composer.P;
            K.n0_2 headerLocals = composer.n();
            W.q_2 headerModifier = W.a_2.d(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, headerPolicy);
            K.d_2.T(composer, setLocals, headerLocals);
            if (composer.O || !L1.i_2.a(composer.L(), headerKey)) {
                C.j_2.D(headerKey, composer, headerKey, setCompositeKey);
            }
            K.d_2.T(composer, setModifier, headerModifier);
            t.b0_2 rowScope = t.b0_2.a;
            long backColor = ThemeColors.accent();
            long backFontSize = l2.d_2.E(14);
            I0.l_2 fontWeight = I0.l_2.i;
            y.d_2 pillShape = y.e_2.a;
            W.q_2 backBackground = androidx.compose.foundation.a_2.b(m0.d_2.q(modifier, pillShape),
                    ThemeColors.surface(), pillShape);
            // The back label gets its pill-shaped clip and surface background first, then becomes
            // clickable, so the whole pill calls onBack.
            W.q_2 backClickable = androidx.compose.foundation.a_2.e(7, onBack, backBackground, null, false);
            float smallGap = 6;
            H.e0_2.b("返回", androidx.compose.foundation.layout.a_2.p(backClickable, contentPadding, smallGap),
                    backColor, backFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131024);
            float gap = 10;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, gap));
            H.e0_2.b("播放器", null, ThemeColors.textPrimary(), l2.d_2.E(16), null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // This spacer has weight 1 and fills the row, which pushes the import and export
            // buttons to the end.
            t.b_2.b(composer, rowScope.a(modifier, 1.0F, true));
            j0.e_2 openIcon = g0.f_2.Q();
            PanelDefaults.ToolbarButton("打开 .mid", onImportMidi, null, false, 0L, 0L, false, 12, openIcon, null,
                    composer, 12582918, 636);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, smallGap));
            String exportPath = this.exportPath;
            // A null exportPath disables the export button. The button still renders, with the
            // same icon.
            boolean canExport = exportPath != null;
            j0.e_2 downloadIcon = g0.f_2.n;
            // Builds the download icon on first use and caches it.
            if (downloadIcon == null) {
                float width = 24;
                float height = 24;
                j0.d_2 builder = new j0.d_2("Download", width, height, false, 224);
                d0.V_2 stroke = g0.f_2.e0();
                int fillType = j0.A_2.a;
                ArrayList list = new ArrayList<>(32);
                // Icon path on a 24 by 24 box: a vertical stroke from (12,3) to (12,15), an
                // arrowhead from (7,10) through (12,15) to (17,10), and a baseline from (4,20) to
                // (20,20).
                list.add(new j0.m_2(12.0F, 3.0F));
                list.add(new j0.l_2(12.0F, 15.0F));
                list.add(new j0.m_2(7.0F, 10.0F));
                list.add(new j0.l_2(12.0F, 15.0F));
                list.add(new j0.l_2(17.0F, 10.0F));
                list.add(new j0.m_2(4.0F, 20.0F));
                list.add(new j0.l_2(20.0F, 20.0F));
                // The path is drawn as a stroke of width 2.0 with no fill.
                j0.d_2.a(builder, list, null, stroke, 2.0F, 1, 1, 4.0F);
                downloadIcon = builder.b();
                g0.f_2.n = downloadIcon;
            }
            PanelDefaults.ToolbarButton("导出 .mid", onExportMidi, null, false, 0L, 0L, canExport, 12, downloadIcon,
                    null, composer, 12582918, 572);
            // Closes the header row that was opened before the back label.
            composer.q(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, gap));
            // Wide layouts show both panels side by side, narrow ones stack them.
            if (wide) {
                // Each branch uses its own group key, so switching between wide and narrow does
                // not reuse the other branch's slots.
                composer.V(-2040530939);
                t.Z_2 panelsPolicy = t.Y_2.b(t.h_2.g(contentPadding), W.b_2.m, composer, 6);
                int panelsKey = composer.P;
                K.n0_2 panelsLocals = composer.n();
                W.q_2 panelsModifier = W.a_2.d(composer, fillMaxSize);
                composer.Z();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.i0();
                }
                K.d_2.T(composer, setMeasurePolicy, panelsPolicy);
                K.d_2.T(composer, setLocals, panelsLocals);
                if (composer.O || !L1.i_2.a(composer.L(), panelsKey)) {
                    C.j_2.D(panelsKey, composer, panelsKey, setCompositeKey);
                }
                K.d_2.T(composer, setModifier, panelsModifier);
                // The weights 0.42 and 0.58 add up to 1, so the two panels share the full row
                // width between them.
                Panels.PlayerPanel(androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 0.42F, true), 1.0F),
                        bgSong, backgroundMusic, bgSelectionStartMs, bgSelectionEndMs, backgroundMusicVolume,
                        showBgControls, bgTitle, togglePlayPause, onPickMidi, onSelectionChange, onVolumeChange,
                        composer, 0, 0);
                Panels.FileListPanel(androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 0.58F, true), 1.0F),
                        fileItems, exportPath, onFileSelected, onFileAction, composer, 0);
                composer.q(true);
                composer.q(false);
            } else {
                composer.V(-2039526508);
                // In the stacked layout both panels take the full width, with a gap of 10 between
                // them.
                Panels.PlayerPanel(androidx.compose.foundation.layout.a_2.g(modifier, 1.0F), bgSong, backgroundMusic,
                        bgSelectionStartMs, bgSelectionEndMs, backgroundMusicVolume, showBgControls, bgTitle,
                        togglePlayPause, onPickMidi, onSelectionChange, onVolumeChange, composer, 6, 0);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, gap));
                Panels.FileListPanel(m0.a_2.E(androidx.compose.foundation.layout.a_2.g(modifier, 1.0F), 1.0F),
                        fileItems, exportPath, onFileSelected, onFileAction, composer, 0);
                composer.q(false);
            }
            // Closes the outer column opened at the top of the else branch.
            composer.q(true);
        }
        return y1.m_2.a;
    }
}
