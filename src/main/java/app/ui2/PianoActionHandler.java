/*
 * A callback whose behaviour is picked by mode. Mode 0 releases a note, mode 1 imports a picked
 * .sf2 file, mode 2 opens or closes a chat, and any higher mode fills a LazyColumn with key items.
 * The Object-typed fields hold different types per mode, and invoke casts them back, so each
 * constructor must supply the types its mode expects. The note-release path uses the same 16-step
 * counter gate as NoteOnHandler.
 */
package app.ui2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.rennera.piano.audio.AudioEngine;

import app.api.RemoteRoomClient;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

public final class PianoActionHandler implements Function1 {
    public final int mode;
    public final MutableState $fontNameState;
    /**
     * Holds a Context in modes 1 and 2, the AudioEngine in mode 0, and the item List in the
     * LazyColumn mode.
     */
    public final Object $context;
    /**
     * Holds the RemoteRoomClient in mode 2, the note counter in mode 0, a CoroutineScope in mode 1
     * and the per-item callback in the LazyColumn mode.
     */
    public final Object $keysState;
    public final MutableState $sustainedNotesState;
    /**
     * A LinkedHashSet of pending notes in mode 0, and a MutableState in every other mode.
     */
    public final Object $sustainState;

    /**
     * Always builds the chat handler (mode 2).
     */
    public PianoActionHandler(MutableState fontNameState, Context context, RemoteRoomClient client, MutableState sustainedNotesState, MutableState sustainState) {
        this.mode = 2;
        this.$fontNameState = fontNameState;
        this.$context = context;
        this.$keysState = client;
        this.$sustainedNotesState = sustainedNotesState;
        this.$sustainState = sustainState;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Integer noteKey = (Integer) value;
                int note = noteKey;
                ((AudioEngine) this.$context).noteOff(note);
                Ref.IntRef counter = (Ref.IntRef) this.$keysState;
                // The first 16 notes update the states directly, later ones are queued
                if (counter.element < 16) {
                    MutableState notesState = this.$fontNameState;
                    // Both updates assign new collections built with minus; a key that is not
                    // present leaves the contents unchanged.
                    notesState.setValue(SetsKt.minus((Set) notesState.getValue(), noteKey));
                    MutableState velocitiesState = this.$sustainedNotesState;
                    velocitiesState.setValue(MapsKt.minus((Map) velocitiesState.getValue(), noteKey));
                } else {
                    ((LinkedHashSet) this.$sustainState).add(noteKey);
                }
                // The counter is incremented for queued and direct releases alike. A queued
                // release records only its key, since there is no pending velocity to remove.
                counter.element++;
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.$keysState;
                MutableState messageState = this.$fontNameState;
                MutableState nameState = this.$sustainedNotesState;
                MutableState extraState = (MutableState) this.$sustainState;
                Uri it = (Uri) value;
                Context context = (Context) this.$context;
                // The orientation request runs before the null checks, so it applies even when no
                // Uri was delivered.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.setRequestedOrientation(6);
                }
                // A null Uri or a null context ends the import without any message.
                if (it != null && context != null) {
                    try {
                        ContentResolver cr = context.getContentResolver();
                        Cursor nameCursor = cr.query(it, new String[]{"_display_name"}, null, null, null);
                        // This fallback is used when the provider has no display name; it lacks a
                        // .sf2 ending, so such files are rejected by the check below.
                        String name = "dortavo";
                        if (nameCursor != null) {
                            // Closes the cursor the way Kotlin's use() does
                            try {
                                if (nameCursor.moveToFirst()) {
                                    int columnIndex = nameCursor.getColumnIndex("_display_name");
                                    if (columnIndex >= 0) {
                                        String string = nameCursor.getString(columnIndex);
                                        if (string != null) {
                                            name = string;
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(nameCursor, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(nameCursor, null);
                        }
                        // The extension test ignores case, so Piano.SF2 passes. A failing name
                        // posts a pair with 0 as its second value and returns before the size
                        // query.
                        if (!StringsKt.endsWith(name, ".sf2", true)) {
                            messageState.setValue(new Pair("请选择 .sf2 音源文件", Integer.valueOf(0)));
                            return unit;
                        }
                        // The size sits in a LongRef that is passed to the import task, and it
                        // stays 0 when the provider reports no size.
                        Ref.LongRef size = new Ref.LongRef();
                        Cursor sizeCursor = cr.query(it, new String[]{"_size"}, null, null, null);
                        if (sizeCursor != null) {
                            try {
                                if (sizeCursor.moveToFirst()) {
                                    int columnIndex = sizeCursor.getColumnIndex("_size");
                                    if (columnIndex >= 0) {
                                        size.element = sizeCursor.getLong(columnIndex);
                                    }
                                }
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(sizeCursor, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(sizeCursor, null);
                        }
                        String fontName = StringsKt.removeSuffix(name, (CharSequence) ".sf2");
                        // The font name is published before fontImportTask is launched on the IO
                        // dispatcher.
                        nameState.setValue(new Pair(fontName, Integer.valueOf(0)));
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> FontImportTaskKt.fontImportTask(context, cr, it, fontName, size, nameState, extraState, messageState, c));
                        return unit;
                    } catch (Exception e) {
                        app.util.UiActions.showMessage("无法加载 .sf2 文件", 2, this.$fontNameState);
                    }
                }
                return unit;
            }
            case 2: {
                String url = (String) value;
                Intrinsics.checkNotNullParameter(url, "u");
                int length = url.length();
                MutableState targetState = this.$fontNameState;
                // An empty name closes the conversation; otherwise the chat with that user opens.
                if (length == 0) {
                    List entries = PanelDefaults.accentColors;
                    targetState.setValue(null);
                } else {
                    PanelDefaults.openChat((Context) this.$context, (RemoteRoomClient) this.$keysState, targetState, this.$sustainedNotesState, (MutableState) this.$sustainState, url);
                }
                return unit;
            }
            default: {
                LazyListScope lazyScope = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                List list = (List) this.$context;
                int size = list.size();
                MutableState nameState = this.$sustainedNotesState;
                MutableState extraState = (MutableState) this.$sustainState;
                Function2 onItem = (Function2) this.$keysState;
                MutableState messageState = this.$fontNameState;
                KeyItemList content = new KeyItemList(list, onItem, messageState, nameState, extraState);
                // Adds one item per list element with a null key, so items are keyed by position;
                // the count is read on each invoke.
                lazyScope.items(size, null, index -> null, (Function4) new ComposableLambdaImpl(1999127672, true, content));
                return unit;
            }
        }
    }

    /**
     * Builds the note-release handler (mode 0). It puts the engine, the counter and the pending
     * set into the Object slots, the held-note set state into $fontNameState and the velocity map
     * state into $sustainedNotesState.
     */
    public PianoActionHandler(AudioEngine audioEngine, Ref.IntRef counter, LinkedHashSet pendingNotes, MutableState fontNameState, MutableState sustainedNotesState) {
        this.mode = 0;
        this.$context = audioEngine;
        this.$keysState = counter;
        this.$sustainState = pendingNotes;
        this.$fontNameState = fontNameState;
        this.$sustainedNotesState = sustainedNotesState;
    }

    /**
     * General constructor for modes without their own constructor. The arguments must match the
     * casts of the chosen mode; mode 1, for example, needs a Context and a CoroutineScope.
     */
    public PianoActionHandler(Object context, Object keys, MutableState fontNameState, MutableState sustainedNotesState, MutableState sustainState, int mode) {
        this.mode = mode;
        this.$context = context;
        this.$keysState = keys;
        this.$fontNameState = fontNameState;
        this.$sustainedNotesState = sustainedNotesState;
        this.$sustainState = sustainState;
    }
}
