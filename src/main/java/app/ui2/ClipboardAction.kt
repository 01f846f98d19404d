/*
 * Runs one of four clipboard or settings actions, chosen by id. Ids 0 and 2 both copy the
 * DebugSettings label as plain text: 0 reports this through the Logger and 2 through a short
 * Toast. Id 1 opens the notification settings. Any other id copies the whole log.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.log.Logger

class ClipboardAction(private val context: Context, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("合鸣诊断", app.ui2.DebugSettings.label.value))
                Logger.log("Debug", "已复制诊断信息")
            }
            1 -> {
                NotificationHelper2.openNotificationSettings(context)
            }
            2 -> {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("合鸣诊断", app.ui2.DebugSettings.label.value))
                Toast.makeText(context, "诊断信息已复制，可直接粘贴反馈", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // The Logger entries are copied into a list and then joined, with one entry per
                // line.
                val logText = Logger.entries.toList().joinToString("\n")
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("log", logText))
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
