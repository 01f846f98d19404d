package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.scroll.ScrollPosition
import app.api.ItemState
import app.midi.player.StoredSong
import java.io.File

object CardComponents {

    // Directory imported songs are copied into; must be set before importing
    @JvmField
    var cacheDir: File? = null

    @Composable
    fun drawLabelRow(value: String, onValueChange: (String) -> Unit, placeholder: String) {
        val borderColor = AppColors.border()
        val cornerRadius = 8f
        Box(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .border(1.dp, borderColor, RoundedCornerShape(cornerRadius.dp))
                .background(AppColors.surface(), RoundedCornerShape(cornerRadius.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = AppColors.text(), fontSize = 14.sp),
                singleLine = true,
                cursorBrush = SolidColor(AppColors.accent()),
                decorationBox = { innerTextField ->
                    if (value.isEmpty()) {
                        // The placeholder is drawn under the field only while the value is empty.
                        Text(placeholder, color = AppColors.text().copy(alpha = 0.4f), fontSize = 14.sp)
                    }
                    innerTextField()
                },
            )
        }
    }

    @Composable
    fun provideLocal(key: Any?, index: Int, pinnedItems: PinnedItems, content: @Composable () -> Unit) {
        // A new PollingLoop is made whenever key or pinnedItems change. The DisposableEffect keyed
        // on it disposes the old one.
        val resource = remember(key, pinnedItems) { PollingLoop(key, pinnedItems) }
        // The index is written on every recomposition, so the loop always sees the item's current
        // position.
        resource.current.intValue = index
        val parent = LocalPollingLoop.current
        // Switch to the new parent without registering snapshot reads
        Snapshot.withoutReadObservation {
            // The parent can change without this resource being recreated. While refCount is
            // positive the held handle moves across: release the old one, acquire the new parent,
            // then record it as the handle. With refCount at zero only the source is updated and
            // nothing is acquired.
            if (parent !== resource.sourceState.value) {
                resource.sourceState.value = parent
                if (resource.refCount.intValue > 0) {
                    resource.handleState.value?.release()
                    parent?.acquire()
                    resource.handleState.value = parent
                }
            }
        }
        DisposableEffect(resource) {
            onDispose { resource.dispose() }
        }
        CompositionLocalProvider(LocalPollingLoop provides resource, content = content)
    }

    @Composable
    fun drawBitmap(
        bitmap: Bitmap,
        alpha: Float,
        onCropped: (android.graphics.Bitmap) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The bitmap is wrapped once per bitmap instance instead of on every recomposition.
        val key = remember(bitmap) { bitmap.asImageBitmap() }
        val imgW = key.width.toFloat()
        val imgH = key.height.toFloat()
        val scale = remember { mutableStateOf(0f) }
        val offsetX = remember { mutableStateOf(Offset.Zero) }
        val screenSize = remember { mutableStateOf(IntSize.Zero) }
        val outerAlpha = alpha
        Dialog(onDismiss, DialogProperties()) {
            CropImageScreen(outerAlpha, screenSize, imgW, imgH, key, scale, offsetX, onDismiss, onCropped, bitmap)
        }
    }

    fun importSong(beans: java.io.File, reportItems: String): StoredSong? {
        // This throws outside the try below, so a missing cacheDir is not turned into null.
        val dir = cacheDir ?: error("SongStore not initialized")
        // A blank name falls back to the file name. "a.midi" fails the ".mid" strip, then loses
        // ".midi", giving "a".
        var baseName = if (reportItems.isBlank()) beans.name.removeSuffix(".mid").removeSuffix(".midi") else reportItems
        var dest = File(dir, "$baseName.mid")
        var counter = 1
        // If "a.mid" exists, "a_1.mid" is tried, then "a_2.mid", and so on until a free name is
        // found.
        while (dest.exists()) {
            dest = File(dir, "${baseName}_$counter.mid")
            counter++
        }
        return try {
            // A non-blank reportItems is used verbatim, so it may hold separators or "..". Any
            // destination that resolves outside dir yields null.
            if (!isInsideDir(dir, dest)) return null
            // With overwrite false, a file created at dest after the loop makes this throw. That
            // ends as null below.
            beans.copyTo(dest, false)
            StoredSong(dest.name, dest.name.removeSuffix(".mid"), dest.lastModified(), dest)
        } catch (e: Exception) {
            null
        }
    }

