/*
 * Tracks whether the app's activities are in the foreground, as seen through lifecycle callbacks.
 * A pause is not final at once: it schedules a DelayedPauseTask on the main thread after 500 ms,
 * and a resume that arrives first cancels it. The watcher starts out as resumed.
 */
package app.apk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ActivityWatcher extends ActivityCallbackBase {
    public final EventSession owner;
    public Runnable pendingPause;
    public final Handler handler;
    public volatile boolean resumed;
    public volatile boolean paused;
    public long lastResumeTime;
    public ActivityWatcher(EventSession owner){
        this.pendingPause = null;
        // The main looper runs the delayed pause task, and its cancellation, on the same thread
        // that delivers lifecycle callbacks.
        this.handler = new Handler(Looper.getMainLooper());
        this.resumed = false;
        this.paused = true;
        this.owner = owner;
        this.resumed = true;
        this.paused = false;
        this.lastResumeTime = System.currentTimeMillis();
    }
    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if(null != pendingPause){
            handler.removeCallbacks(pendingPause);
        }
        // Each pause replaces any earlier pending task, so only the latest pause's 500 ms timer is
        // live.
        handler.postDelayed((pendingPause = new DelayedPauseTask(this, 1)), 500);
    }
    @Override
    public void onActivityResumed(Activity activity) {
        // Holds whether this resume follows a time when resumed was false, so lastResumeTime is
        // reset only on that change and not on every activity switch.
        boolean sw = !resumed;
        resumed = true;
        paused = false;
        if(null != pendingPause) {
            handler.removeCallbacks(pendingPause);
            pendingPause = null;
        }
        if(sw) {
            lastResumeTime = System.currentTimeMillis();
        }
    }

}
