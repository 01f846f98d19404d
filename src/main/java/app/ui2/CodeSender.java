/*
 * Turns a two-string callback into a room action chosen by mode. Mode 0 draws a room code and
 * launches CreateRoomTask. Any other mode launches JoinRoomTask for a typed code. Both paths hand
 * over the same scope, client and seven Compose states, so the tasks report code, token, role,
 * error, loading, busy and selection results through shared state rather than a return value.
 */
package app.ui2;

import app.api.RemoteRoomClient;

import java.util.List;
import java.util.NoSuchElementException;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each instance is fixed to one behaviour by the mode given at construction; invoke returns Unit
 * in both branches and only starts work in a coroutine.
 */
public final class CodeSender implements Function2 {
    public final int mode;
    public final CoroutineScope $scope;
    public final RemoteRoomClient $settings;
    public final MutableState $codeState;
    public final MutableState $tokenState;
    public final MutableState $roleState;
    public final MutableState $errorState;
    public final MutableState $loadingState;
    public final MutableState $busyState;
    public final MutableState $selectedState;

    public CodeSender(CoroutineScope scope, RemoteRoomClient settings, MutableState codeState, MutableState tokenState, MutableState roleState, MutableState errorState, MutableState loadingState, MutableState busyState, MutableState selectedState, int mode) {
        this.mode = mode;
        this.$scope = scope;
        this.$settings = settings;
        this.$codeState = codeState;
        this.$tokenState = tokenState;
        this.$roleState = roleState;
        this.$errorState = errorState;
        this.$loadingState = loadingState;
        this.$busyState = busyState;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                String input = (String) first;
                String name = (String) second;
                Intrinsics.checkNotNullParameter(input, "t");
                List entries = PanelDefaults.accentColors;
                // Random six-digit room code
                IntRange range = new IntRange(100000, 999999);
                Random random = Random.Default;
                Intrinsics.checkNotNullParameter(random, "random");
                int code;
                try {
                    // IntRange is inclusive at both ends, so the code lies in 100000..999999 and
                    // its text always has six digits, which matches the length check on the join
                    // path.
                    code = RangesKt.random(range, random);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                String codeText = String.valueOf(code);
                // The launch returns at once, so any result or failure of creating the room
                // reaches the UI only through the states handed to CreateRoomTask.
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateRoomTask(codeText, this.$settings, name, input, this.$codeState, this.$tokenState, this.$roleState, this.$errorState, this.$loadingState, this.$busyState, this.$selectedState, null));
                return unit;
            }
            default: {
                String code = (String) first;
                String name = (String) second;
                Intrinsics.checkNotNullParameter(code, "c");
                List entries = PanelDefaults.accentColors;
                // Codes of any other length are dropped silently: no task starts and no error
                // state is set, so a five-digit entry does nothing.
                if (code.length() == 6) {
                    BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new JoinRoomTask(code, this.$settings, name, this.$codeState, this.$tokenState, this.$roleState, this.$errorState, this.$loadingState, this.$busyState, this.$selectedState).run((kotlin.coroutines.Continuation) c));
                }
                return unit;
            }
        }
    }
}
