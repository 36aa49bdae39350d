/*
 * Finds a ZIP or APK's end-of-central-directory record by scanning backwards from the end of the
 * file, then checks for an APK signing block just before the central directory and parses its
 * id-value entries. rewriteApk uses that parse to replace the comment and writes a copy. The copy
 * holds the unchanged entry data, the rebuilt block, the original central directory, and a
 * regenerated EOCD that points at the directory's new offset. readFully and copyRange both use
 * positional channel access.
 */
package app.apk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;

import app.util3.ResourceUtils;

/**
 * Zip 解析与重写工具
 */
public class ZipParser {

    /**
     * 解析压缩包文件
     *
     * @param fc 输入文件
     * @return 解析出的内容
     */
    public static ZipArchive parseArchive(FileChannel fc) throws IOException {

        long len = fc.size();

        final byte[] buf = new byte[128];
        final int bufLen = buf.length;
        // Windows step back by 106 bytes (128 - 22), so consecutive windows overlap by 22 bytes
        // and any 22-byte record lies wholly inside at least one window.
        final int minEOCDLen = 22;
        // distance between two buffers, every EOCD position fits completely into one buffer
        final int scanStep = bufLen - minEOCDLen;

        // search EOCD
        EndOfCentralDir eocd = null;
        // Files shorter than 22 bytes cannot hold a record, and for them the method returns null.
        if (len >= minEOCDLen) {
            // lowest buffer position that may still hold the EOCD (the comment is at most 0xffff bytes)
            long stopOffset = Math.max(-scanStep, (len > 0xffff + minEOCDLen ? len - 0xffff - minEOCDLen : 0) - scanStep);
            // file position of the current buffer, starting with the last bytes of the file
            long scanOffset = len - bufLen;
            // stopOffset limits the search to the last 65535 + 22 bytes; for example, with len
            // 1000 the windows start at 872, 766, …, 24, -82, and the loop stops at -188, so file
            // position 0 is covered.
            while (scanOffset >= stopOffset) {

                int index;

                int readOffset;
                // A window that starts before the file is zero-filled at the front, and zeros can
                // never match the signature.
                if (scanOffset < 0) {
                    // buffer starts before the file, pad the missing part with zeros
                    readOffset = (int) -scanOffset;
                    Arrays.fill(buf, 0, readOffset, (byte) 0);
                } else {
                    readOffset = 0;
                }
                // Reads the file part of the window; the returned count is ignored because the
                // tail of the file always exists.
                readFully(fc, scanOffset < 0 ? 0 : scanOffset, buf, readOffset, bufLen - readOffset);
                // Scans from the highest index down, so the candidate nearest the file end is
                // tried first; index at most 106 keeps index + 21 inside the 128-byte buffer.
                for (index = scanStep; index >= 0; index--) {
                    // search and check EOCD info
                    if ((buf[index] != 'P') || (buf[index + 1] != 'K') ||
                            (buf[index + 2] != 5) || (buf[index + 3] != 6)) {
                        continue;
                    }
                    // check comment length
                    int commentLength =  ResourceUtils.readShort(buf, index + 20, ByteOrder.LITTLE_ENDIAN) & 0xFFFF;
                    long eocdPosition = scanOffset + index;
                    // check comment stops and file stops are same
                    if (eocdPosition + minEOCDLen + commentLength == len) {
                        // find EOCD and check ok
                        eocd = new EndOfCentralDir();
                        eocd.eocdOffset = eocdPosition;
                        // The masks keep the 16-bit and 32-bit fields unsigned when they are
                        // widened.
                        eocd.diskNumber = ResourceUtils.readShort(buf, index + 4, ByteOrder.LITTLE_ENDIAN) & 0xFFFF;
                        eocd.cdDiskNumber = ResourceUtils.readShort(buf, index + 6, ByteOrder.LITTLE_ENDIAN) & 0xFFFF;
                        eocd.entriesOnDisk = ResourceUtils.readShort(buf, index + 8, ByteOrder.LITTLE_ENDIAN) & 0xFFFF;
                        eocd.totalEntries = ResourceUtils.readShort(buf, index + 10, ByteOrder.LITTLE_ENDIAN) & 0xFFFF;
                        eocd.cdSize = ResourceUtils.readInt(buf, index + 12, ByteOrder.LITTLE_ENDIAN) & 0xFFFFFFFFL;
                        eocd.cdOffset = ResourceUtils.readInt(buf, index + 16, ByteOrder.LITTLE_ENDIAN) & 0xFFFFFFFFL;
                        if (commentLength > 0) {
                            byte[] comment = new byte[commentLength];
                            eocd.comment = comment;
                            // Read straight from the file, because the comment can extend past the
                            // 128-byte window.
                            readFully(fc, eocd.eocdOffset + 22, comment, 0, commentLength);
                        }
                        break;
                    }
                }
                if (eocd != null)
                    break;
                // next buffer
                scanOffset -= scanStep;
            }
        }
        // No valid record means the file is not treated as a ZIP.
        if (eocd == null)
            return null;

        long cd = eocd.cdOffset;

        // no room for a signing block before the central directory
        if (cd < 32) {
            return new ZipArchive(null, eocd);
        }

        // signing block footer: size and magic
        byte[] cds = new byte[24];
        // The footer is the 24 bytes just before the central directory: the size, then two magic
        // longs.
        readFully(fc, cd - 24, cds, 0, 24);
        long size = ResourceUtils.readLong(cds, 0, ByteOrder.LITTLE_ENDIAN);

        long id1 = ResourceUtils.readLong(cds, 8, ByteOrder.LITTLE_ENDIAN);
        long id2 = ResourceUtils.readLong(cds, 16, ByteOrder.LITTLE_ENDIAN);
        // The magic must match SigningBlock's low and high constants in that order; otherwise the
        // archive is treated as having no block.
        if (id1 != 2334950737559900225L || id2 != 3617552046287187010L) {
            return new ZipArchive(null, eocd);
        }
        // The size field excludes the leading 8-byte size itself, so 8 is added to get the whole
        // block; the int cast can turn huge values negative, which the next check rejects.
        int blockSize = (int) (size + 8);
        long blockPosition = eocd.cdOffset - blockSize;
        if (blockSize < 32 || blockPosition < 0) {
            return new ZipArchive(null, eocd);
        }

        // Blocks larger than 0x1400000 bytes are not loaded into memory and are treated as absent.
        if (blockSize > 0x1400000) {
            return new ZipArchive(null, eocd);
        }

        // Holds the leading size and the entries but not the 24-byte footer, which was already
        // read.
        ByteBuffer signingBlock = ByteBuffer.allocate(blockSize - 24);
        signingBlock.order(ByteOrder.LITTLE_ENDIAN);

        {
            int bCount = 0;
            int read;
            long position = blockPosition;
            while (signingBlock.hasRemaining()) {
                // A positional read leaves the channel's own position unchanged.
                read = fc.read(signingBlock, position);
                if (read == -1)
                    break;
                position += read;
                bCount += read;
            }
            // A short read means a truncated file; the next check then requires the leading size
            // to equal the footer size, and a mismatch also means no block.
            if (bCount != signingBlock.capacity())
                return new ZipArchive(null, eocd);

            // size in the header must match the one in the footer
            if (((ByteBuffer) signingBlock.flip()).getLong() != size)
                return new ZipArchive(null, eocd);

            SigningBlock parsed = new SigningBlock(blockPosition);
            // Each entry is an 8-byte length, a 4-byte id, and length - 4 value bytes; for
            // example, length 16 gives an id plus 12 bytes. Fewer than 12 remaining bytes ends the
            // loop.
            while (signingBlock.remaining() >= 12) {
                long length = signingBlock.getLong();
                int key = signingBlock.getInt();

                int length2 = (int) (length - 4);

                // A length that is negative or runs past the block stops parsing, and entries read
                // before it are kept.
                if (length2 < 0 || (length2 > signingBlock.remaining())) {
                    break;
                }
                byte[] value = new byte[length2];
                signingBlock.get(value, 0, length2);
                // put re-adds the 12-byte header; if an id appears twice, the later value replaces
                // the earlier one in its first position.
                parsed.put(key, value);
            }
            return new ZipArchive(parsed, eocd);
        }
    }

