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

/**
 * This one callback covers four modes, and each mode reads the fields differently. Mode 0 holds
 * the engine, counter and pending set. Mode 1 holds the scope, and mode 3 holds the item list. The
 * field names fit mode 2 only.
 */
public final class PianoActionHandler implements K1.c_2 {
    public final int mode;
    public final K.c0_2 $fontNameState;
    public final Object $context;
    public final Object $keysState;
    public final K.c0_2 $sustainedNotesState;
    public final Object $sustainState;

    public PianoActionHandler(K.c0_2 fontNameState, Context context, RemoteRoomClient client, K.c0_2 sustainedNotesState, K.c0_2 sustainState) {
        this.mode = 2;
        this.$fontNameState = fontNameState;
        this.$context = context;
        this.$keysState = client;
        this.$sustainedNotesState = sustainedNotesState;
        this.$sustainState = sustainState;
    }

    @Override
    public final Object j(Object value) {
        y1.m_2 unit = y1.m_2.a;
        switch (this.mode) {
            case 0: {
                Integer noteKey = (Integer) value;
                int note = noteKey;
                ((AudioEngine) this.$context).noteOff(note);
                L1.r_2 counter = (L1.r_2) this.$keysState;
                // The first 16 notes update the states directly, later ones are queued
                if (counter.d < 16) {
                    K.c0_2 notesState = this.$fontNameState;
                    notesState.setValue(z1.y_2.F((Set) notesState.getValue(), noteKey));
                    K.c0_2 velocitiesState = this.$sustainedNotesState;
                    velocitiesState.setValue(z1.v_2.Y(noteKey, (Map) velocitiesState.getValue()));
                } else {
                    ((LinkedHashSet) this.$sustainState).add(noteKey);
                }
                counter.d++;
                return unit;
            }
            case 1: {
                U1.w_2 scope = (U1.w_2) this.$keysState;
                K.c0_2 messageState = this.$fontNameState;
                K.c0_2 nameState = this.$sustainedNotesState;
                K.c0_2 extraState = (K.c0_2) this.$sustainState;
                Uri it = (Uri) value;
                Context context = (Context) this.$context;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE. It is set every time this runs,
                    // even when the Uri is null.
                    activity.setRequestedOrientation(6);
                }
                // A null Uri or context ends here with no message.
                if (it != null && context != null) {
                    try {
                        ContentResolver cr = context.getContentResolver();
                        Cursor nameCursor = cr.query(it, new String[]{"_display_name"}, null, null, null);
                        // Fallback used when the provider gives no display name. It fails the .sf2
                        // check below, so such files are rejected.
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
                                a.a_2.k(nameCursor, t);
                                throw t;
                            }
                            a.a_2.k(nameCursor, null);
                        }
                        if (!T1.l_2.a0(name, ".sf2", true)) {
                            messageState.setValue(new y1.f_2("请选择 .sf2 音源文件", Integer.valueOf(0)));
                            return unit;
                        }
                        // The size query runs only for names that pass the .sf2 check. The holder
                        // is passed to the load task as is.
                        L1.s_2 size = new L1.s_2();
                        Cursor sizeCursor = cr.query(it, new String[]{"_size"}, null, null, null);
                        if (sizeCursor != null) {
                            try {
                                if (sizeCursor.moveToFirst()) {
                                    int columnIndex = sizeCursor.getColumnIndex("_size");
                                    if (columnIndex >= 0) {
                                        size.d = sizeCursor.getLong(columnIndex);
                                    }
                                }
                            } catch (Throwable t) {
                                a.a_2.k(sizeCursor, t);
                                throw t;
                            }
                            a.a_2.k(sizeCursor, null);
                        }
                        String fontName = T1.e_2.x0(name, ".sf2");
                        nameState.setValue(new y1.f_2(fontName, Integer.valueOf(0)));
                        U1.x_2.q(scope, U1.D_2.b, 0, new LoadDortaVoTask(context, cr, it, fontName, size, nameState, extraState, messageState, null), 2);
                        return unit;
                    } catch (Exception e) {
                        m0.a_2.C("无法加载 .sf2 文件", 2, this.$fontNameState);
                    }
                }
                return unit;
            }
            case 2: {
                String url = (String) value;
                L1.i_2.e(url, "u");
                int length = url.length();
                K.c0_2 targetState = this.$fontNameState;
                // An empty URL clears the target state instead of loading anything.
                if (length == 0) {
                    List entries = PanelDefaults.ENTRIES;
                    targetState.setValue(null);
                } else {
                    PanelDefaults.loadFromUrl((Context) this.$context, (RemoteRoomClient) this.$keysState, targetState, this.$sustainedNotesState, (K.c0_2) this.$sustainState, url);
                }
                return unit;
            }
            default: {
                u.i_2 lazyScope = (u.i_2) value;
                L1.i_2.e(lazyScope, "$this$LazyColumn");
                List list = (List) this.$context;
                // The item count is taken from the list at call time.
                int size = list.size();
                K.c0_2 nameState = this.$sustainedNotesState;
                K.c0_2 extraState = (K.c0_2) this.$sustainState;
                K1.e_2 onItem = (K1.e_2) this.$keysState;
                K.c0_2 messageState = this.$fontNameState;
                ItemRowContent content = new ItemRowContent(list, onItem, messageState, nameState, extraState);
                m0.a_2.n(lazyScope, size, new S.a_2(1999127672, content, true));
                return unit;
            }
        }
    }

    public PianoActionHandler(AudioEngine audioEngine, L1.r_2 counter, LinkedHashSet pendingNotes, K.c0_2 fontNameState, K.c0_2 sustainedNotesState) {
        this.mode = 0;
        this.$context = audioEngine;
        this.$keysState = counter;
        this.$sustainState = pendingNotes;
        this.$fontNameState = fontNameState;
        this.$sustainedNotesState = sustainedNotesState;
    }

    public PianoActionHandler(Object context, Object keys, K.c0_2 fontNameState, K.c0_2 sustainedNotesState, K.c0_2 sustainState, int mode) {
        this.mode = mode;
        this.$context = context;
        this.$keysState = keys;
        this.$fontNameState = fontNameState;
        this.$sustainedNotesState = sustainedNotesState;
        this.$sustainState = sustainState;
    }
}
