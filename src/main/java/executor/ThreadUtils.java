package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Slow work runs on the io pool's task pool; its results go back through the main pool. */
public class ThreadUtils {
    private static final IoPool IO_POOL = new IoPool();

    public static IoPool getIoPool() {
        return IO_POOL;
    }

    public static class IoPool {
        private final ExecutorService taskPool = Executors.newCachedThreadPool();

        public ExecutorService getTaskPool() {
            return taskPool;
        }

        /** Runs each task on the main thread. */
        public Executor getMainPool() {
            return task -> new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
