/*
 * Draws one frame of a keyboard particle effect onto a Compose Canvas, taking the DrawScope as its
 * only argument. Each call measures the time since the previous frame from a shared clock state.
 * It then updates and draws in a fixed order: sprites from held keys, note blocks that grow while
 * a key is held and drift upward once released, the note tracks of up to two song players,
 * ripples, sparks, pillars, background stars, sprites and a base line. All animation state lives
 * in lists, maps and one-element arrays captured at construction, so it persists between calls and
 * is changed in place. Clock values are nanoseconds, and frame deltas are converted to seconds.
 */
package app.ui2;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.midi.player.SongPlayer;
import app.midi.player.WaterfallConfig;
import app.dortavo.ui.SettingsHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Each captured value is held in a final field, and invoke copies the fields to locals before
 * every frame. The collections and arrays are mutated in place, so repeated calls on one instance
 * continue the same animation.
 */
public final class ConfettiRenderer implements Function1 {
    public final int $level;
    /**
     * One-element array holding the clock value of the previous frame. Zero means no frame has
     * been timed yet, and then invoke only records the time and draws nothing.
     */
    public final long[] $lastFrameTime;
    /**
     * Key definitions in keyboard order. Their black flags give the white-key count that sets
     * keyWidth, and their midi numbers are matched against active keys to find a block's key type.
     */
    public final List $tracks;

    public final WaterfallConfig $settings;

    /**
     * Optional player whose positionMs drives the first drawTracks pass and the marker window for
     * the scroll target. When it is null, markerMap is cleared each frame.
     */
    public final SongPlayer $trackState;

    /**
     * Pressed key numbers. Each frame they are merged with the keys of trackMap to form the active
     * set.
     */
    public final Set $activeIds;
    /**
     * Per-key track colour. A key present here counts as active even without an entry in
     * activeIds, and its colour tints that key's block and dissolve sprites.
     */
    public final LinkedHashMap $trackMap;
    /**
     * Maps a key number to the clock time of its last sprite emission. Entries for keys that are
     * no longer active are removed each frame.
     */
    public final Map $spawnTimes;

    /**
     * Maps a key number to TRUE once a block has been started for the current press. Entries are
     * dropped when the key goes inactive, so the next press starts a new block.
     */
    public final Map $flags;

    /**
     * Note blocks held as SliderState entries, with new ones added only while fewer than 200
     * exist. Held blocks grow upward, and released ones scroll off the top and are removed.
     */
    public final SnapshotStateList $confettiParticles;
    /**
     * Timed entries for the first player. They are passed to drawTracks and searched for the
     * scroll target when hasBeat is set.
     */
    public final List $markers;
    public final Map $markerMap;
    public final Map $noteMap;

    /**
     * Optional second player. Its track pass runs only when it is non-null, streamNotes is
     * non-empty and paused is false.
     */
    public final SongPlayer $streamState;

    public final List $streamNotes;
    public final boolean $paused;
    public final List $streamMarkers;
    public final Map $streamMap;

    public final Map $streamNoteMap;

    /**
     * Ripple entries read as FloatBounds. Left and top hold the centre, right the radius and
     * bottom the remaining life in seconds.
     */
    public final SnapshotStateList $bursts;

    /**
     * Spark entries read as KeyAnimation, drawn as short glowing lines along the bottom edge.
     */
    public final SnapshotStateList $sparks;

    /**
     * Pillar entries read as PulseState, drawn as vertical glows rising from the bottom edge.
     */
    public final SnapshotStateList $streaks;

    /**
     * Background stars. The list is topped up to 50 on every frame where stars are shown.
     */
    public final SnapshotStateList $stars;

    /**
     * Shared sprite list. Every add in this class first checks that it holds fewer than 400
     * entries, and the list is also handed to spawnTrack and drawTracks.
     */
    public final SnapshotStateList $sprites;

    /**
     * Only index 0 is read here. It sets the base line's alpha and decays toward zero every frame,
     * and the array is also passed on to spawnTrack and drawTracks.
     */
    public final float[] $gradientStops;

    /**
     * One-element array holding the clock time of the last keyboard scroll check, so that check
     * runs at most once per 250 ms.
     */
    public final long[] $lastSpawnTime;
    /**
     * Chooses the scroll source: when true, the upcoming markers; when false, the last active key.
     */
    public final boolean $hasBeat;

    /**
     * Visible key range. A scroll target outside it triggers keyCallback.
     */
    public final int $minKey;
    public final int $maxKey;
    public final int $keyOffset;
    /**
     * Receives the key number the keyboard should scroll to, already clamped.
     */
    public final Function1 $keyCallback;

    /**
     * Clock value in nanoseconds. While it reads zero, frames are not drawn.
     */
    public final MutableState $clock;
    /**
     * Only forwarded to spawnTrack and drawTracks, never called directly here.
     */
    public final Function2 $randomSource;

    /**
     * speed and hitNotes go to both drawGuide and drawTracks. The arrays, maps, gradients, matrix
     * and paints declared below are only forwarded to drawTracks.
     */
    public final float $speed;
    public final List $hitNotes;
    public final int[] $keyLanes;
    public final long[] $laneTimesA;
    public final long[] $laneTimesB;
    public final long[] $laneTimesC;
    public final Map $noteTimeMap;
    public final HashMap $timeIndex;

    public final LinearGradient $fillGradient;
    public final LinearGradient $strokeGradient;

    public final Matrix $transform;
    public final Paint $fillPaint;

    public final Paint $strokePaint;

