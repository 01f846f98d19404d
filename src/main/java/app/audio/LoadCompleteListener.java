package app.audio;

import L1.r_2;

import android.media.SoundPool;

public final class LoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final r_2 owner;

    public LoadCompleteListener(r_2 counterState) {
        this.owner = counterState;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        // Counts completions, ignoring the status argument, so a failed load also counts. The
        // second completion marks the sounds as ready.
        int i3 = this.owner.d + 1;
        this.owner.d = i3;
        if (i3 >= 2) {
            ToneWriter.soundsReady = true;
        }
    }
}
