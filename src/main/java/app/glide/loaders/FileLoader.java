package app.glide.loaders;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

/**
 * A simple model loader for fetching media for models representing paths on disk as {@link
 * File File}s.
 *
 * <p>Note - this class does not verify that the given File is on disk or points to
 * actual media.
 *
 * @param <Data> The type of data that will be loaded for a given File path
 * (e.g. {@link InputStream}).
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
    /**
     * Opener shared by every fetcher this loader builds.
     */
    public final FileOpener<Data> fileFetcherFactory;

    public FileLoader(FileOpener<Data> fileFetcherFactory) {
        this.fileFetcherFactory = fileFetcherFactory;
    }

    @Override
    public LoadData<Data> buildLoadData(File model, int width, int height, Options options) {
        // The File is the cache key. Whether it exists is checked only when the fetcher opens it.
        return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, fileFetcherFactory));
    }

    @Override
    public boolean handles(File model) {
        return true;
    }

    /**
     * Factory for producing {@link InputStream}s from {@link File}s.
     */
    public static class FileStreamLoaderFactory extends FileLoaderFactory<InputStream> {
        public FileStreamLoaderFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public void close2(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }
            });
        }
    }

    /**
     * Factory for producing {@link ParcelFileDescriptor}s from {@link
     * File File}s.
     */
    public static class ParcelFileDescriptorLoaderFactory
            extends FileLoaderFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorLoaderFactory() {
            super(
                    new FileOpener<ParcelFileDescriptor>() {
                        @Override
                        public void close2(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                            parcelFileDescriptor.close();
                        }

                        @Override
                        public Class<ParcelFileDescriptor> getDataClass() {
                            return ParcelFileDescriptor.class;
                        }

                        @Override
                        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                            // Opened read-only.
                            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                        }
                    });
        }
    }

    /**
     * Each build returns a new FileLoader that shares the same opener. build is final, so
     * subclasses can only choose the opener.
     */
    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileOpener<Data> fetcherFactory;

        public FileLoaderFactory(FileOpener<Data> fetcherFactory) {
            this.fetcherFactory = fetcherFactory;
        }

        @Override
        public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiFactory) {
            return new FileLoader<>(fetcherFactory);
        }

        @Override
        public final void teardown() {
            // Nothing to release.
        }
    }

    /**
     * An interface for opening and closing a particular type of file container (such as {@link
     * InputStream}s) to allow generating container classes (like {@link Class InputStream class}) for
     * file loaders.
     *
     * @param <Data> The container type (such as {@link InputStream}).
     */
    public interface FileOpener<Data> {
        /**
         * Called from cleanup on the value that open returned; any IOException it throws is
         * ignored there.
         */
        void close2(Data data) throws IOException;

        Class<Data> getDataClass();

        /**
         * A missing file must be signalled by FileNotFoundException. That is the only failure
         * FileFetcher turns into onLoadFailed.
         */
        Data open(File file) throws FileNotFoundException;
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileOpener<Data> fetcherFactory;
        /**
         * Kept after loadData so cleanup can close it. It stays null if open failed, which makes
         * cleanup a no-op.
         */
        public Data data;

        public FileFetcher(File file, FileOpener<Data> fetcherFactory) {
            this.file = file;
            this.fetcherFactory = fetcherFactory;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            try {
                // The opened value is stored before the callback runs, so cleanup can close it
                // whatever the receiver does.
                data = fetcherFactory.open(file);
                callback.onDataReady(data);
            } catch (FileNotFoundException e) {
                if (Log.isLoggable("FileLoader", Log.DEBUG)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                // Only FileNotFoundException is reported; other exceptions propagate to the
                // caller.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (data != null) {
                try {
                    // Close failures are swallowed because the data is no longer needed.
                    fetcherFactory.close2(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        /**
         * Opening is a single blocking call, so there is nothing to stop midway.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<Data> getDataClass() {
            return fetcherFactory.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

    }
}
