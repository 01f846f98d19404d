/*
 * Coroutine body that reports the outcome of a song import. When the imported song is present, the
 * song list is reloaded from CardComponents into listState and a success message with the title
 * and code 1 is shown. When it is null, messageState receives a failure pair with code 2 instead.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import app.midi.player.StoredSong;
import app.dortavo.ui.AppIcons;
import app.util.UiActions;
import app.ui.CardComponents;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoredSong importData;
    public final MutableState listState;
    public final MutableState messageState;

    public ImportDataTask(StoredSong songData, MutableState lstState, MutableState msgState, Continuation continuation) {
        super(2, continuation);
        this.importData = songData;
        this.listState = lstState;
        this.messageState = msgState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState lstState = this.listState;
        MutableState msgState = this.messageState;
        return new ImportDataTask(this.importData, lstState, msgState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        ImportDataTask task = (ImportDataTask) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        MutableState msgState = this.messageState;
        StoredSong songData = this.importData;
        if (songData != null) {
            // The whole list is reloaded from storage rather than songData being appended to the
            // current one.
            List songs = CardComponents.loadSongs();
            List accentColors = PanelDefaults.accentColors;
            this.listState.setValue(songs);
            UiActions.showMessage("已导入：" + songData.title, Integer.valueOf(1), msgState);
        } else {
            Integer code = Integer.valueOf(2);
            Pair failure = new Pair("导入失败", code);
            List accentColors = PanelDefaults.accentColors;
            msgState.setValue(failure);
        }
        return Unit.INSTANCE;
    }
}
