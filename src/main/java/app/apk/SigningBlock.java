package app.apk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SigningBlock implements Cloneable {

    /**
     * Signing Block Magic.
     */
    private static final long BLOCK_MAGIC_HI = 3617552046287187010L;
    /**
     * Written in the footer as LO then HI, and checked in that order when parsing.
     */
    private static final long BLOCK_MAGIC_LO = 2334950737559900225L;

    /**
     * SIGNING Block comments identifier.
     */
    public static final int VALUE_COMMENT = 987894612;

    /**
     * The offset of this Block in the archive file.
     */
    public final long blockOffset;

    /**
     * Block entries.
     */
    public final List<Pair2<Integer, Payload>> entries = new ArrayList<>();

    public SigningBlock(long offset) {
        blockOffset = offset;
    }

    /**
     * Puts or edits an entry in Signing Block.
     *
     * @param id    Id of the value to put
     * @param value Entry's payload
     */
    public void put(int id, byte[] value) {
        // Entry layout: the length field (value length + 4, counting the id), the id, then the
        // value. Example: a 5-byte value gives 17 bytes with length 9.
        int size = 8 + value.length + 4;
        byte[] all = new byte[size];
        java.nio.ByteBuffer valueHeader = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
        valueHeader.putLong(size - 8).putInt(id);
        valueHeader.put(value);

        Pair2<Integer, Payload> entry = new Pair2<>(id, new Payload(all));

        // edit if exists else append
        boolean modified = false;
        // Replaces the first entry with the same id in place, keeping order. Otherwise it appends.
        final ListIterator<Pair2<Integer, Payload>> entryIter = entries.listIterator();
        while (entryIter.hasNext()) {
            Pair2<Integer, Payload> pair = entryIter.next();
            if (pair.key == id) {
                modified = true;
                entryIter.set(entry);
                break;
            }
        }

        if (!modified) {
            entries.add(entry);
        }
    }


    /**
     * Gets Signing Block's real size.
     *
     * @return Size of the Signing Block
     */
    public long size() {
        // 8-byte leading size + 8-byte footer size + 16 bytes of magic, plus every entry including
        // its 12-byte header.
        long size = 8 + 8 + 16;

        for (Pair2<Integer, Payload> pair : entries) {
            size += pair.value.data.length;
        }

        return size;
    }

    /**
     * Builds the Block as ByteBuffers: header, the entries and the footer with the magic.
     */
    public ByteBuffer[] toBuffers() {
        final ByteBuffer[] resultBuffers = new ByteBuffer[entries.size() + 2];

        // Both size fields exclude the leading 8 bytes.
        final long size_without_first = size() - 8;

        resultBuffers[0] = (ByteBuffer) ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(size_without_first).flip();

        int i = 1;
        for (Pair2<Integer, Payload> pair : entries) {
            // Wraps the entry data without copying, so later changes to it show up in the buffers.
            resultBuffers[i++] = ByteBuffer.wrap(pair.value.data);
        }

        resultBuffers[i] = (ByteBuffer) ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(size_without_first)
                .putLong(BLOCK_MAGIC_LO)
                .putLong(BLOCK_MAGIC_HI)
                .flip();

        return resultBuffers;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public SigningBlock copy() {
        SigningBlock signingBlock = new SigningBlock(blockOffset);
        // A new list, but Payload objects are shared with the source.
        for (Pair2<Integer, Payload> pair : entries)
            signingBlock.entries.add(new Pair2<>(pair.key, pair.value));
        return signingBlock;
    }


    public static class Payload {
        public byte[] data;

        public Payload(byte[] data) {
            this.data = data;
        }
    }

}
