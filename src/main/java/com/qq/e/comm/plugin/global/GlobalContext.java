/*
 * Holds one process-wide instance, built when the class loads, so every getInstance caller reads
 * and updates the same Settings object.
 */
package com.qq.e.comm.plugin.global;

import com.qq.e.comm.plugin.settings.Settings;

/**
 * What the plug-in shares within one process.
 */
public final class GlobalContext {
    private static final GlobalContext INSTANCE = new GlobalContext();

    private final Settings settings = new Settings();

    public static GlobalContext getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }
}
