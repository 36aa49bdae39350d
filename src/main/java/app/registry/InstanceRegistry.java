package app.registry;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ScrollEventAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

import app.core.IntArrays;
import app.message.KeyboardScrollListener;
import app.model.Subscriber;
import app.util.CommonUtils;
import checks.ParameterChecks;
import di.ViewModelHost;
import errors.UnexpectedKindException;
import factory.InstanceFactory;
import factory.PrototypeFactory;
import factory.SingletonFactory;
import scope.ViewModelStoreScope;
import types.TypeRef;

/**
 * Holds one of three unrelated kinds of state. Which constructor ran decides what parent, listener
 * and instances contain.
 */
public final class InstanceRegistry {

    public final Object parent;

    public Object listener;

    public InstanceRegistry(ViewModelHost parent, ViewModelStoreScope listener) {
        this.parent = parent;
        this.listener = listener;
        this.instances = new HashMap<>();
    }

    /**
     * The decremented kind selects the factory: 0 gives PrototypeFactory, 1 gives
     * SingletonFactory, and any other value throws UnexpectedKindException.
     */
    public InstanceFactory createFactory(ViewModelHost scopeRegistry, Subscriber mContainer) {
        int ordinal = IntArrays.decrement(mContainer.kind);
        if (ordinal == 0) {
            return new PrototypeFactory(scopeRegistry, mContainer);
        }
        if (ordinal == 1) {
            return new SingletonFactory(scopeRegistry, mContainer);
        }
        throw new UnexpectedKindException();
    }

    public void register(Subscriber bean, boolean allowOverride) {
        boolean eager;
        ParameterChecks.checkParameter(bean, "definition");
        // The factory is eager when it is created at start or override is allowed. This one flag
        // decides overwrite versus keep for every key below.
        eager = bean.options.createdAtStart || allowOverride ? true : false;
        // parent must hold a ViewModelHost, so register only works after the first constructor.
        InstanceFactory factory = createFactory((ViewModelHost) parent, bean);
        String invalidSize = CommonUtils.formatClassWithValue(bean.primaryType, bean.qualifier);
        // The primary key always goes through put2, so a non-eager duplicate throws
        // IllegalStateException rather than being kept.
        put2(invalidSize, factory, eager);

        for (TypeRef typeRef : bean.secondaryTypes) {
            if (eager) {
                invalidSize = CommonUtils.formatClassWithValue(typeRef, bean.qualifier);
                put2(invalidSize, factory, eager);
            } else {
                invalidSize = CommonUtils.formatClassWithValue(typeRef, bean.qualifier);
                // A non-eager secondary key never replaces an existing entry. All keys share the
                // one factory instance.
                putIfAbsent(invalidSize, factory);
            }
        }
    }

    /**
     * An existing key is replaced only when allowOverride is true; otherwise it throws.
     */
    public void put2(String str, InstanceFactory factory, boolean allowOverride) {
        if (((HashMap) this.instances).containsKey(str) && !allowOverride) {
            throw new IllegalStateException("InstanceRegistry already contains index '" + str + "'");
        } else {
            ((HashMap) this.instances).put(str, factory);
        }
    }

    public void putIfAbsent(String str, InstanceFactory factory) {
        if (!((HashMap) this.instances).containsKey(str)) {
            ((HashMap) this.instances).put(str, factory);
        }
    }

    /**
     * This is a HashMap only after the first constructor. The others store a view here, and the
     * HashMap casts in put2 and putIfAbsent would throw ClassCastException.
     */
    public final Object instances;

    // KeyboardScrollListener
    public InstanceRegistry(View v, View viewArrayList) {
        this.instances = v;
        this.parent = viewArrayList;
        // If either view is null, listener stays null and no layout listener is added.
        if (v != null && viewArrayList != null) {
            this.listener = new KeyboardScrollListener(this);
            // The cast requires KeyboardScrollListener to implement OnGlobalLayoutListener.
            v.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this.listener);
        }
    }

    public InstanceRegistry(ViewPager2 viewPager, ScrollEventAdapter onPageChangeListener, RecyclerView recyclerView) {
        this.instances = viewPager;
        this.parent = onPageChangeListener;
        this.listener = recyclerView;
    }
}
