/*
 * One Function1 whose meaning depends on $kind, with its four Object fields cast differently in
 * each branch. Kinds 0 to 2 toggle the enabled flag of the reverb, echo or distortion effect and
 * push the new FxSettings to two callbacks. Kind 3 takes a picked file URI, reads its name and
 * size, and starts a MIDI import on the IO dispatcher. Kind 4 launches a bitmap job and kind 5 a
 * nickname update. Any other kind fills a LazyColumn with song rows.
 */
package app.ui2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import app.audio.FxDistortion;
import app.audio.FxEcho;
import app.audio.FxReverb;
import app.audio.FxSettings;
import app.api.RemoteRoomClient;
import app.ui.CardComponents;
import app.util.UiActions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ImportMidiHandler implements Function1 {
    public final int $kind;
    /**
     * Contents by kind: FxSettings in 0 to 2, Context in 3, CoroutineScope in 4 and 5, and the
     * song List in the default branch.
     */
    public final Object $scope;
    /**
     * Contents by kind: the single effect being toggled in 0 to 2, the CoroutineScope in 3, a
     * MutableState in 4 and 5, and a String in the default branch.
     */
    public final Object $onPickMidi$delegate;
    public final Object $trailing;
    public final Object $onPickReqSync;

    public ImportMidiHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$kind = i;
        this.$scope = obj;
        this.$onPickMidi$delegate = obj2;
        this.$trailing = obj3;
        this.$onPickReqSync = obj4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$kind) {
            case 0: {
                boolean enabled = (Boolean) obj;
                // Mask 14 keeps the other three fields, so only the enabled flag changes. The echo
                // and distortion branches use the same call.
                FxReverb fxReverb = FxReverb.copy((FxReverb) this.$onPickMidi$delegate, enabled, 0, 0, 0, 14);
                // Mask 5 replaces only the second field, the reverb, and keeps distortion and echo.
                // Both callbacks then get the same new settings, $trailing first.
                FxSettings fxSettings = FxSettings.copy((FxSettings) this.$scope, null, fxReverb, null, 5);
                ((Function1) this.$trailing).invoke(fxSettings);
                ((Function1) this.$onPickReqSync).invoke(fxSettings);
                return unit;
            }
            case 1: {
                boolean enabled = (Boolean) obj;
                FxEcho fxEcho = FxEcho.copy((FxEcho) this.$onPickMidi$delegate, enabled, 0, 0, 0, 14);
                // Mask 3 replaces only the third field, the echo.
                FxSettings fxSettings2 = FxSettings.copy((FxSettings) this.$scope, null, null, fxEcho, 3);
                ((Function1) this.$trailing).invoke(fxSettings2);
                ((Function1) this.$onPickReqSync).invoke(fxSettings2);
                return unit;
            }
            case 2: {
                boolean enabled = (Boolean) obj;
                FxDistortion fxDistortion = FxDistortion.copy((FxDistortion) this.$onPickMidi$delegate, enabled, 0, 0, 0, 14);
                // Mask 6 replaces only the first field, the distortion.
                FxSettings fxSettings3 = FxSettings.copy((FxSettings) this.$scope, fxDistortion, null, null, 6);
                ((Function1) this.$trailing).invoke(fxSettings3);
                ((Function1) this.$onPickReqSync).invoke(fxSettings3);
                return unit;
            }
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) this.$onPickMidi$delegate;
                MutableState mutableState = (MutableState) this.$trailing;
                MutableState mutableState2 = (MutableState) this.$onPickReqSync;
                Uri uri = (Uri) obj;
                Context context = (Context) this.$scope;
                Activity activity;
                // Only an Activity can take the orientation request; any other Context, or null,
                // skips it.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    // Value 6 is Android's sensor-landscape orientation. It is requested before
                    // the URI is checked, so it applies even when the picker returned null.
                    activity.setRequestedOrientation(6);
                }
                String str = "导入歌曲";
                // A null URI, as from a cancelled pick, or a null context ends the call here with
                // no message.
                if (uri != null && context != null) {
                    try {
                        ContentResolver cr = context.getContentResolver();
                        Ref.ObjectRef nameRef = new Ref.ObjectRef();
                        // The name starts as the default title and is replaced only when the
                        // provider returns a non-null display name. The Ref lets the import task
                        // read the final value.
                        nameRef.element = "导入歌曲";
                        Cursor query = cr.query(uri, new String[]{"_display_name"}, null, null, null);
                        if (query != null) {
                            try {
                                if (query.moveToFirst()) {
                                    int index = query.getColumnIndex("_display_name");
                                    if (index >= 0) {
                                        String name = query.getString(index);
                                        nameRef.element = name != null ? name : str;
                                    }
                                }
                            } catch (Throwable th) {
                                // closeFinally closes the cursor on both the error path and the
                                // normal path. The rethrown error is caught by the outer catch
                                // below.
                                CloseableKt.closeFinally(query, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(query, null);
                        }
                        // Size stays 0 when the provider gives no cursor, no row or no size
                        // column, so a file of unknown size passes the limit.
                        long sizeBytes = 0L;
                        Cursor sizeCursor = cr.query(uri, new String[]{"_size"}, null, null, null);
                        if (sizeCursor != null) {
                            try {
                                if (sizeCursor.moveToFirst()) {
                                    int index2 = sizeCursor.getColumnIndex("_size");
                                    if (index2 >= 0) {
                                        sizeBytes = sizeCursor.getLong(index2);
                                    }
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(sizeCursor, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(sizeCursor, null);
                        }
                        // Files above 5 MB are rejected
                        if (sizeBytes > 5242880L) {
                            // Example: 6,000,000 bytes exceeds 5,242,880 (5 × 1024 × 1024) and is
                            // refused with level 2, while exactly 5,242,880 bytes is accepted.
                            Integer level = 2;
                            mutableState.setValue(new Pair("文件超过 5MB，无法导入", level));
                            return unit;
                        }
                        // The import runs on the IO dispatcher and this call returns at once, so
                        // errors inside the task do not reach the catch below.
                        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MidiImportTask(context, cr, uri, nameRef, mutableState2, mutableState, null));
                        return unit;
                    } catch (Exception unused) {
                        // Any Exception from the resolver or the queries, including one rethrown
                        // from a cursor block, ends with this level 2 message.
                        UiActions.showMessage("无法导入 .mid 文件", 2, mutableState);
                    }
                }
                return unit;
            }
            case 4: {
                Bitmap bmp = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(bmp, "bmp");
                List entries = PanelDefaults.accentColors;
                // The bitmap, already checked non-null, goes to a job on the IO dispatcher
                // together with the two states and the client.
                BuildersKt.launch((CoroutineScope) this.$scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new EncodeBitmapJob(bmp, (MutableState) this.$onPickMidi$delegate, (RemoteRoomClient) this.$trailing, (MutableState) this.$onPickReqSync).invoke(s, c));
                return unit;
            }
            case 5: {
                String n = (String) obj;
                Intrinsics.checkNotNullParameter(n, "n");
                // Unlike kind 4, this launch uses an empty context, so the update runs on the
                // scope's own dispatcher.
                BuildersKt.launch((CoroutineScope) this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new NicknameUpdate(n, (MutableState) this.$onPickMidi$delegate, (MutableState) this.$trailing, (MutableState) this.$onPickReqSync).run(c));
                return unit;
            }
            default: {
                LazyListScope songListScope = (LazyListScope) obj;
                // Emits one list item per song. SongRowItem receives the whole list plus the
                // string in $onPickMidi$delegate.
                Intrinsics.checkNotNullParameter(songListScope, "$this$LazyColumn");
                List songs = (List) this.$scope;
                int size = songs.size();
                Function1 function1 = (Function1) this.$trailing;
                Function1 function12 = (Function1) this.$onPickReqSync;
                String str2 = (String) this.$onPickMidi$delegate;
                SongRowItem items = new SongRowItem(songs, str2, function1, function12);
                // A null key makes the list key items by position, and the content type lambda
                // returns null for every index.
                songListScope.items(size, null, (Function1) index -> null, (Function4) new ComposableLambdaImpl(-244346327, true, items));
                return unit;
            }
        }
    }
}
