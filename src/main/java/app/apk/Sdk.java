/*
 * Sets up the SDK's shared services when constructed. It starts reading the FM_config preferences
 * on a one-off background thread and obtains process-wide single instances of storage, cache,
 * identity and referrer data. Each of these is created at most once under a lock, and every later
 * Sdk reuses it. It also creates a main-thread handler and two bounded thread pools, one with a
 * single thread and one for workers.
 */
package app.apk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Sdk {
    public final ConfigLoader configLoader;
    public final Storage storage;
    public final CacheManager cache;
    public final IdentityManager identity;
    public final ReferrerStore prefs;
    public final Handler mainHandler;
    public final ThreadPoolExecutor singleExecutor;
    public final ThreadPoolExecutor workerExecutor;

    public final InitGate initGate = new InitGate();
    public final ResultHolder callbacks = new ResultHolder();

    public Sdk(Context context){

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Context applicationContext = context.getApplicationContext();
        FutureTask configFuture = new FutureTask<>(new PreferencesTask(applicationContext, "FM_config", null));
        executor.execute(configFuture);
        // shutdown lets the already submitted task finish and then ends the executor's thread, so
        // no idle thread is left behind.
        executor.shutdown();
        // ConfigLoader receives the pending future rather than a loaded result, so this
        // constructor does not wait for the preferences read.
        configLoader = new ConfigLoader(configFuture);
        if (Storage.instance == null) {
            synchronized (Storage.class) {
                if (Storage.instance == null) {
                    // Storage keeps the Sdk that created it, so any later Sdk instance shares the
                    // first one's Storage.
                    Storage.instance = new Storage(this);
                }
            }
        }

        storage = Storage.instance;

        Context cacheContext = context.getApplicationContext();
        synchronized (CacheManager.LOCK) {
            if (CacheManager.instance == null) {
                // The cache is tied to the configLoader of whichever Sdk created it first.
                CacheManager.instance = new CacheManager(cacheContext.getApplicationContext(), configLoader);
            }
        }
        cache = CacheManager.instance;

        Context identityContext = context.getApplicationContext();
        if (IdentityManager.instance == null) {
            synchronized (IdentityManager.class) {
                if (IdentityManager.instance == null) {
                    IdentityManager.instance = new IdentityManager(identityContext);
                }
            }
        }
        identity = IdentityManager.instance;

        Context prefsContext = context.getApplicationContext();
        synchronized (ReferrerStore.lock) {
            if (ReferrerStore.instance == null) {
                ReferrerStore.instance = new ReferrerStore(prefsContext.getApplicationContext());
            }
        }
        prefs = ReferrerStore.instance;

        // Bound to the main looper, so posted work runs on the UI thread whichever thread built
        // this object.
        mainHandler = new Handler(Looper.getMainLooper());
        // One thread and a queue of 10: with one task running and 10 queued, the next submission
        // goes to SingleRejectionHandler.
        singleExecutor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10), new SingleThreadFactory(this),
                new SingleRejectionHandler(this));
        // Lets the single core thread exit after 10 idle seconds, so an idle SDK holds no thread.
        singleExecutor.allowCoreThreadTimeOut(true);

        // Only 5 threads run until the 30-slot queue fills; after that up to 10 threads run, and
        // beyond 10 running plus 30 queued tasks WorkerRejectionHandler is called.
        workerExecutor = new ThreadPoolExecutor(5, 10, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(30), new WorkerThreadFactory(this),
                new WorkerRejectionHandler(this));
        workerExecutor.allowCoreThreadTimeOut(true);
    }
}
