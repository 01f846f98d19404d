/*
 * Drops the entry for the selected key from a stored map and cancels its notification, but only
 * while NotificationHelper2.stateFlag is true. invoke builds a fresh instance through create and
 * runs invokeSuspend at once; that body reads valueState, saves the reduced fontMapState map
 * through PanelDefaults.saveUnreadCounts and then calls NotificationHelper2.cancelNotification.
 */
package app.ui2;

import kotlin.ResultKt;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.dortavo.ui.AppIcons;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FontSelectionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState valueState;
    public final MutableState fontMapState;

    public FontSelectionSaver(Context context, MutableState valueState, MutableState fontMapState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.valueState = valueState;
        this.fontMapState = fontMapState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        MutableState mutableState = valueState;
        MutableState mutableState2 = fontMapState;
        return new FontSelectionSaver(context, mutableState, mutableState2, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        FontSelectionSaver fontSelectionSaver = (FontSelectionSaver) create(coroutineScope, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so all of the work is done before invoke returns Unit.
        fontSelectionSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // With the flag false, or valueState null, the body returns Unit and neither the map nor
        // any notification is touched.
        if (((Boolean) NotificationHelper2.stateFlag.getValue()).booleanValue()) {
            List list = PanelDefaults.accentColors;
            String str = (String) valueState.getValue();
            if (str != null) {
                // MapsKt.minus builds a new map; if str is not a key, the saved map has the same
                // entries as before.
                MutableState mutableState = fontMapState;
                // saveUnreadCounts receives the current map without key str. This happens
                // before any notification is cancelled.
                PanelDefaults.saveUnreadCounts(mutableState, MapsKt.minus((Map) mutableState.getValue(), str));
                Context context = this.context;
                // A null context still lets the map update happen; only the cancellation is
                // skipped.
                if (context != null) {
                    NotificationHelper2.cancelNotification(context, str);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
