/*
 * Builds the app's whole UI as one composable tree. EngineContent is called as a plain function
 * with the activity's composer; its root reads the dark-mode preference into a state, provides it
 * through LocalDarkMode and calls Root. Root creates, once, the room store (a RoomSession of
 * states), the client built on it and its long-running effects, reads the stored preferences into
 * states, then shows one screen for the current route and, over it in composition order, the
 * overlays: dialogs, the mini player, the player page, the font and console panels, toasts and top
 * lines. Nearly all states are MutableState<Any?> from st, cast where they are read, and the same
 * state objects are handed to many helper classes, which is how the screens and the session share
 * data.
 */
package core

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.AppContextHolder
import app.api.AuthSession
import app.api.DmMsg
import app.api.FriendReq
import app.ui2.clearPendingAfterDelay
import app.api.RemoteRoomClient
import app.dortavo.ui.AppIcons
import app.midi.player.SongPlayer
import app.dortavo.ui.DortaVoPanels
import app.midi.player.StoredSong
import app.ui.CardComponents
import app.api.ActionFunction
import app.midi.player.WaterfallConfig
import app.ui2.AnimatedPanel
import app.ui2.AnimatedVisibilityContent
import app.ui2.AuthCheckTask
import app.ui2.ContactLoader
import app.ui2.GlassDefaultsReset
import app.ui2.GlassSettingsHandler
import app.ui2.PlaybackLaunchTask
import app.ui2.ReloadListsCoroutine
import app.ui2.SettingsUpdater
import app.ui2.ThemeColors
import app.ui2.WaterfallActionHandler
import app.dortavo.ui.SettingsHelper
import app.ui2.BackPressHandler
import app.ui2.CodeSender
import app.ui2.ConsolePreset
import app.ui2.FontAutoLoader
import app.ui2.FontSelectionSaver
import app.ui2.PianoActionHandler
import app.ui2.SoundSelectorPanel
import app.ui2.DebugSettings
import app.ui2.FriendsShareLauncher
import app.ui2.BitmapHandler
import app.ui2.ImportMidiHandler
import app.ui2.ItemSelectTask
import app.ui2.NavigateAction
import app.ui2.VisibilityContent
import app.ui2.LifecycleObserverEffect
import app.ui2.NotificationHelper2
import app.ui2.ViewSwitchLogger
import app.ui2.KeyDecayLoop
import app.ui2.KeyDef
import app.ui2.KeyboardLayout
import app.ui2.KeyboardMenu
import app.ui2.KeyboardTopBar
import app.ui2.PianoTouchHandler
import app.ui2.LoginAction
import app.ui2.LoginCheckCoroutine
import app.ui2.UploadButtonContent
import app.ui2.DialogButtons
import app.ui2.DropdownComposables
import app.ui2.NavigateToLobbyAction
import app.ui2.NavigationAction
import app.ui2.NicknameUpdate
import app.ui2.NoteReleaseCoroutine
import app.ui2.ExpiryCleaner
import app.ui2.noteStatePoller
import app.api.NoteEvent
import app.ui2.FriendRequestContent
import app.api.RoomInvite
import app.api.SettingsState
import app.ui2.FriendsAnimatedPanel
import app.ui2.InviteCard
import app.ui2.InvitePicker
import app.ui2.LobbyHeartbeat
import app.ui2.RoomDialogContent
import app.ui2.PanelCommandTask
import app.ui2.PanelDefaults
import app.ui2.PasswordChange
import app.ui2.PianoAnimatedContent
import app.ui2.RegisterFlow
import app.ui2.RoomSession
import app.ui2.ScreenContentWrapper
import app.ui2.SessionConnector
import app.ui2.TabSelectAction
import app.ui2.ToastComposable
import app.ui2.SetTextAction
import app.ui2.periodicRefresher
import androidx.compose.foundation.background
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.sp
import app.ui2.UpdateBanner
import app.api.UpdateInfo
import app.ui2.homeNavigator
import app.util.AppHelpers
import com.rennera.piano.MainActivity
import com.rennera.piano.audio.AudioEngine
import kotlinx.coroutines.CoroutineScope
import sound.SoundFontStore
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

