package app.ui2;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.dortavo.ui.SettingsHelper;
import app.midi.player.WaterfallConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Waterfall helpers for ConfettiRenderer: lane geometry on the keyboard, the effects a key hit
 * spawns, and the pass that draws a song's falling notes. Keys are MIDI numbers; tracks is the
 * keyboard's KeyDef list, and a key missing from it counts as white.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    /** The frame clock, in nanoseconds. */
    public static long readTime(MutableState clock) {
        return ((Number) clock.getValue()).longValue();
    }

    private static boolean isBlack(List tracks, int key) {
        for (Object item : tracks) {
            KeyDef keyDef = (KeyDef) item;
            if (keyDef.midi == key) {
                return keyDef.black;
            }
        }
        return false;
    }

    /**
     * Left edge of the key's lane. A black key sits at its own x, a fraction of the width, as the
     * keyboard draws it; a white key at its white-key index counted from minKey, times keyWidth.
     */
    public static float laneX(List tracks, float width, int minKey, float keyWidth, int key) {
        for (Object item : tracks) {
            KeyDef keyDef = (KeyDef) item;
            if (keyDef.midi == key && keyDef.black) {
                return keyDef.x * width;
            }
        }
        int whiteIndex = 0;
        for (int midi = Math.min(minKey, key); midi < Math.max(minKey, key); midi++) {
            int pitch = midi % 12;
            if (pitch != 1 && pitch != 3 && pitch != 6 && pitch != 8 && pitch != 10) {
                whiteIndex++;
            }
        }
        return (key < minKey ? -whiteIndex : whiteIndex) * keyWidth;
    }

    /** Width of the key's lane: blackKeyWidth for a black key, keyWidth for a white one. */
    public static float laneWidth(List tracks, float blackKeyWidth, float keyWidth, int key) {
        return isBlack(tracks, key) ? blackKeyWidth : keyWidth;
    }

    /** Width of the key's note block: its lane width times blockWidthBlack or blockWidth. */
    public static float laneHeight(List tracks, WaterfallConfig settings, float blackKeyWidth, float keyWidth, int key) {
        return isBlack(tracks, key) ? blackKeyWidth * settings.blockWidthBlack : keyWidth * settings.blockWidth;
    }

    /** Left edge of the key's note block, centred in its lane. */
    public static float blockX(List tracks, float width, int minKey, float keyWidth, float blackKeyWidth, WaterfallConfig settings, int key) {
        return laneX(tracks, width, minKey, keyWidth, key) + (laneWidth(tracks, blackKeyWidth, keyWidth, key) - laneHeight(tracks, settings, blackKeyWidth, keyWidth, key)) / 2.0F;
    }

    /**
     * Spawns what a key hit at the keyboard line (y = height) shows, for the effect level in
     * currentColor[0]: shattered particles at every level (particleIntensity of them per 6, 0 for
     * none), a ripple from level 1, and from level 2 the horizontal wave, the light pillar, the
     * star burst and the glow passed on to the neighbouring keys through glowTo(key, level). It
     * also restarts the keyboard-line pulse in gradientStops[0]. A trackColor (the note's track
     * or player) colours the pieces; without one they take midColor.
     */
    public static void spawnTrack(WaterfallConfig settings, int[] currentColor, SnapshotStateList bursts, float height, Function2 glowTo, float[] gradientStops, SnapshotStateList sparks, float keyWidth, long midColor, SnapshotStateList streaks, SnapshotStateList sprites, int key, float centerX, float blockWidth, Color trackColor) {
        int level = currentColor[0];
        long color = trackColor != null ? adapters.ColorAdapter.unbox(trackColor) : midColor;
        Random.Default random = Random.Default;
        gradientStops[0] = 1.0F;
        int shards = Math.round(settings.particleIntensity * 6.0F);
        for (int n = 0; n < shards && sprites.size() < 400; n++) {
            float x = centerX + (random.nextFloat() - 0.5F) * blockWidth;
            float y = height - 2.0F;
            float vx = (random.nextFloat() - 0.5F) * 160.0F;
            float vy = -random.nextFloat() * 220.0F - 80.0F;
            float life = random.nextFloat() * 0.5F + 0.5F;
            float size = random.nextFloat() * 0.8F + 0.8F;
            sprites.add(new ShadowConfig(x, y, x, y, vx, vy, life, 1.0F, size, true, false, trackColor, false, 4096));
        }
        if (level >= 1 && settings.rippleEnabled) {
            FloatBounds ripple = new FloatBounds();
            ripple.left = centerX;
            ripple.top = height;
            ripple.right = blockWidth / 2.0F;
            ripple.bottom = 0.9F;
            bursts.add(ripple);
        }
        if (level < 2) {
            return;
        }
        if (settings.waveOn) {
            // The half-width reaches to over the wave's 0.625 s life: 1 to 8 key widths.
            sparks.add(new KeyAnimation(centerX, keyWidth * (settings.waveSize / 100.0F * 7.0F + 1.0F), color));
        }
        if (settings.pillarOn) {
            streaks.add(new PulseState(centerX, blockWidth, color));
        }
        if (settings.burstOn) {
            int stars = (int) (settings.burstSize / 100.0F * 6.0F) + 3;
            float speed = settings.burstIntensity / 100.0F * 240.0F + 120.0F;
            for (int n = 0; n < stars && sprites.size() < 400; n++) {
                double angle = Math.PI * (random.nextFloat() + 1.0F);
                float vx = (float) Math.cos(angle) * speed;
                float vy = (float) Math.sin(angle) * speed;
                float life = random.nextFloat() * 0.4F + 0.5F;
                float size = random.nextFloat() * 0.8F + settings.burstSize / 100.0F * 1.5F + 1.0F;
                sprites.add(new ShadowConfig(centerX, height - 2.0F, centerX, height - 2.0F, vx, vy, life, 0.9F, size, false, false, trackColor, true, 0));
            }
        }
        if (settings.glowSpreadOn) {
            // glowSpreadSize is the reach: 1 to 5 keys each side, fading with each step.
            int reach = (int) (settings.glowSpreadSize / 100.0F * 4.0F) + 1;
            for (int step = 1; step <= reach; step++) {
                Float glow = Float.valueOf(settings.glowSpreadIntensity / 100.0F * (1.0F - step / (reach + 1.0F)));
                glowTo.invoke(Integer.valueOf(key - step), glow);
                glowTo.invoke(Integer.valueOf(key + step), glow);
            }
        }
    }

    private static Ref.IntRef sampledFrame;

    /**
     * Gathers the vertical spans of the blocks drawn this frame into spans as {top, bottom, width}
     * rows, replacing the rows of the last sampled frame. It samples on even frames only, takes at
     * most budget.element blocks a frame, and none at a speed of zero or less (playback stopped).
     */
    public static void drawGuide(boolean evenFrame, Ref.IntRef budget, float speed, List spans, float blockWidth, float top, float bottom) {
        if (evenFrame && budget.element > 0 && speed > 0.0F) {
            // Each frame brings a new budget object: the rows of the last sampled frame go.
            if (budget != sampledFrame) {
                sampledFrame = budget;
                spans.clear();
            }
            budget.element--;
            spans.add(new float[]{top, bottom, blockWidth});
        }
    }

    /**
     * Draws a song's notes falling onto the keyboard line. markers holds TimedEntry notes in time
     * order (index is the key, payload the track or player colour); a note falls the canvas height
     * in 1.6 s of playback at speed 1. A note whose start passes position is entered in
     * markerMap, its colour in noteMap under its key, and spawns the hit effects once (at most once
     * per key every 30 ms, so the two passes of a frame do not double them, kept in laneTimesA);
     * both drop it when it ends. currentColor[0] is lowered to 1 while more than 120 notes were in
     * view on the last frame. timeIndex keeps, per list, the index the scan starts from. The counts of notes in view
     * and drawn go to SettingsHelper.mode and layoutFlags.
     */
    public static void drawTracks(int[] currentColor, int level, int[] keyLanes, long[] laneTimesA, long[] laneTimesB, float height, long[] laneTimesC, Map noteTimeMap, int minKey, int maxKey, WaterfallConfig settings, SnapshotStateList sprites, List tracks, float blackKeyWidth, float keyWidth, float width, SnapshotStateList bursts, Function2 glowTo, float[] gradientStops, SnapshotStateList sparks, long midColor, SnapshotStateList streaks, MutableState clock, HashMap timeIndex, LinearGradient fillGradient, LinearGradient strokeGradient, DrawScope drawScope, Matrix transform, Paint fillPaint, long blackTop, long whiteTop, Paint strokePaint, long blackBottom, long whiteBottom, long defaultColor, boolean evenFrame, Ref.IntRef counterState, float speed, List hitNotes, List markers, long position, Map markerMap, Map noteMap) {
        long now = readTime(clock);
        // A crowded window (over 120 notes last frame) holds this frame's hit effects to level 1.
        if (SettingsHelper.mode > 120) {
            currentColor[0] = Math.min(level, 1);
        }
        float windowMs = 1600.0F * (speed > 0.0F ? speed : 1.0F);
        float pxPerMs = height / windowMs;
        // Notes that ended, or lie ahead again after a seek back, leave both maps.
        Iterator hits = markerMap.keySet().iterator();
        while (hits.hasNext()) {
            TimedEntry entry = (TimedEntry) hits.next();
            if (entry.timeMillis > position || entry.timeMillis + entry.durationMillis < position) {
                hits.remove();
                noteMap.remove(Integer.valueOf(entry.index));
            }
        }
        // The scan starts at the first note that began less than 10 s ago.
        Integer listId = Integer.valueOf(System.identityHashCode(markers));
        Integer cached = (Integer) timeIndex.get(listId);
        int start = cached != null ? Math.min(cached.intValue(), markers.size()) : 0;
        while (start > 0 && ((TimedEntry) markers.get(start - 1)).timeMillis >= position - 10000) {
            start--;
        }
        while (start < markers.size() && ((TimedEntry) markers.get(start)).timeMillis < position - 10000) {
            start++;
        }
        timeIndex.put(listId, Integer.valueOf(start));
        int inView = 0;
        int drawn = 0;
        for (int i = start; i < markers.size(); i++) {
            TimedEntry entry = (TimedEntry) markers.get(i);
            if (entry.timeMillis > position + windowMs) {
                break;
            }
            long endMs = entry.timeMillis + entry.durationMillis;
            if (endMs < position) {
                continue;
            }
            inView++;
            int key = entry.index;
            boolean inRange = key >= minKey && key <= maxKey;
            if (entry.timeMillis <= position && !markerMap.containsKey(entry)) {
                markerMap.put(entry, Boolean.TRUE);
                if (entry.payload != null) {
                    noteMap.put(Integer.valueOf(key), entry.payload);
                }
                if (inRange && key >= 0 && key < laneTimesA.length && now - laneTimesA[key] > 30000000L) {
                    laneTimesA[key] = now;
                    float noteWidth = laneHeight(tracks, settings, blackKeyWidth, keyWidth, key);
                    float centerX = blockX(tracks, width, minKey, keyWidth, blackKeyWidth, settings, key) + noteWidth / 2.0F;
                    spawnTrack(settings, currentColor, bursts, height, glowTo, gradientStops, sparks, keyWidth, midColor, streaks, sprites, key, centerX, noteWidth, entry.payload);
                }
            }
            if (!inRange || drawn >= 200) {
                continue;
            }
            // The part already played has passed below the keyboard line and is cut off there.
            float bottom = Math.min(height - (entry.timeMillis - position) * pxPerMs, height);
            float top = height - (endMs - position) * pxPerMs;
            if (bottom - top < 2.0F) {
                top = bottom - 2.0F;
            }
            if (bottom <= 0.0F) {
                continue;
            }
            drawn++;
            boolean black = isBlack(tracks, key);
            float x = blockX(tracks, width, minKey, keyWidth, blackKeyWidth, settings, key);
            float noteWidth = laneHeight(tracks, settings, blackKeyWidth, keyWidth, key);
            float corner = settings.blockCorner * noteWidth;
            float alpha = settings.blockAlpha;
            Color payload = entry.payload;
            long topColor;
            long bottomColor;
            if (payload != null) {
                topColor = adapters.ColorKtAdapter.lerp(adapters.ColorAdapter.unbox(payload), adapters.ColorKtAdapter.white(), 0.5F);
                bottomColor = adapters.ColorAdapter.unbox(payload);
            } else if (black) {
                topColor = blackTop;
                bottomColor = settings.blackGradient ? blackBottom : blackTop;
            } else {
                topColor = whiteTop;
                bottomColor = settings.whiteGradient ? whiteBottom : whiteTop;
            }
            List stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(topColor, 0.95F * alpha)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(bottomColor, 0.9F * alpha))});
            long blockSize = androidx.compose.ui.geometry.SizeKt.Size(noteWidth, bottom - top);
            adapters.DrawScopeDrawAdapter.drawRoundRect(drawScope, adapters.BrushGradientAdapter.verticalGradient(stops, top, bottom, 8), OffsetKt.Offset(x, top), blockSize, CornerRadiusKt.CornerRadius(corner, corner), null, 240);
            drawGuide(evenFrame, counterState, speed, hitNotes, noteWidth, top, bottom);
            if (settings.strokeOn) {
                long outline = adapters.ColorCopyAdapter.withAlpha(payload != null ? adapters.ColorKtAdapter.lerp(adapters.ColorAdapter.unbox(payload), adapters.ColorKtAdapter.white(), 0.4F) : black ? blackTop : defaultColor, 0.5F);
                adapters.DrawScopeMembersAdapter.drawRoundRect(drawScope, outline, OffsetKt.Offset(x, top), blockSize, CornerRadiusKt.CornerRadius(corner, corner), adapters.StrokeAdapter.stroke(black ? 1.6F : 1.0F, 0.0F, 0, 0, 30), 1.0F, null, 3);
            }
        }
        SettingsHelper.mode = inView;
        SettingsHelper.layoutFlags = drawn;
    }
}
