/*
 * One Function1 serves several unrelated UI callbacks, dispatched on $id. Id 0 sends a request
 * through a room client and clears a state, and id 1 stores a new WaterfallConfig, saves it as
 * JSON in shared preferences and logs at a throttled rate. Id 2 paints the background for the
 * config's bgMode and times it, and id 3 records one layout dimension in dp. Id 4 copies a picked
 * image into app storage and decodes it into a bitmap state, and other ids record a layout's
 * vertical offset in a map. Each branch reads only the two captured objects its id calls for.
 */
package app.ui2;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;
import app.api.RemoteRoomClient;
import app.log.Logger;
import app.midi.player.WaterfallConfig;
import app.dortavo.ui.SettingsHelper;
import app.ui.CardComponents;
import app.util.AppHelpers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * $id selects the action and fixes what $primary and $secondary must hold. 0 takes a room client
 * and a state, 1 a long[] and a config state, 2 a bitmap and a config state, 3 a Density and a
 * state, 4 a Context and a bitmap state. Any other id takes a SnapshotStateMap and a String key. A mismatch
 * fails with ClassCastException.
 */
public final class WaterfallActionHandler implements Function1 {
    public final int $id;
    public final Object $primary;
    public final Object $secondary;

    public WaterfallActionHandler(Object primary, int id, Object secondary) {
        $id = id;
        $primary = primary;
        $secondary = secondary;
    }

