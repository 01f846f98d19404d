/*
 * Runs a coroutine body that checks the selected particle effect against the set allowed for a
 * mode. If the effect is not allowed, the body resets it to "particle". Mode 1 allows particle and
 * ripple, mode 2 allows seven effects, and any other mode allows only particle. The body has no
 * suspension point and runs straight through.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import app.util.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Collections;
import java.util.Set;
import androidx.compose.runtime.MutableState;

/** 当前模式不支持所选粒子效果时，回退为 "particle"。 */
public final class ParticleModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MutableState particleState;

    public ParticleModeCoroutine(int i, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.mode = i;
        this.particleState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ParticleModeCoroutine(this.mode, this.particleState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke builds a fresh instance bound to the given continuation, carrying over the
        // captured mode and state, and runs its body at once.
        ParticleModeCoroutine coroutine = (ParticleModeCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int mode = this.mode;
        Set enabled;
        if (mode != 1) {
            if (mode != 2) {
                enabled = Collections.singleton("particle");
            } else {
                enabled = kotlin.collections.SetsKt.setOf(new String[]{"particle", "ripple", "wave", "pillar", "burst", "glowSpread", "dissolve"});
            }
        } else {
            enabled = kotlin.collections.SetsKt.setOf(new String[]{"particle", "ripple"});
        }
        MutableState particleState = this.particleState;
        // For example, mode 1 with "wave" selected fails the check, so the state becomes
        // "particle"; a null value is also not contained and is reset the same way.
        if (!enabled.contains((String) particleState.getValue())) {
            particleState.setValue("particle");
        }
        return Unit.INSTANCE;
    }
}
