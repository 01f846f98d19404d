/*
 * Routes one typed input from a settings control into shared state and a change callback, with
 * $kind picking the branch. Kind 0 takes text typed as a hex color, keeps the raw text in the
 * state, and reports a parsed opaque color only when the text is valid. Kinds 1 to 4 take an
 * integer and the last kind takes a boolean. Each of those copies the FontTuning held in the state
 * with one field replaced, writes it back, and passes the stored value to $onChange.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import app.audio.FontTuning;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ColorUpdateHandler implements Function1 {
    public final int $kind;
    public final Function1 $onChange;
    /**
     * Holds the raw hex String for kind 0 and a FontTuning for every other kind, so what it
     * contains depends on $kind.
     */
    public final MutableState $hex$delegate;

    public ColorUpdateHandler(Function1 function1, MutableState mutableState, int i) {
        this.$kind = i;
        this.$onChange = function1;
        this.$hex$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "v");
                // The raw text is stored before any check, so the state keeps what was typed even
                // while it is not yet a valid color.
                this.$hex$delegate.setValue(str);
                // Six hex digits, optional leading '#', forced to full alpha
                String substring = StringsKt.removePrefix(StringsKt.trim(str).toString(), "#");
                int length = substring.length();
                Integer num = null;
                // Example: " #1a2B3c" trims and drops the '#' to "1a2B3c", which parses to
                // 0x1A2B3C, and the OR gives 0xFF1A2B3C. Text of any other length, or with non-hex
                // characters, leaves num null and no callback runs.
                if (length == 6) {
                    Long parsed = StringsKt.toLongOrNull(substring, 16);
                    if (parsed != null) {
                        num = (int) (parsed | 0xff000000L);
                    }
                }
                if (num != null) {
                    this.$onChange.invoke(num);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int progressPx = (Integer) obj;
                MutableState mutableState = this.$hex$delegate;
                // Kinds 1 and 2 run the same steps. The integer is divided by 1000, so 750 becomes
                // 0.75, and mask 6 keeps the second and third fields while replacing only the
                // first.
                mutableState.setValue(FontTuning.copy((FontTuning) mutableState.getValue(), progressPx / 1000.0f, 0.0f, false, 6));
                FontTuning value = (FontTuning) mutableState.getValue();
                this.$onChange.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                int progressPx2 = (Integer) obj;
                MutableState mutableState = this.$hex$delegate;
                mutableState.setValue(FontTuning.copy((FontTuning) mutableState.getValue(), progressPx2 / 1000.0f, 0.0f, false, 6));
                FontTuning value = (FontTuning) mutableState.getValue();
                this.$onChange.invoke(value);
                return Unit.INSTANCE;
            }
            case 3: {
                int progressPx3 = (Integer) obj;
                MutableState mutableState = this.$hex$delegate;
                // Kinds 3 and 4 run the same steps. Mask 5 puts the raw integer in the second
                // field and keeps the other two.
                mutableState.setValue(FontTuning.copy((FontTuning) mutableState.getValue(), 0.0f, progressPx3, false, 5));
                FontTuning value = (FontTuning) mutableState.getValue();
                this.$onChange.invoke(value);
                return Unit.INSTANCE;
            }
            case 4: {
                int progressPx4 = (Integer) obj;
                MutableState mutableState = this.$hex$delegate;
                mutableState.setValue(FontTuning.copy((FontTuning) mutableState.getValue(), 0.0f, progressPx4, false, 5));
                FontTuning value = (FontTuning) mutableState.getValue();
                this.$onChange.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                MutableState mutableState = this.$hex$delegate;
                // Mask 3 replaces only the third field, the boolean flag.
                mutableState.setValue(FontTuning.copy((FontTuning) mutableState.getValue(), 0.0f, 0.0f, booleanValue, 3));
                FontTuning value = (FontTuning) mutableState.getValue();
                this.$onChange.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
