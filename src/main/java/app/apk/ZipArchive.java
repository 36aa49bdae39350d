/*
 * Pairs a parsed APK signing block with its end-of-central-directory record; the block is null
 * when the archive has none. A comment goes into one of the two: it becomes a signing-block entry
 * under VALUE_COMMENT when a block exists, and otherwise it goes into the EOCD comment field.
 * clone builds a new entry list and a new EOCD object, so adding or removing entries does not
 * touch the source archive.
 */
package app.apk;

import java.util.Iterator;
import java.util.List;

/**
 * 压缩包内容
 */
public class ZipArchive implements Cloneable{

    public final SigningBlock signingBlock;
    public final EndOfCentralDir eocd;

    public ZipArchive(SigningBlock signingBlock, EndOfCentralDir eocd) {
        this.eocd = eocd;
        this.signingBlock = signingBlock;
    }


    /**
     * 设置压缩包注释
     *
     * @param comment 注释数据，为 null 时删除注释
     */
    public void setComment(byte[] comment) {
        if (signingBlock != null) {
            if (comment == null) {
                // Walks the whole list, so every entry with the comment id is removed, not just
                // the first one.
                Iterator<Pair2<Integer, SigningBlock.Payload>> iterator = signingBlock.entries.iterator();
                while (iterator.hasNext()) {
                    Pair2<Integer, SigningBlock.Payload> pair = iterator.next();
                    if (pair.key == SigningBlock.VALUE_COMMENT) {
                        iterator.remove();
                    }
                }
            } else {
                // put replaces the first entry with this id or appends one, wrapping the bytes in
                // a length-and-id header.
                signingBlock.put(SigningBlock.VALUE_COMMENT, comment);
            }
        } else {
            // With no signing block, null and empty both become the shared EMPTY array, so the
            // EOCD comment is never null.
            if (comment == null || comment.length == 0)
                eocd.comment = EndOfCentralDir.EMPTY;
            else
                eocd.comment = comment;
        }
    }

    /**
     * 获取压缩包注释
     *
     * @return 注释数据
     */
    public byte[] getComment() {
        if (signingBlock != null) {
            for (Pair2<Integer, SigningBlock.Payload> pair : (List<Pair2<Integer, SigningBlock.Payload>>) signingBlock.entries) {
                if (pair.key == SigningBlock.VALUE_COMMENT) {
                    // Stored entry data starts with an 8-byte length and a 4-byte id, so skipping
                    // 12 bytes returns the raw comment; for example, a 5-byte comment is stored as
                    // 17 bytes and comes back as 5.
                    byte[] r = pair.value.data;
                    int len = r.length - 12;
                    byte[] arr = new byte[len];
                    System.arraycopy(r, 12, arr, 0, len);
                    return arr;
                }
            }
        } else {
            return eocd.comment;
        }
        // Reached only when a signing block exists but has no comment entry.
        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ZipArchive(
                signingBlock == null ? null : signingBlock.copy(),
                eocd.copy()
        );
    }
}
