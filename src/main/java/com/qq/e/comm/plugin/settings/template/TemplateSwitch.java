package com.qq.e.comm.plugin.settings.template;

import com.qq.e.comm.plugin.global.GlobalContext;

/**
 * The template switch: on when the global settings hold "1" under "tplswitch".
 */
public final class TemplateSwitch {

    public static boolean isEnabled() {
        // A null posId reads only the global key; any value but "1", or none, means off.
        return "1".equals(GlobalContext.getInstance().getSettings().getString("tplswitch", null, null));
    }
}
