/*
 * Suspend lambda that reloads the song list and the sound font list and publishes each one into
 * its own state, songs first. invoke builds a fresh instance bound to the given continuation and
 * runs its body directly, so the loading happens on the calling thread without suspending.
 */
package app.ui2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

import java.util.List;

public final class ReloadListsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState songsState;

    public final MutableState soundFontsState;

    public ReloadListsCoroutine(MutableState songsState, MutableState soundFontsState, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, continuation);
        this.songsState = songsState;
        this.soundFontsState = soundFontsState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each new instance shares the same two state holders, so every run writes into the same
        // states.
        return new ReloadListsCoroutine(this.songsState, this.soundFontsState, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        ReloadListsCoroutine reloadListsCoroutine = (ReloadListsCoroutine) create(coroutineScope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is ignored, and Unit is returned instead.
        reloadListsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here before any loading begins.
        ResultKt.throwOnFailure(result);
        List songs = CardComponents.loadSongs();
        List list = PanelDefaults.accentColors;
        this.songsState.setValue(songs);
        this.soundFontsState.setValue(AppIcons.listSoundFonts());
        return Unit.INSTANCE;
    }
}