    /**
     * Stores each argument by reference, so the collections and arrays stay shared with the
     * caller. Watch the pairings: hitList is stored as $streamNotes, and the streamNotes parameter
     * as $streamMarkers.
     */
    public ConfettiRenderer(int level, long[] lastFrameTime, List tracks, WaterfallConfig settings, SongPlayer songPlayer, Set activeIds, LinkedHashMap trackMap, Map spawnTimes, Map flags, SnapshotStateList confettiParticles, List timedMarkers, Map markerMap, Map noteMap, SongPlayer songPlayer2, List hitList, boolean paused, List streamNotes, Map streamMap, Map streamNoteMap, SnapshotStateList bursts, SnapshotStateList sparks, SnapshotStateList streaks, SnapshotStateList stars, SnapshotStateList sprites, float[] gradientStops, long[] lastSpawnTime, boolean hasBeat, int minKey, int maxKey, int keyOffset, Function1 keyCallback, MutableState clock, Function2 randomF, float speed, List hitNotes, int[] keyLanes, long[] laneTimesA, long[] laneTimesB, long[] laneTimesC, Map timingCache, HashMap timeIndex, LinearGradient fillGradient, LinearGradient borderGradient, Matrix matrix, Paint fillPaint, Paint borderPaint) {
        this.$level = level;
        this.$lastFrameTime = lastFrameTime;
        this.$tracks = tracks;
        this.$settings = settings;
        this.$trackState = songPlayer;
        this.$activeIds = activeIds;
        this.$trackMap = trackMap;
        this.$spawnTimes = spawnTimes;
        this.$flags = flags;
        this.$confettiParticles = confettiParticles;
        this.$markers = timedMarkers;
        this.$markerMap = markerMap;
        this.$noteMap = noteMap;
        this.$streamState = songPlayer2;
        this.$streamNotes = hitList;
        this.$paused = paused;
        this.$streamMarkers = streamNotes;
        this.$streamMap = streamMap;
        this.$streamNoteMap = streamNoteMap;
        this.$bursts = bursts;
        this.$sparks = sparks;
        this.$streaks = streaks;
        this.$stars = stars;
        this.$sprites = sprites;
        this.$gradientStops = gradientStops;
        this.$lastSpawnTime = lastSpawnTime;
        this.$hasBeat = hasBeat;
        this.$minKey = minKey;
        this.$maxKey = maxKey;
        this.$keyOffset = keyOffset;
        this.$keyCallback = keyCallback;
        this.$clock = clock;
        this.$randomSource = randomF;
        this.$speed = speed;
        this.$hitNotes = hitNotes;
        this.$keyLanes = keyLanes;
        this.$laneTimesA = laneTimesA;
        this.$laneTimesB = laneTimesB;
        this.$laneTimesC = laneTimesC;
        this.$noteTimeMap = timingCache;
        this.$timeIndex = timeIndex;
        this.$fillGradient = fillGradient;
        this.$strokeGradient = borderGradient;
        this.$transform = matrix;
        this.$fillPaint = fillPaint;
        this.$strokePaint = borderPaint;
    }

