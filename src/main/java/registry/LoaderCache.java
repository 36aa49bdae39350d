package registry;

import loader.LoaderFactory;
import loader.LoadPath;

import app.util.CommonUtils;

import collection.KeyedMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.ModelKey;

public class LoaderCache {
    /**
     * Maps a ModelKey to the load path built for it.
     */
    public final KeyedMap<ModelKey, LoadPath<?, ?, ?>> loaderMap = new KeyedMap<>();
    /**
     * Holds a single reusable key that can be swapped atomically without taking a lock.
     */
    public final AtomicReference<ModelKey> cachedKey = new AtomicReference<>();

    // Placeholder path built from Object types and an empty list.
    public static final LoadPath<?, ?, ?> EMPTY_LOADER =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new LoaderFactory<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(), new CommonUtils(), null)),
                    null);
}
