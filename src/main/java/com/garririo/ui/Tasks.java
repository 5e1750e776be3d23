package com.garririo.ui;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

// The screens' background work: a task run once after a delay on a thread that ends with it, and the outcome of a load.
public class Tasks {

    // runs task once after the delay; the scheduler is shut down at once, so its thread ends after the task
    public static void schedule(Runnable task, long millis) {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, millis, TimeUnit.MILLISECONDS);
        // With the executor's default policy, delayed tasks still run after shutdown. Only new
        // submissions are refused.
        scheduler.shutdown();
    }

    // for done(): true when the task's background part finished; else tells the user why it failed
    public static boolean loaded(SwingWorker<?, ?> task) {
        try {
            // When called from done(), get() returns at once. Called earlier, it blocks until the
            // work ends.
            task.get();
            return true;
        } catch (InterruptedException | ExecutionException e) {
            JOptionPane.showMessageDialog(null, "Could not load: " + e.getCause());
            return false;
        }
    }
}
