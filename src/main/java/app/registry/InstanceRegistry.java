package app.registry;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

import app.message.KeyboardScrollListener;
import app.util.CommonUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;

/**
 * Holds one of three unrelated kinds of state. Which constructor ran decides what parent, listener
 * and instances contain.
 */
public final class InstanceRegistry {

    public final Object parent;

    public Object listener;

    public InstanceRegistry(Koin parent, Scope listener) {
        this.parent = parent;
        this.listener = listener;
        this.instances = new HashMap<>();
    }

    /**
     * The definition's kind selects the factory: Factory gives a new instance per request, Single
     * one shared instance; any other kind throws NoWhenBranchMatchedException.
     */
    public InstanceFactory createFactory(Koin scopeRegistry, BeanDefinition mContainer) {
        Kind kind = mContainer.getKind();
        if (kind == Kind.Factory) {
            return new FactoryInstanceFactory(scopeRegistry, mContainer);
        }
        if (kind == Kind.Single) {
            return new SingleInstanceFactory(scopeRegistry, mContainer);
        }
        throw new NoWhenBranchMatchedException();
    }

    public void register(BeanDefinition bean, boolean allowOverride) {
        boolean override;
        Intrinsics.checkNotNullParameter(bean, "definition");
        // Existing keys may be replaced only when override is allowed. This one flag
        // decides overwrite versus keep for every key below.
        override = bean.getOptions().getOverride() || allowOverride;
        // parent must hold the Koin, so register only works after the first constructor.
        InstanceFactory factory = createFactory((Koin) parent, bean);
        String key = CommonUtils.formatClassWithValue(bean.getPrimaryType(), bean.getQualifier());
        // The primary key always goes through put2, so a non-override duplicate throws
        // IllegalStateException rather than being kept.
        put2(key, factory, override);

        for (Object secondaryType : bean.getSecondaryTypes()) {
            KClass typeRef = (KClass) secondaryType;
            if (override) {
                key = CommonUtils.formatClassWithValue(typeRef, bean.getQualifier());
                put2(key, factory, override);
            } else {
                key = CommonUtils.formatClassWithValue(typeRef, bean.getQualifier());
                // A non-override secondary key never replaces an existing entry. All keys share the
                // one factory instance.
                putIfAbsent(key, factory);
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

    public InstanceRegistry(ViewPager2 viewPager, RecyclerView.OnScrollListener onPageChangeListener, RecyclerView recyclerView) {
        this.instances = viewPager;
        this.parent = onPageChangeListener;
        this.listener = recyclerView;
    }
}
