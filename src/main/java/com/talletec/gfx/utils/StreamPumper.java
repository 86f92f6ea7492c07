/*
 * A Runnable that copies one stream of a Shizuku remote process into a StringWriter through
 * Config.copyLines; mode 0 selects standard output, and any other mode selects standard error.
 */
package com.talletec.gfx.utils;

import rikka.shizuku.ShizukuRemoteProcess;

import java.io.StringWriter;

public final class StreamPumper implements Runnable {
    public final StringWriter output;
    public final ShizukuRemoteProcess process;
    public final int mode;

    public StreamPumper(ShizukuRemoteProcess shellProcess, StringWriter stringWriter, int i) {
        this.mode = i;
        this.process = shellProcess;
        this.output = stringWriter;
    }

    @Override
    public final void run() {
        // run returns only when the stream ends, so joining the thread waits for all of that
        // stream's output.
        switch (this.mode) {
            case 0:
                Config.copyLines(this.process.getInputStream(), this.output);
                return;
            default:
                Config.copyLines(this.process.getErrorStream(), this.output);
                return;
        }
    }
}