    /**
     * 重写apk文档
     *
     * @param features    写入注释的数据，为 null 时只移除注释
     * @param src         源文件
     * @param dst         目标文件
     */
    public static void rewriteApk(byte[] features, File src, File dst) throws IOException {

        // The input is opened before the try, so if opening dst fails, finally still closes it.
        FileInputStream fis= new FileInputStream(src);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dst);
            FileChannel rc = fis.getChannel();
            FileChannel bc = fos.getChannel();

            ZipArchive content = parseArchive(rc);
            rc.position(0);
            // Input that is not a ZIP is copied byte for byte.
            if (content == null) {
                copyRange(rc, bc, 0, rc.size());
                return;
            }

            // 移除已存在的注释，再写入 features
            content.setComment(null);
            // Because every old comment entry has just been removed, a null here leaves the output
            // with no comment at all.
            content.setComment(features);

            SigningBlock signingBlock = content.signingBlock;
            EndOfCentralDir eocd = content.eocd;

            if (signingBlock != null) {
                // Everything before the signing block, which is the ZIP entry data, is copied
                // unchanged.
                copyRange(rc, bc, 0, signingBlock.blockOffset);
                for (ByteBuffer b : signingBlock.toBuffers()) {
                    while (b.hasRemaining()) {
                        bc.write(b);
                    }
                }
                // Copies the central directory unchanged, from its original offset up to the old
                // EOCD.
                copyRange(rc, bc, eocd.cdOffset, eocd.eocdOffset - eocd.cdOffset);
            } else {
                // Without a block, the entries and the central directory keep their positions and
                // are copied up to the old EOCD.
                copyRange(rc, bc, 0, eocd.eocdOffset);
            }

