/*
 * Maps each pointer of a MotionEvent to a piano key slot and plays or releases notes as pointers
 * go down, slide, lift or are cancelled. activePointers is the handler's record of held keys;
 * every branch updates it alongside PanelDefaults.handleNoteOn and handleNoteOff, which receive
 * the shared audio engine, room client and state holders. PianoScreen supplies the slot lookup and
 * volume, using the current size and layout flag. Every path returns TRUE, so each event is
 * reported as consumed.
 */
package app.ui2;

import android.view.MotionEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.api.RemoteRoomClient;

import com.rennera.piano.audio.AudioEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class PianoTouchHandler implements Function1 {
    /**
     * Maps pointer id to slot index. A pointer appears here only while it holds a slot.
     */
    public final Map activePointers;
    public final MutableState sizeState;
    public final MutableState layoutFlagState;
    public final List slots;
    public final MutableState volumeState;
    public final MutableState volumeModeState;
    public final Map activeNotes;
    public final AudioEngine audioEngine;
    public final RemoteRoomClient roomClient;
    public final MutableState noteOnState;
    public final MutableState noteState;
    public final MutableState keyState;
    public final MutableState pressState;
    public final MutableState recordState;
    public final MutableState recordTimeState;
    public final CoroutineScope scope;
    public final MutableState releaseState;
    public final MutableState releaseJobState;

    public PianoTouchHandler(Map activePointers, MutableState sizeState, MutableState layoutFlagState, List slots,
            MutableState volumeState, MutableState volumeModeState, Map activeNotes, AudioEngine audioEngine,
            RemoteRoomClient roomClient, MutableState noteOnState, MutableState noteState, MutableState keyState,
            MutableState pressState, MutableState recordState, MutableState recordTimeState, CoroutineScope scope,
            MutableState releaseState, MutableState releaseJobState) {
        this.activePointers = activePointers;
        this.sizeState = sizeState;
        this.layoutFlagState = layoutFlagState;
        this.slots = slots;
        this.volumeState = volumeState;
        this.volumeModeState = volumeModeState;
        this.activeNotes = activeNotes;
        this.audioEngine = audioEngine;
        this.roomClient = roomClient;
        this.noteOnState = noteOnState;
        this.noteState = noteState;
        this.keyState = keyState;
        this.pressState = pressState;
        this.recordState = recordState;
        this.recordTimeState = recordTimeState;
        this.scope = scope;
        this.releaseState = releaseState;
        this.releaseJobState = releaseJobState;
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        List accentColors = PanelDefaults.accentColors;
        State size = this.sizeState;
        // The size value packs the width into the high and the height into the low 32 bits
        float width = (int) (adapters.IntSizeAdapter.unbox(size.getValue()) >> 32);
        float height = (int) (adapters.IntSizeAdapter.unbox(size.getValue()) & 0xffffffffL);
        // Size and layout are read at the start of each event, so a change to either takes effect
        // with the next event.
        boolean layoutFlag = (Boolean) this.layoutFlagState.getValue();
        int actionMasked = motionEvent.getActionMasked();
        MutableState recordState = this.recordState;
        Map activePointers = this.activePointers;
        List slots = this.slots;
        MutableState volumeState = this.volumeState;
        MutableState volumeModeState = this.volumeModeState;
        Map activeNotes = this.activeNotes;
        AudioEngine audioEngine = this.audioEngine;
        RemoteRoomClient roomClient = this.roomClient;
        MutableState noteOnState = this.noteOnState;
        MutableState noteState = this.noteState;
        // 62% of the height goes to calcVolumeLevel together with the touch y; for a height of
        // 1920 this is 1190.4.
        float upperHeight = height * 0.62F;
        MutableState keyState = this.keyState;
        MutableState pressState = this.pressState;
        MutableState recordTimeState = this.recordTimeState;
        // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) leave this labeled block and reach the press
        // code after it. ACTION_UP (1) and ACTION_POINTER_UP (6) fall through to the release code
        // at its end, and every other action returns inside it.
        handleDown: {
            if (actionMasked != 0) {
                CoroutineScope scope = this.scope;
                MutableState releaseState = this.releaseState;
                MutableState releaseJobState = this.releaseJobState;
                if (actionMasked != 1) {
                    // ACTION_MOVE: a pointer that slides onto another key releases the old one and plays the new one
                    if (actionMasked == 2) {
                        int pointerCount = motionEvent.getPointerCount();
                        // Every pointer in the event is checked, because one move event carries
                        // the positions of all pointers. Pointers missing from activePointers are
                        // skipped, so a finger that went down off the keys starts no note by
                        // sliding onto one.
                        for (int index = 0; index < pointerCount; index++) {
                            int pointerId = motionEvent.getPointerId(index);
                            Integer current = (Integer) activePointers.get(pointerId);
                            if (current != null) {
                                int currentSlot = current;
                                Integer slot = PianoScreen.findSlotIndex(width, height, slots, layoutFlag,
                                        motionEvent.getX(index), motionEvent.getY(index));
                                // An unchanged slot does nothing, so a finger moving within one
                                // key keeps its note. On a change, the old note is released before
                                // the new one starts, and the map is updated last. Volume comes
                                // from this pointer's own y.
                                if (slot != null && slot.intValue() != currentSlot) {
                                    PanelDefaults.handleNoteOff(activeNotes, scope, audioEngine, roomClient, noteState,
                                            pressState, releaseState, releaseJobState, keyState, recordState,
                                            recordTimeState, currentSlot);
                                    PanelDefaults.handleNoteOn(activeNotes, audioEngine, roomClient, noteOnState,
                                            noteState, keyState, pressState, recordState, recordTimeState, slot,
                                            PianoScreen.calcVolumeLevel(upperHeight, height, volumeState,
                                                    volumeModeState, motionEvent.getY(index),
                                                    PianoScreen.isSlotActive(slot, slots)));
                                    activePointers.put(pointerId, slot);
                                } else if (slot == null) {
                                    PanelDefaults.handleNoteOff(activeNotes, scope, audioEngine, roomClient, noteState,
                                            pressState, releaseState, releaseJobState, keyState, recordState,
                                            recordTimeState, currentSlot);
                                    activePointers.remove(Integer.valueOf(pointerId));
                                }
                            }
                        }
                        return Boolean.TRUE;
                    }
                    // ACTION_CANCEL: release every held key
                    if (actionMasked == 3) {
                        // The entries are copied into a list of pairs before any note is released,
                        // so activePointers is not being iterated while handleNoteOff runs. For
                        // {0→3, 1→7}, slots 3 and 7 are released and then the map is cleared; an
                        // empty map yields an empty list and releases nothing.
                        int count = activePointers.size();
                        List pairs = CollectionsKt.emptyList();
                        if (count != 0) {
                            Iterator iterator = activePointers.entrySet().iterator();
                            if (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                if (!iterator.hasNext()) {
                                    pairs = CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
                                } else {
                                    ArrayList list = new ArrayList<>(activePointers.size());
                                    list.add(new Pair(entry.getKey(), entry.getValue()));
                                    do {
                                        Map.Entry next = (Map.Entry) iterator.next();
                                        list.add(new Pair(next.getKey(), next.getValue()));
                                    } while (iterator.hasNext());
                                    pairs = list;
                                }
                            }
                        }
                        for (Pair pair : (List<Pair>) pairs) {
                            PanelDefaults.handleNoteOff(activeNotes, scope, audioEngine, roomClient, noteState,
                                    pressState, releaseState, releaseJobState, keyState, recordState, recordTimeState,
                                    ((Number) pair.getSecond()).intValue());
                        }
                        activePointers.clear();
                        return Boolean.TRUE;
                    }
                    // ACTION_POINTER_DOWN is handled like ACTION_DOWN
                    if (actionMasked == 5) {
                        break handleDown;
                    }
                    // Any other action code is consumed without changing held keys.
                    if (actionMasked != 6) {
                        return Boolean.TRUE;
                    }
                }
                // ACTION_UP / ACTION_POINTER_UP: release the key of the lifted pointer
                Integer released = (Integer) activePointers.remove(
                        Integer.valueOf(motionEvent.getPointerId(motionEvent.getActionIndex())));
                if (released != null) {
                    PanelDefaults.handleNoteOff(activeNotes, scope, audioEngine, roomClient, noteState, pressState,
                            releaseState, releaseJobState, keyState, recordState, recordTimeState, released);
                }
                return Boolean.TRUE;
            }
        }
        // The new pointer is read at the action index, because pointers that are already down are
        // listed in the same event.
        int actionIndex = motionEvent.getActionIndex();
        int pointerId = motionEvent.getPointerId(actionIndex);
        float x = motionEvent.getX(actionIndex);
        float y = motionEvent.getY(actionIndex);
        Integer slot = PianoScreen.findSlotIndex(width, height, slots, layoutFlag, x, y);
        // A slot already held by another pointer is neither replayed nor recorded for this
        // pointer, so lifting that second finger later finds no entry. The pointer is recorded
        // before handleNoteOn runs.
        if (slot != null && !activePointers.containsValue(slot)) {
            activePointers.put(pointerId, slot);
            PanelDefaults.handleNoteOn(activeNotes, audioEngine, roomClient, noteOnState, noteState, keyState,
                    pressState, recordState, recordTimeState, slot,
                    PianoScreen.calcVolumeLevel(upperHeight, height, volumeState, volumeModeState, y,
                            PianoScreen.isSlotActive(slot, slots)));
        }
        return Boolean.TRUE;
    }
}
