package app.ui2;

public final class InvokeWithArgument implements K1.a_2 {
    public final int kind;
    public final K1.c_2 callback;
    public final ConsolePreset argument;

    public InvokeWithArgument(K1.c_2 callback, ConsolePreset argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object c() {
        // Both kinds pass the same argument to callback and return the unit value, so kind changes
        // no behaviour.
        switch (kind) {
            case 0:
                this.callback.j(argument);

                return y1.m_2.a;
            default:
                this.callback.j(argument);

                return y1.m_2.a;
        }

    }
}