            // The rebuilt block can change size, so the central directory now starts after it; for
            // example, a block at 5000 with a new size of 4096 puts it at 9096.
            long offset = signingBlock != null ? signingBlock.blockOffset + signingBlock.size() : eocd.cdOffset;

            // The old EOCD and its comment are dropped and replaced by a record carrying the new
            // offset and the current comment.
            ByteBuffer b = eocd.toBuffer(offset);
            while (b.hasRemaining()) {
                bc.write(b);
            }

        } finally {
            fis.close();
            if (fos != null)
                fos.close();
        }
    }


    /**
     * Reads at absolute offsets, so the channel position is unchanged; it returns fewer bytes than
     * bufLen only if end of file is reached.
     */
    public static int readFully(FileChannel fc, long offset, byte[] buf, int bufOffset, int bufLen) throws IOException {
        int leftToRead = bufLen;
        ByteBuffer byteBuffer = ByteBuffer.wrap(buf, bufOffset, bufLen);
        while (leftToRead > 0) {
            // offset + bufLen - leftToRead is offset plus the bytes read so far, so each read
            // continues where the last one stopped.
            int read = fc.read(byteBuffer, offset + bufLen - leftToRead);
            if (read == -1) {
                break;
            }
            leftToRead -= read;
        }

        return bufLen - leftToRead;
    }


    /**
     * transferTo reads from an explicit position and writes at the output's current position, so
     * repeated calls append in order.
     */
    public static void copyRange(FileChannel input, FileChannel output, long start, long amount) throws IOException {
        long pos = start;
        while (amount > 0) {
            long read = input.transferTo(pos, amount, output);
            pos += read;
            amount -= read;
        }
    }
}
