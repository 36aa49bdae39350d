/*
 * Fetches one value and offers it to a results queue as a Pair keyed "gR" or "oa". Mode 0 connects
 * to the Play Install Referrer client through reflection and waits up to 3 seconds on
 * InstallReferrerFetcher's latch. It then offers the static referrer field. Any other mode runs
 * the holder's valueFetcher and offers its value.
 */
package app.apk;

import android.content.Context;
import android.util.Pair;

import app.log.SearchTracker;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ReferrerTask implements Runnable {
    public final int mode;
    public final ReferrerRequest holder;
    public final LinkedBlockingQueue results;

    public ReferrerTask(ReferrerRequest holder, LinkedBlockingQueue results, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.results = results;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                ReferrerRequest holder = this.holder;
                InstallReferrerFetcher fetcher = holder.referrerFetcher;
                Context context = holder.context;
                Objects.requireNonNull(fetcher);
                try {
                    // Reflection means the install referrer library is needed only at runtime. A
                    // missing class or method ends up in the catch block below.
                    Class<?> referrerClientClass = Class.forName("com.android.installreferrer.api.InstallReferrerClient");
                    Method newBuilderMethod = referrerClientClass.getDeclaredMethod("newBuilder", Context.class);
                    Object builder = newBuilderMethod.invoke(null, context);

                    Class<?> builderClass = Class.forName("com.android.installreferrer.api.InstallReferrerClient$Builder");
                    Method buildMethod = builderClass.getDeclaredMethod("build");
                    InstallReferrerFetcher.client = buildMethod.invoke(builder);

                    Class<?> stateListenerClass = Class.forName("com.android.installreferrer.api.InstallReferrerStateListener");

                    InstallReferrerFetcher.StateListener listener = new InstallReferrerFetcher.StateListener();

                    // The dynamic proxy implements InstallReferrerStateListener and forwards every
                    // call to StateListener, which serves as its invocation handler.
                    Object proxyListener = Proxy.newProxyInstance(
                            context.getClassLoader(),
                            new Class<?>[]{stateListenerClass},
                            listener
                    );

                    Method startConnectionMethod = referrerClientClass.getDeclaredMethod("startConnection", stateListenerClass);
                    startConnectionMethod.invoke(InstallReferrerFetcher.client, proxyListener);
                } catch (Exception e) {
                    // Counts down the latch that the wait below blocks on, so the failure path
                    // does not depend only on the timeout.
                    InstallReferrerFetcher.latch.countDown();
                    if (SearchTracker.isEnabled) {
                        SearchTracker.logWarning("InstallReferrerClient Connection Failed");
                    }
                }

                Objects.requireNonNull(this.holder.referrerFetcher);
                try {
                    // Returns after at most 3 seconds even if the listener never counts down. The
                    // result and any interruption are ignored, so referrer may still hold its
                    // earlier value, possibly null.
                    InstallReferrerFetcher.latch.await(3L, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }

                if (SearchTracker.isEnabled) {
                    String referrer = InstallReferrerFetcher.referrer;
                    SearchTracker.logDebug("PlayInstallReferrer getReferrer : %s", referrer);
                }

                String preferred = InstallReferrerFetcher.referrer;
                // offer never blocks. If a bounded queue is full, it returns false and the pair is
                // discarded.
                this.results.offer(Pair.create("gR", preferred));
                return;
            default:
                // fetch runs on this thread before value is read, so the offered value is whatever
                // fetch left there.
                this.holder.valueFetcher.fetch(this.holder.context);
                String value = this.holder.valueFetcher.value;
                this.results.offer(Pair.create("oa", value));
                return;
        }
    }
}
