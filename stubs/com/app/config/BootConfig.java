// Stand-in for the host app's boot configuration that DebugBootstrap.init reads (com.app.config.BootConfig).
package com.app.config;

import com.app.image.DelayTask;

/** The host's boot options: the image manager's back mode and interrupt switch, and a task to run later. */
public class BootConfig {
    private final int backMode;
    private final boolean interruptEnabled;
    private final DelayTask delayTask;

    public BootConfig(int backMode, boolean interruptEnabled, DelayTask delayTask) {
        this.backMode = backMode;
        this.interruptEnabled = interruptEnabled;
        this.delayTask = delayTask;
    }

    public int getBackMode() {
        return backMode;
    }

    public boolean isInterruptEnabled() {
        return interruptEnabled;
    }

    public DelayTask getDelayTask() {
        return delayTask;
    }
}
