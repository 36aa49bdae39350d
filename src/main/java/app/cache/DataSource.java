/*
 * Reads bytes through a DialogCallback and records where the source's data stopped. Subclasses
 * track how much has been cached and whether it is complete.
 */
package app.cache;

import java.io.IOException;

public abstract class DataSource {

    /**
     * Taken from source.key() when the constructor runs, or the empty string when that returns
     * null.
     */
    public String cacheKey;
    /**
     * Starts at source.length() and is moved to the observed end of data by readBytes.
     */
    public long lastLength = -1;
    public DialogCallback source;

    public DataSource(DialogCallback source) {
        this.source = source;
        this.lastLength = source.length();
        this.cacheKey = source.key() != null ? source.key() : "";
    }

    /**
     * Asks the source each time, so it can differ from lastLength.
     */
    public long getLength() {
        return source.length();
    }

    /**
     * Reads under a lock on the source. A result shorter than size (or empty) marks the end of
     * data, so lastLength becomes offset + bytes.length; e.g. asking for 4194304 bytes at offset 0
     * and getting 1000 sets lastLength to 1000.
     */
    public byte[] readBytes(int size, long offset) throws IOException {
        if (source == null) {
            throw new IOException("file is not exist");
        }
        byte[] bytes;
        synchronized (source) {
            bytes = source.read(size, offset);
        }
        if (bytes != null && (bytes.length != size || bytes.length == 0)) {
            lastLength = offset + bytes.length;
        }
        return bytes;
    }

    public abstract void clear();

    public abstract boolean isComplete();

    public abstract boolean reset();

    public abstract long getCachedSize();

}
