/*
 * Abstract base whose static factory builds a LifecycleManagerImpl from a single owner that is
 * both a LifecycleOwner and a ViewModelStoreOwner, passing that owner's ViewModelStore alongside
 * it; subclasses must implement dump.
 */
package app.lifecycle2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LifecycleManager {
    /**
     * The intersection bound lets one object supply both the lifecycle and the ViewModelStore, so
     * the two cannot come from different owners.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LifecycleManager create(T owner) {
        return new LifecycleManagerImpl(owner, owner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix,
                              FileDescriptor fd, PrintWriter writer,
                              String[] args);
}
