/*
 * Acts as a one-argument callback whose behaviour is picked by kind, and kind is fixed by the
 * constructor used. The first constructor sets kind 4 and keeps a context, the current background
 * path, two callbacks and a waterfall config. Invoking that instance with a cropped Bitmap writes
 * a JPEG into app storage, removes the previous file, reports the new path and an updated config,
 * and clears the loading state. The second constructor stores a caller-given kind with a
 * RemoteRoomClient and five MutableStates, and kinds 0-3 forward their argument and those objects
 * to PanelDefaults playback or seek helpers.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import app.api.RemoteRoomClient;
import app.midi.player.WaterfallConfig;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

public final class BackgroundSaver implements Function1 {
    // 0-3: playback callbacks, 4: save a cropped background image
    public final int kind;
    /**
     * Holds a Context for kind 4 and a RemoteRoomClient for kinds 0-3; the fields below are reused
     * the same way, and each is cast to whatever the chosen kind expects.
     */
    public final Object context;
    /**
     * For kind 4, the old background's file path; an empty string means there is no old file to
     * delete.
     */
    public final Object path;
    public final Object onSaved;
    public final Object onFailed;
    public final Object layoutParams;
    /**
     * Reset to null once a save attempt ends, on both the success and the failure path.
     */
    public final MutableState loadingState;

    public BackgroundSaver(Context context, String path, Function1 onSaved, Function1 onFailed, WaterfallConfig layoutParams, MutableState loadingState) {
        this.kind = 4;
        this.context = context;
        this.path = path;
        this.onSaved = onSaved;
        this.onFailed = onFailed;
        this.layoutParams = layoutParams;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 both unbox a Double and call setPlaybackSpeed with the same
                // arguments, so they behave the same way; a null or non-Double argument throws at
                // the cast.
                double it = (Double) p1;
                PanelDefaults.setPlaybackSpeed((RemoteRoomClient) this.context, this.loadingState, (MutableState) this.path, (MutableState) this.onSaved, (MutableState) this.onFailed, (MutableState) this.layoutParams, it);
                return Unit.INSTANCE;
            }
            case 1: {
                double it = (Double) p1;
                PanelDefaults.setPlaybackSpeed((RemoteRoomClient) this.context, this.loadingState, (MutableState) this.path, (MutableState) this.onSaved, (MutableState) this.onFailed, (MutableState) this.layoutParams, it);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kinds 2 and 3 unbox a Float and hand it to updateSeekPosition with the same
                // captured objects.
                float it = (Float) p1;
                PanelDefaults.updateSeekPosition((RemoteRoomClient) this.context, this.loadingState, (MutableState) this.path, (MutableState) this.onSaved, (MutableState) this.onFailed, (MutableState) this.layoutParams, it);
                return Unit.INSTANCE;
            }
            case 3: {
                float it = (Float) p1;
                PanelDefaults.updateSeekPosition((RemoteRoomClient) this.context, this.loadingState, (MutableState) this.path, (MutableState) this.onSaved, (MutableState) this.onFailed, (MutableState) this.layoutParams, it);
                return Unit.INSTANCE;
            }
            default: {
                Bitmap cropped = (Bitmap) p1;
                // Runs before the try, so a null bitmap throws out of invoke without creating a
                // file, showing a toast or resetting loadingState.
                Intrinsics.checkNotNullParameter(cropped, "cropped");
                try {
                    // Each save gets a new name from the current time in milliseconds, so the new
                    // image never overwrites the old file in place.
                    File outputFile = new File(((Context) this.context).getFilesDir(), "waterfall_bg_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream stream = new FileOutputStream(outputFile);
                    try {
                        // Quality 92 on the 0-100 JPEG scale. If compress throws, the stream is
                        // closed, the error is rethrown and the outer catch shows the failure
                        // toast.
                        cropped.compress(Bitmap.CompressFormat.JPEG, 92, stream);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(stream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(stream, null);
                    // The old file is deleted only after the new one is fully written, so a failed
                    // write leaves the previous background untouched.
                    boolean hasOldPath = ((String) this.path).length() > 0;
                    if (hasOldPath) {
                        // The result of delete is ignored and any throwable is swallowed, so a
                        // missing or undeletable old file does not stop the new path from being
                        // reported.
                        try {
                            File file = new File((String) this.path);
                            file.delete();
                        } catch (Throwable th) {
                        }
                    }
                    Function1 savedCallback = (Function1) this.onSaved;
                    String absolutePath = outputFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // The new absolute path goes to the first callback before the config update.
                    // Both callbacks run inside the outer try, so an exception from either one
                    // also shows the failure toast.
                    savedCallback.invoke(absolutePath);
                    ((Function1) this.onFailed).invoke(WaterfallConfig.copyWith((WaterfallConfig) this.layoutParams, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, "image", 0, 0, 0.0f, 0.0f, -1, 3967));
                    // A duration of 0 is Toast.LENGTH_SHORT. This toast is reached only if the
                    // write and both callbacks completed.
                    Toast.makeText((Context) this.context, "背景已更新", 0).show();
                } catch (Throwable th) {
                    Toast.makeText((Context) this.context, "保存失败", 0).show();
                }
                // Reached after both the success toast and the failure toast, because the catch
                // above takes every Throwable.
                this.loadingState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for kinds 0-3. The five states fill loadingState, path, onSaved, onFailed and
     * layoutParams in the same order the PanelDefaults helpers receive them.
     */
    public BackgroundSaver(RemoteRoomClient context, MutableState loadingState, MutableState messageState, MutableState visibleState, MutableState returnState, MutableState layoutParams, int kind) {
        this.kind = kind;
        this.context = context;
        this.loadingState = loadingState;
        this.path = messageState;
        this.onSaved = visibleState;
        this.onFailed = returnState;
        this.layoutParams = layoutParams;
    }
}
