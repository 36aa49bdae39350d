package registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import app.util.CommonUtils;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class LoaderCache {
    /**
     * Maps a MultiClassKey to the load path built for it.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loaderMap = new ArrayMap<>();
    /**
     * Holds a single reusable key that can be swapped atomically without taking a lock.
     */
    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();

    // Placeholder path built from Object types and an empty list.
    public static final LoadPath<?, ?, ?> EMPTY_LOADER =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(), new CommonUtils(), null)),
                    null);
}
