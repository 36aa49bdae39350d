/*
 * Caches a source in segments of 1 << 22 bytes, each split into pieces of maxSegmentSize bytes.
 * readNextSegment picks the first segment with a pending piece or opens a new one after the last.
 * fillSegment reads it and copies the slices into its pieces. endReached and lastError are shared
 * across calls and are cleared only by reset. A segment's index must match its position in
 * segments, because set() relies on it.
 */
package app.cache;

import collection.VisitableVector;
import java.io.IOException;
import java.util.Objects;
import app.util3.ResourceUtils;

public class SegmentedDataSource extends DataSource {


    public boolean endReached = false;
    public VisitableVector<Segment> segments;
    public IOException lastError = null;
    /**
     * The smaller of config.pieceSize and 1 << 22, used as the piece size of every segment built
     * here.
     */
    public final int maxSegmentSize;

    public SegmentedDataSource(DialogCallback source, CacheConfig config) {
        super(source);
        Objects.requireNonNull(config);
        if (config.pieceSize > 1 << 22) {
            maxSegmentSize = 1 << 22;
        } else {
            maxSegmentSize = config.pieceSize;
        }
        this.segments = new VisitableVector<>(2, 2);
    }

    /**
     * Resets every segment's hash and tag, and every piece's checksum, tag and state, while
     * keeping the pieces and their data.
     */
    @Override
    public void clear() {
        if (segments == null || segments.size() == 0) return;
        segments.visitEach(new VisitableVector.Visitor() {
            @Override
            public boolean visit(Object o) {
                Segment segment = (Segment) o;
                segment.hash = null;
                segment.tag = null;
                if (segment.pieces == null || segment.pieces.size() == 0) {
                    return false;
                }
                for (Piece p : segment.pieces) {
                    p.checksum = null;
                    p.tag = null;
                    p.state = 1;
                }
                return false;
            }
        });
    }

    /**
     * True only after the end is reached and every piece is in state 4. With no segments, a
     * reached end counts as complete.
     */
    @Override
    public boolean isComplete() {
        if (!endReached) return false;
        if (segments == null || segments.size() == 0) return true;
        final boolean[] complete = {true};
        segments.visitEach(new VisitableVector.Visitor() {
            @Override
            public boolean visit(Object o) {
                Segment segment = (Segment) o;
                boolean isAllComplete = true;
                if (segment.pieces != null)
                    for (Piece p : segment.pieces) {
                        // Stops checking a segment at its first piece that is not in state 4.
                        isAllComplete = p.state == 4;
                        if (!isAllComplete) break;
                    }
                if (!isAllComplete) complete[0] = false;
                // A true return reports that an incomplete segment was found.
                return !isAllComplete;
            }
        });
        return complete[0];
    }

    /**
     * Clears the end marker and the stored error so reads can start again, and reports the result
     * of reopening the source.
     */
    @Override
    public boolean reset() {
        this.endReached = false;
        this.lastError = null;
        return source.reopen();
    }

    /**
     * Sums the full length of pieces in state 4 and loadedBytes for the others; e.g. pieces of 4,
     * 4 and 2 bytes in states 4, 1 and 4, with 1 loaded byte in the middle one, give 7.
     */
    @Override
    public long getCachedSize() {
        if (segments == null || segments.size() == 0) {
            return 0;
        }

        final long[] cacheSize = {0};
        segments.visitEach(new VisitableVector.Visitor() {
            @Override
            public boolean visit(Object o) {
                Segment s = (Segment) o;
                long size = cacheSize[0];
                if (s.pieces != null) {
                    for (Piece p : s.pieces) {
                        size += p.state == 4 ? p.length : p.loadedBytes;
                    }
                }
                cacheSize[0] = size;
                return false;
            }
        });
        return cacheSize[0];
    }

    /**
     * Returns the segment to store, possibly a new object, or null when the read returned no
     * bytes. Callers treat null as the end of the source.
     */
    public final Segment fillSegment(Segment s) throws IOException {
        Piece p = s.firstPendingPiece();

        // If the first pending piece is already in state 2 with data, the segment is returned
        // without reading.
        if (p.state == 2 && p.data != null) {
            return s;
        }
        byte[] bytes;
        try {
            bytes = readBytes(s.length, s.offset);
        } catch (IOException e) {
            throw e;
        }

        if (bytes == null || bytes.length == 0) return null;
        String digest = ResourceUtils.digest(bytes);

        // A short read, a missing hash or a different digest rebuilds the segment at the bytes'
        // real length; e.g. 10 bytes with a piece size of 4 give pieces of 4, 4 and 2.
        if (bytes.length != s.length || s.hash == null || !s.hash.equals(digest)) {
            s = new Segment(s.offset, bytes.length, maxSegmentSize, s.index);
            s.hash = digest;
        }

        // Pieces in state 4 are set to 4 again, which drops their data. Every other piece gets a
        // copy of its slice and state 2, which also resets loadedBytes and checksum.
        for (Piece p1 : s.pieces) {
            if (p1.state == 4) {
                p1.setState(4);
            } else {
                try {
                    byte[] dst = new byte[p1.length];
                    if (p1.length + (int) p1.offset > bytes.length) {
                        throw new IOException("copy bytes out of range");
                    }
                    System.arraycopy(bytes, (int) p1.offset, dst, 0, p1.length);
                    p1.data = dst;
                    p1.setState(2);
                } catch (IOException e) {
                    throw e;
                }
            }
        }
        return s;
    }

    /**
     * Returns null once the end is reached and nothing is pending. A stored error is thrown again
     * until reset() clears it.
     */
    public Segment readNextSegment() throws IOException {
        Segment segment = null;
        if (segments != null && segments.size() != 0) {
            final Segment[] r = {null};
            segments.visitEach(new FirstPendingFinder(this, r));
            segment = r[0];
        }

        if (segment == null) {
            if (endReached) {
                return null;
            }
            if (lastError != null) {
                throw lastError;
            }
            // A new segment starts where the last one ends and takes the next index, so the index
            // matches its future position in segments.
            if (segments.size() > 0) {
                Segment last = segments.get(segments.size() - 1);
                segment = new Segment(last.offset + last.length, 1 << 22, maxSegmentSize, segments.size());
            } else {
                segment = new Segment(0, 1 << 22, maxSegmentSize, segments.size());
            }
        }

        try {
            Segment transfered = fillSegment(segment);
            // No bytes means the end of the source, and segments from this index on are dropped by
            // compacting.
            if (transfered == null) {
                endReached = true;
                if (segments.size() > segment.index) {
                    segments = segments.compact();
                }
            } else {
                // An index equal to size() means a new segment to append; a rebuilt object
                // replaces the old one at the same index.
                if (transfered.index == segments.size()) {
                    segments.add(transfered);
                } else if (transfered != segment) {
                    segments.set(transfered.index, transfered);
                }

                // A segment shorter than 1 << 22 came from a short read, so it is the last one.
                if (transfered.length < (1 << 22)) {
                    endReached = true;
                    if (segments.size() > (segment.index + 1)) {
                        segments = segments.compact();
                    }
                }
            }
            return transfered;
        } catch (IOException e) {
            lastError = e;
            throw e;
        }
    }

}
