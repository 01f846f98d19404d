package app.ui2;

import app.audio.VoiceSettings;

/**
 * Mode 0 stores the incoming value before sending it. Any other mode re-sends the value already
 * held in state.
 */
public final class ValueSetter implements K1.c_2 {
    public final int mode;
    public final K1.c_2 sink;
    public final K1.e_2 factory;
    public final VoiceSettings source;
    public final K.c0_2 state;

    public ValueSetter(K1.c_2 sink, K1.e_2 factory, VoiceSettings source, K.c0_2 state, int mode) {
        this.mode = mode;
        this.sink = sink;
        this.factory = factory;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object j(Object value) {
        int mode = this.mode;
        Integer integer = (Integer) value;
        switch (mode) {
            case 0: {
                // getClass() throws NullPointerException on a null value, so a null argument fails
                // here before state, factory or sink is touched.
                integer.getClass();
                this.state.setValue(integer);
                Object object = this.factory.i(this.source, integer);
                this.sink.j(object);
                return y1.m_2.a;
            }
            default: {
                integer.getClass();
                // The incoming value is ignored past its null check, and the state value goes to
                // the factory instead.
                Integer integer2 = ((Number) this.state.getValue()).intValue();
                Object object2 = this.factory.i(this.source, integer2);
                this.sink.j(object2);
                return y1.m_2.a;
            }
        }
    }
}