    @Override
    public final Object invoke(Object value) {
        // The nested tests form a chain over 0, 1, 2, 3 and 4, and only ids outside that range
        // reach the map branch.
        int $ub = $id;
        if ($ub != 0) {
            if ($ub != 1) {
                if ($ub != 2) {
                    if ($ub != 3) {
                        if ($ub == 4) {
                            Context context = (Context) $primary;
                            MutableState bitmapState = (MutableState) $secondary;
                            Uri uri = (Uri) value;
                            // A null Uri returns at once; no file is written and no message is
                            // shown.
                            if (uri != null) {
                                try {
                                    // Every pick overwrites the same file in the app's files
                                    // directory, so only the latest image is kept.
                                    File bgFile = new File(context.getFilesDir(), "waterfall_bg_original.jpg");
                                    InputStream input = context.getContentResolver().openInputStream(uri);
                                    // If the resolver returns no stream, the copy is skipped, but
                                    // the decode below still reads whatever file is already at
                                    // that path.
                                    if (input != null) {
                                        try {
                                            FileOutputStream output = new FileOutputStream(bgFile);
                                            try {
                                                // Copies in 8192-byte chunks until the input is
                                                // exhausted.
                                                ByteStreamsKt.copyTo(input, output, 8192);
                                            } catch (Throwable th2) {
                                                // closeFinally closes the stream and attaches any
                                                // close failure to th2 as suppressed, so the copy
                                                // error is the one rethrown.
                                                CloseableKt.closeFinally(output, th2);
                                                throw th2;
                                            }
                                            // The output is closed before the input, the reverse
                                            // of the order they were opened.
                                            CloseableKt.closeFinally(output, null);
                                        } catch (Throwable th) {
                                            CloseableKt.closeFinally(input, th);
                                            throw th;
                                        }
                                        CloseableKt.closeFinally(input, null);
                                    }
                                    String path = bgFile.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
                                    // The decode result replaces the state even when it is null.
                                    bitmapState.setValue(CardComponents.decodeSampledBitmap(path));
                                    if ((Bitmap) bitmapState.getValue() == null) {
                                        // A decode that yields null shows the same short toast as
                                        // an exception does.
                                        Toast.makeText(context, "图片读取失败", 0).show();
                                    }
                                } catch (Throwable th3) {
                                    // Any failure in opening, copying or decoding lands here; if
                                    // it happens before setValue, the state keeps its previous
                                    // bitmap.
                                    Toast.makeText(context, "图片读取失败", 0).show();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        LayoutCoordinates coords4 = (LayoutCoordinates) value;
                        Intrinsics.checkNotNullParameter(coords4, "coords");
                        // With no parent the offset is 0, so the stored value is 0.
                        LayoutCoordinates parent = coords4.getParentLayoutCoordinates();
                        // Only the y component of the position relative to the parent is kept; it
                        // is stored under the String key, replacing any earlier entry for that
                        // key.
                        Float xOf = adapters.OffsetAdapter.y(parent != null ? adapters.LayoutCoordinatesAdapter.localPositionOf(parent, coords4, 0L) : 0L);
                        String str2 = (String) $secondary;
                        ((SnapshotStateMap) $primary).put(str2, xOf);
                        return Unit.INSTANCE;
                    }
                    LayoutCoordinates coords2 = (LayoutCoordinates) value;
                    Intrinsics.checkNotNullParameter(coords2, "coords");
                    // Only the low 32 bits of the packed value reach the px-to-dp division.
                    long packedValue = adapters.LayoutCoordinatesAdapter.size(coords2);
                    // A low half of 300 px at density 2.0 gives 150 dp, which is boxed as a Dp
                    // before going into the state.
                    float dimensionDp = ((int) (packedValue & 4294967295L)) / ((Density) $primary).getDensity();
                    List list = PanelDefaults.accentColors;
                    ((MutableState) $secondary).setValue(adapters.DpAdapter.box(dimensionDp));
                    return Unit.INSTANCE;
                }
                // configState is read afresh for each config field below, while $primary holds the
                // image bitmap, which may be null.
                State configState = (MutableState) $secondary;
                DrawScope $this$drawBehind = (DrawScope) value;
                Intrinsics.checkNotNullParameter($this$drawBehind, "$this$drawBehind");
                // Start of the timing that ends at SettingsHelper.startTime below.
                long t0 = System.nanoTime();
                float h = adapters.SizeAdapter.height(adapters.DrawScopeMembersAdapter.size($this$drawBehind));
                List list2 = PanelDefaults.accentColors;
                String str = ((WaterfallConfig) configState.getValue()).bgMode;
                // The mode string is matched by hashCode and confirmed with equals, so only the
                // exact strings star, gradient and image get their own painting; every other
                // string gets a solid bgTop fill.
                int hashCode = str.hashCode();
                if (hashCode != 3540562) {
                    if (hashCode != 89650992) {
                        if (hashCode == 100313435 && str.equals("image")) {
                            // Image mode first fills the whole area with one of two fixed colours
                            // chosen by ThemeColors.darkTheme, so a missing bitmap or a partly
                            // transparent image still has a background.
                            long backgroundColor = ThemeColors.darkTheme ? ColorKt.Color(4278650892L) : ColorKt.Color(4293521143L);
                            long place$iv$iv$iv$iv = OffsetKt.Offset(0.0f, 0.0f);
                            adapters.DrawScopeDrawAdapter.drawRect($this$drawBehind, backgroundColor, place$iv$iv$iv$iv, androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)), h), null, 120);
                            ImageBitmap bitmap = (ImageBitmap) $primary;
                            // A null bitmap leaves only the base colour.
                            if (bitmap != null) {
                                // Scale to cover the whole area, centred.
                                float scale = Math.max(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)) / AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap).getWidth(), h / AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap).getHeight());
                                // A 1000x1000 image in a 1080x1920 area gets scale max(1.08, 1.92)
                                // = 1.92, so it is drawn at 1920x1920.
                                float scaledWidth = AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap).getWidth() * scale;
                                float scaledHeight = AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap).getHeight() * scale;
                                // The overflow is split evenly: left = (1080 - 1920) / 2 = -420
                                // and top = 0, cropping 420 px off each side.
                                float left = (adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)) - scaledWidth) / 2.0f;
                                float top = (h - scaledHeight) / 2.0f;
                                // The whole source bitmap is drawn into the rounded destination
                                // rectangle, with the config's bgImageOpacity as alpha.
                                adapters.DrawScopeDrawAdapter.drawImage($this$drawBehind, bitmap, 0L, IntSizeKt.IntSize(AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap).getWidth(), AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap).getHeight()), IntOffsetKt.IntOffset(MathKt.roundToInt(left), MathKt.roundToInt(top)), IntSizeKt.IntSize(MathKt.roundToInt(scaledWidth), MathKt.roundToInt(scaledHeight)), ((WaterfallConfig) configState.getValue()).bgImageOpacity, null, 0, 960);
                            }
                        } else {
                            // Reached by any string whose hash is neither star's nor gradient's
                            // and that is not image, which makes this the usual fallback.
                            long place$iv$iv$iv = ColorKt.Color(((WaterfallConfig) configState.getValue()).bgTop);
                            long place$iv$iv$iv$iv2 = OffsetKt.Offset(0.0f, 0.0f);
                            adapters.DrawScopeDrawAdapter.drawRect($this$drawBehind, place$iv$iv$iv, place$iv$iv$iv$iv2, androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)), h), null, 120);
                        }
                    } else if (str.equals("gradient")) {
                        // A two-stop vertical gradient from bgTop to bgBottom over the full area.
                        List list3 = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(((WaterfallConfig) configState.getValue()).bgTop)), adapters.ColorAdapter.box(ColorKt.Color(((WaterfallConfig) configState.getValue()).bgBottom))});
                        long place$iv$iv = OffsetKt.Offset(0.0f, 0.0f);
                        adapters.DrawScopeDrawAdapter.drawRect($this$drawBehind, adapters.BrushGradientAdapter.verticalGradient(list3, 0.0f, 0.0f, 14), place$iv$iv, androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)), h), 0.0f, null, 120);
                    } else {
                        long place$iv$iv2 = ColorKt.Color(((WaterfallConfig) configState.getValue()).bgTop);
                        long place$iv$iv$iv3 = OffsetKt.Offset(0.0f, 0.0f);
                        adapters.DrawScopeDrawAdapter.drawRect($this$drawBehind, place$iv$iv2, place$iv$iv$iv3, androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)), h), null, 120);
                    }
                } else if (str.equals("star")) {
                    // Star mode paints only the theme-dependent base colour here.
                    long place$iv$iv$iv4 = ThemeColors.darkTheme ? ColorKt.Color(4278650892L) : ColorKt.Color(4293521143L);
                    long place$iv$iv$iv$iv3 = OffsetKt.Offset(0.0f, 0.0f);
                    adapters.DrawScopeDrawAdapter.drawRect($this$drawBehind, place$iv$iv$iv4, place$iv$iv$iv$iv3, androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)), h), null, 120);
                } else {
                    // Reached only by a string sharing star's hash without being star; the fill
                    // matches the general fallback.
                    long place$iv$iv3 = ColorKt.Color(((WaterfallConfig) configState.getValue()).bgTop);
                    long place$iv$iv$iv5 = OffsetKt.Offset(0.0f, 0.0f);
                    adapters.DrawScopeDrawAdapter.drawRect($this$drawBehind, place$iv$iv3, place$iv$iv$iv5, androidx.compose.ui.geometry.SizeKt.Size(adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size($this$drawBehind)), h), null, 120);
                }
                // Elapsed nanoseconds divided by 1000 gives microseconds, so 2,500,000 ns stores
                // 2500; every mode, including a null bitmap, reaches this line.
                SettingsHelper.startTime = (System.nanoTime() - t0) / 1000;
                return Unit.INSTANCE;
            }
            WaterfallConfig config = (WaterfallConfig) value;
            Intrinsics.checkNotNullParameter(config, "c");
            List list4 = PanelDefaults.accentColors;
            ((MutableState) $secondary).setValue(config);
            // The state was already set just above, so the UI holds the new config even if the
            // save below throws.
            SharedPreferences prefs = AppHelpers.prefs;
            // A null AppHelpers.prefs never reaches edit(); this path throws instead.
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            SharedPreferences.Editor editor = prefs.edit();
            JSONObject json = new JSONObject();
            // JSONObject.put rejects NaN and infinite numbers with JSONException, and such a value
            // aborts the save after the state has already changed.
            try {
                json.put("blockWidth", config.blockWidth);
                json.put("blockWidthBlack", config.blockWidthBlack);
                json.put("blockCorner", config.blockCorner);
                json.put("blockAlpha", config.blockAlpha);
                json.put("whiteGradient", config.whiteGradient);
                json.put("whiteTop", config.whiteTop);
                json.put("whiteBottom", config.whiteBottom);
                json.put("blackGradient", config.blackGradient);
                json.put("blackTop", config.blackTop);
                json.put("blackBottom", config.blackBottom);
                json.put("glowEnabled", config.glowEnabled);
                json.put("glowWhite", config.glowWhite);
                json.put("glowWhiteGradient", config.glowWhiteGradient);
                json.put("glowBlack", config.glowBlack);
                json.put("glowBlackGradient", config.glowBlackGradient);
                json.put("glowIntensity", config.glowIntensity);
                json.put("glowDuration", config.glowDuration);
                json.put("rippleEnabled", config.rippleEnabled);
                json.put("rippleColor", config.rippleColor);
                json.put("rippleScale", config.rippleScale);
                json.put("rippleIntensity", config.rippleIntensity);
                json.put("particleIntensity", config.particleIntensity);
                json.put("waveOn", config.waveOn);
                json.put("waveSize", config.waveSize);
                json.put("waveIntensity", config.waveIntensity);
                json.put("pillarOn", config.pillarOn);
                json.put("pillarSize", config.pillarSize);
                json.put("pillarIntensity", config.pillarIntensity);
                json.put("burstOn", config.burstOn);
                json.put("burstSize", config.burstSize);
                json.put("burstIntensity", config.burstIntensity);
                json.put("glowSpreadOn", config.glowSpreadOn);
                json.put("glowSpreadSize", config.glowSpreadSize);
                json.put("glowSpreadIntensity", config.glowSpreadIntensity);
                json.put("dissolveOn", config.dissolveOn);
                json.put("dissolveSize", config.dissolveSize);
                json.put("dissolveIntensity", config.dissolveIntensity);
                json.put("strokeOn", config.strokeOn);
                json.put("trailOn", config.trailOn);
                // bgMode is stored as the same string the background painter matches on.
                json.put("bgMode", config.bgMode);
                json.put("bgTop", config.bgTop);
                json.put("bgBottom", config.bgBottom);
                json.put("bgImageOpacity", config.bgImageOpacity);
                json.put("keyboardHeight", config.keyboardHeight);
            } catch (JSONException e) {
                // The checked exception escapes unwrapped through sneakyThrow.
                throw sneakyThrow(e);
            }
            String s = json.toString();
            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
            // apply writes the preference asynchronously, replacing the whole stored config string
            // each time.
            editor.putString("waterfallConfig", s).apply();
            long now = System.currentTimeMillis();
            // A one-element array held by this instance and passed in by its creator, so the time
            // of the last log survives between calls.
            long[] lastLog = (long[]) $primary;
            // Log at most once every 500 ms.
            if (now - lastLog[0] > 500L) {
                // With the last log at 1000, a change at 1400 is saved but not logged, and one at
                // 1501 logs and moves the mark to 1501.
                lastLog[0] = now;
                Logger.log("Settings", "瀑布流配置变更");
            }
            return Unit.INSTANCE;
        }
        String target = (String) value;
        Intrinsics.checkNotNullParameter(target, "it");
        List list5 = PanelDefaults.accentColors;
        RemoteRoomClient client = (RemoteRoomClient) $primary;
        // If put or send throws, the exception escapes before the state below is cleared.
        try {
            // The request goes out with code 25 and a JSON body holding only targetUsername.
            client.send(25, new JSONObject().put("targetUsername", target));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        ((MutableState) $secondary).setValue(null);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable passes through. The method never
        // returns, and callers write throw sneakyThrow(e) only to satisfy the compiler's flow
        // analysis.
        throw (T) thrown;
    }
}
