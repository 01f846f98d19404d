/*
 * Turns an integer from a control into a new FxSettings and passes it to onChange. Each call
 * derives a fresh FxSettings from settings via FxSettings.copy, holding a fresh FxEcho derived
 * from echo. The incoming value goes into one of FxEcho.copy's three int slots, chosen by kind.
 */
package app.ui2;

import app.audio.FxEcho;
import app.audio.FxSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleUpdateCallback implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final FxSettings settings;
    public final FxEcho echo;

    public StyleUpdateCallback(Function1 function1, FxSettings fxSettings, FxEcho fxEcho, int i) {
        this.kind = i;
        this.onChange = function1;
        this.settings = fxSettings;
        this.echo = fxEcho;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Kinds come in identical pairs: 0 and 1 fill the first int slot with mask 13, 2 and 3 the
        // second with 11, and any other kind the third with 7. For kind 2 and input 40 the call is
        // FxEcho.copy(echo, false, 0, 40, 0, 11), wrapped as the third argument of
        // FxSettings.copy(settings, null, null, …, 3).
        switch (i) {
            case 0:
                int intValue = (Integer) obj;
                // settings and echo are final and never replaced, so every call starts from the
                // constructor's values rather than from the previous result.
                FxSettings copy = FxSettings.copy(this.settings, null, null, FxEcho.copy(this.echo, false, intValue, 0, 0, 13), 3);
                this.onChange.invoke(copy);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = (Integer) obj;
                FxSettings copy2 = FxSettings.copy(this.settings, null, null, FxEcho.copy(this.echo, false, intValue2, 0, 0, 13), 3);
                this.onChange.invoke(copy2);
                return Unit.INSTANCE;
            case 2:
                int intValue3 = (Integer) obj;
                FxSettings copy3 = FxSettings.copy(this.settings, null, null, FxEcho.copy(this.echo, false, 0, intValue3, 0, 11), 3);
                this.onChange.invoke(copy3);
                return Unit.INSTANCE;
            case 3:
                int intValue4 = (Integer) obj;
                FxSettings copy4 = FxSettings.copy(this.settings, null, null, FxEcho.copy(this.echo, false, 0, intValue4, 0, 11), 3);
                this.onChange.invoke(copy4);
                return Unit.INSTANCE;
            case 4:
                int intValue5 = (Integer) obj;
                FxSettings copy5 = FxSettings.copy(this.settings, null, null, FxEcho.copy(this.echo, false, 0, 0, intValue5, 7), 3);
                this.onChange.invoke(copy5);
                return Unit.INSTANCE;
            default:
                int intValue6 = (Integer) obj;
                FxSettings copy6 = FxSettings.copy(this.settings, null, null, FxEcho.copy(this.echo, false, 0, 0, intValue6, 7), 3);
                this.onChange.invoke(copy6);
                return Unit.INSTANCE;
        }
    }
}
