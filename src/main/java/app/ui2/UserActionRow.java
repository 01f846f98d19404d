/*
 * Composes the action buttons for one user inside a FlowRow, one PanelDefaults.ActionTextButton
 * each for onAddFriend, onKick, onBlock, onToggleMute and onReport, every button with a label and
 * a vector icon. Which buttons appear depends on isFriend and canKick, and on whether user.name is
 * non-null and differs from currentUserName. Only the mute button is drawn on every composition.
 * Click handlers for the user-directed buttons are StringAction objects kept in composition memory
 * and rebuilt only when their callback or the user changes. The six icon vectors are built from
 * path data on first use and then shared by every instance through static fields.
 */
package app.ui2;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import app.api.SettingsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compose calls this with the FlowRow scope, the Composer and the changed-flag integer. It returns
 * Unit whether the buttons were emitted or skipped.
 */
public final class UserActionRow implements Function3 {
    /** Cache of the Filled.PersonAdd icon vector (was the icon library's lazy backing field), built on first use. */
    private static ImageVector personAddIconCache;
    /** Cache of the Filled.Logout icon vector (was the icon library's lazy backing field), built on first use. */
    private static ImageVector logoutIconCache;
    /** Cache of the Filled.Block icon vector (was the icon library's lazy backing field), built on first use. */
    private static ImageVector blockIconCache;
    /** Cache of the Filled.VolumeUp icon vector (was the icon library's lazy backing field), built on first use. */
    private static ImageVector volumeUpIconCache;
    /** Cache of the Filled.VolumeOff icon vector (was the icon library's lazy backing field), built on first use. */
    private static ImageVector volumeOffIconCache;
    /** Cache of the Filled.Flag icon vector (was the icon library's lazy backing field), built on first use. */
    private static ImageVector flagIconCache;
    /**
     * When true, the button wired to onAddFriend is left out entirely.
     */
    public final boolean isFriend;
    /**
     * Its name is compared with currentUserName before every user-directed button, and the same
     * object is handed to each StringAction.
     */
    public final SettingsState user;
    /**
     * A null value never equals a non-null name, so with no current name every user-directed
     * button passes the name test.
     */
    public final String currentUserName;
    public final Function1 onAddFriend;
    /**
     * Adds a second condition on top of the name test, for the button wired to onKick only.
     */
    public final boolean canKick;
    public final Function1 onKick;
    public final Function1 onBlock;
    /**
     * Picks both the mute button's label and its icon. The callback is the same either way.
     */
    public final boolean isMuted;
    /**
     * Passed directly to the mute button with no wrapper, so it is not remembered.
     */
    public final Function0 onToggleMute;
    public final Function1 onReport;