    @Composable
    fun lazyList(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        beyondBoundsItemCount: Int = 0,
        horizontalAlignment: Alignment.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        verticalAlignment: Alignment.Vertical? = null,
        horizontalArrangement: Arrangement.Horizontal? = null,
        content: LazyListScope.() -> Unit,
    ) {
        // The provider is remembered once per state, so it reads content through this holder to
        // see the newest lambda.
        val latestContent = rememberUpdatedState(content)
        val itemProvider = remember(state) {
            val scope = ListItemScope()
            scope.maxWidth = mutableIntStateOf(Int.MAX_VALUE)
            scope.maxHeight = mutableIntStateOf(Int.MAX_VALUE)
            // Referential equality rebuilds the interval content and provider only when a
            // different content lambda instance arrives.
            val intervalContent = derivedStateOf(referentialEqualityPolicy()) { ListIntervalContent(latestContent.value) }
            val providerState = derivedStateOf(referentialEqualityPolicy()) {
                ListItemProvider(state, intervalContent.value, scope)
            }
            // A getter is returned, so layout reads the derived state and tracks its changes.
            providerState::value
        }
        val semanticState = remember(state) { ListSemanticState(state) }
        val coroutineScope = rememberCoroutineScope()
        val graphicsContext = LocalGraphicsContext.current
        // Sticky headers are turned off while a scroll capture is in progress.
        val stickyHeadersEnabled = !LocalScrollCaptureInProgress.current
        val measurePolicy = remember(
            state,
            contentPadding,
            reverseLayout,
            horizontalAlignment,
            verticalAlignment,
            horizontalArrangement,
            verticalArrangement,
            graphicsContext,
            stickyHeadersEnabled,
        ) {
            ListMeasurePolicy(
                state,
                contentPadding,
                reverseLayout,
                itemProvider,
                verticalArrangement,
                horizontalArrangement,
                stickyHeadersEnabled,
                beyondBoundsItemCount,
                coroutineScope,
                graphicsContext,
                horizontalAlignment,
                verticalAlignment,
            )
        }
        val orientation = Orientation.Vertical
        val semanticsModifier = modifier
            .then(state.remeasurementModifier)
            .then(state.awaitLayoutModifier)
            .lazyLayoutSemantics(itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout)
        val beyondBoundsState = remember(state, beyondBoundsItemCount) { ListBeyondBoundsState(state, beyondBoundsItemCount) }
        val layoutDirection = LocalLayoutDirection.current
        LazyLayout(
            itemProvider,
            semanticsModifier
                .lazyLayoutBeyondBounds(
                    beyondBoundsState,
                    state.beyondBoundsInfo,
                    reverseLayout,
                    layoutDirection,
                    orientation,
                    userScrollEnabled,
                )
                .then(state.itemAnimator.modifier)
                .scrollingContainer(
                    state,
                    orientation,
                    userScrollEnabled,
                    reverseLayout,
                    flingBehavior,
                    state.interactionSource,
                    null,
                ),
            state.prefetchState,
            measurePolicy,
        )
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        // A separator is appended so a sibling such as "/cache2/x" does not pass as inside
        // "/cache". Trimming first avoids doubling it when the directory path already ends in one.
        val base = dir.canonicalFile.path.trimEnd(File.separatorChar) + File.separator
        return file.canonicalFile.path.startsWith(base)
    }

    fun isTopLevelItem(item: ItemState): Boolean =
        item.owner != null && (item.parent()?.owner == null || item.layoutState.pending)

    fun hasMatchingDirection(item: ScrollPosition): Boolean {
        val raw = item.layoutInfo().reverseLayout
        // True when a positive offsetFraction coincides with reverseLayout, or a non-positive one
        // with a normal layout. A zero fraction counts as non-positive.
        val matches = offsetFraction(item) > 0f && raw || !(offsetFraction(item) > 0f) && !raw
        return matches
    }
}