    @Override
    public final Object invoke(Object o) {
        // One-element array seeded with level and passed to spawnTrack and both drawTracks calls,
        // so they all see the same shared slot.
        int[] currentColor = new int[1];
        int level = this.$level;
        currentColor[0] = level;
        long[] lastFrameTime = this.$lastFrameTime;
        List tracks = this.$tracks;
        WaterfallConfig settings = this.$settings;
        SongPlayer trackState = this.$trackState;
        Set activeIds = this.$activeIds;
        LinkedHashMap trackMap = this.$trackMap;
        Map spawnTimes = this.$spawnTimes;
        Map flags = this.$flags;
        SnapshotStateList confettiParticles = this.$confettiParticles;
        List markers = this.$markers;
        Map markerMap = this.$markerMap;
        Map noteMap = this.$noteMap;
        SongPlayer streamState = this.$streamState;
        Collection streamNotes = this.$streamNotes;
        boolean paused = this.$paused;
        List streamMarkers = this.$streamMarkers;
        Map streamMap = this.$streamMap;
        Map streamNoteMap = this.$streamNoteMap;
        SnapshotStateList bursts = this.$bursts;
        SnapshotStateList sparks = this.$sparks;
        SnapshotStateList streaks = this.$streaks;
        SnapshotStateList stars = this.$stars;
        SnapshotStateList sprites = this.$sprites;
        float[] gradientStops = this.$gradientStops;
        long[] lastSpawnTime = this.$lastSpawnTime;
        boolean hasBeat = this.$hasBeat;
        int minKey = this.$minKey;
        int maxKey = this.$maxKey;
        int keyOffset = this.$keyOffset;
        Function1 keyCallback = this.$keyCallback;
        MutableState clock = this.$clock;
        Function2 randomSource = this.$randomSource;
        float speed = this.$speed;
        List hitNotes = this.$hitNotes;
        int[] keyLanes = this.$keyLanes;
        long[] laneTimesA = this.$laneTimesA;
        long[] laneTimesB = this.$laneTimesB;
        long[] laneTimesC = this.$laneTimesC;
        Map noteTimeMap = this.$noteTimeMap;
        HashMap timeIndex = this.$timeIndex;
        LinearGradient fillGradient = this.$fillGradient;
        LinearGradient strokeGradient = this.$strokeGradient;
        Matrix transform = this.$transform;
        Paint fillPaint = this.$fillPaint;
        Paint strokePaint = this.$strokePaint;
        DrawScope drawScope = (DrawScope) o;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Wall time at the start. At the end it is used to report how long this frame's work took.
        long nanoTime = System.nanoTime();
        if (AppContextHolder.readTime(clock) != 0L && lastFrameTime[0] != 0L) {
            // Delta in seconds, clamped to 0 to 0.05 so that a stall or a backward clock step
            // moves nothing by more than 50 ms worth. For example, a 120 ms gap counts as 0.05 s,
            // and a negative gap counts as 0.
            float frameDelta = RangesKt.coerceIn((((Number) clock.getValue()).longValue() - lastFrameTime[0]) / 1E09F, 0.0F, 0.05F);
            lastFrameTime[0] = ((Number) clock.getValue()).longValue();
            float width = adapters.SizeAdapter.width(adapters.DrawScopeMembersAdapter.size(drawScope));
            float height = adapters.SizeAdapter.height(adapters.DrawScopeMembersAdapter.size(drawScope));
            // A zero-sized canvas skips all updates and drawing. lastFrameTime has already
            // advanced, so the next frame does not receive a large delta.
            if (!(width <= 0.0F) && !(height <= 0.0F)) {
                int whiteKeyCount;
                if ((tracks instanceof Collection) && tracks.isEmpty()) {
                    whiteKeyCount = 0;
                } else {
                    Iterator it = tracks.iterator();
                    whiteKeyCount = 0;
                    while (it.hasNext()) {
                        // Counts white keys only. The check throws if the int counter would wrap.
                        if (!((KeyDef) it.next()).black && ++whiteKeyCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // Without white keys there is no key width to divide by, so nothing is updated or
                // drawn this frame.
                if (whiteKeyCount != 0) {
                    // For example, a width of 1040 px with 52 white keys gives 20 px per white
                    // key, and 16 px for a black key below.
                    float keyWidth = width / whiteKeyCount;
                    long whiteTop = ColorKt.Color(settings.whiteTop);
                    long whiteBottom = ColorKt.Color(settings.whiteBottom);
                    float blackKeyWidth = keyWidth * 0.8F;
                    long blackTop = ColorKt.Color(settings.blackTop);
                    long blackBottom = ColorKt.Color(settings.blackBottom);
                    // Default colour for block glows and uncoloured sprites: whiteBottom when
                    // white keys use a gradient, otherwise whiteTop.
                    long defaultColor = settings.whiteGradient ? whiteBottom : whiteTop;
                    long midColor = adapters.ColorKtAdapter.lerp(whiteTop, whiteBottom, 0.5F);
                    long rippleColor = ColorKt.Color(settings.rippleColor);
                    // Reset to 14 at the start of every frame, then shared by reference with
                    // drawGuide and both drawTracks calls.
                    Ref.IntRef counterState = new Ref.IntRef();
                    counterState.element = 14;
                    // alternates every ~16.67 ms frame
                    boolean evenFrame = ((Number) clock.getValue()).longValue() / 16666666L % 2L == 0L;
                    // Playback position in milliseconds, or 0 without a player. It is used both
                    // for the track pass and for the marker window.
                    long position = trackState != null ? trackState.positionMs : 0L;
                    // Kotlin's Set.plus yields a LinkedHashSet: activeIds come first, then
                    // trackMap keys in insertion order, with duplicates kept once. This order
                    // decides which key lastOrNull picks for scrolling.
                    Set activeKeys = SetsKt.plus(activeIds, (Iterable) trackMap.keySet());
                    Iterator keyIterator = activeKeys.iterator();
                    while (keyIterator.hasNext()) {
                        int key = ((Number) keyIterator.next()).intValue();
                        Long lastTime = (Long) spawnTimes.get(Integer.valueOf(key));
                        long lastSpawn = lastTime != null ? lastTime.longValue() : 0L;
                        // A key emits at most once every 16 ms, so frame rates above about 60 Hz
                        // do not multiply the sprite count. A key with no recorded time emits at
                        // once.
                        if (((Number) clock.getValue()).longValue() - lastSpawn > 16000000L) {
                            spawnTimes.put(Integer.valueOf(key), Long.valueOf(((Number) clock.getValue()).longValue()));
                            // centerX is the middle of the key's lane, found from its left edge
                            // plus half its lane width.
                            float centerX = AppContextHolder.laneX(tracks, width, minKey, keyWidth, key) + (AppContextHolder.laneWidth(tracks, blackKeyWidth, keyWidth, key) / 2.0F);
                            // Level 0 emits one sprite per interval, and level 1 and above emit
                            // two.
                            int count = level >= 1 ? 2 : 1;
                            for (int n = 0; n < count; n++) {
                                if (sprites.size() < 400) {
                                    Random.Default random = Random.Default;
                                    // x is jittered by up to a quarter of a key width either side.
                                    // vx lies within ±20 px/s, and vy is upward between 160 and
                                    // 420 px/s.
                                    float x = centerX + (random.nextFloat() - 0.5F) * keyWidth * 0.5F;
                                    float y = height - 2.0F;
                                    float vx = (random.nextFloat() - 0.5F) * 40.0F;
                                    float vy = -random.nextFloat() * 260.0F - 160.0F;
                                    // Life is random from 0.9 to 1.7 seconds. Size ranges from 0.8
                                    // to 1.7, or from 1.2 to 2.4 at level 2 and above.
                                    float life = random.nextFloat() * 0.8F + 0.9F;
                                    float size = level >= 2 ? random.nextFloat() * 1.2F + 1.2F : random.nextFloat() * 0.9F + 0.8F;
                                    sprites.add(new ShadowConfig(x, y, x, y, vx, vy, life, 1.7F, size, false, false, null, false, 7168));
                                }
                            }
                        }
                    }
                    // Removing through the keySet iterator deletes the map entries. A released key
                    // therefore has no last time and emits immediately on its next press.
                    Iterable spawnKeys = (Iterable) spawnTimes.keySet();
                    Intrinsics.checkNotNullParameter(spawnKeys, "<this>");
                    Iterator spawnKeyIterator = spawnKeys.iterator();
                    while (spawnKeyIterator.hasNext()) {
                        Integer spawnKey = (Integer) spawnKeyIterator.next();
                        if (!activeKeys.contains(spawnKey)) {
                            spawnKeyIterator.remove();
                        }
                    }
                    Iterator flagIterator = activeKeys.iterator();
                    while (flagIterator.hasNext()) {
                        int key = ((Number) flagIterator.next()).intValue();
                        Object flag = flags.get(Integer.valueOf(key));
                        Boolean started = Boolean.TRUE;
                        // When 200 blocks already exist the flag stays unset, so a still-held key
                        // retries on later frames until there is room.
                        if (!Intrinsics.areEqual(flag, started) && confettiParticles.size() < 200) {
                            flags.put(Integer.valueOf(key), started);
                            Object found = null;
                            Iterator trackIterator = tracks.iterator();
                            while (trackIterator.hasNext()) {
                                Object next = trackIterator.next();
                                // Linear search for the KeyDef whose midi number matches. A key
                                // with no definition is treated as white.
                                if (((KeyDef) next).midi == key) {
                                    found = next;
                                    break;
                                }
                            }
                            KeyDef keyDef = (KeyDef) found;
                            boolean black = keyDef != null && keyDef.black;
                            // Null when the key is active only through activeIds. Such a block
                            // then uses the palette colours instead of a track colour.
                            Color trackColor = (Color) trackMap.get(Integer.valueOf(key));
                            float blockX = AppContextHolder.blockX(tracks, width, minKey, keyWidth, blackKeyWidth, settings, key);
                            long startTime = ((Number) clock.getValue()).longValue();
                            // The laneHeight result is used as the block width, both for the block
                            // and for the spawnTrack effects.
                            float blockWidth = AppContextHolder.laneHeight(tracks, settings, blackKeyWidth, keyWidth, key);
                            // The new block starts 2 px tall at the bottom edge, stamped with the
                            // current clock as its start time.
                            confettiParticles.add(new SliderState(key, blockX, height - 4.0F, height - 2.0F, startTime, blockWidth, black, trackColor));
                            float spawnX = AppContextHolder.blockX(tracks, width, minKey, keyWidth, blackKeyWidth, settings, key);
                            // Starts the per-press effects centred on the block, passing the
                            // shared ripple, spark, pillar and sprite lists together with
                            // gradientStops.
                            AppContextHolder.spawnTrack(settings, currentColor, bursts, height, randomSource, gradientStops, sparks, keyWidth, midColor, streaks, sprites, key, AppContextHolder.laneHeight(tracks, settings, blackKeyWidth, keyWidth, key) / 2.0F + spawnX, AppContextHolder.laneHeight(tracks, settings, blackKeyWidth, keyWidth, key), trackColor);
                        }
                    }
                    // Dropping the flags of inactive keys lets a later press of the same key start
                    // a fresh block.
                    Iterable flagKeys = (Iterable) flags.keySet();
                    Intrinsics.checkNotNullParameter(flagKeys, "<this>");
                    Iterator flagKeyIterator = flagKeys.iterator();
                    while (flagKeyIterator.hasNext()) {
                        Integer flagKey = (Integer) flagKeyIterator.next();
                        if (!activeKeys.contains(flagKey)) {
                            flagKeyIterator.remove();
                        }
                    }
                    // released keys: stop growing and dissolve into particles
                    ListIterator listIterator = confettiParticles.listIterator();
                    while (true) {
                        ListIterator listCursor = (ListIterator) listIterator;
                        if (!listCursor.hasNext()) {
                            break;
                        }
                        SliderState sliderState = (SliderState) listCursor.next();
                        // Release handling runs once per block, because animating is cleared here.
                        // Dissolve sprites need level 2 or higher, dissolveOn on and a positive
                        // dissolveSize.
                        if (sliderState.animating && !activeKeys.contains(Integer.valueOf(sliderState.key))) {
                            sliderState.animating = false;
                            if (level >= 2 && settings.dissolveOn && settings.dissolveSize > 0.0F) {
                                // dissolveIntensity 0 gives a factor of 0.3 and 100 gives 2.0.
                                float sizeFactor = settings.dissolveIntensity / 100.0F * 1.7F + 0.3F;
                                // For example, dissolveSize 50 gives (int) 4.0 = 4 sprites. A
                                // dissolveSize of 10 gives 0.8, which truncates to 0 and is then
                                // raised to 2.
                                int count = (int) (settings.dissolveSize * 8 / 100.0F);
                                if (count < 2) {
                                    count = 2;
                                }
                                for (int n = 0; n < count; n++) {
                                    if (sprites.size() < 400) {
                                        float minX = sliderState.getMinValue();
                                        Random.Default random = Random.Default;
                                        float offsetFraction = random.nextFloat();
                                        // getOnValueChange() serves as the block width here, so x is
                                        // spread uniformly across the block.
                                        float x = sliderState.getOnValueChange() * offsetFraction + minX;
                                        // Both positions start on the block's bottom edge, each
                                        // with its own random x across the block.
                                        float y = sliderState.getTarget();
                                        float prevMinX = sliderState.getMinValue();
                                        float prevFraction = random.nextFloat();
                                        float prevX = sliderState.getOnValueChange() * prevFraction + prevMinX;
                                        float prevY = sliderState.getTarget();
                                        // Sideways speed lies within ±45 px/s, upward speed
                                        // between 60 and 220 px/s, and life between 0.4 and 0.8 s.
                                        float vx = 90.0F * (random.nextFloat() - 0.5F);
                                        float vy = -random.nextFloat() * 160.0F - 60.0F;
                                        float life = random.nextFloat() * 0.4F + 0.4F;
                                        // For example, dissolveIntensity 50 gives a sizeFactor of
                                        // 1.15 and so a base size of 0.805, plus up to 0.8 at
                                        // random.
                                        float size = random.nextFloat() * 0.8F + sizeFactor * 0.7F;
                                        boolean locked = sliderState.getVelocity();
                                        Color gesture = sliderState.onComplete;
                                        sprites.add(new ShadowConfig(x, y, prevX, prevY, vx, vy, life, 0.8F, size, false, locked, gesture, false, 4096));
                                    }
                                }
                            }
                        }
                    }
                    ListIterator listIterator2 = confettiParticles.listIterator();
                    while (true) {
                        ListIterator listCursor2 = (ListIterator) listIterator2;
                        if (!listCursor2.hasNext()) {
                            break;
                        }
                        SliderState sliderState2 = (SliderState) listCursor2.next();
                        // Seconds since the block was started, measured from the start time
                        // stamped at creation.
                        float elapsed = (AppContextHolder.readTime(clock) - sliderState2.gesture) / 1.0E9F;
                        if (sliderState2.animating) {
                            // While held, the top rises a full canvas height in 1.6 s. With height
                            // 800 at 0.4 s, the top is at 800 − 0.25 × 800 = 600, and the bottom
                            // stays pinned 2 px above the edge.
                            sliderState2.value = height - elapsed / 1.6F * height;
                            sliderState2.target = height - 2.0F;
                            float velocity = sliderState2.getOnValueChange() * 0.8F;
                            // Keeps a held block at least 0.8 of its width tall. For example, with
                            // width 20 and bottom 798, the top can be no lower than 782.
                            if (sliderState2.getTarget() - sliderState2.value < velocity) {
                                sliderState2.value = sliderState2.getTarget() - velocity;
                            }
                            // The top stops at 0, so a very long hold fills the canvas height
                            // instead of leaving it.
                            if (sliderState2.value < 0.0F) {
                                sliderState2.value = 0.0F;
                            }
                        } else {
                            // Released blocks move both edges up at the same height / 1.6 px per
                            // second as the growth, so the block keeps its length while it scrolls
                            // off.
                            float shift = height / 1.6F * frameDelta;
                            sliderState2.value -= shift;
                            sliderState2.target = sliderState2.getTarget() - shift;
                        }
                        // Only released blocks are removed, once their bottom is more than two key
                        // widths above the top edge.
                        if (!sliderState2.animating && sliderState2.getTarget() < -keyWidth * 2.0F) {
                            listCursor2.remove();
                        } else {
                            // With keyWidth 20, a released block whose bottom is at 40 has fade 1,
                            // at 0 has 0.5, and at −40 has 0, so it is skipped just before
                            // removal.
                            float fade = sliderState2.animating ? 1.0F : RangesKt.coerceIn((keyWidth * 2.0F + sliderState2.getTarget()) / (keyWidth * 4.0F), 0.0F, 1.0F);
                            if (!(fade <= 0.0F)) {
                                float top = sliderState2.value;
                                // Forces a drawn height of at least 4 px, even when top and bottom
                                // nearly meet.
                                float bottom = RangesKt.coerceAtLeast(sliderState2.getTarget(), top + 4.0F);
                                float blockAlpha = settings.blockAlpha;
                                Color gesture = sliderState2.onComplete;
                                // A track colour takes precedence. Otherwise getVelocity() selects
                                // the black-key palette, and the white palette is the fallback.
                                long topColor = gesture != null ? adapters.ColorKtAdapter.lerp(adapters.ColorAdapter.unbox(gesture), adapters.ColorKtAdapter.white(), 0.5F) : sliderState2.getVelocity() ? blackTop : whiteTop;
                                long bottomColor = gesture != null ? adapters.ColorAdapter.unbox(gesture) : sliderState2.getVelocity() ? blackBottom : whiteBottom;
                                long glowColor = gesture != null ? adapters.ColorAdapter.unbox(gesture) : sliderState2.getVelocity() ? blackBottom : defaultColor;
                                long outlineColor = gesture != null ? adapters.ColorKtAdapter.lerp(adapters.ColorAdapter.unbox(gesture), adapters.ColorKtAdapter.white(), 0.4F) : sliderState2.getVelocity() ? blackTop : whiteTop;
                                if (settings.glowEnabled) {
                                    // The glow hangs below the block, 2.2 block widths deep,
                                    // fading from 30% of the block's fade to transparent.
                                    adapters.DrawScopeDrawAdapter.drawRect(drawScope, adapters.BrushGradientAdapter.verticalGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(glowColor, fade * 0.3F)), adapters.ColorAdapter.box(adapters.ColorKtAdapter.transparent())}), bottom, sliderState2.getOnValueChange() * 2.2F + bottom, 8), OffsetKt.Offset(sliderState2.getMinValue(), bottom), androidx.compose.ui.geometry.SizeKt.Size(sliderState2.getOnValueChange(), sliderState2.getOnValueChange() * 2.2F), 0.0F, null, 120);
                                }
                                float blockWidth = sliderState2.getOnValueChange();
                                // blockCorner is a fraction of the block width. For example, 0.25
                                // on a 20 px block gives 5 px radii.
                                float corner = settings.blockCorner * blockWidth;
                                List stops;
                                // The top stop is drawn at 95% alpha and the bottom at 90%, or at
                                // 85% for white blocks. All of them are scaled by fade and
                                // blockAlpha, and flat variants repeat the top colour.
                                if (gesture != null) {
                                    stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(topColor, 0.95F * fade * blockAlpha)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(bottomColor, fade * 0.9F * blockAlpha))});
                                } else if (sliderState2.getVelocity()) {
                                    if (settings.blackGradient) {
                                        stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(blackTop, 0.95F * fade * blockAlpha)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(blackBottom, fade * 0.9F * blockAlpha))});
                                    } else {
                                        stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(blackTop, 0.95F * fade * blockAlpha)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(blackTop, fade * 0.9F * blockAlpha))});
                                    }
                                } else if (settings.whiteGradient) {
                                    stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(whiteTop, 0.95F * fade * blockAlpha)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(whiteBottom, 0.85F * fade * blockAlpha))});
                                } else {
                                    stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(whiteTop, 0.95F * fade * blockAlpha)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(whiteTop, 0.85F * fade * blockAlpha))});
                                }
                                Brush blockBrush = adapters.BrushGradientAdapter.verticalGradient(stops, top, bottom, 8);
                                long blockOffset = OffsetKt.Offset(sliderState2.getMinValue(), top);
                                float velocity2 = sliderState2.getOnValueChange();
                                float blockHeight = bottom - top;
                                adapters.DrawScopeDrawAdapter.drawRoundRect(drawScope, blockBrush, blockOffset, androidx.compose.ui.geometry.SizeKt.Size(velocity2, blockHeight), CornerRadiusKt.CornerRadius(corner, corner), null, 240);
                                // Receives the block's width and its top and bottom, together with
                                // the frame parity and the shared counter.
                                AppContextHolder.drawGuide(evenFrame, counterState, speed, hitNotes, sliderState2.getOnValueChange(), top, bottom);
                                if (settings.strokeOn) {
                                    // The outline uses half the fade as alpha. The stroke is 1.6
                                    // px wide for black-key blocks and 1.0 px for white ones.
                                    long outline = adapters.ColorCopyAdapter.withAlpha(outlineColor, fade * 0.5F);
                                    long outlineOffset = OffsetKt.Offset(sliderState2.getMinValue(), top);
                                    long outlineSize = androidx.compose.ui.geometry.SizeKt.Size(sliderState2.getOnValueChange(), blockHeight);
                                    long outlineCorner = CornerRadiusKt.CornerRadius(corner, corner);
                                    float strokeWidth = sliderState2.getVelocity() ? 1.6F : 1.0F;
                                    adapters.DrawScopeMembersAdapter.drawRoundRect(drawScope, outline, outlineOffset, outlineSize, outlineCorner, adapters.StrokeAdapter.stroke(strokeWidth, 0.0F, 0, 0, 30), 1.0F, null, 3);
                                }
                            }
                        }
                    }
                    // The first track pass uses the main player's markers, position and maps. When
                    // there is no player, markerMap is emptied so that no stale state survives.
                    if (trackState != null) {
                        AppContextHolder.drawTracks(currentColor, level, keyLanes, laneTimesA, laneTimesB, height, laneTimesC, noteTimeMap, minKey, maxKey, settings, sprites, tracks, blackKeyWidth, keyWidth, width, bursts, randomSource, gradientStops, sparks, midColor, streaks, clock, timeIndex, fillGradient, strokeGradient, drawScope, transform, fillPaint, blackTop, whiteTop, strokePaint, blackBottom, whiteBottom, defaultColor, evenFrame, counterState, speed, hitNotes, markers, position, markerMap, noteMap);
                    } else {
                        markerMap.clear();
                    }
                    long streamPosition = streamState != null ? streamState.positionMs : 0L;
                    // The second pass reuses every shared list and paint, but uses the stream's
                    // own markers, position and maps. Otherwise streamMap is emptied.
                    if (streamState != null && !streamNotes.isEmpty() && !paused) {
                        AppContextHolder.drawTracks(currentColor, level, keyLanes, laneTimesA, laneTimesB, height, laneTimesC, noteTimeMap, minKey, maxKey, settings, sprites, tracks, blackKeyWidth, keyWidth, width, bursts, randomSource, gradientStops, sparks, midColor, streaks, clock, timeIndex, fillGradient, strokeGradient, drawScope, transform, fillPaint, blackTop, whiteTop, strokePaint, blackBottom, whiteBottom, defaultColor, evenFrame, counterState, speed, hitNotes, streamMarkers, streamPosition, streamMap, streamNoteMap);
                    } else {
                        streamMap.clear();
                    }
                    if (settings.rippleEnabled) {
                        ListIterator listIterator3 = bursts.listIterator();
                        while (true) {
                            ListIterator listCursor3 = (ListIterator) listIterator3;
                            if (!listCursor3.hasNext()) {
                                break;
                            }
                            FloatBounds floatBounds = (FloatBounds) listCursor3.next();
                            floatBounds.bottom -= frameDelta;
                            float radius = floatBounds.right;
                            // The radius grows by rippleScale × 260 px per second, while bottom
                            // counts the remaining life down in seconds.
                            floatBounds.right = settings.rippleScale * 260.0F * frameDelta + radius;
                            float life = floatBounds.bottom;
                            if (life <= 0.0F) {
                                listCursor3.remove();
                                continue;
                            }
                            // Ripples stay at full strength until their last 0.6 s. For example, a
                            // remaining life of 0.3 gives a fade of 0.5.
                            float rippleFade = RangesKt.coerceIn(life / 0.6F, 0.0F, 1.0F);
                            // rippleIntensity 0 gives 0.3 and 100 gives 1.7, and this scales both
                            // ring alphas.
                            float intensity = settings.rippleIntensity / 100.0F * 1.4F + 0.3F;
                            // Outer ring at the full radius. The inner ring is at 0.75 of the
                            // radius, fainter, with a thicker stroke.
                            adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.ColorCopyAdapter.withAlpha(rippleColor, rippleFade * 0.4F * intensity), floatBounds.right, OffsetKt.Offset(floatBounds.left, floatBounds.top), adapters.StrokeAdapter.stroke(2.5F * rippleFade + 0.5F, 0.0F, 0, 0, 30), 104);
                            adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.ColorCopyAdapter.withAlpha(rippleColor, rippleFade * 0.18F * intensity), floatBounds.right * 0.75F, OffsetKt.Offset(floatBounds.left, floatBounds.top), adapters.StrokeAdapter.stroke(rippleFade * 3.5F + 0.5F, 0.0F, 0, 0, 30), 104);
                        }
                    } else if (!bursts.isEmpty()) {
                        bursts.clear();
                    }
                    ListIterator listIterator4 = sparks.listIterator();
                    while (true) {
                        ListIterator listCursor4 = (ListIterator) listIterator4;
                        if (!listCursor4.hasNext()) {
                            break;
                        }
                        KeyAnimation keyAnimation = (KeyAnimation) listCursor4.next();
                        // Life falls by 1.6 per second, and the half-width grows by `to` × 1.6 per
                        // second. Over the 0.625 s that a life of 1 lasts, the half-width
                        // therefore grows by exactly `to`.
                        keyAnimation.scale -= frameDelta * 1.6F;
                        float current = keyAnimation.current;
                        keyAnimation.current = keyAnimation.to * frameDelta * 1.6F + current;
                        float life = keyAnimation.scale;
                        if (life <= 0.0F) {
                            listCursor4.remove();
                            continue;
                        }
                        float sparkFade = RangesKt.coerceIn(life, 0.0F, 1.0F);
                        float halfWidth = keyAnimation.current;
                        // The outer stops have zero alpha, so the glow peaks at the spark centre.
                        // settings.waveIntensity scales the alpha as a percentage.
                        List stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(keyAnimation.durationMs, 0.0F)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(keyAnimation.durationMs, settings.waveIntensity * (0.45F * sparkFade) / 100.0F)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(keyAnimation.durationMs, 0.0F))});
                        float centerX = keyAnimation.from;
                        // A 3 px horizontal band at the bottom, centred on `from`, followed by a
                        // 1.5 px line at height − 2 with a stronger alpha.
                        adapters.DrawScopeDrawAdapter.drawRect(drawScope, adapters.BrushGradientAdapter.horizontalGradient(stops, centerX - halfWidth, centerX + halfWidth, 8), OffsetKt.Offset(keyAnimation.from - halfWidth, height - 3.0F), androidx.compose.ui.geometry.SizeKt.Size(halfWidth * 2.0F, 3.0F), 0.0F, null, 120);
                        long lineColor = adapters.ColorCopyAdapter.withAlpha(keyAnimation.durationMs, settings.waveIntensity * (sparkFade * 0.6F) / 100.0F);
                        float lineStart = keyAnimation.from - halfWidth;
                        float lineY = height - 2.0F;
                        adapters.DrawScopeDrawAdapter.drawLine(drawScope, lineColor, OffsetKt.Offset(lineStart, lineY), OffsetKt.Offset(keyAnimation.from + halfWidth, lineY), 1.5F);
                    }
                    ListIterator listIterator5 = streaks.listIterator();
                    while (true) {
                        ListIterator listCursor5 = (ListIterator) listIterator5;
                        if (!listCursor5.hasNext()) {
                            break;
                        }
                        PulseState pulseState = (PulseState) listCursor5.next();
                        // Life falls by 2.8 per second, so a life of 1 lasts about 0.36 s.
                        pulseState.scale -= 2.8F * frameDelta;
                        float life = pulseState.scale;
                        if (life <= 0.0F) {
                            listCursor5.remove();
                            continue;
                        }
                        float pulseFade = RangesKt.coerceIn(life, 0.0F, 1.0F);
                        // pillarSize 0 covers 16% of the height and 100 covers 58%. With height
                        // 800 and pillarSize 50, that is 0.37 × 800 = 296 px.
                        float glowHeight = (settings.pillarSize / 100.0F * 0.42F + 0.16F) * height;
                        List stops = CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(pulseState.startTime, 0.0F)), adapters.ColorAdapter.box(adapters.ColorCopyAdapter.withAlpha(pulseState.startTime, settings.pillarIntensity * (pulseFade * 0.35F) / 100.0F))});
                        float glowTop = height - glowHeight;
                        // Rectangle startY wide and centred on startX, fading from transparent at
                        // the top to its strongest at the bottom edge.
                        adapters.DrawScopeDrawAdapter.drawRect(drawScope, adapters.BrushGradientAdapter.verticalGradient(stops, glowTop, height, 8), OffsetKt.Offset(pulseState.startX - pulseState.startY / 2.0F, glowTop), androidx.compose.ui.geometry.SizeKt.Size(pulseState.startY, glowHeight), 0.0F, null, 120);
                    }
                    // Stars are shown from level 2 upward or when bgMode is "star". Otherwise the
                    // list is left untouched, neither moved nor drawn.
                    if (level >= 2 || Intrinsics.areEqual(settings.bgMode, "star")) {
                        while (stars.size() < 50) {
                            Random.Default random = Random.Default;
                            float x = random.nextFloat() * width;
                            float y = random.nextFloat() * height;
                            // Stars drift within ±6 px/s sideways and rise between 6 and 28 px/s.
                            float vx = (random.nextFloat() - 0.5F) * 12.0F;
                            float vy = -random.nextFloat() * 22.0F - 6.0F;
                            float size = random.nextFloat() * 1.2F + 0.7F;
                            stars.add(new ShadowConfig(x, y, 0.0F, 0.0F, vx, vy, 1.0F, 1.0F, size, false, false, null, false, 7168));
                        }
                        Iterator starIterator = stars.iterator();
                        while (true) {
                            ListIterator listCursor6 = (ListIterator) starIterator;
                            if (!listCursor6.hasNext()) {
                                break;
                            }
                            ShadowConfig shadowConfig = (ShadowConfig) listCursor6.next();
                            float starY = shadowConfig.getOffsetY();
                            // Each star moves by its two per-second velocity fields times
                            // frameDelta.
                            shadowConfig.offsetY = shadowConfig.scale * frameDelta + starY;
                            float starX = shadowConfig.getOffsetX();
                            shadowConfig.offsetX = shadowConfig.alpha * frameDelta + starX;
                            // wrap stars that leave the top back to the bottom
                            if (shadowConfig.getOffsetY() < -5.0F) {
                                shadowConfig.offsetY = height + 5.0F;
                                shadowConfig.offsetX = Random.Default.nextFloat() * width;
                            }
                            // Every star is a faint dot in midColor at 18% alpha, with its stored
                            // size as the radius.
                            adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.ColorCopyAdapter.withAlpha(midColor, 0.18F), shadowConfig.getHeight(), OffsetKt.Offset(shadowConfig.getOffsetX(), shadowConfig.getOffsetY()), null, 120);
                        }
                    }
                    ListIterator listIterator7 = sprites.listIterator();
                    while (true) {
                        ListIterator listCursor7 = (ListIterator) listIterator7;
                        if (!listCursor7.hasNext()) {
                            break;
                        }
                        ShadowConfig shadowConfig2 = (ShadowConfig) listCursor7.next();
                        // rotation holds the remaining life and drops one unit per second. Sprites
                        // are removed once it reaches zero.
                        shadowConfig2.rotation -= frameDelta;
                        if (shadowConfig2.rotation <= 0.0F) {
                            listCursor7.remove();
                            continue;
                        }
                        // Saves the position before moving, so the trail line runs from last
                        // frame's spot to the new one.
                        shadowConfig2.blurRadius = shadowConfig2.getOffsetX();
                        shadowConfig2.spread = shadowConfig2.getOffsetY();
                        float spriteY = shadowConfig2.getOffsetY();
                        shadowConfig2.offsetY = shadowConfig2.scale * frameDelta + spriteY;
                        float spriteX = shadowConfig2.getOffsetX();
                        shadowConfig2.offsetX = shadowConfig2.alpha * frameDelta + spriteX;
                        // Sprites with the visible flag accelerate downward at 500 px/s². For
                        // example, starting at −300 px/s they reach their apex after 0.6 s.
                        if (shadowConfig2.visible) {
                            shadowConfig2.scale = 500.0F * frameDelta + shadowConfig2.scale;
                        }
                        // Sprites more than 12 px past the top or either side are removed. The
                        // bottom edge is not checked, so those sprites end when their life runs
                        // out.
                        if (!(shadowConfig2.getOffsetY() < -12.0F) && !(shadowConfig2.getOffsetX() < -12.0F) && !(shadowConfig2.getOffsetX() > width + 12.0F)) {
                            // Fade is the remaining life over the width field. For example, 0.85
                            // of 1.7 gives 0.5.
                            float spriteFade = RangesKt.coerceIn(shadowConfig2.rotation / shadowConfig2.width, 0.0F, 1.0F);
                            Color shape = shadowConfig2.shape;
                            long trailColor;
                            // A track colour wins, then the clipped flag selects the black
                            // palette, and otherwise the defaults apply. The core colour follows
                            // the same order, with the track colour lightened 45% toward white.
                            if (shape != null) {
                                trailColor = adapters.ColorAdapter.unbox(shape);
                            } else if (shadowConfig2.clipped) {
                                trailColor = blackBottom;
                            } else {
                                trailColor = defaultColor;
                            }
                            Color coreShape = shadowConfig2.shape;
                            long coreColor;
                            if (coreShape != null) {
                                coreColor = adapters.ColorKtAdapter.lerp(adapters.ColorAdapter.unbox(coreShape), adapters.ColorKtAdapter.white(), 0.45F);
                            } else if (shadowConfig2.clipped) {
                                coreColor = blackTop;
                            } else {
                                coreColor = midColor;
                            }
                            // Animated sprites are drawn as a cross with arms three times their
                            // size and a white core.
                            if (shadowConfig2.animated) {
                                float armLength = shadowConfig2.getHeight() * 3.0F;
                                float armAlpha = spriteFade * 0.85F;
                                adapters.DrawScopeDrawAdapter.drawLine(drawScope, adapters.ColorCopyAdapter.withAlpha(coreColor, armAlpha), OffsetKt.Offset(shadowConfig2.getOffsetX() - armLength, shadowConfig2.getOffsetY()), OffsetKt.Offset(shadowConfig2.getOffsetX() + armLength, shadowConfig2.getOffsetY()), 1.4F);
                                adapters.DrawScopeDrawAdapter.drawLine(drawScope, adapters.ColorCopyAdapter.withAlpha(coreColor, armAlpha), OffsetKt.Offset(shadowConfig2.getOffsetX(), shadowConfig2.getOffsetY() - armLength), OffsetKt.Offset(shadowConfig2.getOffsetX(), shadowConfig2.getOffsetY() + armLength), 1.4F);
                                adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.ColorCopyAdapter.withAlpha(adapters.ColorKtAdapter.white(), spriteFade * 0.95F), shadowConfig2.getHeight() * 0.55F, OffsetKt.Offset(shadowConfig2.getOffsetX(), shadowConfig2.getOffsetY()), null, 120);
                            } else {
                                // Other sprites are drawn as a trail line plus a wide faint halo,
                                // a tinted core and a white centre.
                                adapters.DrawScopeDrawAdapter.drawLine(drawScope, adapters.ColorCopyAdapter.withAlpha(trailColor, 0.28F * spriteFade), OffsetKt.Offset(shadowConfig2.blurRadius, shadowConfig2.spread), OffsetKt.Offset(shadowConfig2.getOffsetX(), shadowConfig2.getOffsetY()), shadowConfig2.getHeight() * 0.7F);
                                adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.ColorCopyAdapter.withAlpha(trailColor, 0.08F * spriteFade), shadowConfig2.getHeight() * 2.2F, OffsetKt.Offset(shadowConfig2.getOffsetX(), shadowConfig2.getOffsetY()), null, 120);
                                adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.ColorCopyAdapter.withAlpha(coreColor, 0.26F * spriteFade), shadowConfig2.getHeight() * 1.4F, OffsetKt.Offset(shadowConfig2.getOffsetX(), shadowConfig2.getOffsetY()), null, 120);
                                adapters.DrawScopeDrawAdapter.drawCircle(drawScope, adapters.ColorCopyAdapter.withAlpha(adapters.ColorKtAdapter.white(), spriteFade * 0.9F), shadowConfig2.getHeight(), OffsetKt.Offset(shadowConfig2.getOffsetX(), shadowConfig2.getOffsetY()), null, 120);
                            }
                        } else {
                            listCursor7.remove();
                        }
                    }
                    // The line's alpha runs from 0.3 to 0.9 as gradientStops[0] goes from 0 to 1.
                    long baseLineColor = adapters.ColorCopyAdapter.withAlpha(rippleColor, gradientStops[0] * 0.6F + 0.3F);
                    float baseLineY = height - 1.0F;
                    adapters.DrawScopeDrawAdapter.drawLine(drawScope, baseLineColor, OffsetKt.Offset(0.0F, baseLineY), OffsetKt.Offset(width, baseLineY), 2.0F);
                    // Decays by 3 per second and never goes below zero, so a value of 1 fades out
                    // in a third of a second.
                    gradientStops[0] = RangesKt.coerceAtLeast(gradientStops[0] - frameDelta * 3.0F, 0.0F);
                    // every 250 ms, scroll the keyboard so the upcoming or last active key is visible
                    if (AppContextHolder.readTime(clock) - lastSpawnTime[0] > 250000000L) {
                        lastSpawnTime[0] = AppContextHolder.readTime(clock);
                        Integer targetKey = null;
                        // Picks the first marker whose time lies from 100 ms before to 800 ms
                        // after the position. For example, at position 5000 the window is 4900 to
                        // 5800.
                        if (hasBeat) {
                            Iterator markerIterator = markers.iterator();
                            Object lastTime;
                            long timeMillis;
                            do {
                                if (!markerIterator.hasNext()) {
                                    lastTime = null;
                                    break;
                                }
                                lastTime = markerIterator.next();
                                timeMillis = ((TimedEntry) lastTime).timeMillis;
                            } while (position - 100 > timeMillis || timeMillis > position + 800);
                            TimedEntry timedEntry = (TimedEntry) lastTime;
                            if (timedEntry != null) {
                                targetKey = timedEntry.index;
                            }
                        } else {
                            // The last key of the active set, so trackMap keys take priority over
                            // pressed ids.
                            targetKey = (Integer) CollectionsKt.lastOrNull(activeKeys);
                        }
                        // Scrolls only when the target lies outside the visible range. A null
                        // target, with no marker in the window or no active key, leaves the
                        // keyboard where it is.
                        if (targetKey != null && (targetKey.intValue() < minKey || targetKey.intValue() > maxKey)) {
                            // With keyOffset 24 and target 100, 100 − 12 = 88 is clamped to 109 −
                            // 24 = 85. With target 30, the result 18 is raised to 21.
                            keyCallback.invoke(Integer.valueOf(RangesKt.coerceIn(targetKey.intValue() - keyOffset / 2, 21, 109 - keyOffset)));
                        }
                    }
                    // Frame work time in microseconds, covering this whole update and draw.
                    SettingsHelper.lastUpdateTime = (System.nanoTime() - nanoTime) / 1000;
                }
            }
        } else {
            // First frame or zero clock: only the time is recorded, so the next frame has a real
            // delta to work from.
            lastFrameTime[0] = AppContextHolder.readTime(clock);
        }
        // Always Unit, as the Canvas lambda expects.
        return Unit.INSTANCE;
    }
}
