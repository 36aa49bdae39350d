/*
 * Visitor for SegmentedDataSource.readNextSegment that finds a segment still holding a pending
 * piece. It writes that segment into slot 0 of the shared result array.
 */
package app.cache;

import collection.VisitableVector;

public class FirstPendingFinder implements VisitableVector.Visitor {

    public final Segment[] result;

    public FirstPendingFinder(SegmentedDataSource owner, Segment[] r) {
        this.result = r;
    }

    /**
     * Returns true only when the segment has a pending piece, after storing the segment in
     * result[0].
     */
    @Override
    public boolean visit(Object o) {
        Segment segment = (Segment) o;
        Piece p = segment.firstPendingPiece();
        if (p == null) {
            return false;
        }
        this.result[0] = segment;
        return true;
    }
}
