/*
 * Tests friends, user search and direct messages with hana as the logged-in user and Peer objects
 * as other accounts on the PianoServer. startAsHana first sets up the server side (friendship on
 * both accounts, hana's block list), saves hana's login, launches MainActivity, waits for hana's
 * socket, runs the optional first step and swipes the home pager to reach 打开好友 before the test
 * body runs. Peers send numbered packets over their own sockets (20 friend request, 21 DM).
 * Results are checked in the server's account sets and DM map, in notifications posted through
 * NotificationManager and in the text on screen.
 */
package app.account

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.AuthSession
import app.api.ServerConfig
import com.rennera.piano.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import standin.PianoServer

/** Friends, user search and direct messages from the program's start, with other users on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w820dp-h400dp-land")
class FriendsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = PianoServer()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        AuthSession.clearSession()
        ServerConfig.baseUrl = null
        server.stop()
    }

    /** hana is logged in (stored login) with the given friends and blocked users; the app starts, runs [first] and opens 好友 from the home pager. */
    private fun startAsHana(vararg friends: Peer, blocked: List<String> = emptyList(), first: (AccountUi) -> Unit = {}, run: (AccountUi, ActivityScenario<MainActivity>) -> Unit) {
        AuthSession.prefs = app.getSharedPreferences("rennera_auth", 0)
        // Created before the lookup below, which expects hana's account to exist on the server.
        val hana = Peer(server, "hana", "花")
        server.accounts.getValue("hana").blocks.addAll(blocked)
        // Each friendship is written on both accounts, the same state the tests later check after
        // an accepted request.
        friends.forEach { f ->
            server.accounts.getValue("hana").friends.add(f.username)
            server.accounts.getValue(f.username).friends.add("hana")
        }
        AuthSession.saveLogin(AuthSession.login("hana", "secret1"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val ui = AccountUi(rule, scenario)
            ui.waitUntil("socket connected as hana") { server.conns.any { it.username == "hana" } }
            first(ui)
            // The first scrollable node is taken as the home pager; three left swipes bring 打开好友
            // into view.
            repeat(3) { rule.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeLeft() }; rule.waitForIdle() }
            ui.click("打开好友")
            run(ui, scenario)
        }
        hana.hashCode()
    }

    @Test
    fun incomingRequestsAreAcceptedOnTheirCardOrRejectedInTheListAndFriendsShowOnlineAndLevel() {
        ServerConfig.baseUrl = server.start()
        val jack = Peer(server, "jack", "杰克")
        val kim = Peer(server, "kim", "阿金")
        // Level 4 later shows as Lv.4 on jack's friend row.
        server.accounts.getValue("jack").level = 4
        startAsHana { ui, _ ->
            // Jack's request pops up over the screen (packet 16) and is accepted there; kim's is rejected in the list.
            jack.connect().send(20, JSONObject().put("username", "hana").put("text", "一起弹琴吧"))
            ui.waitForText("杰克 请求加你为好友")
            ui.waitForText("一起弹琴吧")
            // last = true takes the last node reading 同意, the one on the request card that popped
            // up.
            ui.click("同意", last = true)
            ui.waitForText("好友（1）")
            ui.waitUntil("the card is gone") { rule.onAllNodesWithText("请求加你为好友", substring = true).fetchSemanticsNodes().isEmpty() }
            kim.connect().send(20, JSONObject().put("username", "hana"))
            ui.waitForText("好友申请")
            ui.waitForText("阿金")
            ui.click("拒绝")
            // Rejecting empties hana's requests without making kim a friend, as the assertions on
            // both sides then check.
            ui.waitUntil("kim's request answered") { server.accounts.getValue("hana").requests.isEmpty() }
            assertEquals(setOf("jack"), server.accounts.getValue("hana").friends)
            assertEquals(setOf("hana"), server.accounts.getValue("jack").friends)
            assertTrue(server.accounts.getValue("kim").friends.isEmpty())
            ui.waitForText("Lv.4")
            ui.waitForText("● 在线")
            // Closing jack's socket must turn the online dot off on hana's list.
            jack.close()
            ui.waitUntil("jack disconnected") { server.conns.none { it.username == "jack" } }
            ui.waitUntil("jack shown offline") { rule.onAllNodesWithText("● 在线", substring = true).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun searchShowsFriendsRequestedAndAddable() {
        ServerConfig.baseUrl = server.start()
        val ivan = Peer(server, "ivan", "琴友伊万")
        Peer(server, "jack", "琴友杰克")
        Peer(server, "lee", "琴友小李")
        // lee already holds a request from hana, so lee's result shows 已申请; ivan, a friend, shows
        // 已是好友, and jack is the one left with 添加.
        server.accounts.getValue("lee").requests.add("hana")
        startAsHana(ivan) { ui, _ ->
            ui.type(0, "琴友")
            ui.waitForText("搜索结果")
            ui.waitForText("琴友小李")
            ui.waitForText("已是好友")
            ui.waitForText("已申请")
            ui.click("添加")
            ui.waitUntil("request reached jack") { "hana" in server.accounts.getValue("jack").requests }
            // After jack is added, at least two results read 已申请: lee's and jack's.
            ui.waitUntil("both shown as requested") { rule.onAllNodesWithText("已申请", useUnmergedTree = true).fetchSemanticsNodes().size >= 2 }
        }
    }

    @Test
    fun directMessagesGoBothWaysAndAnotherChatsMessageNotifies() {
        ServerConfig.baseUrl = server.start()
        val ivan = Peer(server, "ivan", "伊万")
        val jack = Peer(server, "jack", "杰克")
        // The key is the two user names in alphabetical order joined by |, so this is a message
        // from jack already stored for the hana–jack chat.
        server.dms["hana|jack"] = arrayListOf(JSONObject().put("from", "jack").put("text", "早上好").put("at", 1L))
        startAsHana(ivan, jack) { ui, scenario ->
            // Asked once on start for the notification permission (API 33+).
            scenario.onActivity { activity ->
                val asked = shadowOf(activity).nextStartedActivityForResult
                // The first activity started for a result is the notification permission request;
                // the shadow grants it only after this check.
                assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.action)
                assertEquals(listOf("android.permission.POST_NOTIFICATIONS"),
                    asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
            // The peers connect only after the permission is granted, so no DM arrives while
            // posting would still be refused.
            jack.connect(); ivan.connect()

            ui.click("杰克")
            ui.waitForText("早上好")
            val fields = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
            // The message box is taken to be the last text field on screen.
            ui.type(fields - 1, "你好杰克")
            ui.click("发送")
            // Packet 22 with the text is what jack receives for hana's message.
            ui.waitUntil("jack got the message") { jack.received.any { it.optInt(0) == 22 && it.optJSONObject(1)?.optString("text") == "你好杰克" } }
            jack.send(21, JSONObject().put("to", "hana").put("text", "你好花"))
            ui.waitForText("你好花")

            ui.click("返回")
            ui.click("伊万")
            // With ivan's chat open, this DM belongs to another chat, so exactly one notification
            // is posted, on the dm_alert channel.
            jack.send(21, JSONObject().put("to", "hana").put("text", "在吗"))
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            ui.waitUntil("notification posted") { notifications.allNotifications.isNotEmpty() }
            val posted = notifications.allNotifications.single()
            assertEquals("dm_alert", posted.channelId)
            assertEquals("杰克", posted.extras.getCharSequence("android.title").toString())
            assertEquals("在吗", posted.extras.getCharSequence("android.text").toString())
            // The same message also shows in the open screen as a line reading 杰克：在吗.
            ui.waitForText("杰克：在吗")
            ui.click("返回")
            ui.waitForText("杰克")
            // Back on the list, jack's row carries an unread count of 1.
            ui.waitUntil("unread count 1 on jack's row") { rule.onAllNodesWithText("1", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

            // A tap on the notification hands its dm_from to the running activity (onNewIntent → handleDmIntent): the conversation opens.
            val tap = shadowOf(posted.contentIntent).savedIntent
            assertEquals("jack", tap.getStringExtra("dm_from"))
            // Called through onActivity so handleDmIntent runs on the activity's thread with the
            // notification's own intent.
            scenario.onActivity { MainActivity.handleDmIntent(tap) }
            ui.waitForText("在吗")
            // 发私信… is the message box's hint, so the chat with jack is open.
            ui.waitForText("发私信…")
        }
    }

    @Test
    fun removingAFriendAndUnblockingAUserChangeTheServersLists() {
        ServerConfig.baseUrl = server.start()
        val jack = Peer(server, "jack", "杰克")
        Peer(server, "lee", "小李")
        // lee is blocked, so the list opens with a 黑名单 section.
        startAsHana(jack, blocked = listOf("lee")) { ui, _ ->
            ui.waitForText("黑名单")
            ui.click("取消拉黑")
            ui.waitUntil("lee unblocked") { server.accounts.getValue("hana").blocks.isEmpty() }
            // With no blocked users left, the section is no longer shown.
            ui.waitUntil("黑名单 gone") { rule.onAllNodesWithText("黑名单").fetchSemanticsNodes().isEmpty() }
            assertEquals(setOf("jack"), server.accounts.getValue("hana").friends)
            // 删除 on jack's row must remove the friendship from both accounts.
            ui.click("删除")
            ui.waitUntil("jack removed on both sides") {
                server.accounts.getValue("hana").friends.isEmpty() && server.accounts.getValue("jack").friends.isEmpty()
            }
            ui.waitForText("好友（0）")
        }
    }

    @Test
    fun aMessageToTheOpenChatWhileTheAppIsInTheBackgroundNotifiesOnTheChosenChannel() {
        ServerConfig.baseUrl = server.start()
        val jack = Peer(server, "jack", "杰克")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // Runs before the friends page opens: 静默 in settings makes the notification below go to
        // the dm_silent channel.
        val silent: (AccountUi) -> Unit = { ui -> ui.click("设置"); ui.click("静默"); ui.click("返回") }
        startAsHana(jack, first = silent) { ui, scenario ->
            jack.connect()
            ui.click("杰克")
            ui.waitForText("发私信…")
            // CREATED stops the activity, so the app is in the background while jack's chat stays
            // the open one.
            scenario.moveToState(Lifecycle.State.CREATED)
            jack.send(21, JSONObject().put("to", "hana").put("text", "睡了吗"))
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // A longer timeout, since delivery here happens while the activity is stopped.
            ui.waitUntil("notification posted while stopped", 20_000) { notifications.allNotifications.isNotEmpty() }
            val posted = notifications.allNotifications.single()
            assertEquals("dm_silent", posted.channelId)
            assertEquals("睡了吗", posted.extras.getCharSequence("android.text").toString())
            // Back in the foreground with that chat open, its notification goes.
            scenario.moveToState(Lifecycle.State.RESUMED)
            // Once resumed with that chat open, its notification must be cancelled.
            ui.waitUntil("notification cancelled") { notifications.allNotifications.isEmpty() }
        }
    }
}
