/*
 * Holds the fields of a ZIP end-of-central-directory record, serializes them back to bytes with an
 * offset the caller supplies, and offers shallow copies.
 */
package app.apk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** ZIP结尾段落的EOCD(End of Central Directory)描述类 */
public class EndOfCentralDir implements Cloneable {
        public static final byte[] EMPTY = {};
        public int diskNumber, cdDiskNumber, entriesOnDisk, totalEntries;
        public long cdSize, cdOffset, eocdOffset;
        public byte[] comment = EMPTY;

        /**
         * Writes the 22-byte fixed record plus the comment in little-endian order, using
         * realOffset instead of cdOffset so the caller can point at the central directory's new
         * position; the casts truncate counts to 16 bits and sizes to 32 bits.
         */
        public java.nio.ByteBuffer toBuffer(long realOffset) {
        java.nio.ByteBuffer b = ByteBuffer.allocate(22 + comment.length);
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x06054b50); // signature
        b.putShort((short) diskNumber);
        b.putShort((short) cdDiskNumber);
        b.putShort((short) entriesOnDisk);
        b.putShort((short) totalEntries);
        b.putInt((int) cdSize);
        b.putInt((int) realOffset);
        b.putShort((short) comment.length);
        b.put(comment);
        // Flips so the buffer is ready to be read or written from position 0 up to the end of the
        // comment.
        b.flip();
        return b;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    /**
     * Object.clone is shallow, so the copy shares the same comment array with the original.
     */
    public EndOfCentralDir copy() {
        try {
            return (EndOfCentralDir) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

}