/** The activity's content: runs the root composable with the composer it is handed. */
class EngineContent(private val activity: MainActivity, id: Int) : Function2<Composer, Int, Unit> {
    /**
     * The activity calls this object as a (Composer, Int) function; root is run with those same
     * arguments, so its body joins the composition the composer is building.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (root as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    // 配色模式: ThemeColors' getters are read while composing, so a change of darkMode recomposes all of the root
    // (a static local's new value does) while its states stay.
    private val root: @Composable () -> Unit = {
        val darkMode = st(AppHelpers.prefs.getBoolean("darkMode", ThemeColors.darkTheme))
        CompositionLocalProvider(LocalDarkMode provides darkMode.value as Boolean) { Root(activity, darkMode) }
    }
}

/**
 * The true default is seen only outside the provider in EngineContent; inside Root the value comes
 * from the darkMode state.
 */
private val LocalDarkMode = staticCompositionLocalOf { true }

/**
 * remember without keys: the argument is evaluated on every composition but only the first value
 * is kept, so a later change to a preference never resets a state made here, and every read needs
 * a cast from Any?.
 */
@Composable
private fun st(value: Any?): MutableState<Any?> = remember { mutableStateOf(value) }

/**
 * An unchecked cast of the same object; nothing is checked here, so a wrong T shows up as a
 * ClassCastException where a value is read.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> typed(state: MutableState<Any?>): MutableState<T> = state as MutableState<T>

/** Holds the route and the room store, connects when a token is stored, and shows each route's screen. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Root(activity: MainActivity, darkMode: MutableState<Any?>) {
    // Coroutines launched in scope from callbacks are cancelled when Root leaves the composition.
    val scope = rememberCoroutineScope()
    // The route; its string picks the branch of the when below. The same object fills two slots of
    // the store, so code holding the store can change the route.
    val screen = st("home")
    // The route before the current one, handed to the tab actions and the back handler.
    val previousScreen = st("home")
    // Passed to the back handler and the lifecycle observer.
    val lobbyActive = st(false)
    // Built once for the life of Root. Most slots are fresh states; screen, AudioEngine, the
    // activity and scope are passed in, and the DM unread counts start from the stored ones.
    val store = remember {
        RoomSession(
            mutableStateOf(null), mutableStateOf(null), mutableStateOf(false), mutableStateOf(-1), screen,
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableStateOf(0), mutableStateOf(emptySet<Int>()),
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(emptyList<Any>()), screen, mutableStateOf(emptyMap<Int, Int>()),
            mutableStateOf(emptyMap<Int, Int>()), mutableStateOf(emptyMap<Int, Long>()), mutableStateOf(emptyMap<Int, Long>()), AudioEngine,
            ConcurrentHashMap<Any, Any>(), ConcurrentHashMap.newKeySet<Int>(), ConcurrentHashMap<Any, Any>(), mutableStateOf(null),
            mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(emptyList<Any>()), mutableStateOf(emptySet<Int>()),
            mutableStateOf(emptySet<Int>()), mutableStateOf(false), mutableStateOf(null), mutableStateOf(emptyList<Any>()),
            mutableStateOf(emptyList<Any>()), mutableStateOf(false), activity, mutableStateOf(emptyList<Any>()), mutableStateOf(emptyList<Any>()),
            mutableStateOf(emptyList<Any>()), mutableStateOf(emptyList<Any>()), mutableStateOf(emptyList<Any>()), mutableStateOf(null),
            mutableStateOf(""), mutableStateOf(emptyMap<String, Any>()), mutableStateOf(storedUnread()), mutableStateOf(null),
            mutableStateOf(null), mutableStateOf(""), mutableStateOf(null), mutableStateOf(null), mutableStateOf(emptyList<Any>()),
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), scope, mutableStateOf(emptyList<Any>()),
            mutableStateOf(null), mutableStateOf(false), mutableStateOf(false)
        )
    }
    // Remembered once on top of the store; nearly every helper below receives this same client.
    val client = remember { RemoteRoomClient(store) }
    // Keyed on Unit: SessionConnector runs once per Root and is cancelled only when Root leaves
    // the composition.
    LaunchedEffect(Unit) { SessionConnector(client).run() }
    // Every second: the audio latency, a dead stream restarted, stale remote notes and those of members who left released.
    val latency = st(0)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit) {
        // The poller gets the store's maps and set cast to the concurrent types it takes, together
        // with the note states it clears.
        noteStatePoller(
            AudioEngine, store.remoteVoices as ConcurrentHashMap<Int, Any?>, store.pendingReleases as ConcurrentHashMap<Int, Any?>,
            store.sustainedPids as MutableSet<Int>, latency, store.heldNotes, store.pressTimes, store.litNotes, store.releaseTimes, store.currentRoom
        )
    }
    // A remote key released lights until its release time (releaseTimes), then leaves litNotes.
    LaunchedEffect(Unit) { ExpiryCleaner(typed(store.releaseTimes), typed(store.litNotes)).run() }
    // Keyed on the route: each change cancels the running logger and starts a new one.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(screen.value, block = ViewSwitchLogger(screen, null) as suspend CoroutineScope.() -> Unit)

    // Open layers that back closes before it changes the route: 调音台, then 音源, then the player page lie over the route.
    val menuOpen = st(false); val overlayOpen = st(false); val overlayFlag = st(false)
    val pendingNotice = st(null); val pendingError = st(null); val pendingSettings = st(null)
    val confirmVisible = st(false); val searching = st(false); val friendsOpen = st(false)
    // consoleOpen, fontsOpen and playerPage each show their overlay after the when while true.
    val consoleOpen = st(false); val fontsOpen = st(false); val playerPage = st(false); val menuVisible = st(false)
    val sheetOpen = st(false); val selectionMode = st(false)
    // The callback is built anew on each composition from the same state objects; BackHandler
    // calls the newest one, so it sees the current values.
    @Suppress("UNCHECKED_CAST")
    BackHandler(onBack = BackPressHandler(
        menuOpen, overlayOpen, overlayFlag, pendingNotice, pendingError, pendingSettings, store.latestInvite, confirmVisible,
        store.openDmPeer, store.dmDraft, friendsOpen, store.userSearch, store.friendError, store.searchResults, searching, consoleOpen, fontsOpen, playerPage,
        menuVisible, sheetOpen, selectionMode, screen, store.currentRoom, client, AudioEngine,
        store.heldNotes, store.litNotes, store.releaseTimes, store.pressTimes, store.chatMessages, store.chatOpen, store.chatSheet,
        store.mutedPids, store.selfPlayer, store.isHost, store.showHint, store.inputMode, store.joinError, store.songNotes,
        store.trackPids, lobbyActive, previousScreen
    ) as () -> Unit)

    val context = activity
    // On resume: reconnect while in a room or the lobby, check for updates, fetch the notice.
    val updateInfo = st(null)
    // Time of the last resume, held outside composition and shared with the lifecycle observer.
    val lastResume = remember { AtomicLong() }
    // Keyed on the activity: the observer is set up once and its dispose result runs when the
    // activity changes or Root leaves; scope is passed in two slots.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(activity, effect = LifecycleObserverEffect(
        activity, client, lastResume, scope, store.currentRoom, lobbyActive, scope, store.message, updateInfo, pendingNotice
    ) as DisposableEffectScope.() -> DisposableEffectResult)
    // Settings, read from the stored preferences.
    val prefs = AppHelpers.prefs
    // Initial values only: st keeps these first reads, and later changes come from writes to the
    // states, such as the key-count setter on the settings screen. Defaults: volume 100, 24 keys,
    // default note 48.
    val volume = st(prefs.getInt("volume", 100)); val keyCount = st(prefs.getInt("keyCount", 24)); val defaultNote = st(prefs.getInt("defaultNote", 48))
    val autoLoadFont = st(prefs.getBoolean("autoLoadFont", true)); val panelOpacity = st(prefs.getInt("panelOpacity", 30))
    val keepScreenOn = st(prefs.getBoolean("keepScreenOn", false)); val waterfallFx = st(prefs.getInt("waterfallFx", 1))
    val waterfallConfig = st(storedWaterfallConfig()); val keyboardSplit = st(prefs.getBoolean("keyboardSplit", false))
    val touchForceEnabled = st(prefs.getBoolean("touchForceEnabled", false))
    val touchForceDirection = st(prefs.getString("touchForceDirection", "auto")); val showNoteNames = st(prefs.getString("showNoteNames", "off"))
    val touchSustainDuration = st(prefs.getFloat("touchSustainDuration", 0.5f)); val sustainAffectsMidi = st(prefs.getBoolean("sustainAffectsMidi", false))
    val waterfallBgImage = st(prefs.getString("waterfallBgImage", ""))
    // Written on every composition of Root, so ThemeColors' getters used while composing see the
    // current theme.
    ThemeColors.darkTheme = darkMode.value as Boolean
    // panelOpacity goes into ThemeColors.bufferMs clamped to 30..100, so a stored 20 gives 30.
    ThemeColors.bufferMs = (panelOpacity.value as Int).coerceIn(30, 100)
    // 屏幕常亮：演奏时屏幕不熄屏
    SideEffect {
        // SideEffect runs after each successful composition, so the window flag follows
        // keepScreenOn both ways.
        if (keepScreenOn.value as Boolean) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    // Glass look, first read from SettingsHelper; each setter on the settings screen gets its
    // state together with glassVersion.
    val glassOpacity = st(SettingsHelper.glassOpacity); val glassAberration = st(SettingsHelper.glassAberration)
    val glassBlur = st(SettingsHelper.glassBlur); val glassRefraction = st(SettingsHelper.glassRefraction)
    val glassSpecular = st(SettingsHelper.glassSpecular); val glassDir = st(SettingsHelper.glassDir); val glassEdge = st(SettingsHelper.glassEdge)
    val glassBand = st(SettingsHelper.glassBand); val glassCorner = st(SettingsHelper.glassCorner); val glassRimDbg = st(SettingsHelper.glassRimDebug)
    // glassVersion also goes to glassScene on the keyboard route and to the defaults reset.
    val glassVersion = st(SettingsHelper.stateVersion)

    // MIDI devices: the connector's callbacks write these states.
    val selectedMidi = st(null); val midiDevices = st(emptyList<String>())
    // A missing consoleJson reaches parseVoice as an empty string; fxJson on the next line is read
    // the same way.
    val voice = st(AppContextHolder.parseVoice(prefs.getString("consoleJson", "") ?: ""))
    // The sound console's effects, master gain and presets, and the sound-font screen: the named font, the font the
    // engine loaded, the imported fonts, an import or load in progress; each screen lies over the route while open.
    val fx = st(SettingsHelper.parseFx(prefs.getString("fxJson", "") ?: "")); val masterGain = st(prefs.getInt("masterGain", 100))
    // Presets from consolePresetsJson; an absent pref gives an empty list.
    val presets = st(storedPresets())
    // fontName starts from SoundFontStore.currentFont; the loaded font, the list and the loading
    // slot start empty.
    val fontName = st(SoundFontStore.currentFont); val loadedFont = st(null); val fontList = st(emptyList<Any>()); val fontLoading = st(null)
    // The document picker for a sound-font file; its result goes to PianoActionHandler together
    // with fontLoading and fontList.
    @Suppress("UNCHECKED_CAST")
    val fontPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(), PianoActionHandler(activity, scope, store.message, fontLoading, fontList, 1) as (Uri?) -> Unit
    )
    // Relaunched on each route change with the font name, voice and fx states.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(screen.value, block = FontAutoLoader(
        scope, screen, loadedFont, AudioEngine, fontName, voice, fx, store.message, null
    ) as suspend CoroutineScope.() -> Unit)
    // Keys pressed on screen or by MIDI, their highlights and velocities; the touch handler, the
    // MIDI loader, the release coroutine and the keyboard layout share these same states.
    val pressedKeys = st(emptySet<Int>()); val highlightedKeys = st(emptySet<Int>()); val keyVelocities = st(emptyMap<Int, Int>())
    // Starts true and is handed to the touch, MIDI, release and top-bar code.
    val midiToRoom = st(true)
    // The on-screen keyboard: notes waiting for release, glow per note, touch sustain and the track colours.
    val releaseJobs = remember { HashMap<Int, Any>() }
    // Snapshot maps, so a glow change recomposes the keyboard layout that reads them.
    val glowLevels = remember { mutableStateMapOf<Int, Float>() }; val glowColors = remember { mutableStateMapOf<Int, Any>() }
    // Track colours start from PanelDefaults.accentColors and go to the key layout and the room
    // panel.
    val touchSustain = st(false); val trackColors = st(PanelDefaults.accentColors)
    // Leaving the keys (keyboard/waterfall) stops the MIDI input and releases the notes no finger holds, 延音 included.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(screen.value, block = NoteReleaseCoroutine(
        activity.midiHandler, releaseJobs, AudioEngine, client, screen, pressedKeys, highlightedKeys, store.currentRoom, midiToRoom, touchSustain, null
    ) as suspend CoroutineScope.() -> Unit)
    // The room panel: its origin and the seat, invite, chat and input rectangles, the member whose actions show, the
    // invite picker, the enlarged chat image, the chat draft and a picked chat image (cropped, then sent).
    val roomOrigin = st(Offset.Zero); val seatRects = st(List(4) { null }); val inviteRects = st(List(4) { null })
    val chatRect = st(null); val inputRect = st(null); val selectedMember = st(null); val invitePicker = st(false)
    // A non-null chatImage opens the send dialog after the when; a non-null reportTarget opens the
    // report dialog.
    val previewImage = st(null); val chatDraft = st(""); val chatImage = st(null); val memberRect = st(null); val reportTarget = st(null)
    // A cancelled pick gives null and changes nothing; otherwise the picked image is decoded whole
    // into chatImage.
    val chatImagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) chatImage.value = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
    // The keyboard's first key (moved by the top bar's octave entries) and the pinned top-bar entries.
    val firstNote = st(prefs.getInt("firstNote", defaultNote.value as Int))
    // A comma-separated pref with empty pieces dropped, so "a,,b" gives [a, b]. Only a missing
    // pref falls back to the default slots; an empty string gives an empty bar.
    val topbarSlots = remember { mutableStateListOf(*(prefs.getString("topbarSlots", null)?.split(",")?.filter { it.isNotEmpty() } ?: PanelDefaults.defaultSlots).toTypedArray()) }
    // The top bar and the menu both receive this flag with topbarSlots.
    val editingTopbar = st(false)
    // A DM notification that was tapped opens the friends panel on that conversation.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(NotificationHelper2.stateNullable.value, block = FriendsShareLauncher(
        friendsOpen, screen, context, client, store.openDmPeer, store.dmMessages, store.dmUnread, null
    ) as suspend CoroutineScope.() -> Unit)
    // With a chat open in the foreground (again), its unread count and its notification go.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(store.openDmPeer.value, NotificationHelper2.stateFlag.value, block = FontSelectionSaver(
        context, store.openDmPeer, store.dmUnread, null
    ) as suspend CoroutineScope.() -> Unit)
    // Keyed on the activity's MIDI handler, so a new handler restarts the loader.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(activity.midiHandler, block = ContactLoader(
        activity.midiHandler, client, selectedMidi, midiDevices, voice, pressedKeys, highlightedKeys, keyVelocities,
        store.currentRoom, midiToRoom, null
    ) as suspend CoroutineScope.() -> Unit)

    // The song player, kept while the route changes.
    val songs = st(emptyList<StoredSong>())
    // The song list and the sound-font list are read when the root starts.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = ReloadListsCoroutine(songs, fontList, null) as suspend CoroutineScope.() -> Unit)
    // Player state lives here, outside the when, so it survives route changes; the music screen,
    // the player page and the mini player get these same states.
    val player = st(null); val currentId = st(null); val duration = st(0L); val position = st(0L)
    val playing = st(false); val sync = st(false); val pendingPlay = st(null); val speed = st(1.0); val litNotes = st(emptySet<Int>())
    val lastUpdate = st(0L); val songVelocities = st(emptyMap<Int, Int>()); val lastSeek = st(0L); val songQueue = st(null)
    // 最近播放: the ids of the songs played since the start, the latest first.
    val recentIds = st(emptyList<String>())
    // Moves the new id to the front and drops its older entry: [b, a] followed by playing a gives
    // [a, b]. A null id leaves the list as it is, and the list is not stored, so it starts empty
    // with each new Root.
    LaunchedEffect(currentId.value) {
        (currentId.value as String?)?.let { id -> recentIds.value = listOf(id) + (recentIds.value as List<*>).minus(id) }
    }
    // The mini player bar's collapsed state; the player page (playerPage) imports a .mid through the document picker.
    val dockCollapsed = st(false)
    // Its result goes to ImportMidiHandler with the songs state.
    @Suppress("UNCHECKED_CAST")
    val midiPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(), ImportMidiHandler(activity, scope, store.message, songs, 3) as (android.net.Uri?) -> Unit
    )
    // Avatar: a picked image is cropped in a dialog, then kept for registering or uploaded for the profile.
    val registerAvatar = st(null); val profileMessage = st(null); val profileError = st(false)
    // avatarMode starts at "profile"; the pick actions get it along with the picker.
    val pickedAvatar = st(null); val avatarMode = st("profile")
    // As with the chat image; a decoded bitmap in pickedAvatar opens the crop dialog
    // (VisibilityContent) further down.
    val avatarPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) pickedAvatar.value = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }

    // Twenty-four account and room states in a fixed order; periodicRefresher, LoginAction,
    // RegisterFlow and homeNavigator take them by index 0..23, so this order and theirs must
    // match.
    val account = arrayOf(
        store.profile, store.knownFriends, store.knownPending, store.friendsLoaded, store.friends, store.friendRequests,
        store.pendingRequests, store.blockedUsers, store.invites, store.latestInvite, store.userSearch, store.dmMessages,
        store.dmUnread, store.lastDm, store.openDmPeer, store.dmDraft, store.incomingFriendRequest, store.friendError,
        store.searchResults, store.profileEdit, store.avatarUpload, store.accountSettings, store.currentRoom, store.chatMessages
    ).map { typed<Any?>(it) }
    // Update check now and every 30 minutes; a banned account is logged out with the ban text.
    LaunchedEffect(Unit) {
        // Launched once with the same 24 slots in index order.
        periodicRefresher(
            scope, store.message, updateInfo, account[0], account[1], account[2], account[3], context, account[4], account[5],
            account[6], account[7], account[8], account[9], account[10], account[11], account[12], account[13], account[14],
            account[15], account[16], account[17], account[18], account[19], account[20], account[21], account[22], account[23]
        )
    }

    // The touchable keys, under the keyboard screen's top bar and under the waterfall.
    @Suppress("UNCHECKED_CAST")
    val pianoKeyboard: @Composable (List<KeyDef>, Modifier) -> Unit = { keys, modifier ->
        val size = st(IntSize.Zero)
        val sustainMs = st(0)
        sustainMs.value = ((touchSustainDuration.value as Float) * 1000).toInt()
        val touch = remember(keys) {
            // Rebuilt only when the key list changes, each time with a fresh map. sustainMs is
            // refreshed on each composition from the setting in seconds (0.5 gives 500) and passed
            // as a state, so the same handler sees the new value; the size state comes from
            // onSizeChanged and the handler gets the raw MotionEvents through
            // pointerInteropFilter.
            PianoTouchHandler(
                HashMap<Any, Any>(), size, keyboardSplit, keys, touchForceEnabled, touchForceDirection, releaseJobs, AudioEngine, client,
                voice, pressedKeys, highlightedKeys, keyVelocities, store.currentRoom, midiToRoom, scope, touchSustain, sustainMs
            )
        }
        BoxWithConstraints(
            modifier.onSizeChanged { size.value = it }.pointerInteropFilter(onTouchEvent = touch as (MotionEvent) -> Boolean),
            content = KeyboardLayout(
                keys, glowLevels, glowColors, pressedKeys, highlightedKeys, store.heldNotes, store.litNotes, trackColors,
                waterfallConfig, showNoteNames
            ) as @Composable BoxWithConstraintsScope.() -> Unit
        )
    }

    // One branch per route; an unknown route shows no screen, but the overlays after the when
    // still compose.
    when (screen.value) {
        "home", "friends" -> Column(Modifier.fillMaxSize()) {
            // home and friends show the same home page; the friends panel itself is the overlay
            // shown through friendsOpen.
            CardComponents.run {
                // The last argument is the size of the store's friend-request list.
                HomePageUI(
                    (DebugSettings.bufferMs.value as Int).toFloat(),
                    NavigationAction(screen, 18) as () -> Unit,
                    NavigateToLobbyAction(screen, scope, store.loading, store.roomList, client, 0) as () -> Unit,
                    NavigationAction(screen, 21) as () -> Unit,
                    TabSelectAction(previousScreen, screen, 1) as () -> Unit,
                    { fontsOpen.value = true },
                    TabSelectAction(friendsOpen, screen, 4) as () -> Unit,
                    AuthCheckTask(scope, screen, 0) as () -> Unit,
                    NavigationAction(screen, 25) as () -> Unit,
                    AuthSession.loggedIn.value,
                    AuthSession.avatar ?: "",
                    AuthSession.nickname ?: "",
                    store.connStatus.value as Int,
                    (store.friendRequests.value as List<*>).size,
                )
            }
        }
        "auth" -> {
            // Remembered inside this branch, so leaving the auth route forgets them and returning
            // starts with loading false and no error.
            val authLoading = st(false)
            val authError = st(null)
            // The login action gets the 24 account slots in index order, as periodicRefresher
            // does.
            AppIcons.LoginScreen(
                authError.value as String?, authLoading.value as Boolean, registerAvatar.value as String?,
                NavigateAction(avatarPicker, avatarMode, 0) as () -> Unit,
                LoginAction(
                    scope, client, authLoading, authError, account[0], account[1], account[2], account[3], context,
                    account[4], account[5], account[6], account[7], account[8], account[9], account[10], account[11],
                    account[12], account[13], account[14], account[15], account[16], account[17], account[18], account[19],
                    account[20], account[21], account[22], account[23], screen, store.message, store.avatarUpload
                ),
                { name: Any?, password: Any?, nickname: Any?, avatar: Any? ->
                    scope.launch {
                        // The register callback receives untyped arguments; a null nickname or
                        // avatar becomes an empty string.
                        RegisterFlow(
                            name as String, password as String, nickname as String? ?: "", avatar as String? ?: "", client,
                            typed(authLoading), typed(authError), account[0], account[1], account[2], account[3], context,
                            account[4], account[5], account[6], account[7], account[8], account[9], account[10], account[11],
                            account[12], account[13], account[14], account[15], account[16], account[17], account[18],
                            account[19], account[20], account[21], account[22], account[23], registerAvatar, screen, store.message
                        ).run()
                    }
                    // The lambda returns Unit explicitly because scope.launch returns a Job.
                    Unit
                },
                NavigationAction(screen, 19),
                currentComposer, 0
            )
        }
        "profile" -> {
            // However the profile is opened (我的主页, 去上传), it reloads the session from the server.
            LaunchedEffect(Unit, block = app.ui2.StartupTaskCoroutine(2, null))
            // Reads the session fields directly; the level, xp and online seconds are read through
            // .value and cast.
            AppIcons.ProfileScreen(
                AuthSession.username, AuthSession.nickname, AuthSession.avatar, AuthSession.level.value as Int,
                AuthSession.xp.value as Int, AuthSession.onlineSeconds.value as Long, profileMessage.value as String?,
                profileError.value as Boolean, NavigationAction(screen, 26),
                { nickname: Any? -> scope.launch { NicknameUpdate(nickname as String, profileMessage, profileError, store.message).run() }; Unit },
                { old: Any?, new: Any? -> scope.launch { PasswordChange(old as String, new as String, profileMessage, profileError).run() }; Unit },
                {
                    scope.launch {
                        // Handed the 24 account slots and the route, like the login and refresh
                        // code.
                        homeNavigator(
                            account[0], account[1], account[2], account[3], context, account[4], account[5], account[6],
                            account[7], account[8], account[9], account[10], account[11], account[12], account[13], account[14],
                            account[15], account[16], account[17], account[18], account[19], account[20], account[21],
                            account[22], account[23], typed(screen)
                        )
                    }
                    Unit
                },
                NavigateAction(avatarPicker, avatarMode, 1) as () -> Unit,
                NavigationAction(pickedAvatar, 14), BitmapHandler(scope, pickedAvatar, avatarMode, registerAvatar, store.message, profileMessage, profileError),
                currentComposer, 0, 0
            )
        }
        "music" -> {
            // Built on each composition from the same states; it is the play action for a tapped
            // song.
            val onPlay = ItemSelectTask(
                scope, AudioEngine, client, player, songs, voice, lastUpdate, currentId, duration, position, songVelocities,
                litNotes, lastSeek, store.message, sync, store.currentRoom, songQueue, speed, playing, pendingPlay, store.trackPids,
                store.selfPlayer, 1
            )
            // Recent songs come from recentIds; an id with no song in the current list is dropped,
            // so a deleted song leaves the recent list shown.
            @Suppress("UNCHECKED_CAST")
            CardComponents.MusicLibraryScreen(
                songs.value as List<StoredSong>, (recentIds.value as List<*>).mapNotNull { id -> (songs.value as List<StoredSong>).find { it.id == id } },
                currentId.value as String?, playing.value as Boolean,
                position.value as Long, duration.value as Long, NavigationAction(screen, 22) as () -> Unit,
                onPlay as (StoredSong) -> Unit,
                { PanelDefaults.togglePlayback(client, player, playing, sync, store.currentRoom, pendingPlay, songs, currentId, position, speed) },
                { PanelDefaults.stopPlayback(AudioEngine, client, player, playing, position, currentId, litNotes, sync, store.currentRoom, typed(store.trackPids), typed(store.selfPlayer)) },
                { PanelDefaults.setPlaybackSpeed(client, speed, player, sync, store.currentRoom, position, it) },
                speed.value as Double,
                { PanelDefaults.exportSong(context, songs, currentId, store.message) },
                { PanelDefaults.deleteSong(currentId, AudioEngine, client, player, playing, position, litNotes, sync, store.currentRoom, typed(store.trackPids), typed(store.selfPlayer), songs, it) },
                { playerPage.value = true },
            )
        }
        "keyboard" -> {
            // Remembered on keyCount and firstNote, so moving the octave rebuilds the keys and,
            // with them, the touch handler (remember(keys) in pianoKeyboard).
            val keys = remember(keyCount.value, firstNote.value) { pianoKeys(firstNote.value as Int, keyCount.value as Int) }
            // The states the top bar's entries act on, in launchSession's order (see KeyboardTopBar).
            val bar = listOf(
                screen, touchSustain, firstNote, keyCount, store.message, st(null), previousScreen, friendsOpen, st(null), store.currentRoom,
                midiToRoom, st(null), st(null), st(null), st(null), st(null), st(null), menuOpen, st(null), st(null), st(null), st(null),
                st(null), st(null), st(null), st(null), st(null), st(null), st(null), st(null)
            )
            // The scene (the background and the keys) in the glass layer, under the glass panels: the top bar and, in a
            // room, the members' seats, the chat and its input above the keys (GlassScene.kt).
            val glass = remember { GlassPanels() }
            // The background colour comes from ThemeColors as a packed value converted to Color.
            Column(Modifier.fillMaxSize().glassScene(glass, glassVersion, store.currentRoom, seatRects, inviteRects, chatRect, inputRect)
                .background(Color(ThemeColors.getBackgroundColor().toULong()))) {
                // Leaves room for the top bar, whose height the glass layer reports.
                Spacer(Modifier.height(glass.topBarHeight()))
                // In a room this spacer and the keyboard both weigh 1, so the keys take the lower
                // half of the space below the top bar.
                if (store.currentRoom.value != null) Spacer(Modifier.weight(1f))
                // Without a room the keyboard takes all the height below the top bar.
                pianoKeyboard(keys, Modifier.fillMaxWidth().weight(1f))
            }
            // Emitted after the scene column, so the top bar and the room panel lie over it; both
            // columns fill the screen.
            @Suppress("UNCHECKED_CAST")
            Column(Modifier.fillMaxSize()) {
                // The top bar gets its own 88-key list (MIDI 21..108), remembered once and
                // independent of the visible keys.
                KeyboardTopBar(activity, topbarSlots, editingTopbar, midiDevices, bar, scope, AudioEngine, releaseJobs, client, remember { pianoKeys(21, 88) }, songs, glass)
                (store.currentRoom.value as NoteEvent?)?.let { room ->
                    AnimatedVisibility(true, Modifier.fillMaxWidth().weight(1f).glassPanel(glass, GlassPanels.ROOM), content = FriendRequestContent(
                        room, roomOrigin, seatRects, inviteRects, store.trackPids, selectedMember, invitePicker, chatRect,
                        store.chatMessages, trackColors, previewImage, chatImagePicker, client, inputRect, chatDraft
                    ) as @Composable AnimatedVisibilityScope.() -> Unit)
                }
                // Matches the spacer in the scene column: with a room the panel and this spacer
                // share the height equally, without one this spacer fills it.
                Spacer(Modifier.weight(1f))
            }
            // The menu gets the same bar list, release map and MIDI states as the top bar.
            KeyboardMenu(activity, topbarSlots, editingTopbar, midiDevices, selectedMidi, bar, activity.midiHandler, scope, AudioEngine, releaseJobs, client)
            @Suppress("UNCHECKED_CAST")
            InvitePicker(invitePicker, store.friends.value as List<app.api.FriendInfo>, client)
            // A tapped seat's member card: add friend, kick (for the host), block, mute, report.
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(selectedMember.value != null, content = FriendsAnimatedPanel(
                selectedMember.value as SettingsState?, roomOrigin, memberRect, client, AudioEngine, store.remoteVoices, store.currentRoom,
                store.friends, store.mutedPids, selectedMember, store.pendingRequests, store.message, store.heldNotes, store.litNotes,
                store.releaseTimes, reportTarget
            ) as @Composable AnimatedVisibilityScope.() -> Unit)
            // The debug HUD (调试设置 › 性能 HUD) shows over the keyboard screen and counts its recompositions.
            SideEffect { app.dortavo.ui.SettingsHelper.lastFrame++ }
            // Composed last on this route, so it lies over the keyboard screen's content.
            CardComponents.PerfOverlay()
        }
        // The falling notes of the playing song and the keys played, above a keyboard of keyboardHeight.
        "waterfall" -> Column(Modifier.fillMaxSize()) {
            // Same keys as on the keyboard route, rebuilt when this branch enters or either value
            // changes.
            val keys = remember(keyCount.value, firstNote.value) { pianoKeys(firstNote.value as Int, keyCount.value as Int) }
            val config = waterfallConfig.value as WaterfallConfig
            // The notes on the next line are recomputed only when another player object is loaded.
            val song = player.value as SongPlayer?
            val notes = remember(song) { screens.AppContextHolder.songNotes(song?.song, null) }
            // The cropped background picture (pref waterfallBgImage) that the 图片 background mode draws.
            val bgImage = remember(waterfallBgImage.value) {
                (waterfallBgImage.value as String).takeIf { it.isNotEmpty() }?.let { CardComponents.decodeSampledBitmap(it) }?.asImageBitmap()
            }
            // Keyed on Unit inside this branch: the decay loop starts when the waterfall shows and
            // is cancelled when the route leaves it.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit) {
                KeyDecayLoop(glowLevels, glowColors as MutableMap<Int, Int>, typed(screen), typed(store.currentRoom), typed(waterfallConfig), typed(pressedKeys), typed(store.heldNotes)).run()
            }
            // Built on each composition and run directly with the current composer.
            // identityHashCode(song) changes only when another player object is loaded; the
            // effects level is 0 while effects are disabled.
            @Suppress("UNCHECKED_CAST")
            ScreenContentWrapper(
                keys, notes, song, song != null, pressedKeys.value as Set<Int>, LinkedHashMap<Int, Color>(), emptyList<Any>(),
                System.identityHashCode(song).toLong(), null, false, if (AppContextHolder.effectsEnabled) waterfallFx.value as Int else 0, config, { first: Int -> firstNote.value = first },
                { key: Int, level: Float -> glowLevels[key] = level }, emptyList<Any>(), keyCount.value as Int,
                Modifier.fillMaxWidth().weight(1f).drawBehind(WaterfallActionHandler(bgImage, 2, waterfallConfig) as DrawScope.() -> Unit), 0, 0
            ).invoke(currentComposer, 0)
            // The keyboard takes config.keyboardHeight as a fraction of the height (0.25 takes a
            // quarter); the waterfall above takes the rest through its weight.
            pianoKeyboard(keys, Modifier.fillMaxWidth().fillMaxHeight(config.keyboardHeight))
        }
        "settings" -> CardComponents.SettingsScreen(
            volume.value as Int, keyCount.value as Int, defaultNote.value as Int, autoLoadFont.value as Boolean, panelOpacity.value as Int,
            midiDevices.value as List<String>, selectedMidi.value as String?,
            SettingsUpdater(volume, 8) as (Int) -> Unit, { keyCount.value = it.coerceIn(14, 88); prefs.edit().putInt("keyCount", keyCount.value as Int).apply() }, SettingsUpdater(defaultNote, 9) as (Int) -> Unit,
            SettingsUpdater(autoLoadFont, 10) as (Boolean) -> Unit, SettingsUpdater(panelOpacity, 11) as (Int) -> Unit,
            SettingsUpdater(keepScreenOn, 12) as (Boolean) -> Unit, keepScreenOn.value as Boolean,
            SettingsUpdater(waterfallFx, 13) as (Int) -> Unit, waterfallFx.value as Int,
            waterfallConfig.value as WaterfallConfig, WaterfallActionHandler(LongArray(1), 1, waterfallConfig) as (WaterfallConfig) -> Unit,
            keyboardSplit.value as Boolean, SettingsUpdater(keyboardSplit, 14) as (Boolean) -> Unit,
            touchForceEnabled.value as Boolean, SettingsUpdater(touchForceEnabled, 15) as (Boolean) -> Unit,
            touchForceDirection.value as String, SettingsUpdater(touchForceDirection, 16) as (String) -> Unit,
            showNoteNames.value as String, SettingsUpdater(showNoteNames, 17) as (String) -> Unit,
            touchSustainDuration.value as Float, SettingsUpdater(touchSustainDuration, 18) as (Float) -> Unit,
            sustainAffectsMidi.value as Boolean, SettingsUpdater(sustainAffectsMidi, 19) as (Boolean) -> Unit,
            waterfallBgImage.value as String, { waterfallBgImage.value = it; ActionFunction(16).invoke(it) },
            activity.resources.displayMetrics.let { it.widthPixels.toFloat() / it.heightPixels },
            // The chip shows the chosen device and the room hears it, as the menu's DeviceSwitchAction does.
            { if (activity.midiHandler.selectDevice(it)) { selectedMidi.value = it; client.sendDevice(it) } },
            darkMode.value as Boolean, SettingsUpdater(darkMode, 20) as (Boolean) -> Unit,
            glassOpacity.value as Int, GlassSettingsHandler(glassOpacity, glassVersion, 3) as (Int) -> Unit,
            glassAberration.value as Float, GlassSettingsHandler(glassAberration, glassVersion, 4) as (Float) -> Unit,
            glassBlur.value as Float, GlassSettingsHandler(glassBlur, glassVersion, 5) as (Float) -> Unit,
            glassRefraction.value as Float, GlassSettingsHandler(glassRefraction, glassVersion, 6) as (Float) -> Unit,
            glassSpecular.value as Int, GlassSettingsHandler(glassSpecular, glassVersion, 7) as (Int) -> Unit,
            glassDir.value as Int, GlassSettingsHandler(glassDir, glassVersion, 8) as (Int) -> Unit,
            glassEdge.value as Int, GlassSettingsHandler(glassEdge, glassVersion, 9) as (Int) -> Unit,
            glassBand.value as Int, GlassSettingsHandler(glassBand, glassVersion, 10) as (Int) -> Unit,
            glassCorner.value as Int, GlassSettingsHandler(glassCorner, glassVersion, 11) as (Int) -> Unit,
            glassRimDbg.value as Boolean, GlassSettingsHandler(glassRimDbg, glassVersion, 12) as (Boolean) -> Unit,
            GlassDefaultsReset(
                glassOpacity, glassAberration, glassBlur, glassRefraction, glassSpecular, glassDir, glassEdge, glassBand, glassCorner,
                panelOpacity, glassRimDbg, glassVersion, store.message
            ) as () -> Unit,
            TabSelectAction(previousScreen, screen, 3) as () -> Unit,
            PlaybackLaunchTask(scope, store.message, updateInfo, 0) as () -> Unit,
            TabSelectAction(friendsOpen, screen, 4) as () -> Unit,
            PlaybackLaunchTask(scope, store.message, updateInfo, 1) as () -> Unit,
        )
        "lobby" -> {
            // Join status text, forgotten when the lobby route is left.
            val status = st(null)
            // The nickname, else the username, else an empty string.
            val name = st(AuthSession.nickname ?: AuthSession.username ?: "")
            // A join counts as pending while pendingJoin is set, and the first element of its pair
            // is passed on as a String.
            @Suppress("UNCHECKED_CAST")
            CardComponents.drawRoomScreen(
                store.roomList.value as List<Nothing>, AuthSession.nickname ?: AuthSession.username ?: "", AuthSession.avatar,
                AuthSession.username, AuthSession.level.value as Int, AuthSession.xp.value as Int, AuthSession.onlineSeconds.value as Long,
                store.friends.value as List<app.api.FriendInfo>, TabSelectAction(friendsOpen, screen, 4) as () -> Unit,
                store.dmUnread.value as Map<String, Int>, store.pendingJoin.value != null, status.value as String? ?: "",
                (store.pendingJoin.value as Pair<*, *>?)?.first as String?,
                NavigationAction(screen, 20) as () -> Unit,
                CodeSender(scope, client, screen, store.pendingJoin, status, name, selectedMidi, store.joinError, store.message, 0) as (String, String) -> Unit,
                CodeSender(scope, client, screen, store.pendingJoin, status, name, selectedMidi, store.joinError, store.message, 1) as (String, String) -> Unit,
                PanelCommandTask(scope, client, store.message, store.roomList, 4) as () -> Unit,
            )
            // The newest invite shows as a card on the lobby; its action is the same CodeSender
            // built with 1 as the room screen's second join callback.
            @Suppress("UNCHECKED_CAST")
            (store.latestInvite.value as RoomInvite?)?.let {
                InviteCard(it, store.latestInvite, store.invites, client,
                    CodeSender(scope, client, screen, store.pendingJoin, status, name, selectedMidi, store.joinError, store.message, 1) as (String, String) -> Unit)
            }
            // While the lobby shows, its room list is asked for every 2 s (LobbyHeartbeat).
            LaunchedEffect(Unit) { LobbyHeartbeat(client, typed(screen)).run() }
        }
    }
    (chatImage.value as Bitmap?)?.let {
        // A picked chat image opens RoomDialogContent over any route; the dialog receives
        // chatImage itself.
        @Suppress("UNCHECKED_CAST")
        AnimatedVisibility(true, content = RoomDialogContent(it, scope, client, chatImage, store.message) as @Composable AnimatedVisibilityScope.() -> Unit)
    }
    // 举报 on a member's card (reportTarget) opens the report dialog over the screen.
    (reportTarget.value as String?)?.let {
        // The report dialog is given this full-screen BoxWithConstraints as its scope.
        @Suppress("UNCHECKED_CAST")
        BoxWithConstraints(Modifier.fillMaxSize()) {
            AnimatedVisibility(true, content = RoomDialogContent(it, this, scope, reportTarget, store.message) as @Composable AnimatedVisibilityScope.() -> Unit)
        }
    }
    // While a song is loaded and its page is closed, the mini player bar; the player page over the route.
    @Suppress("UNCHECKED_CAST")
    val loadedSong = (songs.value as List<StoredSong>).firstOrNull { it.id == currentId.value }
    // Bottom-centred with 12 dp padding, over whichever route shows.
    Box(Modifier.fillMaxSize().padding(12.dp), contentAlignment = Alignment.BottomCenter) {
        // Shown while the current id matches a song in the list and the player page is closed; an
        // id whose song is gone hides the bar.
        @Suppress("UNCHECKED_CAST")
        AnimatedVisibility(
            loadedSong != null && !(playerPage.value as Boolean),
            content = AnimatedPanel(
                loadedSong, client, AudioEngine, dockCollapsed, playing, position, duration, sync, store.currentRoom, player, pendingPlay,
                songs, currentId, speed, litNotes, store.trackPids, store.selfPlayer, playerPage, friendsOpen, menuOpen
            ) as @Composable AnimatedVisibilityScope.() -> Unit
        )
    }
    // The full player page, driven by the same states as the mini bar and the music screen.
    @Suppress("UNCHECKED_CAST")
    AnimatedVisibility(
        playerPage.value as Boolean,
        content = AnimatedVisibilityContent(
            scope, AudioEngine, client, context, midiPicker, songs, currentId, playing, position, duration, speed, sync, store.currentRoom,
            store.songTitle, playerPage, player, voice, lastUpdate, songVelocities, litNotes, lastSeek, store.message, songQueue,
            pendingPlay, store.trackPids, store.selfPlayer
        ) as @Composable AnimatedVisibilityScope.() -> Unit
    )
    // An update found by 检查更新 / 下载测试版 (or the check on resume): 立即更新 downloads and installs, 稍后 dismisses.
    val updateDownloading = st(false); val updateProgress = st(0)
    // Shown while updateInfo is set; the banner also receives updateInfo itself and the fresh
    // download and progress states.
    @Suppress("UNCHECKED_CAST")
    AnimatedVisibility(
        updateInfo.value != null,
        content = UpdateBanner(
            updateInfo.value as UpdateInfo?, updateDownloading, updateInfo, updateProgress, context, scope, store.message
        ) as @Composable AnimatedVisibilityScope.() -> Unit
    )
    // The message slot (level 0 info, 1 done, 2 error) shows as a toast for a few seconds.
    (store.message.value as Pair<*, *>?)?.let { msg ->
        LaunchedEffect(msg) { clearPendingAfterDelay(typed<Pair<String, Int>?>(store.message)) }
        // A new message pair restarts the timer in the LaunchedEffect above, which is keyed on the
        // pair.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Level 2 uses a fixed error colour, any other level the accent colour.
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(
                true,
                content = ToastComposable(if (msg.second == 2) 0xFFFF453AL else ThemeColors.accent(), msg) as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
    }
    (pickedAvatar.value as Bitmap?)?.let {
        // A picked avatar bitmap opens the crop dialog, which gets avatarMode and registerAvatar
        // with it.
        @Suppress("UNCHECKED_CAST")
        AnimatedVisibility(
            true,
            content = VisibilityContent(
                it, scope, pickedAvatar, avatarMode, registerAvatar, store.message, profileMessage, profileError
            ) as @Composable AnimatedVisibilityScope.() -> Unit
        )
    }
    // LocalOpenConsole lets the font panel open the console by setting consoleOpen.
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider(DortaVoPanels.LocalOpenConsole provides { consoleOpen.value = true }) {
        AnimatedVisibility(
            fontsOpen.value as Boolean,
            content = SoundSelectorPanel(
                context, scope, AudioEngine, fontPicker, fontName, fontList, loadedFont, fontLoading, voice, fx, store.message, fontsOpen
            ) as @Composable AnimatedVisibilityScope.() -> Unit
        )
    }
    // The console edits the voice, fx, masterGain and presets states, the same objects that
    // FontAutoLoader and the font panel get.
    @Suppress("UNCHECKED_CAST")
    AnimatedVisibility(
        consoleOpen.value as Boolean,
        content = VisibilityContent(
            voice, fx, fontName, playing, masterGain, presets, store.message, consoleOpen
        ) as @Composable AnimatedVisibilityScope.() -> Unit
    )
    // The server's live banner (packet 34) along the top.
    (store.banner.value as String?)?.let { text ->
        TopLine(text)
    }
    // The server notice until 知道了 records it as read (pref noticeAck).
    (pendingNotice.value as String?)?.let { text ->
        AlertDialog(
            onDismissRequest = { pendingNotice.value = null },
            confirmButton = { TextButton(onClick = SetTextAction(text, pendingNotice, 2) as () -> Unit) { Text("知道了") } },
            title = { Text("公告") },
            text = { Text(text) }
        )
    }
    // Logged in without an avatar (avatarUpload, set at start by LoginCheckCoroutine and after a login by LoginJob):
    // 上传头像, where 去上传 opens the profile and 暂不 closes it.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = LoginCheckCoroutine(store.avatarUpload, null) as suspend CoroutineScope.() -> Unit)
    // Shown only for true; null and false both hide it.
    if (store.avatarUpload.value == true) {
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            onDismissRequest = NavigationAction(store.avatarUpload, 13) as () -> Unit,
            confirmButton = UploadButtonContent(store.avatarUpload, screen) as @Composable () -> Unit,
            dismissButton = DialogButtons(0, store.avatarUpload) as @Composable () -> Unit,
            title = DropdownComposables.trailingComposable as @Composable () -> Unit,
            text = DropdownComposables.dividerComposable as @Composable () -> Unit
        )
    }
    // The friends panel lies over the current screen while it is open.
    @Suppress("UNCHECKED_CAST")
    AnimatedVisibility(
        friendsOpen.value as Boolean,
        content = PianoAnimatedContent(
            store.openDmPeer, store.dmDraft, store.userSearch, store.friendError, store.searchResults, searching, friendsOpen,
            store.dmUnread.value as Map<*, *>, scope, client, context, store.friends, store.friendRequests, store.pendingRequests,
            store.blockedUsers, store.dmMessages, store.incomingFriendRequest, store.latestInvite, store.dmUnread
        ) as @Composable AnimatedVisibilityScope.() -> Unit
    )
    // An incoming friend request (packet 16) until 同意 or 拒绝 on its card answers it.
    (store.incomingFriendRequest.value as FriendReq?)?.let { app.screens.AppContextHolder.FriendRequestCard(it, client, store.incomingFriendRequest) }
    // A direct message outside its open chat (lastDm) shows along the top until clearPendingAfterDelay clears it.
    LaunchedEffect(store.lastDm.value) { clearPendingAfterDelay(typed<DmMsg?>(store.lastDm)) }
    (store.lastDm.value as DmMsg?)?.let { dm ->
        @Suppress("UNCHECKED_CAST")
        val sender = (store.friends.value as List<app.api.FriendInfo>).firstOrNull { it.username == dm.from }?.nickname ?: dm.from
        // The sender's nickname when the sender is a friend, otherwise the sender name as
        // received.
        TopLine(sender + "：" + dm.text)
    }
}

/** A line of text on the accent colour along the top of the screen (the live banner, an incoming DM). */
@Composable
private fun TopLine(text: String) {
    // Fills the screen, then wraps to the text and pins it top centre, so the rest of the screen
    // stays uncovered.
    Box(Modifier.fillMaxSize().wrapContentSize(Alignment.TopCenter)) {
        Text(text, Modifier.background(Color(ThemeColors.accent().toULong())).padding(horizontal = 14.dp, vertical = 6.dp), color = Color.White, fontSize = 13.sp)
    }
}

/** The keys from [first] on, [count] of them; x is the key's left edge as a fraction of the width. */
private fun pianoKeys(first: Int, count: Int): List<KeyDef> {
    // count keys from first on: 21 and 88 give 21..108.
    val notes = first until first + count
    // Pitch classes 1, 3, 6, 8 and 10 are the black keys (C♯, D♯, F♯, G♯, A♯).
    fun isBlack(midi: Int) = (midi % 12) in intArrayOf(1, 3, 6, 8, 10)
    // Only white keys divide the width.
    val whites = notes.count { !isBlack(it) }.toFloat()
    var whiteIndex = 0
    // A black key sits 0.4 of a white key left of the next white key's edge: for 60..64 there are
    // 3 whites, 61 at (1 − 0.4)/3 = 0.2 and 63 at (2 − 0.4)/3 ≈ 0.53; a range starting on a black
    // key gives that key a negative x.
    return notes.map { midi ->
        if (isBlack(midi)) KeyDef(midi, true, (whiteIndex - 0.4f) / whites)
        else KeyDef(midi, false, whiteIndex++ / whites)
    }
}

/** The console presets as PanelDefaults.toJson stored them. */
private fun storedPresets(): List<ConsolePreset> =
    JSONArray(AppHelpers.prefs.getString("consolePresetsJson", null) ?: "[]").let { a ->
        (0 until a.length()).map { a.getJSONObject(it).run { ConsolePreset(getString("name"), getString("voice"), getString("fx")) } }
    }

/** The DM unread counts that PanelDefaults.saveUnreadCounts stored. */
private fun storedUnread(): Map<String, Int> =
    JSONObject(AppHelpers.prefs.getString("dmUnread", null) ?: "{}").let { o -> o.keys().asSequence().associateWith { o.getInt(it) } }

/** The waterfall look WaterfallActionHandler stored as JSON (pref waterfallConfig); a missing key keeps the default. */
private fun storedWaterfallConfig(): WaterfallConfig {
    // WaterfallConfig.DEFAULT supplies every value the stored JSON lacks.
    val d = WaterfallConfig.DEFAULT
    // A missing pref throws on !! and malformed JSON throws in the parser; both end in the
    // defaults.
    val j = runCatching { JSONObject(AppHelpers.prefs.getString("waterfallConfig", null)!!) }.getOrNull() ?: return d
    // Each reader takes the default when its key is absent, so a stored object holding only
    // blockAlpha changes only that field.
    fun f(key: String, v: Float) = j.optDouble(key, v.toDouble()).toFloat()
    fun i(key: String, v: Int) = j.optInt(key, v)
    fun b(key: String, v: Boolean) = j.optBoolean(key, v)
    // Arguments go by position, so their order must follow WaterfallConfig's constructor.
    return WaterfallConfig(
        f("blockWidth", d.blockWidth), f("blockWidthBlack", d.blockWidthBlack), f("blockCorner", d.blockCorner), f("blockAlpha", d.blockAlpha),
        b("whiteGradient", d.whiteGradient), i("whiteTop", d.whiteTop), i("whiteBottom", d.whiteBottom),
        b("blackGradient", d.blackGradient), i("blackTop", d.blackTop), i("blackBottom", d.blackBottom),
        b("glowEnabled", d.glowEnabled), i("glowWhite", d.glowWhite), b("glowWhiteGradient", d.glowWhiteGradient),
        i("glowBlack", d.glowBlack), b("glowBlackGradient", d.glowBlackGradient), f("glowIntensity", d.glowIntensity), f("glowDuration", d.glowDuration),
        b("rippleEnabled", d.rippleEnabled), i("rippleColor", d.rippleColor), f("rippleScale", d.rippleScale), f("rippleIntensity", d.rippleIntensity),
        f("particleIntensity", d.particleIntensity), b("waveOn", d.waveOn), f("waveSize", d.waveSize), f("waveIntensity", d.waveIntensity),
        b("pillarOn", d.pillarOn), f("pillarSize", d.pillarSize), f("pillarIntensity", d.pillarIntensity),
        b("burstOn", d.burstOn), f("burstSize", d.burstSize), f("burstIntensity", d.burstIntensity),
        b("glowSpreadOn", d.glowSpreadOn), f("glowSpreadSize", d.glowSpreadSize), f("glowSpreadIntensity", d.glowSpreadIntensity),
        b("dissolveOn", d.dissolveOn), f("dissolveSize", d.dissolveSize), f("dissolveIntensity", d.dissolveIntensity),
        b("strokeOn", d.strokeOn), b("trailOn", d.trailOn), j.optString("bgMode", d.bgMode), i("bgTop", d.bgTop), i("bgBottom", d.bgBottom),
        f("bgImageOpacity", d.bgImageOpacity), f("keyboardHeight", d.keyboardHeight)
    )
}
