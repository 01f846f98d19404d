/*
 * Debug-menu toggle callback whose id, fixed at construction, picks which DebugSettings flag
 * invoke flips. Each toggle reads the current value, writes its negation, saves all debug
 * settings, then reads the flag again to build the log line, so the log reports the state just
 * stored. Ids 0 and 1 change nothing and return Unit.
 */
package app.api;

import app.ui2.DebugSettings;

import app.log.Logger;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** 调试开关：按 id 切换对应设置并记录日志 */
public final class ToggleAction implements Function0 {
    public final int id;
    public ToggleAction(int id) { this.id = id; }
    @Override
    public final Object invoke() {
        // Shared label for both log lines when the flag ends up false.
        String status = "开启";
        switch (id) {
            case 0:
            case 1:
                break;
            case 2:
                {
                    Boolean newValue = !DebugSettings.getNoSceneLayer();
                    DebugSettings.noSceneLayer.setValue(newValue);
                    DebugSettings.saveDebugSettings();
                    // Re-reads the flag after saving, so a true value logs "已禁用" and a false value
                    // logs the shared label.
                    String result = DebugSettings.getNoSceneLayer() ? "已禁用" : status;
                    Logger.log("Debug", "场景层 graphicsLayer ".concat(result));
                    return Unit.INSTANCE;
                }
            case 3:
                    Boolean newValue3 = !DebugSettings.getFlatPanels();
                    DebugSettings.flatPanels.setValue(newValue3);
                    DebugSettings.saveDebugSettings();
                    // Same pattern for flatPanels: a true value logs "已关闭", otherwise the shared
                    // label.
                    String res3 = DebugSettings.getFlatPanels() ? "已关闭" : status;
                    Logger.log("Debug", "玻璃装饰 ".concat(res3));
                    return Unit.INSTANCE;
            default:
                // Unknown ids return the Integer 5 rather than Unit.
                return 5;
        }
        return Unit.INSTANCE;
    }
}
