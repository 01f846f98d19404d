package app.ui2;

import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * For the given scope, passes four animators for controller to U1.x_2.q, in the order X, Y, scale
 * X, scale Y.
 */
public final class StartupCoroutine extends E1.j_2 implements Function2 {
    public Object scope;
    public final MotionSpringController controller;

    public StartupCoroutine(MotionSpringController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation b(Continuation continuation, Object scope) {
        StartupCoroutine startupCoroutine = new StartupCoroutine(this.controller, continuation);
        startupCoroutine.scope = scope;
        return startupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((StartupCoroutine) b((Continuation) obj2, coroutineScope)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        AppIcons.throwIfFailed(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        U1.x_2.q(coroutineScope, null, 0, new XSpringAnimator(this.controller, null), 3);
        U1.x_2.q(coroutineScope, null, 0, new YSpringAnimator(this.controller, null), 3);
        U1.x_2.q(coroutineScope, null, 0, new ScaleXSpring(this.controller, null), 3);
        // Only the value of the last call is returned; the first three results are discarded.
        return U1.x_2.q(coroutineScope, null, 0, new ScaleYSpring(this.controller, null), 3);
    }
}
