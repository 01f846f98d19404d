/*
 * Forwards a control change, given as two boxed Integers for the controller number and its value,
 * to the held audio engine and returns Unit.
 */
package app.ui2;

import com.rennera.piano.audio.AudioEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 把控制变化（CC 编号与取值）转发给音频引擎。 */
public final class ControlChangeHandler implements Function2 {
    public final AudioEngine engine;

    public ControlChangeHandler(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object cc, Object v) {
        int controller = (Integer) cc;
        int value = (Integer) v;
        this.engine.cc(controller, value);
        return Unit.INSTANCE;
    }
}
