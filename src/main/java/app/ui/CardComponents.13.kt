package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.FeedbackKind
import app.common.Palette
import app.effects.pressFeedback
import kotlin.math.min

object CardComponents {
    @Composable
    fun UserCard(
        icon: ImageVector,
        title: String, subtitle: String,
        items: List<Color>,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        imageBase64: String? = null, instrumentName: String? = null, count: Int = 0
    ) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(24.dp))
                .background(Brush.linearGradient(items))
                .clickable(onClick = onClick)
                .padding(24.dp)
        ) {
            // A 160dp box with an 80dp corner radius draws a full circle.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(160.dp)
                    .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(80.dp))
            )
            // Zero or negative counts show no badge.
            if (count > 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .defaultMinSize(minWidth = 22.dp, minHeight = 22.dp)
                        .background(Color(0xFFEF4444), RoundedCornerShape(999.dp))
                        .border(1.5.dp, Color.White.copy(alpha = 0.9f), RoundedCornerShape(999.dp))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The count is capped at "99+" so the badge width stays bounded. The 22dp
                    // minimum keeps a single digit round.
                    Text(
                        if (count > 99) "99+" else count.toString(),
                        color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold
                    )
                }
            }
            Column(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, title, modifier = Modifier.size(56.dp), tint = Color.White)
                    // The avatar and name are shown only when at least one of the two is supplied.
                    if (imageBase64 != null || instrumentName != null) {
                        Spacer(modifier = Modifier.width(14.dp))
                        Box(
                            modifier = Modifier
                                .width(40.dp)
                                .height(40.dp)
                                .background(Color.White.copy(alpha = 0.25f), RoundedCornerShape(20.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // An empty string is treated like null and goes straight to the text
                            // fallback.
                            if (imageBase64 != null && imageBase64.isNotEmpty()) {
                                // Keyed on imageBase64 so the decode runs once per distinct string
                                // rather than on every recomposition.
                                val instrBitmap = remember(imageBase64) {
                                    try {
                                        // Accepts both data URIs and bare Base64 payloads
                                        val raw = imageBase64.substringAfter(",")
                                        val bytes = android.util.Base64.decode(raw, android.util.Base64.DEFAULT)
                                        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                    } catch (_: Exception) {
                                        null
                                    }
                                }
                                if (instrBitmap != null) {
                                    BitmapImage(
                                        instrBitmap.asImageBitmap(), "\u5934\u50CF",
                                        modifier = Modifier.fillMaxSize().clip(CircleShape)
                                    )
                                } else {
                                    Text(
                                        (instrumentName ?: "\u7434\u53CB").take(1),
                                        color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold
                                    )
                                }
                            } else {
                                Text(
                                    (instrumentName ?: "\u7434\u53CB").take(1),
                                    color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            instrumentName ?: "\u7434\u53CB",
                            color = Color.White.copy(alpha = 0.9f), fontSize = 14.sp, maxLines = 1
                        )
                    }
                }
                Text(title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Text(subtitle, color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
                Spacer(modifier = Modifier.height(6.dp))
                // Both this button and the whole card call the same onClick. Indication is null
                // here because pressFeedback supplies the press visual.
                Box(
                    modifier = Modifier
                        .pressFeedback(FeedbackKind.BUTTON, true)
                        .background(Color.White, RoundedCornerShape(999.dp))
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = onClick
                        )
                        .padding(horizontal = 22.dp, vertical = 10.dp)
                ) {
                    Text(label, color = Color(0xFF0A84FF), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    @Composable
    fun NumberRow(
        title: String, value: Int, count: Int,
        items: List<Any>?,
        onValueChange: (Any) -> Unit
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.width(30.dp), color = Palette.labelColor(), fontSize = 12.sp)
            // The title and value texts are fixed at 30dp each, and the list takes all the width
            // left between them.
            ItemList(value, count, items, onValueChange, Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
            Text(value.toString(), modifier = Modifier.width(30.dp), color = Palette.valueColor(), fontSize = 11.sp)
        }
        // This spacer sits outside the Row, so it only adds vertical gap when the caller stacks
        // rows in a column.
        Spacer(modifier = Modifier.height(8.dp))
    }

    fun createItem(
        measureScope: flow.C_2,
        index: Int,
        childConstraints: Long,
        itemProvider: w.v_2,
        visualOffset: Long,
        orientation: Orientation,
        horizontalAlignment: Alignment.Horizontal,
        verticalAlignment: Alignment.Vertical,
        layoutDirection: LayoutDirection,
        reverseLayout: Boolean,
        availableSize: Int
    ): w.k_2 {
        // The key comes from itemProvider for the same index whose placeables are measured next.
        // Both are passed unchanged into w.k_2 together with availableSize.
        val key = itemProvider.c(index)
        val placeables = measureScope.a(childConstraints, index)
        return w.k_2(
            index, availableSize, placeables, visualOffset, key, orientation,
            horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout
        )
    }

    @Composable
    fun PainterBox(
        painter: BitmapPainter, contentDescription: String?, modifier: Modifier,
        contentAlignment: Alignment,
        contentScale: ContentScale,
        alpha: Float, colorFilter: ColorFilter?
    ) {
        // With a null description, no image semantics are added.
        val semantics = if (contentDescription != null) {
            Modifier.semantics {
                this.contentDescription = contentDescription
                this.role = Role.Image
            }
        } else {
            Modifier
        }
        // Childless layout that only draws the painter
        Layout(
            modifier = modifier
                .then(semantics)
                .clipToBounds()
                .paint(
                    painter,
                    alignment = contentAlignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
        ) { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    }

    /**
     * Reads bounds as [left, top, right, bottom] and needs at least four entries. For example,
     * [10, 20, 110, 70] gives min(100, 50) = 50.
     */
    fun minSide(bounds: IntArray): Int = min(bounds[2] - bounds[0], bounds[3] - bounds[1])

    @Composable
    fun BitmapImage(
        image: ImageBitmap, contentDescription: String?,
        modifier: Modifier,
        contentScale: ContentScale = ContentScale.Fit
    ) {
        // Keyed on image, so a new painter is built only when the bitmap instance changes.
        val painter = remember(image) { BitmapPainter(image, filterQuality = FilterQuality.Low) }
        PainterBox(painter, contentDescription, modifier, Alignment.Center, contentScale, 1f, null)
    }

}
