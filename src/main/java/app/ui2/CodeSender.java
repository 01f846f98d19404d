package app.ui2;

import app.api.RemoteRoomClient;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Mode 0 creates a room under a newly drawn code. Any other mode joins the room whose code is
 * passed as the first argument.
 */
public final class CodeSender implements K1.e_2 {
    public final int mode;
    public final U1.w_2 $scope;
    public final RemoteRoomClient $settings;
    public final K.c0_2 $codeState;
    public final K.c0_2 $tokenState;
    public final K.c0_2 $roleState;
    public final K.c0_2 $errorState;
    public final K.c0_2 $loadingState;
    public final K.c0_2 $busyState;
    public final K.c0_2 $selectedState;

    public CodeSender(U1.w_2 scope, RemoteRoomClient settings, K.c0_2 codeState, K.c0_2 tokenState, K.c0_2 roleState, K.c0_2 errorState, K.c0_2 loadingState, K.c0_2 busyState, K.c0_2 selectedState, int mode) {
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
    public final Object i(Object first, Object second) {
        y1.m_2 unit = y1.m_2.a;
        switch (this.mode) {
            case 0: {
                String input = (String) first;
                String name = (String) second;
                L1.i_2.e(input, "t");
                List entries = PanelDefaults.ENTRIES;
                // Random six-digit room code
                Q1.d_2 range = new Q1.d_2(100000, 999999, 1);
                O1.d_2 random = O1.e_2.d;
                L1.i_2.e(random, "random");
                int code;
                try {
                    code = l2.l_2.F(random, range);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                // Any integer from 100000 to 999999 prints as exactly six characters, which
                // matches the length check on the join path.
                String codeText = String.valueOf(code);
                U1.x_2.q(this.$scope, null, 0, new CreateRoomTask(codeText, this.$settings, name, input, this.$codeState, this.$tokenState, this.$roleState, this.$errorState, this.$loadingState, this.$busyState, this.$selectedState, null), 3);
                return unit;
            }
            default: {
                String code = (String) first;
                String name = (String) second;
                L1.i_2.e(code, "c");
                List entries = PanelDefaults.ENTRIES;
                // Other lengths are dropped silently: no task starts and no error state is set.
                // The characters themselves are not checked.
                if (code.length() == 6) {
                    U1.x_2.q(this.$scope, null, 0, new JoinRoomTask(code, this.$settings, name, this.$codeState, this.$tokenState, this.$roleState, this.$errorState, this.$loadingState, this.$busyState, this.$selectedState, null), 3);
                }
                return unit;
            }
        }
    }
}
