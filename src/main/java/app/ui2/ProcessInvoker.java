/*
 * Stores the arguments for one of two composable calls and runs that call when invoked with a
 * Composer and an Integer. Kind 0 calls DortaVoPanels.DortaVoListPanel and kind 1 calls
 * AppIcons.showLabeledChip. Each constructor sets kind and fills list, parameter and tag with
 * different types, which invoke casts back by kind. Both branches pass name, config, callback and
 * the Composer, along with id after its lowest bit is set and it goes through updateChangedFlags.
 */
package app.ui2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dortavo.ui.AppIcons;
import app.dortavo.ui.SettingsHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The fields hold different types per kind. Kind 0 uses list, parameter and tag as List, Function0
 * and Function1; kind 1 uses them as String, ImageVector and String.
 */
public final class ProcessInvoker implements Function2 {
    public final int kind;
    public final String name;
    public final Object list;
    public final Object parameter;
    public final Object tag;
    public final Modifier config;
    public final Function1 callback;
    public final int id;

    /**
     * Builds kind 1: icon, painter and tint are stored in list, parameter and tag, and invoke
     * later casts them to String, ImageVector and String.
     */
    public ProcessInvoker(String name, String icon, ImageVector painter, String tint, Modifier config, Function1 callback, int id) {
        this.kind = 1;
        this.name = name;
        this.list = icon;
        this.parameter = painter;
        this.tag = tint;
        this.config = config;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 selects the list panel; 1 and any other value take the chip branch.
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(this.id | 1);
                // Here callback comes before tag and config, while the chip branch passes config
                // before callback.
                app.dortavo.ui.DortaVoPanels.DortaVoListPanel(name, (List) this.list, (Function0) parameter, callback, (Function1) tag, config, c, u);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(this.id | 1);
                AppIcons.showLabeledChip(name, (String) this.list, (ImageVector) parameter, (String) tag, config, callback, c, u);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

    /**
     * The parameter order does not follow the field order: action is stored in callback and
     * onSuccess in tag.
     */
    public ProcessInvoker(String name, List options, Function0 onCreate, Function1 action, Function1 onSuccess, Modifier listener, int id) {
        kind = 0;
        this.name = name;
        this.list = options;
        this.parameter = onCreate;
        this.callback = action;
        this.tag = onSuccess;
        this.config = listener;
        this.id = id;
    }
}
