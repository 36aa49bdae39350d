/*
 * Gives Glide a ByteBuffer holding a File's contents. The loader accepts any File and builds a
 * ByteBufferFileFetcher keyed on it. When loadData runs, the fetcher reads the file through
 * ByteBufferUtil.fromFile and reports either the buffer or the IOException to the callback.
 */
package app.glide.loaders;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * A {@link ModelLoader} that wraps {@link File}s in {@link
 * java.nio.ByteBuffer ByteBuffer}s.
 */
public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public LoadData<ByteBuffer> buildLoadData(File model, int width, int height, Options options) {
        // The key wraps the File, so equal File objects share cached results.
        return new LoadData<>(new ObjectKey(model), new ByteBufferFileFetcher(model));
    }

    @Override
    public boolean handles(File model) {
        // There is no check that the file exists; a missing file surfaces as an IOException in
        // loadData.
        return true;
    }

    /**
     * Factory for loading {@link ByteBuffer}s from {@link File}s.
     */
    public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteBufferFileLoader();
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }

    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtil.fromFile(file);
            } catch (IOException e) {
                // Logs only when the ByteBufferFileLoader tag is enabled at DEBUG, so normal runs
                // stay quiet.
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
                // Returning here keeps onDataReady from firing after a failure, so each load
                // reports exactly one outcome.
                return;
            }

            callback.onDataReady(result);
        }

        /**
         * The fetcher keeps no handle to the buffer or the file, so there is nothing to release or
         * abort.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
