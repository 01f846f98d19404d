package app.ui2;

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
import app.util.AppPreferences;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * $id selects the action and fixes what $primary and $secondary must hold. 0 takes a room client
 * and a state, 1 a long[] and a config state, 2 a bitmap and a config state, 3 a P0.b_2 and a
 * state, 4 a Context and a bitmap state. Any other id takes a U.x_2 and a String key. A mismatch
 * fails with ClassCastException.
 */
public final class WaterfallActionHandler implements K1.c_2 {
    public final int $id;
    public final Object $primary;
    public final Object $secondary;

    public WaterfallActionHandler(Object primary, int id, Object secondary) {
        $id = id;
        $primary = primary;
        $secondary = secondary;
    }

    @Override
    public final Object j(Object value) {
        int $ub = $id;
        if ($ub != 0) {
            if ($ub != 1) {
                if ($ub != 2) {
                    if ($ub != 3) {
                        if ($ub == 4) {
                            Context context = (Context) $primary;
                            K.c0_2 bitmapState = (K.c0_2) $secondary;
                            Uri uri = (Uri) value;
                            // A null Uri leaves the current bitmap untouched.
                            if (uri != null) {
                                try {
                                    // Each pick overwrites the same file, so only the latest image
                                    // is kept on disk.
                                    File bgFile = new File(context.getFilesDir(), "waterfall_bg_original.jpg");
                                    InputStream input = context.getContentResolver().openInputStream(uri);
                                    // With no input stream nothing is written, but the file at
                                    // this path is still decoded below, so an earlier image may
                                    // load.
                                    if (input != null) {
                                        try {
                                            FileOutputStream output = new FileOutputStream(bgFile);
                                            try {
                                                N1.a_2.j(input, output, 8192);
                                            } catch (Throwable th2) {
                                                a.a_2.k(output, th2);
                                                throw th2;
                                            }
                                            a.a_2.k(output, null);
                                        } catch (Throwable th) {
                                            a.a_2.k(input, th);
                                            throw th;
                                        }
                                        a.a_2.k(input, null);
                                    }
                                    String path = bgFile.getAbsolutePath();
                                    L1.i_2.d(path, "getAbsolutePath(...)");
                                    bitmapState.setValue(CardComponents.decodeSampledBitmap(path));
                                    // A decode that returns null and any thrown error both end
                                    // with the same toast.
                                    if ((Bitmap) bitmapState.getValue() == null) {
                                        Toast.makeText(context, "图片读取失败", 0).show();
                                    }
                                } catch (Throwable th3) {
                                    Toast.makeText(context, "图片读取失败", 0).show();
                                }
                            }
                            return y1.m_2.a;
                        }
                        s0.o_2 coords4 = (s0.o_2) value;
                        L1.i_2.e(coords4, "coords");
                        s0.o_2 parent = coords4.w();
                        // Without a parent, the position is taken from 0L.
                        Float xOf = c0.c_2.g(parent != null ? parent.f(coords4, 0L) : 0L);
                        String str2 = (String) $secondary;
                        ((U.x_2) $primary).put(str2, xOf);
                        return y1.m_2.a;
                    }
                    s0.o_2 coords2 = (s0.o_2) value;
                    L1.i_2.e(coords2, "coords");
                    // Only the low 32 bits of the packed value reach c0.
                    long packedValue = coords2.A();
                    float dimensionDp = ((P0.b_2) $primary).c0((int) (packedValue & 4294967295L));
                    List list = PanelDefaults.accentColors;
                    ((K.c0_2) $secondary).setValue(new P0.e_2(dimensionDp));
                    return y1.m_2.a;
                }
                K.S0_2 configState = (K.c0_2) $secondary;
                f0.d_2 $this$drawBehind = (f0.d_2) value;
                L1.i_2.e($this$drawBehind, "$this$drawBehind");
                // The whole background pass is timed, and the time is stored in microseconds.
                long t0 = System.nanoTime();
                float h = c0.f_2.b($this$drawBehind.i());
                List list2 = PanelDefaults.accentColors;
                String str = ((WaterfallConfig) configState.getValue()).bgMode;
                // The hash is checked first, then equals. A colliding string or an unknown mode
                // falls through to the solid bgTop fill.
                int hashCode = str.hashCode();
                if (hashCode != 3540562) {
                    if (hashCode != 89650992) {
                        if (hashCode == 100313435 && str.equals("image")) {
                            // The theme fill goes down first, so it shows beneath a null bitmap or
                            // a partly transparent one.
                            long backgroundColor = ThemeColors.darkTheme ? d0.q_2.d(4278650892L) : d0.q_2.d(4293521143L);
                            long place$iv$iv$iv$iv = l2.l_2.c(0.0f, 0.0f);
                            C.j_2.s($this$drawBehind, backgroundColor, place$iv$iv$iv$iv, a.a_2.f(c0.f_2.d($this$drawBehind.i()), h), null, 120);
                            d0.g_2 bitmap = (d0.g_2) $primary;
                            if (bitmap != null) {
                                // Scale to cover the whole area, centred.
                                float scale = Math.max(c0.f_2.d($this$drawBehind.i()) / bitmap.a.getWidth(), h / bitmap.a.getHeight());
                                // Example: a 1080×1920 area and a 1000×1000 bitmap give scale
                                // max(1.08, 1.92) = 1.92. The bitmap is drawn 1920×1920 at left
                                // −420, top 0, overflowing both side edges equally.
                                float scaledWidth = bitmap.a.getWidth() * scale;
                                float scaledHeight = bitmap.a.getHeight() * scale;
                                float left = (c0.f_2.d($this$drawBehind.i()) - scaledWidth) / 2.0f;
                                float top = (h - scaledHeight) / 2.0f;
                                C.j_2.n($this$drawBehind, bitmap, 0L, a.a_2.c(bitmap.a.getWidth(), bitmap.a.getHeight()), N1.a_2.c(N1.a_2.D(left), N1.a_2.D(top)), a.a_2.c(N1.a_2.D(scaledWidth), N1.a_2.D(scaledHeight)), ((WaterfallConfig) configState.getValue()).bgImageOpacity, null, 0, 960);
                            }
                        } else {
                            long place$iv$iv$iv = d0.q_2.c(((WaterfallConfig) configState.getValue()).bgTop);
                            long place$iv$iv$iv$iv2 = l2.l_2.c(0.0f, 0.0f);
                            C.j_2.s($this$drawBehind, place$iv$iv$iv, place$iv$iv$iv$iv2, a.a_2.f(c0.f_2.d($this$drawBehind.i()), h), null, 120);
                        }
                    } else if (str.equals("gradient")) {
                        List list3 = z1.l_2.m0(new d0.v_2[]{new d0.v_2(d0.q_2.c(((WaterfallConfig) configState.getValue()).bgTop)), new d0.v_2(d0.q_2.c(((WaterfallConfig) configState.getValue()).bgBottom))});
                        long place$iv$iv = l2.l_2.c(0.0f, 0.0f);
                        // Two colour stops, bgTop then bgBottom.
                        C.j_2.r($this$drawBehind, I0.a_2.w(list3, 0.0f, 0.0f, 14), place$iv$iv, a.a_2.f(c0.f_2.d($this$drawBehind.i()), h), 0.0f, null, 120);
                    } else {
                        long place$iv$iv2 = d0.q_2.c(((WaterfallConfig) configState.getValue()).bgTop);
                        long place$iv$iv$iv3 = l2.l_2.c(0.0f, 0.0f);
                        C.j_2.s($this$drawBehind, place$iv$iv2, place$iv$iv$iv3, a.a_2.f(c0.f_2.d($this$drawBehind.i()), h), null, 120);
                    }
                } else if (str.equals("star")) {
                    long place$iv$iv$iv4 = ThemeColors.darkTheme ? d0.q_2.d(4278650892L) : d0.q_2.d(4293521143L);
                    long place$iv$iv$iv$iv3 = l2.l_2.c(0.0f, 0.0f);
                    C.j_2.s($this$drawBehind, place$iv$iv$iv4, place$iv$iv$iv$iv3, a.a_2.f(c0.f_2.d($this$drawBehind.i()), h), null, 120);
                } else {
                    long place$iv$iv3 = d0.q_2.c(((WaterfallConfig) configState.getValue()).bgTop);
                    long place$iv$iv$iv5 = l2.l_2.c(0.0f, 0.0f);
                    C.j_2.s($this$drawBehind, place$iv$iv3, place$iv$iv$iv5, a.a_2.f(c0.f_2.d($this$drawBehind.i()), h), null, 120);
                }
                SettingsHelper.startTime = (System.nanoTime() - t0) / 1000;
                return y1.m_2.a;
            }
            WaterfallConfig config = (WaterfallConfig) value;
            L1.i_2.e(config, "c");
            List list4 = PanelDefaults.accentColors;
            ((K.c0_2) $secondary).setValue(config);
            SharedPreferences prefs = AppPreferences.prefs;
            // A null AppPreferences.prefs never reaches edit(); this path throws instead.
            if (prefs == null) {
                L1.i_2.i("prefs");
                throw null;
            }
            SharedPreferences.Editor editor = prefs.edit();
            JSONObject json = new JSONObject();
            // Each field is stored under its own name inside one JSON string. Changing a key here
            // changes what is stored.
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
                json.put("bgMode", config.bgMode);
                json.put("bgTop", config.bgTop);
                json.put("bgBottom", config.bgBottom);
                json.put("bgImageOpacity", config.bgImageOpacity);
                json.put("keyboardHeight", config.keyboardHeight);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            String s = json.toString();
            L1.i_2.d(s, "toString(...)");
            // apply() writes asynchronously, and the whole config is rewritten on every change.
            editor.putString("waterfallConfig", s).apply();
            long now = System.currentTimeMillis();
            // The timestamp lives in a shared long[] so it survives between calls. The array needs
            // at least one element.
            long[] lastLog = (long[]) $primary;
            // Log at most once every 500 ms.
            if (now - lastLog[0] > 500L) {
                lastLog[0] = now;
                Logger.log("Settings", "瀑布流配置变更");
            }
            return y1.m_2.a;
        }
        String target = (String) value;
        L1.i_2.e(target, "it");
        List list5 = PanelDefaults.accentColors;
        RemoteRoomClient client = (RemoteRoomClient) $primary;
        try {
            // Message type 25 carries only targetUsername.
            client.send(25, new JSONObject().put("targetUsername", target));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        ((K.c0_2) $secondary).setValue(null);
        return y1.m_2.a;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
