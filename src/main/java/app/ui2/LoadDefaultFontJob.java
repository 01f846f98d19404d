/*
 * Coroutine body that marks the default sound source as unavailable. It clears the font state to
 * null and publishes a failure status paired with 2. It has no suspension points, so a single call
 * to invokeSuspend finishes the work.
 */
package app.ui2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import app.audio.DortaVoInfo;
import app.dortavo.ui.AppIcons;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadDefaultFontJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState<DortaVoInfo> $dortaVoState;
    public final MutableState<Pair<String, Integer>> $statusState;

    public LoadDefaultFontJob(MutableState<DortaVoInfo> mutableState, MutableState<Pair<String, Integer>> mutableState2, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.$dortaVoState = mutableState;
        this.$statusState = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadDefaultFontJob(this.$dortaVoState, this.$statusState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadDefaultFontJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is changed.
        ResultKt.throwOnFailure(result);
        // A null value tells observers of this state that no font is loaded.
        this.$dortaVoState.setValue(null);
        this.$statusState.setValue(new Pair<>("默认音源加载失败", 2));
        return Unit.INSTANCE;
    }
}
