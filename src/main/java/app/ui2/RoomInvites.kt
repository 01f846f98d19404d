/*
 * Two room-invite views. InvitePicker is a dialog, shown only while open holds true, that lists
 * the online friends and lets a tap send an invite. InviteCard is a centred card over a dimmed
 * backdrop for one received invite, with 忽略 and 进入 buttons. Both views are driven by MutableState
 * values that the caller owns, and they hide themselves by clearing those states.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.api.FriendInfo
import app.api.RemoteRoomClient
import app.api.RoomInvite

/**
 * The room's 邀请 seat opens this: the online friends (UserActionHandler's list, KeyCardItemRenderer rows); a tap
 * invites that friend (ChatActionTask, packet 29) and closes it.
 */
@Composable
fun InvitePicker(open: MutableState<Any?>, friends: List<FriendInfo>, client: RemoteRoomClient) {
    // Only the value true opens the dialog. Null, false or any other value draws nothing.
    if (open.value != true) return
    // Dismissing by tapping outside or pressing back sets false, so the next recomposition removes
    // the dialog.
    Dialog(onDismissRequest = { open.value = false }) {
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            Modifier.width(320.dp).heightIn(max = 320.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = UserActionHandler(ArrayList(friends.filter { it.online }), client, open, 0) as LazyListScope.() -> Unit
        )
    }
}

/** The newest room invite (packet 30) over the lobby: 进入 joins that room, 忽略 declines it (RoomRemover, packet 31). */
@Suppress("UNCHECKED_CAST")
@Composable
fun InviteCard(invite: RoomInvite, latest: MutableState<Any?>, invites: MutableState<Any?>, client: RemoteRoomClient, join: (String, String) -> Unit) {
    // The backdrop is black at alpha 0x99, about 60 percent, over the whole screen, with the card
    // centred on it.
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        Column(Modifier.width(320.dp).background(Color(0xFF171A21), RoundedCornerShape(16.dp)).padding(18.dp)) {
            // The inviter and the room title come straight from the invite and are shown without
            // change.
            Text("${invite.fromName} 邀请你加入「${invite.roomTitle}」", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            Text("房间号 ${invite.room}", color = Color(0xFF9CA3AF), fontSize = 12.sp)
            Spacer(Modifier.height(14.dp))
            Row {
                // RoomRemover gets the client, the invite and both states, so declining can update
                // the stored invites. It is cast to a plain () -> Unit for PillButton.
                PillButton("忽略", RoomRemover(client, invite, latest, invites) as () -> Unit)
                Spacer(Modifier.width(10.dp))
                // Clearing latest first removes the card before join runs with the invite's room
                // number.
                PillButton("进入", { latest.value = null; join(invite.room, "") }, selected = true)
            }
        }
    }
}
