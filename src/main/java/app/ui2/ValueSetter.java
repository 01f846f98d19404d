/*
 * Handles an Integer from a VoiceSettings control. In mode 0 it stores the value in state; in any
 * other mode it keeps the stored value. Either way it passes factory(source, value) to sink and
 * returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.audio.VoiceSettings;

public final class ValueSetter implements Function1 {
    public final int mode;
    public final Function1 sink;
    public final Function2 factory;
    public final VoiceSettings source;
    public final MutableState state;

    public ValueSetter(Function1 sink, Function2 factory, VoiceSettings source, MutableState state, int mode) {
        this.mode = mode;
        this.sink = sink;
        this.factory = factory;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Integer integer = (Integer) value;
        switch (mode) {
            case 0: {
                // A null value throws NullPointerException here, before state or sink is touched.
                integer.getClass();
                // State is written before factory runs, so if factory or sink throws, the new
                // value stays stored. For example, with 5, state becomes 5 and sink receives
                // factory(source, 5).
                this.state.setValue(integer);
                Object object = this.factory.invoke(this.source, integer);
                this.sink.invoke(object);
                return Unit.INSTANCE;
            }
            default: {
                integer.getClass();
                // Here the argument is only null-checked. With state holding 5, an invocation with
                // 9 still sends factory(source, 5). State must hold a Number or the cast throws.
                Integer integer2 = ((Number) this.state.getValue()).intValue();
                Object object2 = this.factory.invoke(this.source, integer2);
                this.sink.invoke(object2);
                return Unit.INSTANCE;
            }
        }
    }
}
