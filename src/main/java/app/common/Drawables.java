package app.common;

/**
 * Drawable ids for notifications. The app ships no drawable of its own for the direct-message
 * icon, so the platform's chat icon stands in.
 */
public final class Drawables {
    public static final int ic_notify_dm = android.R.drawable.stat_notify_chat;

    private Drawables() {
    }
}
