/*
 * Stores the arguments for one of two composable calls and runs that call when a Composer invokes
 * it as a Function2. Kind 0 holds a Bitmap and calls BitmapDialogs.BitmapDialog; kind 1 holds a
 * String and an ImageVector and calls PanelDefaults.IconLabel. Each constructor fixes kind and
 * fills the shared fields, and invoke casts those fields back by kind, so the stored types must
 * match the kind. Both calls get defaults unchanged and changed after updateChangedFlags.
 */
package app.ui2;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import imaging.BitmapDialogs;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class BitmapOrPathAction implements Function2 {
    /**
     * Set to 0 by the Bitmap constructor and 1 by the String one; invoke sends 0 to BitmapDialog
     * and any other value to IconLabel.
     */
    public final int kind;
    public final Function0 action;
    /**
     * Holds a Function1 under kind 0 and an ImageVector under kind 1.
     */
    public final Object argument;
    public final Object content;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Builds kind 0: the bitmap goes into content and loopCount into argument, loopX becomes
     * changed and loopY becomes defaults.
     */
    public BitmapOrPathAction(Bitmap bitmap, Function0 mode, Function1 loopCount, boolean playing, int loopX, int loopY) {
        kind = 0;
        content = bitmap;
        action = mode;
        argument = loopCount;
        flag = playing;
        changed = loopX;
        defaults = loopY;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // The casts fail fast: p1 must be a Composer and p2 an Integer, whose value is
                // otherwise unused.
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                // changed gets its lowest bit set before going through updateChangedFlags.
                int u = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                boolean z = flag;
                Function1 f2 = (Function1) argument;
                int ls = defaults;
                BitmapDialogs.BitmapDialog((Bitmap) content, action, f2, z, c, u, ls);

                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int u = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function0 f1 = action;
                int ls = defaults;
                // The argument order differs from kind 0: here the flag comes before the
                // Function0.
                PanelDefaults.IconLabel((String) content, (ImageVector) argument, flag, f1, c, u, ls);

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * For kind 1, content must be a String and argument a ImageVector, as the default branch casts
     * them.
     */
    public BitmapOrPathAction(String icon, ImageVector painter, boolean selected, Function0 onClick, int loopX, int loopY) {
        kind = 1;
        content = icon;
        argument = painter;
        flag = selected;
        action = onClick;
        changed = loopX;
        defaults = loopY;
    }
}
