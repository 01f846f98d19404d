/*
 * Suspend lambda with a CoroutineScope receiver that starts the four spring animators of one
 * MotionSpringController as sibling coroutines and returns without waiting for them. Each invoke
 * builds a fresh instance through create, so the stored scope belongs to that run alone.
 */
package app.ui2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * For the given scope, passes four animators for controller to BuildersKt.launch, in the order X, Y, scale
 * X, scale Y.
 */
public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MotionSpringController controller;

    public StartupCoroutine(MotionSpringController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        StartupCoroutine startupCoroutine = new StartupCoroutine(this.controller, continuation);
        startupCoroutine.scope = scope;
        return startupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((StartupCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppIcons.throwIfFailed(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The launches are children of the receiver scope's Job. They run concurrently, the block
        // finishes without suspending, and cancelling that scope cancels all four.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new XSpringAnimator(this.controller).invoke(scope, cont));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new YSpringAnimator(this.controller).invoke(scope, cont));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ScaleXSpring(this.controller).invoke(scope, cont));
        // The block's result is the Job of this last launch rather than Unit.
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ScaleYSpring(this.controller).invoke(scope, cont));
    }
}
