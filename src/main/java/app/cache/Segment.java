/*
 * Splits a byte range of the source into Pieces of at most pieceSize bytes and finds the first
 * pending one. SegmentedDataSource creates, fills and replaces these.
 */
package app.cache;

import app.core.IntArrays;
import java.util.ArrayList;
import java.util.List;

public class Segment {

    public final List<Piece> pieces;
    public String hash = null;
    public String tag = null;
    public final long offset;
    public final int length;
    public final int index;

    /**
     * Piece offsets count from 0 within this segment; e.g. length 10 with pieceSize 4 gives pieces
     * (0,4), (4,4) and (8,2). A length of 0 gives no pieces.
     */
    public Segment(long offset, int length, int pieceSize, int index) {
        this.offset = offset;
        this.length = length;
        this.index = index;
        ArrayList<Piece> pieces = new ArrayList<>();
        int i = 0;
        for (long o = 0; o < this.length; i++) {
            int pl = (int) Math.min((long) pieceSize, this.length - o);
            pieces.add(new Piece(o, pl, i));
            o += pl;
        }

        this.pieces = pieces;
    }

    /**
     * Returns null when there are no pieces or none has a matching state.
     */
    public Piece firstPendingPiece() {
        List<Piece> arr = this.pieces;
        if (arr == null || arr.size() == 0) return null;
        for (Piece p : this.pieces) {
            int i = IntArrays.decrement(p.state);
            if (i == 0 || i == 1) return p;
        }
        return null;
    }

}
