/*
 * Lets Glide load images from byte arrays already in memory. The loader wraps each array in a
 * ByteArrayFetcher. On loadData the fetcher hands the array to a ByteArrayConverter and passes the
 * result straight to the callback on the calling thread. The two factories differ only in the
 * converter they plug in: one yields a ByteBuffer, the other an InputStream.
 */
package app.glide.loaders;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

/**
 * A generic model loader for loading {@link byte[]}s.
 *
 * @param <Data> The type of data that will be loaded given an {@code byte[]}.
 */
public class ByteArrayUriLoader<Data> implements ModelLoader<byte[], Data> {

  /**
   * Converts between a byte[] and some other type of Data.
   *
   * @param <Data> The type of Data that will be wrapped.
   */
  public interface ByteArrayConverter<Data> {
    /**
     * The fetcher reports this from getDataClass, so it must match the type that convert returns.
     */
    Class<Data> getDataClass();
    Data convert(byte[] model);
  }

  /**
   * Despite its name this holds the converter, which is passed unchanged to every fetcher built.
   */
  public final ByteArrayConverter<Data> fetcherFactory;

  public ByteArrayUriLoader(ByteArrayConverter<Data> fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public LoadData<Data> buildLoadData(byte[] model, int width, int height, Options options) {
    // The key wraps the array instance; Java arrays use identity equality, so two arrays holding
    // the same bytes give different keys.
    return new LoadData<>(
        new ObjectKey(model), new ByteArrayFetcher<>(model, fetcherFactory));
  }

  @Override
  public boolean handles(byte[] model) {
    // Every array is accepted, including an empty one.
    return true;
  }

  /** Factory for loading {@link ByteBuffer}s from byte[]s. */
  public static class ByteArrayBufferLoaderFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
    @Override
    public ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
      return new ByteArrayUriLoader<>(
          new ByteArrayConverter<ByteBuffer>() {
            @Override
            public Class<ByteBuffer> getDataClass() {
              return ByteBuffer.class;
            }

            @Override
            public ByteBuffer convert(byte[] model) {
              // wrap does not copy: the buffer reads the caller's array, so later writes to that
              // array show through.
              return ByteBuffer.wrap(model);
            }
          });
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /** Factory for loading {@link InputStream}s from byte[]s. */
  public static class ByteArrayStreamLoaderFactory implements ModelLoaderFactory<byte[], InputStream> {

    @Override
    public ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory unused) {
      return new ByteArrayUriLoader<>(
          new ByteArrayConverter<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            @Override
            public InputStream convert(byte[] model) {
              // Also reads the array in place, without copying.
              return new ByteArrayInputStream(model);
            }
          });
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {

    public final byte[] data;
    public final ByteArrayConverter<Data> converter;

    public ByteArrayFetcher(final byte[] data, ByteArrayConverter<Data> converter) {
      this.data = data;
      this.converter = converter;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
      // Conversion runs synchronously and has no failure path, so onLoadFailed is never called.
      callback.onDataReady(converter.convert(data));
    }

    /**
     * Nothing was opened, so there is nothing to close or interrupt.
     */
    @Override
    public void cleanup() {
      // do nothing.
    }

    @Override
    public void cancel() {
      // do nothing.
    }

    @Override
    public Class<Data> getDataClass() {
      return converter.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      // The data source is LOCAL because the bytes are already in memory.
      return DataSource.LOCAL;
    }
  }
}