    public UserActionRow(boolean isFriend, SettingsState user, String currentUserName, Function1 onAddFriend, boolean canKick, Function1 onKick, Function1 onBlock, boolean isMuted, Function0 onToggleMute, Function1 onReport) {
        this.isFriend = isFriend;
        this.user = user;
        this.currentUserName = currentUserName;
        this.onAddFriend = onAddFriend;
        this.canKick = canKick;
        this.onKick = onKick;
        this.onBlock = onBlock;
        this.isMuted = isMuted;
        this.onToggleMute = onToggleMute;
        this.onReport = onReport;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        FlowRowScope FlowRow = (FlowRowScope) receiver;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        // The body runs unless the masked flags are exactly 16 and the composer reports that it
        // may skip. For example, flags 16 with skipping true go to skipToGroupEnd, while flags 17,
        // or flags 0 with skipping true, compose the row.
        if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
            // This group surrounds the add-friend block and is opened and closed whether or not
            // the button is drawn. So the group layout seen by later blocks does not depend on
            // isFriend or on the name.
            composer.startReplaceableGroup(-338423282);
            // rememberedValue returns this sentinel when nothing has been stored in the current
            // slot yet.
            Object empty = Composer.Companion.getEmpty();
            boolean friend = this.isFriend;
            String currentUserName = this.currentUserName;
            SettingsState user = this.user;
            // Actions on a user are only offered when it is not the current user.
            if (!friend) {
                String name = user.name;
                // For example, name "a" with current name "b" shows the button, name "a" with
                // current name "a" hides it, and a null name always hides it.
                if (name != null && !name.equals(currentUserName)) {
                    composer.startReplaceableGroup(-338419468);
                    Function1 onAddFriend = this.onAddFriend;
                    // The non-short-circuit | makes both changed calls run every time, because
                    // each one reads and updates its own slot. With || the second slot would be
                    // skipped whenever the first reported a change.
                    boolean changed = composer.changed(onAddFriend) | composer.changed(user);
                    Object rememberedValue = composer.rememberedValue();
                    // A new handler is built on the first composition, when the slot holds the
                    // sentinel, or whenever either input changed. Otherwise the stored handler is
                    // reused, so the button receives the same instance across recompositions.
                    if (changed || rememberedValue == empty) {
                        // The last argument is 0 here and 1, 2 and 3 for the kick, block and
                        // report handlers. It is passed to StringAction together with the callback
                        // and the user.
                        rememberedValue = new StringAction(onAddFriend, user, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // Closes the inner group that held only the remembered handler, before any
                    // icon or button work.
                    composer.endReplaceableGroup();
                    // The icon vector is built on first use and cached.
                    ImageVector personAddIcon = personAddIconCache;
                    if (personAddIcon == null) {
                        ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Filled.PersonAdd", 24.0f, 24.0f, false, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor fill = adapters.SolidColorAdapter.box(adapters.ColorAdapter.Black);
                        PathBuilder path = new PathBuilder();
                        // First subpath: a closed loop through (15,12), (19,8), (15,4) and (11,8),
                        // which is a circle of radius 4 centred at (15,8).
                        path.moveTo(15.0f, 12.0f);
                        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
                        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        path.close();
                        // Second subpath traces a plus sign from (6,10). Its horizontal bar spans
                        // x 1 to 9 at y 10 to 12, and its vertical bar spans y 7 to 15 at x 4 to
                        // 6, so it is centred at (5,11).
                        path.moveTo(6.0f, 10.0f);
                        path.lineTo(6.0f, 7.0f);
                        path.lineTo(4.0f, 7.0f);
                        path.verticalLineToRelative(3.0f);
                        path.lineTo(1.0f, 10.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(3.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(6.0f, 10.0f);
                        path.close();
                        // Third subpath: from (15,14) it curves out to (7,18) and closes along a
                        // flat base at y 20 that spans x 7 to 23.
                        path.moveTo(15.0f, 14.0f);
                        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        path.close();
                        adapters.ImageVectorBuilderAdapter.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                        personAddIcon = builder.build();
                        // The cache is written only after build() returns, so a build that throws
                        // leaves it null and the next composition tries again.
                        personAddIconCache = personAddIcon;
                    }
                    // Reached only when both conditions above hold. Otherwise nothing is emitted
                    // here, and the outer group still closes just below.
                    PanelDefaults.ActionTextButton("\u6dfb\u52a0\u597d\u53cb", onClick, null, false, 0L, 0L, false, 12, personAddIcon, null, composer, 12582918, 636);
                }
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-338415901);
            // Requires canKick as well as the same non-null, different-name test used by the other
            // user-directed buttons.
            if (this.canKick) {
                String name = user.name;
                if (name != null && !name.equals(currentUserName)) {
                    composer.startReplaceableGroup(-338412177);
                    Function1 onKick = this.onKick;
                    boolean changed = composer.changed(onKick) | composer.changed(user);
                    Object rememberedValue = composer.rememberedValue();
                    // Follows the same remember rule as the first button, keyed on onKick and
                    // user.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new StringAction(onKick, user, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    ImageVector logoutIcon = logoutIconCache;
                    if (logoutIcon == null) {
                        ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Filled.Logout", 24.0f, 24.0f, false, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor fill = adapters.SolidColorAdapter.box(adapters.ColorAdapter.Black);
                        PathBuilder path = new PathBuilder();
                        // Arrow: from (17,7) it meets a shaft that runs from x 8 to 18.17 between
                        // y 11 and 13, and it ends at the tip (22,12).
                        path.moveTo(17.0f, 7.0f);
                        path.lineToRelative(-1.41f, 1.41f);
                        path.lineTo(18.17f, 11.0f);
                        path.horizontalLineTo(8.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(10.17f);
                        path.lineToRelative(-2.58f, 2.58f);
                        path.lineTo(17.0f, 17.0f);
                        path.lineToRelative(5.0f, -5.0f);
                        path.close();
                        // Bracket: an open box from x 2 to 12 and y 3 to 21 with walls 2 units
                        // thick and curved left corners, leaving the right side open for the
                        // arrow.
                        path.moveTo(4.0f, 5.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineTo(3.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineTo(4.0f);
                        path.verticalLineTo(5.0f);
                        path.close();
                        adapters.ImageVectorBuilderAdapter.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                        logoutIcon = builder.build();
                        logoutIconCache = logoutIcon;
                    }
                    // Uses the same button parameters as the first button, with the kick handler
                    // and the logout icon.
                    PanelDefaults.ActionTextButton("\u8e22\u51fa\u623f\u95f4", onClick, null, false, 0L, 0L, false, 12, logoutIcon, null, composer, 12582918, 636);
                }
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-338408873);
            // No flag of its own gates this button; only the name test decides whether it appears.
            String name = user.name;
            if (name != null && !name.equals(currentUserName)) {
                composer.startReplaceableGroup(-338405520);
                Function1 onBlock = this.onBlock;
                boolean changed = composer.changed(onBlock) | composer.changed(user);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new StringAction(onBlock, user, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceableGroup();
                ImageVector blockIcon = blockIconCache;
                if (blockIcon == null) {
                    ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Filled.Block", 24.0f, 24.0f, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = adapters.SolidColorAdapter.box(adapters.ColorAdapter.Black);
                    PathBuilder path = new PathBuilder();
                    // Outer ring: a circle of radius 10 centred at (12,12), started and finished
                    // at (12,2).
                    path.moveTo(12.0f, 2.0f);
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    path.close();
                    // The two inner subpaths are halves of a radius-8 circle. They are separated
                    // by a diagonal band between the line from (16.9,5.69) to (5.69,16.9) and the
                    // line from (7.1,18.31) to (18.31,7.1).
                    path.moveTo(4.0f, 12.0f);
                    path.curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
                    path.curveToRelative(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f);
                    path.lineTo(5.69f, 16.9f);
                    path.curveTo(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f);
                    path.close();
                    path.moveTo(12.0f, 20.0f);
                    path.curveToRelative(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f);
                    path.lineTo(18.31f, 7.1f);
                    path.curveTo(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f);
                    path.curveToRelative(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
                    path.close();
                    adapters.ImageVectorBuilderAdapter.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                    blockIcon = builder.build();
                    blockIconCache = blockIcon;
                }
                PanelDefaults.ActionTextButton("\u62c9\u9ed1", onClick, null, false, 0L, 0L, false, 12, blockIcon, null, composer, 12582918, 636);
            }
            composer.endReplaceableGroup();
            // With isMuted true the first label and the VolumeUp vector are used; with false, the
            // second label and VolumeOff. Only the chosen vector is built, so each cache fills the
            // first time its own state is shown.
            boolean muted = this.isMuted;
            String muteLabel = muted ? "\u53d6\u6d88\u9759\u97f3" : "\u9759\u97f3";
            ImageVector volumeIcon;
            if (muted) {
                volumeIcon = volumeUpIconCache;
                if (volumeIcon == null) {
                    ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Filled.VolumeUp", 24.0f, 24.0f, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = adapters.SolidColorAdapter.box(adapters.ColorAdapter.Black);
                    PathBuilder path = new PathBuilder();
                    // Speaker: a box from x 3 to 7 and y 9 to 15 that widens to a cone reaching x
                    // 12, from y 4 to 20.
                    path.moveTo(3.0f, 9.0f);
                    path.verticalLineToRelative(6.0f);
                    path.horizontalLineToRelative(4.0f);
                    path.lineToRelative(5.0f, 5.0f);
                    path.lineTo(12.0f, 4.0f);
                    path.lineTo(7.0f, 9.0f);
                    path.lineTo(3.0f, 9.0f);
                    path.close();
                    // Then two arcs to the right: a small one from (14,7.97) to (14,16.02) around
                    // (16.5,12), and an outer band starting at (14,3.23) that reaches x 21.
                    path.moveTo(16.5f, 12.0f);
                    path.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                    path.verticalLineToRelative(8.05f);
                    path.curveToRelative(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                    path.close();
                    path.moveTo(14.0f, 3.23f);
                    path.verticalLineToRelative(2.06f);
                    path.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                    path.reflectiveCurveToRelative(-2.11f, 5.85f, -5.0f, 6.71f);
                    path.verticalLineToRelative(2.06f);
                    path.curveToRelative(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
                    path.reflectiveCurveToRelative(-2.99f, -7.86f, -7.0f, -8.77f);
                    path.close();
                    adapters.ImageVectorBuilderAdapter.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                    volumeIcon = builder.build();
                    volumeUpIconCache = volumeIcon;
                }
            } else {
                volumeIcon = volumeOffIconCache;
                if (volumeIcon == null) {
                    ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Filled.VolumeOff", 24.0f, 24.0f, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = adapters.SolidColorAdapter.box(adapters.ColorAdapter.Black);
                    PathBuilder path = new PathBuilder();
                    // Uses the same speaker and arcs, cut into pieces, plus a diagonal bar whose
                    // ends lie between (4.27,3) and (3,4.27) at the top left and between
                    // (19.73,21) and (21,19.73) at the bottom right.
                    path.moveTo(16.5f, 12.0f);
                    path.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                    path.verticalLineToRelative(2.21f);
                    path.lineToRelative(2.45f, 2.45f);
                    path.curveToRelative(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f);
                    path.close();
                    path.moveTo(19.0f, 12.0f);
                    path.curveToRelative(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f);
                    path.lineToRelative(1.51f, 1.51f);
                    path.curveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f);
                    path.curveToRelative(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
                    path.verticalLineToRelative(2.06f);
                    path.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                    path.close();
                    path.moveTo(4.27f, 3.0f);
                    path.lineTo(3.0f, 4.27f);
                    path.lineTo(7.73f, 9.0f);
                    path.lineTo(3.0f, 9.0f);
                    path.verticalLineToRelative(6.0f);
                    path.horizontalLineToRelative(4.0f);
                    path.lineToRelative(5.0f, 5.0f);
                    path.verticalLineToRelative(-6.73f);
                    path.lineToRelative(4.25f, 4.25f);
                    path.curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f);
                    path.verticalLineToRelative(2.06f);
                    path.curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f);
                    path.lineTo(19.73f, 21.0f);
                    path.lineTo(21.0f, 19.73f);
                    path.lineToRelative(-9.0f, -9.0f);
                    path.lineTo(4.27f, 3.0f);
                    path.close();
                    path.moveTo(12.0f, 4.0f);
                    path.lineTo(9.91f, 6.09f);
                    path.lineTo(12.0f, 8.18f);
                    path.lineTo(12.0f, 4.0f);
                    path.close();
                    adapters.ImageVectorBuilderAdapter.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                    volumeIcon = builder.build();
                    volumeOffIconCache = volumeIcon;
                }
            }
            // Emitted on every composition, outside any replaceable group. Its changed-flag
            // argument is 12582912, which differs from the other buttons' value.
            PanelDefaults.ActionTextButton(muteLabel, this.onToggleMute, null, false, 0L, 0L, false, 12, volumeIcon, null, composer, 12582912, 636);
            String reportedName = user.name;
            // The report button repeats the name test with its own read of user.name, and no outer
            // group surrounds it.
            if (reportedName != null && !reportedName.equals(currentUserName)) {
                composer.startReplaceableGroup(-338392111);
                Function1 onReport = this.onReport;
                boolean changed = composer.changed(onReport) | composer.changed(user);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new StringAction(onReport, user, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceableGroup();
                ImageVector flagIcon = flagIconCache;
                if (flagIcon == null) {
                    ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Filled.Flag", 24.0f, 24.0f, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = adapters.SolidColorAdapter.box(adapters.ColorAdapter.Black);
                    PathBuilder path = new PathBuilder();
                    // Outline: a pole from x 5 to 7 running y 4 to 21, and cloth that steps out to
                    // x 20 between y 6 and 16, with a small offset at (12.6,14) to (13,16).
                    path.moveTo(14.4f, 6.0f);
                    path.lineTo(14.0f, 4.0f);
                    path.horizontalLineTo(5.0f);
                    path.verticalLineToRelative(17.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineToRelative(-7.0f);
                    path.horizontalLineToRelative(5.6f);
                    path.lineToRelative(0.4f, 2.0f);
                    path.horizontalLineToRelative(7.0f);
                    path.verticalLineTo(6.0f);
                    path.close();
                    adapters.ImageVectorBuilderAdapter.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                    flagIcon = builder.build();
                    flagIconCache = flagIcon;
                }
                // This is the last button in the row. It uses the same parameters as the block
                // button, with the report handler and the flag icon.
                PanelDefaults.ActionTextButton("\u4e3e\u62a5", onClick, null, false, 0L, 0L, false, 12, flagIcon, null, composer, 12582918, 636);
            }
        } else {
            // Skipping keeps what the previous composition emitted for this row, so no button,
            // handler or icon code runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
