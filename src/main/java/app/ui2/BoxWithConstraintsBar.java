package app.ui2;

import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Draws a bar for current out of total: a full-width track, a fill, and a round thumb.
 */
public final class BoxWithConstraintsBar implements Function3 {
    public final int current;
    public final int total;

    public BoxWithConstraintsBar(int current, int total) {
        this.current = current;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t.s_2 constraintsScope = (t.s_2) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        if ((((changed & 6) == 0 ? changed | (composer.changed(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The fill ends at maxWidth * fraction. The thumb is 18 wide and shifted back 9 to
            // center on that end, so a width of 300 at 0.5 puts its left edge at 141.
            float maxWidth = constraintsScope.c();
            // This is float division, so 3 of 4 gives 0.75. A total of 0 makes the quotient
            // infinite, or NaN when current is also 0, before the bounds 0 and 1 are passed.
            float fraction = m0.d_2.w((float) current / total, 0.0F, 1.0F);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.a_2.g(modifier, 1.0F);
            float trackHeight = 8;
            Modifier track = androidx.compose.foundation.layout.a_2.i(fillWidth, trackHeight);
            W.i_2 alignment = W.b_2.g;
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            Modifier alignedTrack = boxScope.a(track, alignment);
            float corner = 4;
            Modifier clippedTrack = m0.d_2.q(alignedTrack, y.e_2.a(corner));
            long trackColor = AppColors.trackBackground();
            I0.a_2 shape = d0.q_2.a_3;
            // Background track
            t.m_2.a(androidx.compose.foundation.a_2.b(clippedTrack, trackColor, shape), composer, 0);
            // Filled part
            t.m_2.a(androidx.compose.foundation.a_2.b(m0.d_2.q(boxScope.a(androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.a_2.g(modifier, fraction), trackHeight), alignment),
                    y.e_2.a(corner)), AppColors.accent(), shape), composer, 0);
            // Round thumb centered on the end of the filled part
            Modifier thumb = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.m(
                    boxScope.a(modifier, alignment), maxWidth * fraction - 9, 0), 18);
            y.d_2 circle = y.e_2.a;
            t.m_2.a(AppIcons.border(androidx.compose.foundation.a_2.b(m0.d_2.q(thumb, circle),
                    d0.q_2.d(4294309882L), shape), 1, AppColors.accent(), circle), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
