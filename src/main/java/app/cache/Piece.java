/*
 * One slice of a Segment: where it starts, its length, its loaded bytes and data, and an integer
 * state. Segment builds these, and SegmentedDataSource reads and changes their state.
 */
package app.cache;

public class Piece {

    public String checksum;
    public String tag;
    public long loadedBytes = 0;
    /**
     * Relative to the start of the owning Segment, not to the whole source.
     */
    public final long offset;
    public final int length;
    public final int index;
    public byte[] data;
    public int state;

    public Piece(long offset, int length, int index) {
        this.offset = offset;
        this.length = length;
        this.index = index;
        this.state = 1;
        this.loadedBytes = 0;
    }

    /**
     * An argument of 0 throws a NullPointerException. States 1 to 3 clear loadedBytes and
     * checksum, and state 4 drops data. Any other value only changes state.
     */
    public void setState(int i) {
        if (i == 0) throw null;
        switch (i - 1) {
            case 0:
            case 1:
            case 2:
                this.loadedBytes = 0;
                this.checksum = null;
                break;
            case 3:
                this.data = null;
                break;
        }
        this.state = i;
    }

}
