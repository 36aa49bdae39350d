package app.glide.loaders;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

/**
 * A generic class that can load data from an Android asset given an Android asset path.
 * 一个通用类，可以从Android资产加载数据
 *
 * @param <Data> The type of data retrieved for a given asset (
 * usually an {@link AssetFileDescriptor} or an {@link InputStream}).
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {

    public final AssetManager assetManager;
    /**
     * Chooses the fetcher type; buildLoadData hands it the assetManager above together with the
     * stripped path.
     */
    public final AssetFetcherFactory<Data> fetcherFactory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // drop the 22-character "file:///android_asset/" prefix
        String assetPath = model.toString().substring(22);
        return new LoadData<>(new ObjectKey(model), fetcherFactory.buildFetcher(assetManager, assetPath));
    }

    @Override
    public boolean handles(Uri uri) {
        // Checking isEmpty before get(0) keeps a file Uri with no path segments from throwing;
        // buildLoadData relies on this check having passed, since it assumes the 22-character
        // prefix.
        return "file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    /**
     * Factory for producing {@link InputStream}s from {@link Uri}s.
     */
    public static class AssetStreamLoaderFactory
            implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamLoaderFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager,
                String path) {
            // Uses the AssetManager passed in by the loader, which is the one this factory gave
            // the loader in build.
            return new StreamAssetPathFetcher(assetManager, path);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Passes itself as the AssetFetcherFactory, so every loader it builds produces stream
            // fetchers.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }

    /**
     * Factory for producing {@link AssetFileDescriptor}s from {@link Uri}s.
     */
    public static class AssetFileDescriptorLoaderFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorLoaderFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(AssetManager assetManager,
                String path) {
            return new FileDescriptorAssetPathFetcher(assetManager, path);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Follows the same pattern as the stream factory, but the fetchers yield
            // AssetFileDescriptor.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }

    /**
     * Joins AssetUriLoader to the concrete fetcher, mapping an AssetManager plus an asset-relative
     * path to a DataFetcher.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
    }
}
