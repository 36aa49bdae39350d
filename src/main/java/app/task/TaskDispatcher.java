/*
 * Lazily created shared TaskExecutor that forwards disk I/O, main-thread posting and main-thread
 * checks to a replaceable delegate; the static executor routes each command to the current
 * delegate's disk I/O.
 */
package app.task;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

/**
 * 多种Task分发类
 */
public class TaskDispatcher extends TaskExecutor {

    /**
     * 多Task调用分发
     */
    public TaskExecutor delegate = new DefaultTaskExecutor();

    /**
     * 双重空检查单例
     */
    public static volatile TaskDispatcher instance;

    public static TaskDispatcher getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the locked second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void executeOnDiskIO(Runnable r) {
        delegate.executeOnDiskIO(r);
    }

    @Override
    public void postToMainThread(Runnable r) {
        delegate.postToMainThread(r);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().delegate.executeOnDiskIO(command);
        }
    };
}
