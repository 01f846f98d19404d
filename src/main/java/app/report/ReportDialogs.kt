package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.FormFieldContent
import app.ui2.PanelDefaults
import app.ui2.SettingsUpdater
import app.ui2.ThemeColors

/** The report dialog: a reason and a detail text, sent as ReportRequest(target, reason, detail). */
object ReportDialogs {

    private val reasons = listOf("骚扰辱骂", "色情低俗", "广告诈骗", "其他")

    /**
     * Shown over the box: pick a reason, describe it (at most 200 characters), then 提交 hands
     * (reason, detail) to onSubmit; 取消 or a tap outside calls onDismiss.
     */
    @JvmStatic
    @Composable
    fun show(scope: BoxScope, target: String, onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
        val reason = remember(target) { mutableStateOf<String?>(null) }
        val detail = remember(target) { mutableStateOf<Any?>("") }
        val onDetail = remember(detail) { SettingsUpdater(detail, 6) }
        with(scope) {
            Box(Modifier.matchParentSize().background(Color(0x99000000)).clickable(onClick = onDismiss))
            val shape = RoundedCornerShape(14.dp)
            Column(
                Modifier
                    .align(Alignment.Center)
                    .widthIn(max = 380.dp)
                    .clip(shape)
                    .background(Color(ThemeColors.getCardColor().toULong()), shape)
                    .border(1.dp, Color(ThemeColors.getBorderColor().toULong()), shape)
                    .padding(14.dp),
            ) {
                Text("举报 " + target, color = Color(ThemeColors.title().toULong()), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (r in reasons) {
                        PanelDefaults.ActionTextButton(r, { reason.value = r }, primary = reason.value == r, fontSize = 12)
                    }
                }
                Spacer(Modifier.height(10.dp))
                val fieldShape = RoundedCornerShape(8.dp)
                BasicTextField(
                    value = detail.value as String,
                    onValueChange = { onDetail.invoke(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 72.dp)
                        .border(1.dp, Color(ThemeColors.getBorderColor().toULong()), fieldShape)
                        .padding(8.dp),
                    textStyle = TextStyle(color = Color(ThemeColors.textPrimary().toULong()), fontSize = 13.sp),
                    decorationBox = { inner -> FormFieldContent(detail, 4).invoke(inner, currentComposer, 0) },
                )
                Spacer(Modifier.height(12.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                    PanelDefaults.ActionTextButton("取消", onDismiss, fontSize = 12)
                    PanelDefaults.ActionTextButton(
                        "提交",
                        { reason.value?.let { onSubmit(it, (detail.value as String).trim()) } },
                        primary = true,
                        enabled = reason.value != null,
                        fontSize = 12,
                    )
                }
            }
        }
    }
}
