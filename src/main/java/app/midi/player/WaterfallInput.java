package app.midi.player;

/**
 * The key-colour values one edit hands to ChatActionTask (kind 4), which copies them into a
 * WaterfallConfig: white-key gradient flag and top/bottom, black-key gradient flag and top/bottom,
 * and the white and black glow colours, in that order.
 */
public final class WaterfallInput {
    public final boolean noteBodyOn;
    public final int noteHeadHeightPct;
    public final int naturalTailHeightPct;
    public final boolean pianoOn;
    public final int waterMoveSpeedPct;
    public final int keyAlphaPct;
    public final int labelMaxLen;
    public final int fireworkSizePct;

    public WaterfallInput(boolean noteBodyOn, int noteHeadHeightPct, int naturalTailHeightPct, boolean pianoOn, int waterMoveSpeedPct, int keyAlphaPct, int labelMaxLen, int fireworkSizePct) {
        this.noteBodyOn = noteBodyOn;
        this.noteHeadHeightPct = noteHeadHeightPct;
        this.naturalTailHeightPct = naturalTailHeightPct;
        this.pianoOn = pianoOn;
        this.waterMoveSpeedPct = waterMoveSpeedPct;
        this.keyAlphaPct = keyAlphaPct;
        this.labelMaxLen = labelMaxLen;
        this.fireworkSizePct = fireworkSizePct;
    }
}
