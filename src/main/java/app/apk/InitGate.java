/*
 * Lets callers wait, up to a timeout, while initialization has not started or is still running. It
 * uses a one-shot latch, and awaitInit returns before the timeout only once the latch is counted
 * down. The status is held in a volatile field that has a synchronized setter and getter.
 */
package app.apk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.log.SearchTracker;

/**
 * SDK初始化状态
 */
    public class InitGate {
    // SDK初始化状态
    public volatile InitStatus state = null;

    public final CountDownLatch latch = new CountDownLatch(1);
    public final LinkedBlockingQueue busyFlag = new LinkedBlockingQueue(1);
    public final Object lock = new Object();

    /**
     * 等待SDK初始化完成，超时时间内未初始化完成则返回
     * @param caller 调用方
     * @param timeoutInMillis 超时时间
     */
    public void awaitInit(String caller, long timeoutInMillis){
        // 已初始化则直接返回
        if(state == null || state == InitStatus.UNINITIALIZED || state == InitStatus.INITIALIZING)
        {
            // The queue holds one element, so only the first offer succeeds; later offers return
            // false at once and do not block.
            busyFlag.offer(lock);
            try {
                // Returns when the latch reaches zero or the timeout passes, and the caller cannot
                // tell which of the two happened.
                latch.await(timeoutInMillis, TimeUnit.MILLISECONDS);
            }
            catch(InterruptedException ignored){
                // Runs only when the waiting thread is interrupted.
                if (SearchTracker.INSTANCE.isEnabled()) { SearchTracker.INSTANCE.logWarning("%s awaitInit timeout %d ms", caller, timeoutInMillis);}
            }
        }
    }

    public synchronized void setState(InitStatus status) {
        this.state = status;
    }

    /**
     * Reads the volatile field without the lock, which is enough for a single reference
     * comparison.
     */
    public boolean isReady() {
        return state == InitStatus.SUCCESS;
    }

    public synchronized InitStatus getState(){
        return state;
    }

}
