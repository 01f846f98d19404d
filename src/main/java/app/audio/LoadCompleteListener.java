/*
 * Counts SoundPool load completions in a counter owned by the caller and sets
 * ToneWriter.soundsReady once two have arrived, whatever the status or sample id of each.
 */
package app.audio;

import kotlin.jvm.internal.Ref;

import android.media.SoundPool;

public final class LoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final Ref.IntRef owner;

    public LoadCompleteListener(Ref.IntRef counterState) {
        this.owner = counterState;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        int i3 = this.owner.element + 1;
        this.owner.element = i3;
        if (i3 >= 2) {
            ToneWriter.soundsReady = true;
        }
    }
}
