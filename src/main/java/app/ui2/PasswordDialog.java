/*
 * Composable body for a password prompt card, run by the Compose runtime with a Composer and a
 * changed-flags int. It lays out a full-width, rounded, bordered column. The column holds a bold
 * 15sp line, an 11sp secondary line, and a masked single text field. An error-colored line appears
 * only while wrongPassword is true. A right-aligned row at the bottom holds two ActionTextButtons
 * wired to onCancel and onConfirm. The class keeps no state of its own. The field shows whatever
 * password the caller passes in, and edits reach the caller only through onPasswordChange. Layout
 * nodes are opened and closed in strict nesting order: first the column, then the row inside it.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.ui.Alignment;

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
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skip recomposition when nothing changed and skipping is allowed
      if((changed & 3) != 2 || !composer.getSkipping()) {
         Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         long background = ThemeColors.dialogBackground();
         // Used for both card corners and, at the end of the column, as the 14 dp spacer height
         // above the button row.
         int cornerRadius = 14;
         // The background is applied before the border, so the 1 dp outline is drawn over the
         // fill. Both use the same 14 dp shape, so the outline follows the card edge.
         modifier = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(modifier, background, adapters.RoundedCornerShapeAdapter.roundedCornerShape((float)cornerRadius)), 1.0F, ThemeColors.borderColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape((float)cornerRadius));
         // The 18 dp padding sits inside the border, so all children are inset from the outline.
         modifier = adapters.LayoutModifierAdapter.padding(modifier, 18);
         // Column holding title, hint, password field, error text and buttons
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         // The key hash is read before the node starts. The check below compares it with the
         // stored value, so it is written only when it differs or when composer.getInserting() is set.
         int columnKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         // This factory is reused for the row node further down.
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         // On first composition a new layout node is created. On later passes the node already at
         // this position is reused.
         if(composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // These setter functions are fetched once and used again for the row node, so both nodes
         // are configured the same way.
         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         adapters.UpdaterAdapter.set(composer, setLocals, locals);
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         adapters.UpdaterAdapter.set(composer, setModifier, nodeModifier);
         // Shown at 15 sp, bold, in the primary text color.
         String text = "\u6d4b\u8bd5\u7248\u901a\u9053";
         long textColor = ThemeColors.primaryTextColor();
         adapters.TextAdapter.text(text, null, textColor, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
         SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(Modifier.Companion, 6), composer, 0);
         // Shown at 11 sp in the secondary text color, below a 6 dp gap.
         text = "\u8f93\u5165\u5bc6\u7801\u540e\u53ef\u4e0b\u8f7d\u6700\u65b0\u6d4b\u8bd5\u5305\uff08\u542b\u672a\u53d1\u5e03\u7684\u6539\u52a8\uff0c\u53ef\u80fd\u4e0d\u7a33\u5b9a\uff09";
         textColor = ThemeColors.secondaryTextColor();
         long hintSize = TextUnitKt.getSp(11);
         adapters.TextAdapter.text(text, null, textColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
         SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(Modifier.Companion, 12), composer, 0);
         TextStyle textStyle = adapters.TextStyleAdapter.create(ThemeColors.primaryTextColor(), TextUnitKt.getSp(14), null, null, 0L, null, 0, 0L, 16777212);
         // The transformation only changes how characters are displayed. The value passed in and
         // out through the callback stays unmasked.
         PasswordVisualTransformation textFieldOptions = new PasswordVisualTransformation();
         SolidColor cursorBrush = adapters.SolidColorAdapter.box(ThemeColors.cursorColor());
         // The field is controlled. If the caller does not feed the new text back as password,
         // typed characters will not appear.
         String value = this.password;
         Function1 onValueChange = this.onPasswordChange;
         Modifier fieldModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         // The field border turns to the error color after a wrong password
         fieldModifier = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(fieldModifier, ThemeColors.fieldBackground(), adapters.RoundedCornerShapeAdapter.roundedCornerShape((float)8)), 1.0F, this.wrongPassword?ThemeColors.errorColor():ThemeColors.borderColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape((float)8));
         fieldModifier = adapters.LayoutModifierAdapter.padding(fieldModifier, 10, 9);
         BasicTextFieldKt.BasicTextField(value, onValueChange, fieldModifier, false, false, textStyle, null, null, true, 0, 0, textFieldOptions, null, null, cursorBrush, null, composer, 100663296, 0, 46808);
         // The fixed-key group brackets the optional error block, so the composer can add or
         // remove it when wrongPassword changes without misaligning the slots that come after it.
         composer.startReplaceGroup(-2072519220);
         if(this.wrongPassword) {
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(Modifier.Companion, 6), composer, 0);
            // The local value is reused to hold the error text. The field has already received the
            // password by this point.
            value = "\u5bc6\u7801\u4e0d\u5bf9";
            textColor = ThemeColors.errorColor();
            adapters.TextAdapter.text(value, null, textColor, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
         }

         composer.endReplaceGroup();
         SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(Modifier.Companion, cornerRadius), composer, 0);
         // Row holding the cancel and confirm buttons
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getTop(), composer, 6);
         int rowKeyHash = composer.getCompoundKeyHash();
         locals = composer.getCurrentCompositionLocalMap();
         modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         nodeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         composer.startReusableNode();
         if(composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowPolicy);
         adapters.UpdaterAdapter.set(composer, setLocals, locals);
         // Same check as for the column. The row's key hash is written only when inserting or when
         // the remembered value differs.
         if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash);
         }

         adapters.UpdaterAdapter.set(composer, setModifier, nodeModifier);
         // Emitted first, so the cancel button sits left of the confirm button, with an 8 dp gap
         // between them.
         PanelDefaults.ActionTextButton("\u53d6\u6d88", this.onCancel, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
         SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(Modifier.Companion, 8), composer, 0);
         Composer rowComposer = composer;
         PanelDefaults.ActionTextButton("\u786e\u5b9a", this.onConfirm, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
         // rowComposer is the same object as composer. These two endNode calls close the row and
         // then the column, the reverse of the order in which they were started. Removing or
         // swapping them would unbalance the node tree.
         rowComposer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
