package app.ui

import H.e0_2
import K.R0
import K.W_2
import K.c0_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import d0.F
import d0.V_2
import java.io.File
import java.net.ProtocolException
import kotlin.jvm.internal.Ref
import logs.LogStore
import app.api.ItemState
import o.a0_2
import q.g0_2
import q.z0_2
import app.ui2.LogScreen
import app.ui2.PollingLoop
import app.ui2.RecomposeCallback
import t.Y_2

@JvmField
var cacheDir: File? = null

/**
 * This throws ClassCastException when the state holds anything other than a String.
 */
fun unwrapString(state: c0_2): String = state.value as String

/** 解析 HTTP/1.x 状态行，也接受 ICY 状态行 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): D.l_2 {
    var protocol = d2.s_2.HTTP_1_0
    // 判断前缀和偏移量
    val codeStart: Int
    if (statusLine.startsWith("HTTP/1.")) {
        codeStart = 9
        // startsWith already guarantees seven characters. Index 8 must exist and be the space that
        // comes before the code.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // '0' 表示 1.0，'1' 表示 1.1
        val minorVersion = statusLine[7] - '0'
        if (minorVersion != 0) {
            if (minorVersion != 1) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol = d2.s_2.HTTP_1_1
        }
    } else {
        if (!statusLine.startsWith("ICY ")) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // For "ICY 200 OK" the code spans indices 4..6 and the message starts at 8. The protocol
        // stays HTTP_1_0.
        codeStart = 4
    }

    // 三位数状态码
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val code: Int
    try {
        code = statusLine.substring(codeStart, codeEnd).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val message: String
    // A message, when present, must be separated from the code by a space. For example, "HTTP/1.1
    // 200" yields an empty message, while "HTTP/1.1 200 OK" has codeEnd 12 and yields "OK" from
    // index 13.
    if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // codeStart + 4 is codeEnd + 1, which skips the separating space.
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }

    return D.l_2(protocol, code, message)
}

fun showPasswordCard(item: ItemState, onClick: () -> Unit, composer: K.p_2, changed: Int) {
    composer.X(-1819716202)
    var dirty = if ((changed and 6) == 0) (if (composer.i(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 32 else 16)
    }
    // The body is skipped only when neither argument is marked changed and the composer allows
    // skipping. Otherwise the whole card is emitted again.
    if ((dirty and 0x13) == 18 && composer.C()) {
        composer.Q()
    } else {
        // 按房间 id 从四种强调色中取一种
        val palette = listOf(
            d0.v_2(d0.q_2.d(4284524026L)),
            d0.v_2(d0.q_2.d(4283096704L)),
            d0.v_2(d0.q_2.d(4294677052L)),
            d0.v_2(d0.q_2.d(4290807036L)),
        )
        // hashCode can be negative, so adding 4 before the second modulo keeps the index in 0..3.
        // For example, -7 % 4 = -3, then -3 + 4 = 1, and 1 % 4 = 1.
        val accent = palette[(item.id.hashCode() % 4 + 4) % 4].a
        val playerCount = item.playerCount
        // A room with four or more players is full. Its gradient is dimmer, and the last argument
        // of the clickable call below turns clicks off.
        val isFloat = playerCount >= 4
        // 满员的房间用暗淡的渐变，且不可点击
        val bgColors = if (isFloat)
            listOf(d0.v_2(d0.v_2.c(accent, 0.35f)), d0.v_2(d0.v_2.c(accent, 0.15f)))
        else
            listOf(d0.v_2(d0.v_2.c(accent, 0.85f)), d0.v_2(d0.v_2.c(accent, 0.45f)))

        val emptyModifier = W.n_2.a
        val sizedModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.layout.a_2.g(emptyModifier, 1.0f), 96f
        )
        val cornerRadius = 18f
        val cardModifier = androidx.compose.foundation.a_2.e(
            6, onClick,
            androidx.compose.foundation.a_2.a(
                m0.d_2.q(sizedModifier, y.e_2.a(cornerRadius)),
                F(bgColors, 0L, 9187343241974906880L, 0), null, 6
            ),
            null, !isFloat
        )
        val verticalPadding = 14f
        // The corner radius value is reused here as 18 of horizontal padding, alongside 14 of
        // vertical padding.
        val paddedModifier = androidx.compose.foundation.layout.a_2.p(cardModifier, cornerRadius, verticalPadding)

        // 卡片外层 Box
        val topStart = W.b_2.d
        val boxPolicy = t.m_2.e(topStart, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val boxModifier = W.a_2.d(composer, paddedModifier)
        val nodeFactory = u0.g_2.b
        composer.Z()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = u0.g_2.f
        K.d_2.T(composer, setMeasurePolicy, boxPolicy)
        val setLocals = u0.g_2.e
        K.d_2.T(composer, setLocals, boxLocals)
        val setKeyHash = u0.g_2.g
        // The key hash is written only for a newly inserted node or when the stored value differs.
        // This keeps unchanged nodes from being rewritten.
        if (composer.O || composer.L() != boxKeyHash) {
            C.j_2.D(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = u0.g_2.d
        K.d_2.T(composer, setModifier, boxModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // 标题与描述所在的 Column
        val columnPolicy = t.t_2.a(t.h_2.d, W.b_2.p, composer, 6)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnModifier = W.a_2.d(composer, emptyModifier)
        composer.Z()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        K.d_2.T(composer, setMeasurePolicy, columnPolicy)
        K.d_2.T(composer, setLocals, columnLocals)
        if (composer.O || composer.L() != columnKeyHash) {
            C.j_2.D(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        K.d_2.T(composer, setModifier, columnModifier)

        // 标题行：标题 + 可选的锁图标
        val centerVertically = W.b_2.n
        val arrangeStart = t.h_2.a
        val titleRowPolicy = Y_2.b(arrangeStart, centerVertically, composer, 48)
        val titleRowKeyHash = composer.P
        val titleRowLocals = composer.n()
        val titleRowModifier = W.a_2.d(composer, emptyModifier)
        composer.Z()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        K.d_2.T(composer, setMeasurePolicy, titleRowPolicy)
        K.d_2.T(composer, setLocals, titleRowLocals)
        if (composer.O || composer.L() != titleRowKeyHash) {
            C.j_2.D(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
        }
        K.d_2.T(composer, setModifier, titleRowModifier)
        val white = d0.v_2.c
        e0_2.b(
            item.title, null, white, l2.d_2.E(15), null, I0.l_2.i, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            composer, 200064, 3120, 120786
        )
        composer.V(1114853686)
        if (item.locked) {
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(emptyModifier, 6f))
            // 锁图标只构建一次并缓存
            var lockIcon = g0.f_2.i
            if (lockIcon == null) {
                val iconSize = 24f
                val builder = j0.d_2("Lock", iconSize, iconSize, false, 224)
                val stroke = V_2(d0.q_2.d(1097716465663L))
                val path = R0(2)
                path.k(5.0f, 11.0f)
                path.i(19.0f, 11.0f)
                path.i(19.0f, 21.0f)
                path.i(5.0f, 21.0f)
                path.i(5.0f, 11.0f)
                path.k(8.0f, 11.0f)
                path.i(8.0f, 7.0f)
                // This arc from (8,7) to (16,7) with radius 4 forms the shackle over the 5..19 by
                // 11..21 body. The segment from (12,15) to (12,17) is the keyhole.
                path.b(4.0f, 4.0f, 16.0f, 7.0f, false)
                path.i(16.0f, 11.0f)
                path.k(12.0f, 15.0f)
                path.i(12.0f, 17.0f)
                j0.d_2.a(builder, path.d, null, stroke, 2.0f, 1, 1, 4.0f)
                lockIcon = builder.b()
                g0.f_2.i = lockIcon
            }
            H.A_2.a(
                lockIcon, "密码房", androidx.compose.foundation.layout.a_2.t(emptyModifier, verticalPadding),
                d0.v_2.c(white, 0.85f), composer, 3504
            )
        }
        composer.q(false)
        composer.q(true)
        val spacing = 4f
        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(emptyModifier, spacing))
        e0_2.b(
            item.description, null, d0.v_2.c(white, 0.7f), l2.d_2.E(12), null, null, I0.o_2.c, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 3456, 0, 130994
        )
        composer.q(true)

        // 右下角：4 个成员格子 + 人数
        val bottomRowModifier = boxScope.a(emptyModifier, W.b_2.i)
        val bottomRowPolicy = Y_2.b(arrangeStart, centerVertically, composer, 48)
        val bottomRowKeyHash = composer.P
        val bottomRowLocals = composer.n()
        val bottomRowMaterialized = W.a_2.d(composer, bottomRowModifier)
        composer.Z()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        K.d_2.T(composer, setMeasurePolicy, bottomRowPolicy)
        K.d_2.T(composer, setLocals, bottomRowLocals)
        if (composer.O || composer.L() != bottomRowKeyHash) {
            C.j_2.D(bottomRowKeyHash, composer, bottomRowKeyHash, setKeyHash)
        }
        K.d_2.T(composer, setModifier, bottomRowMaterialized)
        val slotsRowPolicy = Y_2.b(t.h_2.g(8f), centerVertically, composer, 54)
        val slotsRowKeyHash = composer.P
        val slotsRowLocals = composer.n()
        val slotsRowModifier = W.a_2.d(composer, emptyModifier)
        composer.Z()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        K.d_2.T(composer, setMeasurePolicy, slotsRowPolicy)
        K.d_2.T(composer, setLocals, slotsRowLocals)
        if (composer.O || composer.L() != slotsRowKeyHash) {
            C.j_2.D(slotsRowKeyHash, composer, slotsRowKeyHash, setKeyHash)
        }
        K.d_2.T(composer, setModifier, slotsRowModifier)
        composer.V(1114886385)
        // There are always exactly four slots. getOrNull leaves missing members as empty slots,
        // and any members past the fourth are not drawn.
        for (index in 0 until 4) {
            val member = item.members.getOrNull(index)
            val slotSize = 26f
            val sizedSlot = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.a_2.y(emptyModifier, slotSize), slotSize
            )
            // 有成员的格子用强调色，空位半透明
            val slotColor = if (member != null) {
                d0.v_2.c(accent, 0.9f)
            } else {
                d0.v_2.c(d0.v_2.c, 0.15f)
            }
            val slotRadius = 13f
            val filledSlot = androidx.compose.foundation.a_2.b(sizedSlot, slotColor, y.e_2.a(slotRadius))
            val outlinedSlot = g0.f_2.C(filledSlot, 1.5f, d0.v_2.c(white, 0.6f), y.e_2.a(slotRadius))
            val slotPolicy = t.m_2.e(W.b_2.h, false)
            val slotKeyHash = composer.P
            val slotLocals = composer.n()
            val slotModifier = W.a_2.d(composer, outlinedSlot)
            composer.Z()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            K.d_2.T(composer, setMeasurePolicy, slotPolicy)
            K.d_2.T(composer, setLocals, slotLocals)
            if (composer.O || composer.L() != slotKeyHash) {
                C.j_2.D(slotKeyHash, composer, slotKeyHash, setKeyHash)
            }
            K.d_2.T(composer, setModifier, slotModifier)
            composer.V(442405369)
            if (member != null) {
                val name = member.name
                val avatar = member.avatar
                // An empty avatar string is handled like a missing one, and the slot shows the
                // name's first character instead.
                if (avatar != null && avatar.length != 0) {
                    composer.V(829730800)
                    composer.V(442408210)
                    val avatarChanged = composer.g(avatar)
                    var cachedBitmap = composer.L()
                    // The bitmap is decoded only when the avatar string changes or nothing is
                    // remembered yet. A null result is remembered too, so a bad avatar is not
                    // decoded again on every recomposition.
                    if (avatarChanged || cachedBitmap == K.l_2.a) {
                        // 头像为 Base64（可带 data URI 前缀）
                        var decoded: Bitmap? = null
                        try {
                            // substringAfter returns the whole string when there is no comma, so
                            // both plain Base64 and a "data:image/png;base64,..." value decode. A
                            // malformed string throws from Base64.decode, and unreadable bytes
                            // make decodeByteArray return null.
                            val bytes = Base64.decode(avatar.substringAfter(","), 0)
                            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        } catch (e: Exception) {
                            // 头像无法解码时显示名字首字
                        }
                        composer.f0(decoded)
                        cachedBitmap = decoded
                    }
                    val bitmap = cachedBitmap as Bitmap?
                    composer.q(false)
                    if (bitmap != null) {
                        composer.V(830209316)
                        bitmapImage(
                            d0.g_2(bitmap), null,
                            m0.d_2.q(androidx.compose.foundation.layout.a_2.c, y.e_2.a),
                            null, composer, 48, 248
                        )
                        composer.q(false)
                    } else {
                        composer.V(830597064)
                        e0_2.b(
                            name.take(1), null, white, l2.d_2.E(11), null, I0.l_2.i, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 200064, 0, 131026
                        )
                        composer.q(false)
                    }
                    composer.q(false)
                } else {
                    composer.V(830814064)
                    e0_2.b(
                        name.take(1), null, white, l2.d_2.E(11), null, I0.l_2.i, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026
                    )
                    composer.q(false)
                }
            }
            composer.q(false)
            composer.q(true)
        }
        composer.q(false)
        composer.q(true)
        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(emptyModifier, 12f))
        val pillModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.a_2.b(emptyModifier, d0.v_2.c(white, 0.22f), y.e_2.a(999f)),
            10f, spacing
        )
        val pillPolicy = t.m_2.e(topStart, false)
        val pillKeyHash = composer.P
        val pillLocals = composer.n()
        val pillMaterialized = W.a_2.d(composer, pillModifier)
        composer.Z()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        K.d_2.T(composer, setMeasurePolicy, pillPolicy)
        K.d_2.T(composer, setLocals, pillLocals)
        if (composer.O || composer.L() != pillKeyHash) {
            C.j_2.D(pillKeyHash, composer, pillKeyHash, setKeyHash)
        }
        K.d_2.T(composer, setModifier, pillMaterialized)
        // The count is not clamped, so 3 players shows "3/4" and 5 players shows "5/4".
        e0_2.b(
            "$playerCount/4", null, white, l2.d_2.E(11), null, I0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 200064, 0, 131026
        )
        composer.q(true)
        composer.q(true)
        composer.q(true)
    }
    // The card registers itself with the same arguments so that it can recompose again on its own.
    val scope = composer.u()
    if (scope != null) {
        scope.d = PollingLoop(changed, 2, item, onClick)
    }
}

suspend fun awaitFloatValue(state: z0_2, value: Float): Float {
    // FloatRef starts at 0f. The function returns whatever the passed block stored there by the
    // time the call returns.
    val consumed = Ref.FloatRef()
    state.e(a0_2.Default, g0_2(consumed, value, null))
    return consumed.element
}

fun showHistoryScreen(toggleTheme: () -> Unit, composer: K.p_2, changed: Int) {
    composer.X(1072566278)
    val dirty = if ((changed and 6) == 0) (if (composer.i(toggleTheme)) 4 else 2) or changed else changed
    // The screen is skipped only when toggleTheme is marked unchanged and the composer allows
    // skipping.
    if ((dirty and 3) == 2 && composer.C()) {
        composer.Q()
    } else {
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        composer.V(-2138954986)
        var countState = composer.L()
        val empty = K.l_2.a
        if (countState == empty) {
            // The counter starts at 0 and is remembered across recompositions. Changing its value
            // is what causes the log list below to be rebuilt.
            countState = K.d_2.L(0, W_2.i)
            composer.f0(countState)
        }
        val incrementalExportCount = countState as c0_2
        composer.q(false)
        val count = (incrementalExportCount.value as Number).toInt()
        composer.V(-2138953428)
        val countChanged = composer.e(count)
        var cachedLines = composer.L()
        if (countChanged || cachedLines == empty) {
            // 最近 400 条，最新的在前
            cachedLines = LogStore.entries.toList().takeLast(400).reversed()
            composer.f0(cachedLines)
        }
        val allLines = cachedLines as List<*>
        composer.q(false)
        l2.l_2.a(
            toggleTheme, null,
            S.f_2.b(1508568783, LogScreen(context, toggleTheme, incrementalExportCount, allLines), composer),
            composer, (dirty and 0xe) or 0x180, 2
        )
    }
    val scope = composer.u()
    if (scope != null) {
        // This registers the screen to be recomposed with the same toggleTheme.
        scope.d = RecomposeCallback(toggleTheme, changed, 1)
    }
}
