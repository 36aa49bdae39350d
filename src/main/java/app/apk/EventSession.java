/*
 * Constructing a session starts event handling. A HandlerThread named EventsHandler backs the
 * EventHandler, a thread named el runs FlushTask in mode 1, and an ActivityWatcher is registered
 * for lifecycle callbacks.
 */
package app.apk;

import android.app.Application;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;

public class EventSession {
    public final EventHandler handler;
    public final LinkedBlockingQueue queue;
    public Application.ActivityLifecycleCallbacks callbacks;
    public final Application app;
    public final Thread thread;
    public volatile boolean running;

    public EventSession(Sdk main) {
        // With a capacity of 1, at most one item can wait in this queue at a time.
        this.queue = new LinkedBlockingQueue<>(1);
        this.running = true;
        // The cast requires that the configured context is the Application itself.
        this.app = (Application) SdkConfig.INSTANCE.context;
        HandlerThread thc = new HandlerThread("EventsHandler");
        thc.start();
        this.handler = new EventHandler(this.app, thc.getLooper(), main);
        this.thread = new Thread(new FlushTask(this, 1));
        this.thread.setName("el");
        this.running = true;
        this.thread.start();
        this.app.registerActivityLifecycleCallbacks(this.callbacks = new ActivityWatcher(this));
    }

}
