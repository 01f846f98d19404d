package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body of the password dialog. All state comes in through the constructor, and the
 * dialog only reports user actions through the three callbacks.
 */
public final class PasswordDialog implements Function2 {
   public final boolean wrongPassword;
   public final String password;
   public final Function1 onPasswordChange;
   public final Function0 onCancel;
   public final Function0 onConfirm;

   public PasswordDialog(boolean wrongPassword, String password, Function1 onPasswordChange, Function0 onCancel, Function0 onConfirm) {
      this.wrongPassword = wrongPassword;
      this.password = password;
      this.onPasswordChange = onPasswordChange;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skip recomposition when nothing changed and skipping is allowed
      if((changed & 3) != 2 || !composer.C()) {
         W.q_2 modifier = androidx.compose.foundation.layout.a_2.g(W.n_2.a, 1.0F);
         long background = ThemeColors.dialogBackground();
         // This value of 14 sets the corner radius of the dialog's background and border, and also
         // the spacer height above the button row. Changing it changes both.
         int cornerRadius = 14;
         modifier = g0.f_2.C(androidx.compose.foundation.a_2.b(modifier, background, y.e_2.a((float)cornerRadius)), 1.0F, ThemeColors.borderColor(), y.e_2.a((float)cornerRadius));
         modifier = androidx.compose.foundation.layout.a_2.o(modifier, 18);
         // Column holding title, hint, password field, error text and buttons
         t.v_2 columnPolicy = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
         // The key hash is read before the node starts. The check below compares it with the
         // stored value, so it is written only when it differs or when composer.O is set.
         int columnKeyHash = composer.P;
         K.n0_2 locals = composer.n();
         W.q_2 nodeModifier = W.a_2.d(composer, modifier);
         u0.h_2.c.getClass();
         // The node factory and the four setters fetched here are reused for the button row. That
         // is why the row repeats the same start, policy, locals, key-hash and modifier order.
         u0.f_2 nodeFactory = u0.g_2.b;
         composer.Z();
         if(composer.O) {
            composer.m(nodeFactory);
         } else {
            composer.i0();
         }

         u0.e_2 setMeasurePolicy = u0.g_2.f;
         K.d_2.T(composer, setMeasurePolicy, columnPolicy);
         u0.e_2 setLocals = u0.g_2.e;
         K.d_2.T(composer, setLocals, locals);
         u0.e_2 setKeyHash = u0.g_2.g;
         if(composer.O || !Intrinsics.areEqual(composer.L(), columnKeyHash)) {
            C.j_2.D(columnKeyHash, composer, columnKeyHash, setKeyHash);
         }

         u0.e_2 setModifier = u0.g_2.d;
         K.d_2.T(composer, setModifier, nodeModifier);
         String text = "\u6d4b\u8bd5\u7248\u901a\u9053";
         long textColor = ThemeColors.primaryTextColor();
         H.e0_2.b(text, null, textColor, l2.d_2.E(15), null, I0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
         t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(W.n_2.a, 6));
         text = "\u8f93\u5165\u5bc6\u7801\u540e\u53ef\u4e0b\u8f7d\u6700\u65b0\u6d4b\u8bd5\u5305\uff08\u542b\u672a\u53d1\u5e03\u7684\u6539\u52a8\uff0c\u53ef\u80fd\u4e0d\u7a33\u5b9a\uff09";
         textColor = ThemeColors.secondaryTextColor();
         long hintSize = l2.d_2.E(11);
         H.e0_2.b(text, null, textColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
         t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(W.n_2.a, 12));
         D0.J_2 textStyle = new D0.J_2(ThemeColors.primaryTextColor(), l2.d_2.E(14), null, null, 0L, null, 0, 0L, 16777212);
         J0.w_2 textFieldOptions = new J0.w_2();
         d0.V_2 cursorBrush = new d0.V_2(ThemeColors.cursorColor());
         // The password field always shows this.password. Typed edits go only to onPasswordChange,
         // so new text appears only when a new dialog is built with it. value is reused later for
         // the error text.
         String value = this.password;
         Function1 onValueChange = this.onPasswordChange;
         W.q_2 fieldModifier = androidx.compose.foundation.layout.a_2.g(W.n_2.a, 1.0F);
         // The field border turns to the error color after a wrong password
         fieldModifier = g0.f_2.C(androidx.compose.foundation.a_2.b(fieldModifier, ThemeColors.fieldBackground(), y.e_2.a((float)8)), 1.0F, this.wrongPassword?ThemeColors.errorColor():ThemeColors.borderColor(), y.e_2.a((float)8));
         fieldModifier = androidx.compose.foundation.layout.a_2.p(fieldModifier, 10, 9);
         z.h_2.a(value, onValueChange, fieldModifier, false, false, textStyle, null, null, true, 0, 0, textFieldOptions, null, null, cursorBrush, null, composer, 100663296, 0, 46808);
         // This group wraps the optional error text, so the number of children can change between
         // compositions. It must stay paired with q(false) below, whatever the branch does.
         composer.V(-2072519220);
         if(this.wrongPassword) {
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(W.n_2.a, 6));
            value = "\u5bc6\u7801\u4e0d\u5bf9";
            textColor = ThemeColors.errorColor();
            H.e0_2.b(value, null, textColor, l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
         }

         composer.q(false);
         // The spacer height reuses cornerRadius, so it is 14.
         t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(W.n_2.a, cornerRadius));
         // Row holding the cancel and confirm buttons
         t.Z_2 rowPolicy = t.Y_2.b(t.h_2.b, W.b_2.m, composer, 6);
         int rowKeyHash = composer.P;
         locals = composer.n();
         modifier = androidx.compose.foundation.layout.a_2.g(W.n_2.a, 1.0F);
         nodeModifier = W.a_2.d(composer, modifier);
         composer.Z();
         if(composer.O) {
            composer.m(nodeFactory);
         } else {
            composer.i0();
         }

         K.d_2.T(composer, setMeasurePolicy, rowPolicy);
         K.d_2.T(composer, setLocals, locals);
         if(composer.O || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
            C.j_2.D(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }

         K.d_2.T(composer, setModifier, nodeModifier);
         PanelDefaults.ActionTextButton("\u53d6\u6d88", this.onCancel, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
         t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(W.n_2.a, 8));
         // rowComposer is the same object as composer. The two q(true) calls close the row node
         // first and then the column node, so the nesting opened above stays balanced.
         Composer rowComposer = composer;
         PanelDefaults.ActionTextButton("\u786e\u5b9a", this.onConfirm, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
         rowComposer.q(true);
         composer.q(true);
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
