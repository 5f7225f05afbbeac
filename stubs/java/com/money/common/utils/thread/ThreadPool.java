package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the common utils thread pool: UI tasks go to the main looper, other tasks to a
 * cached background executor.
 */
public class ThreadPool {

    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runUITask(Runnable task) {
        uiHandler.post(task);
    }

    public static void runUITask(Runnable task, long delayMs) {
        uiHandler.postDelayed(task, delayMs);
    }

    public static void removeUITaskCallbacks(Runnable task) {
        uiHandler.removeCallbacks(task);
    }

    public static void runOnNonUIThread(Runnable task) {
        executor.execute(task);
    }
}
