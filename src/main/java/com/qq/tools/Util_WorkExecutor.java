package com.qq.tools;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs SDK work off the main thread, after the given delay.
 */
public class Util_WorkExecutor {

    private static final ScheduledExecutorService sExecutor = Executors.newScheduledThreadPool(2);

    public static void execute(Runnable runnable, long delay, TimeUnit unit) {
        sExecutor.schedule(runnable, delay, unit);
    }
}
