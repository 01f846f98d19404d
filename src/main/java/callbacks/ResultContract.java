package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.log.Logger;
import app.util.AppHelpers;

/**
 * The answer to the notification permission request of MainActivity.onStart: it is asked once, so
 * dmNotifyAsked is stored whatever the answer.
 */
public final class ResultContract implements ActivityResultCallback<Boolean> {
    public final int id;

    public ResultContract(int id) {
        this.id = id;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        AppHelpers.prefs.edit().putBoolean("dmNotifyAsked", true).apply();
        Logger.log("Dm", "通知权限：" + (Boolean.TRUE.equals(granted) ? "已允许" : "未允许"));
    }
}
