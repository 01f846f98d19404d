package app.dortavo.ui;

import D0.J_2;

import H.e0_2;
import K.W_2;
import K.c0_2;
import K.n0_2;
import K.s0_2;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import d0.V_2;
import d0.v_2;

import java.io.File;

import t.Z_2;
import t.t_2;
import app.ui2.StyleKind;
import app.ui2.ThemeColors;

/**
 * Static holders shared across the app, plus the login/register screen. Nothing in this file
 * assigns prefs, cacheDir or cachedString.
 */
public abstract class AppIcons {

    public static SharedPreferences prefs;
    public static File cacheDir;
    public static String cachedString;

    public static j0.e_2 piano;

    /**
     * Login/register form. A null errorMessage hides the error line. A null or empty
     * registerAvatarB64 shows the "+" placeholder and blocks registration. While isLoading,
     * submitting is disabled and the button shows the wait text.
     */
    public static final void LoginScreen(
            String errorMessage,
            boolean isLoading,
            String registerAvatarB64,
            K1.a_2 onPickRegisterAvatar,
            K1.e_2 onLogin,
            K1.g_2 onRegister,
            K1.a_2 onHome,
            K.p_2 composer,
            int $changed
    ) {
        L1.i_2.e(onPickRegisterAvatar, "onPickRegisterAvatar");
        L1.i_2.e(onLogin, "onLogin");
        L1.i_2.e(onRegister, "onRegister");
        L1.i_2.e(onHome, "onHome");
        composer.X(1744617099);
        int $dirty;
        // Each parameter owns a 3-bit slot in $changed/$dirty, in declaration order: errorMessage
        // 6, isLoading 48, registerAvatarB64 384, onPickRegisterAvatar 3072, onLogin 24576,
        // onRegister 196608, onHome 1572864. Each mask is the previous one shifted left by 3, e.g.
        // 6 << 3 = 48. A slot is filled here only when the caller left it at zero.
        if (($changed & 6) == 0) {
            $dirty = (composer.g(errorMessage) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.h(isLoading) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.g(registerAvatarB64) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.i(onPickRegisterAvatar) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer.i(onLogin) ? 16384 : 8192;
        }
        if ((196608 & $changed) == 0) {
            $dirty |= composer.i(onRegister) ? 131072 : 65536;
        }
        // onHome is the seventh slot, so its flags are 1048576 and 524288 (1 << 20 and 1 << 19).
        int $dirty2 = (1572864 & $changed) == 0 ? $dirty | (composer.i(onHome) ? 1048576 : 524288) : $dirty;
        // 599186 is the sum of the lower flag of all seven slots: 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288. Bit 0 of the mask must also be clear. The body is skipped only when
        // every parameter sits at that lower flag; any single higher flag forces the full body to
        // run.
        if ((599187 & $dirty2) == 599186 && composer.C()) {
            composer.Q();
        } else {
            // Remembered form state: mode, username, password and password confirmation
            composer.V(1398434645);
            // Mode starts as "login". Only the exact strings "login" and "register" are compared
            // below. Any other value lights neither tab, but the submit check and label treat it
            // like register.
            Object rememberedMode = composer.L();
            W_2 empty = K.l_2.a;
            W_2 statePolicy = W_2.i;
            if (rememberedMode == empty) {
                rememberedMode = K.d_2.L("login", statePolicy);
                composer.f0(rememberedMode);
            }
            c0_2 mode$delegate = (c0_2) rememberedMode;
            Object rememberedUsername = m0.a_2.r(composer, false, 1398436464);
            if (rememberedUsername == empty) {
                rememberedUsername = K.d_2.L("", statePolicy);
                composer.f0(rememberedUsername);
            }
            c0_2 username$delegate = (c0_2) rememberedUsername;
            Object rememberedPassword = m0.a_2.r(composer, false, 1398438128);
            if (rememberedPassword == empty) {
                rememberedPassword = K.d_2.L("", statePolicy);
                composer.f0(rememberedPassword);
            }
            c0_2 password$delegate = (c0_2) rememberedPassword;
            Object rememberedConfirm = m0.a_2.r(composer, false, 1398439792);
            if (rememberedConfirm == empty) {
                rememberedConfirm = K.d_2.L("", statePolicy);
                composer.f0(rememberedConfirm);
            }
            c0_2 confirm$delegate = (c0_2) rememberedConfirm;
            composer.q(false);
            W.n_2 emptyModifier = W.n_2.a;
            W.q_2 rootModifier = androidx.compose.foundation.layout.a_2.o(ScreenModifiers.applyScreenStyle(androidx.compose.foundation.layout.a_2.c,
                    ScreenModifiers.rememberScreenStyle(composer)), 24);
            W.g_2 columnAlignment = W.b_2.q;
            t.v_2 columnPolicy = t_2.a(t.h_2.d, columnAlignment, composer, 54);
            int columnKeyHash = composer.P;
            n0_2 columnLocals = composer.n();
            W.q_2 columnModifier = W.a_2.d(composer, rootModifier);
            u0.h_2.c.getClass();
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, columnPolicy);
            u0.e_2 setLocals = u0.g_2.e;
            K.d_2.T(composer, setLocals, columnLocals);
            u0.e_2 setKeyHash = u0.g_2.g;
            if (composer.O || !L1.i_2.a(composer.L(), columnKeyHash)) {
                C.j_2.D(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, columnModifier);
            j0.e_2 pianoIcon = getPianoIcon();
            long iconTint = ThemeColors.accent();
            // 40 sizes both the piano icon and the height of every input box, so changing it
            // resizes both.
            float fieldHeight = 40;
            H.A_2.a(pianoIcon, null, androidx.compose.foundation.layout.a_2.t(emptyModifier, fieldHeight), iconTint, composer, 432);
            e0_2.b("合鸣 Piano", null, ThemeColors.textPrimary(), l2.d_2.E(20), null, I0.l_2.i, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            // 20 is both the spacer under the title and the horizontal padding of each tab.
            float tabPaddingH = 20;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, tabPaddingH));

            // Login / register tab row
            t.a_2 rowArrangement = t.h_2.a;
            Z_2 rowPolicy = t.Y_2.b(rowArrangement, W.b_2.m, composer, 0);
            int rowKeyHash = composer.P;
            n0_2 rowLocals = composer.n();
            W.q_2 rowModifier = W.a_2.d(composer, emptyModifier);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, rowPolicy);
            K.d_2.T(composer, setLocals, rowLocals);
            if (composer.O || !L1.i_2.a(composer.L(), rowKeyHash)) {
                C.j_2.D(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            K.d_2.T(composer, setModifier, rowModifier);
            StyleKind buttonKind = StyleKind.BUTTON;
            W.q_2 loginTabBase = buttonStyle(emptyModifier, buttonKind, true, composer, 438);
            // Tab fill, border and glow colours are derived from the mode on every pass. The
            // selected tab takes the accent colour for fill and border.
            long loginTabColor = L1.i_2.a((String) mode$delegate.getValue(), "login") ? ThemeColors.accent() : ThemeColors.surfaceColor();
            // 8 serves as the gap between tabs and fields and as the shape argument for every box,
            // tab and button.
            float smallGap = 8;
            W.q_2 loginTabBackground = androidx.compose.foundation.a_2.b(loginTabBase, loginTabColor, y.e_2.a(smallGap));
            float borderWidth = 1;
            W.q_2 loginTabStyled = pressGlow(addBorder(loginTabBackground, borderWidth,
                    L1.i_2.a((String) mode$delegate.getValue(), "login") ? ThemeColors.accent() : ThemeColors.borderColor(), y.e_2.a(smallGap)),
                    L1.i_2.a((String) mode$delegate.getValue(), "login") ? v_2.c : ThemeColors.accent(), composer, 0);
            composer.V(-1603908237);
            // The login selector is rebuilt when errorMessage's slot holds its higher flag (value
            // 4 within mask 14). The new instance then captures the current errorMessage rather
            // than a stale one.
            int errorChanged = ($dirty2 & 14) == 4 ? 1 : 0;
            Object rememberedSelectLogin = composer.L();
            c0_2 selectedMode;
            if (errorChanged == 0 && rememberedSelectLogin != empty) {
                selectedMode = mode$delegate;
            } else {
                // Both branches leave selectedMode pointing at the same remembered mode state.
                // Later code can use it whether or not the selector was rebuilt.
                rememberedSelectLogin = new app.ui2.NavigationAction(selectedMode = mode$delegate, errorMessage);
                composer.f0(rememberedSelectLogin);
            }
            K1.a_2 selectLogin = (K1.a_2) rememberedSelectLogin;
            composer.q(false);
            W.q_2 loginTabClickable = androidx.compose.foundation.a_2.e(7, selectLogin, loginTabStyled, null, false);
            // 6 is also reused as the padding of the back link at the bottom.
            float tabPaddingV = 6;
            W.q_2 loginTabPadded = androidx.compose.foundation.layout.a_2.p(loginTabClickable, tabPaddingH, tabPaddingV);
            W.i_2 tabAlignment = W.b_2.d;
            s0.D_2 loginTabPolicy = t.m_2.e(tabAlignment, false);
            int loginTabKeyHash = composer.P;
            n0_2 loginTabLocals = composer.n();
            W.q_2 loginTabModifier = W.a_2.d(composer, loginTabPadded);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, loginTabPolicy);
            K.d_2.T(composer, setLocals, loginTabLocals);
            if (composer.O || !L1.i_2.a(composer.L(), loginTabKeyHash)) {
                C.j_2.D(loginTabKeyHash, composer, loginTabKeyHash, setKeyHash);
            }
            K.d_2.T(composer, setModifier, loginTabModifier);
            e0_2.b("登录", null, L1.i_2.a((String) selectedMode.getValue(), "login") ? v_2.c : ThemeColors.textSecondary(),
                    l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.q(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(emptyModifier, smallGap));
            W.q_2 registerTabStyled = pressGlow(addBorder(androidx.compose.foundation.a_2.b(buttonStyle(emptyModifier, buttonKind, true, composer, 438),
                    L1.i_2.a((String) selectedMode.getValue(), "register") ? ThemeColors.accent() : ThemeColors.surfaceColor(), y.e_2.a(smallGap)), borderWidth,
                    L1.i_2.a((String) selectedMode.getValue(), "register") ? ThemeColors.accent() : ThemeColors.borderColor(), y.e_2.a(smallGap)),
                    L1.i_2.a((String) selectedMode.getValue(), "register") ? v_2.c : ThemeColors.accent(), composer, 0);
            composer.V(-1603883773);
            Object rememberedSelectRegister = composer.L();
            // Unlike the login selector, the register selector is created once and never rebuilt,
            // because it captures only the mode state.
            if (rememberedSelectRegister == empty) {
                rememberedSelectRegister = new app.ui2.NavigationAction(selectedMode, 1);
                composer.f0(rememberedSelectRegister);
            }
            K1.a_2 selectRegister = (K1.a_2) rememberedSelectRegister;
            composer.q(false);
            W.q_2 registerTabPadded = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, selectRegister,
                    registerTabStyled, null, false), tabPaddingH, tabPaddingV);
            s0.D_2 registerTabPolicy = t.m_2.e(tabAlignment, false);
            int registerTabKeyHash = K.d_2.E(composer);
            n0_2 registerTabLocals = composer.y();
            W.q_2 registerTabModifier = W.a_2.d(composer, registerTabPadded);
            u0.f_2 registerTabFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(registerTabFactory);
            } else {
                composer.i0();
            }
            u0.e_2 registerTabSetKeyHash = m0.a_2.t(composer, registerTabPolicy, composer, registerTabLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), registerTabKeyHash)) {
                C.j_2.D(registerTabKeyHash, composer, registerTabKeyHash, registerTabSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), registerTabModifier);
            long registerTextColor;
            // Register text uses the light colour only when selected; otherwise it uses the muted
            // colour, not the secondary colour used by the login tab.
            if (L1.i_2.a(readMode(selectedMode), "register")) {
                int colorClassField = v_2.h;
                registerTextColor = d0.q_2.y();
            } else {
                registerTextColor = ThemeColors.textMuted();
            }
            e0_2.b("注册", null, registerTextColor, l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131058);
            composer.s();
            composer.s();
            float fieldPadding = 12;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, fieldPadding));
            composer.V(-696183476);
            // With a null errorMessage, both the error text and its spacer are left out, so the
            // fields move up by 8.
            if (errorMessage != null) {
                e0_2.b(errorMessage, null, ThemeColors.errorColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3072, 0, 131058);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, smallGap));
            }
            composer.t();

            // Username field
            W.q_2 usernameBox = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(emptyModifier,
                    0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            W.i_2 fieldAlignment = W.b_2.g;
            s0.D_2 usernameBoxPolicy = t.m_2.e(fieldAlignment, false);
            int usernameKeyHash = K.d_2.E(composer);
            n0_2 usernameLocals = composer.y();
            W.q_2 usernameModifier = W.a_2.d(composer, usernameBox);
            u0.f_2 usernameFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(usernameFactory);
            } else {
                composer.i0();
            }
            u0.e_2 usernameSetKeyHash = m0.a_2.t(composer, usernameBoxPolicy, composer, usernameLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), usernameKeyHash)) {
                C.j_2.D(usernameKeyHash, composer, usernameKeyHash, usernameSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), usernameModifier);
            String value = (String) username$delegate.getValue();
            J_2 usernameTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(14), null, null, 0L, null, 0, 0L, 16777212);
            V_2 usernameCursor = new V_2(ThemeColors.accent());
            W.q_2 usernameFieldModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier);
            composer.V(-1603854439);
            Object rememberedUsernameChange = composer.L();
            c0_2 usernameState;
            c0_2 currentMode;
            if (rememberedUsernameChange == empty) {
                // Both branches bind currentMode and usernameState to the same remembered states.
                // The field content and submit action below rely on these names.
                rememberedUsernameChange = new app.ui2.GlassSettingsHandler(currentMode = selectedMode, usernameState = username$delegate, 0);
                composer.f0(rememberedUsernameChange);
            } else {
                usernameState = username$delegate;
                currentMode = selectedMode;
            }
            K1.c_2 onUsernameChange = (K1.c_2) rememberedUsernameChange;
            composer.t();
            z.h_2.a(value, onUsernameChange, usernameFieldModifier, false, false, usernameTextStyle, null, null, true, 0, 0, null, null,
                    null, usernameCursor, S.f_2.b(-80499278, new app.ui2.NoticeContent(usernameState, 0, currentMode), composer), composer,
                    100663728, 196608, 16088);
            m0.a_2.A(composer, emptyModifier, smallGap, composer);

            // Password field
            W.q_2 passwordBox = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(emptyModifier,
                    0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            s0.D_2 passwordBoxPolicy = t.m_2.e(fieldAlignment, false);
            int passwordKeyHash = K.d_2.E(composer);
            n0_2 passwordLocals = composer.y();
            W.q_2 passwordModifier = W.a_2.d(composer, passwordBox);
            u0.f_2 passwordFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(passwordFactory);
            } else {
                composer.i0();
            }
            u0.e_2 passwordSetKeyHash = m0.a_2.t(composer, passwordBoxPolicy, composer, passwordLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), passwordKeyHash)) {
                C.j_2.D(passwordKeyHash, composer, passwordKeyHash, passwordSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), passwordModifier);
            String value1 = (String) password$delegate.getValue();
            J_2 passwordTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(14), null, null, 0L, null, 0, 0L, 16777212);
            V_2 passwordCursor = new V_2(ThemeColors.accent());
            W.q_2 passwordFieldModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier);
            composer.V(-1603814519);
            Object rememberedPasswordChange = composer.L();
            c0_2 passwordState;
            if (rememberedPasswordChange == empty) {
                rememberedPasswordChange = new ui2.StateUpdater(passwordState = password$delegate, 2);
                composer.f0(rememberedPasswordChange);
            } else {
                passwordState = password$delegate;
            }
            K1.c_2 onPasswordChange = (K1.c_2) rememberedPasswordChange;
            composer.t();
            z.h_2.a(value1, onPasswordChange, passwordFieldModifier, false, false, passwordTextStyle, null, null, true, 0, 0, null, null,
                    null, passwordCursor, S.f_2.b(-1310379941, new app.ui2.FormFieldContent(passwordState, 0), composer), composer,
                    100663728, 196608, 16088);
            composer.s();
            composer.V(-696102338);
            // The mode is read once here. That one value decides whether the confirmation field
            // and avatar row are present for this pass.
            boolean isRegister = L1.i_2.a(readMode(currentMode), "register");
            W.i_2 boxAlignment = W.b_2.h;
            c0_2 confirmState;
            if (isRegister) {
                // Confirmation field and avatar picker, shown only when registering
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, smallGap));
                W.q_2 confirmBox = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(emptyModifier,
                        0.7F), fieldHeight), borderWidth, ThemeColors.inputBorder(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
                s0.D_2 confirmBoxPolicy = t.m_2.e(fieldAlignment, false);
                int confirmKeyHash = K.d_2.E(composer);
                n0_2 confirmLocals = composer.y();
                W.q_2 confirmModifier = W.a_2.d(composer, confirmBox);
                u0.f_2 confirmFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(confirmFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 confirmSetKeyHash = m0.a_2.t(composer, confirmBoxPolicy, composer, confirmLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), confirmKeyHash)) {
                    C.j_2.D(confirmKeyHash, composer, confirmKeyHash, confirmSetKeyHash);
                }
                K.d_2.T(composer, u0.g_2.d(), confirmModifier);
                String value2 = (String) confirm$delegate.getValue();
                J_2 confirmTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(14), null, null, 0L, null, 0, 0L, 16777212);
                V_2 confirmCursor = new V_2(ThemeColors.accent());
                W.q_2 confirmFieldModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier);
                composer.V(-1603777079);
                Object rememberedConfirmChange = composer.L();
                if (rememberedConfirmChange == empty) {
                    rememberedConfirmChange = new ui2.StateUpdater(confirmState = confirm$delegate, 3);
                    composer.f0(rememberedConfirmChange);
                } else {
                    confirmState = confirm$delegate;
                }
                K1.c_2 onConfirmChange = (K1.c_2) rememberedConfirmChange;
                composer.t();
                z.h_2.a(value2, onConfirmChange, confirmFieldModifier, false, false, confirmTextStyle, null, null, true, 0, 0, null, null,
                        null, confirmCursor, S.f_2.b(-1222462793, new app.ui2.FormFieldContent(confirmState, 1), composer), composer,
                        100663728, 196608, 16088);
                m0.a_2.A(composer, emptyModifier, smallGap, composer);
                W.h_2 avatarRowAlignment = W.b_2.n;
                W.q_2 avatarRowBase = androidx.compose.foundation.layout.a_2.g(emptyModifier, 0.7F);
                Z_2 avatarRowPolicy = t.Y_2.b(rowArrangement, avatarRowAlignment, composer, 48);
                int avatarRowKeyHash = K.d_2.E(composer);
                n0_2 avatarRowLocals = composer.y();
                W.q_2 avatarRowModifier = W.a_2.d(composer, avatarRowBase);
                u0.f_2 avatarRowFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(avatarRowFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 avatarRowSetKeyHash = m0.a_2.v(composer, avatarRowPolicy, composer, avatarRowLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), avatarRowKeyHash)) {
                    C.j_2.D(avatarRowKeyHash, composer, avatarRowKeyHash, avatarRowSetKeyHash);
                }
                K.d_2.T(composer, u0.g_2.d(), avatarRowModifier);
                W.q_2 avatarClip = m0.d_2.q(androidx.compose.foundation.layout.a_2.t(emptyModifier, 48), y.e_2.c());
                W.q_2 avatarClickable = androidx.compose.foundation.a_2.e(7, onPickRegisterAvatar,
                        androidx.compose.foundation.a_2.c(ThemeColors.accent(), avatarClip), null, false);
                s0.D_2 avatarBoxPolicy = t.m_2.e(boxAlignment, false);
                int avatarBoxKeyHash = K.d_2.E(composer);
                n0_2 avatarBoxLocals = composer.y();
                W.q_2 avatarBoxModifier = W.a_2.d(composer, avatarClickable);
                u0.f_2 avatarBoxFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(avatarBoxFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 avatarBoxSetKeyHash = m0.a_2.t(composer, avatarBoxPolicy, composer, avatarBoxLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), avatarBoxKeyHash)) {
                    C.j_2.D(avatarBoxKeyHash, composer, avatarBoxKeyHash, avatarBoxSetKeyHash);
                }
                K.d_2.T(composer, u0.g_2.d(), avatarBoxModifier);
                // A null or empty string goes straight to the placeholder without any decode
                // attempt.
                if (registerAvatarB64 != null && registerAvatarB64.length() != 0) {
                    composer.V(-510734794);
                    composer.V(-16474699);
                    // Decoding reruns only when the avatar string's slot holds its higher flag
                    // (256 within mask 896) or nothing has been remembered yet. Otherwise the
                    // earlier bitmap is reused.
                    int avatarChanged = ($dirty2 & 896) == 256 ? 1 : 0;
                    Object rememberedAvatar = composer.L();
                    if (avatarChanged != 0 || rememberedAvatar == empty) {
                        // Decode the part after the comma of the data URL; an invalid one shows the placeholder
                        Bitmap bitmap = null;
                        try {
                            // Base64 flag 0 is the default alphabet with line breaks allowed.
                            byte[] bytes = Base64.decode(T1.e_2.C0(registerAvatarB64, ","), 0);
                            // BitmapFactory returns null for bytes that are not an image, so bad
                            // data ends up on the placeholder path without throwing.
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception e) {}
                        // A null result is remembered too, so the same bad string is not decoded
                        // again until its slot reports a change.
                        composer.f0(bitmap);
                        rememberedAvatar = bitmap;
                    }
                    Bitmap avatar = (Bitmap) rememberedAvatar;
                    composer.t();
                    if (avatar != null) {
                        composer.V(-510318929);
                        h1.i_2.r(d0.q_2.n(avatar), "头像",
                                m0.d_2.q(androidx.compose.foundation.layout.a_2.f(emptyModifier), y.e_2.c()), null, composer, 48, 248);
                        composer.t();
                    } else {
                        composer.V(-509997428);
                        int colorClassField = v_2.h;
                        e0_2.b("+", null, d0.q_2.y(), l2.d_2.E(20), null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 3462, 0, 131058);
                        composer.t();
                    }
                    composer.t();
                } else {
                    composer.V(-509866732);
                    int colorClassField = v_2.h;
                    e0_2.b("+", null, d0.q_2.y(), l2.d_2.E(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3462, 0, 131058);
                    composer.t();
                }
                composer.s();
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(emptyModifier, 10));
                e0_2.b("点击选择头像（必选）", null, ThemeColors.hintColor(), l2.d_2.E(12), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.s();
            } else {
                // In login mode confirmState is still bound to the remembered confirmation, so the
                // submit action can capture it. Text typed there earlier is kept across mode
                // switches because its state is remembered above this branch.
                confirmState = confirm$delegate;
            }
            composer.t();
            float sectionGap = 14;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, sectionGap));

            // Submit button: login needs username and password, register also a confirmation and an avatar
            boolean canSubmit = !isLoading && ((String) usernameState.getValue()).length() > 0 && ((String) passwordState.getValue()).length() > 0
                    && (L1.i_2.a(readMode(currentMode), "login")
                    || !T1.e_2.q0((String) confirmState.getValue()) && registerAvatarB64 != null && registerAvatarB64.length() != 0);
            // The submit background and both tabs use fixed or theme colours. Only the clickable's
            // last argument reflects whether submitting is allowed.
            W.q_2 submitBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.g(emptyModifier, 0.7F),
                    d0.q_2.d(4278879487L), y.e_2.a(smallGap));
            composer.V(-695994753);
            // The submit action is rebuilt when onRegister (131072), onLogin (16384) or
            // registerAvatarB64 (256) holds its higher flag. Changes to onPickRegisterAvatar,
            // onHome or isLoading keep the existing action.
            int submitChanged = ((458752 & $dirty2) == 131072 ? 1 : 0) | ((57344 & $dirty2) == 16384 ? 1 : 0)
                    | (($dirty2 & 896) == 256 ? 1 : 0);
            Object rememberedSubmit = composer.L();
            if (submitChanged != 0 || rememberedSubmit == empty) {
                app.ui2.SelectionToggleAction submitAction = new app.ui2.SelectionToggleAction(onLogin, onRegister, registerAvatarB64, currentMode,
                        usernameState, passwordState, confirmState, 0);
                app.ui2.SelectionToggleAction submitActionRef = submitAction;
                composer.f0(submitAction);
                rememberedSubmit = submitAction;
            }
            K1.a_2 onSubmit = (K1.a_2) rememberedSubmit;
            composer.t();
            // Only this clickable receives canSubmit. It is false while loading or when a field
            // required by the current mode is empty, e.g. register with a filled confirmation but
            // no avatar string.
            W.q_2 submitPadded = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(6, onSubmit, submitBackground, null,
                    canSubmit), 0.0F, 10, 1);
            s0.D_2 submitPolicy = t.m_2.e(boxAlignment, false);
            int submitKeyHash = K.d_2.E(composer);
            n0_2 submitLocals = composer.y();
            W.q_2 submitModifier = W.a_2.d(composer, submitPadded);
            u0.f_2 submitFactory = m0.a_2.w(u0.h_2.c, composer);
            if (composer.B()) {
                composer.m(submitFactory);
            } else {
                composer.i0();
            }
            u0.e_2 submitSetKeyHash = m0.a_2.t(composer, submitPolicy, composer, submitLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), submitKeyHash)) {
                C.j_2.D(submitKeyHash, composer, submitKeyHash, submitSetKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d(), submitModifier);
            // Loading takes precedence over mode, so the wait text replaces both labels. Outside
            // loading, any mode other than "login" shows the register label.
            String submitLabel = isLoading ? "请稍候…" : L1.i_2.a(readMode(currentMode), "login") ? "登录" : "注册";
            int colorClassField = v_2.h;
            e0_2.b(submitLabel, null, d0.q_2.y(), l2.d_2.E(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3456, 0, 131058);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, sectionGap));
            long backColor = ThemeColors.textMuted();
            long backSize = l2.d_2.E(12);
            // The back link is shown in both modes and while loading. It passes onHome directly,
            // without a remembered wrapper.
            e0_2.b("返回主页（键盘模式无需登录）",
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.e(7, onHome, emptyModifier, null, false),
                    tabPaddingV), backColor, backSize, null, null, null, 0L, null, new O0.g_2(3), 0L, 0, false, 0, 0, null, null, composer,
                    3078, 0, 130544);
            composer.s();
        }
        s0_2 end = composer.u();
        if (end != null) {
            // The invoker receives the caller's original $changed, not $dirty2, so a rerun
            // recomputes every slot flag from the same starting point.
            end.f(new app.ui2.DelegatingInvoker(errorMessage, isLoading, registerAvatarB64, onPickRegisterAvatar, onLogin, onRegister,
                    onHome, $changed));
        }
    }
}
