/*
 * Stand-in for the app's backend (the real server can't be had here): writes a small SQLite
 * database file (file format 3, one 4096-byte page per table or index, UTF-8) for the database
 * packs the app downloads and opens with Room. Each table's rows must fit in its one page.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

final class SqliteFile {

    private static final int PAGE = 4096;

    /** A table (or an index, when index is true) and the rows it holds, by rowid. */
    static final class Table {
        final String name;
        final String sql;
        final boolean index;
        final String onTable;
        final TreeMap<Long, Object[]> rows = new TreeMap<>();
        /** An index's entries: the indexed values followed by the rowid, in key order. */
        final List<Object[]> keys = new ArrayList<>();

        Table(String name, String sql) {
            this(name, sql, false, name);
        }

        Table(String name, String sql, boolean index, String onTable) {
            this.name = name;
            this.sql = sql;
            this.index = index;
            this.onTable = onTable;
        }
    }

    private final List<Table> tables = new ArrayList<>();
    private final int userVersion;

    SqliteFile(int userVersion) {
        this.userVersion = userVersion;
    }

    Table add(Table t) {
        tables.add(t);
        return t;
    }

    byte[] bytes() {
        int pages = 1 + tables.size();
        byte[] file = new byte[PAGE * pages];
        List<byte[]> master = new ArrayList<>();
        for (int i = 0; i < tables.size(); i++) {
            Table t = tables.get(i);
            master.add(tableCell(i + 1, record(t.index ? "index" : "table", t.name, t.onTable, (long) (i + 2), t.sql)));
            List<byte[]> cells = new ArrayList<>();
            if (t.index) {
                List<Object[]> keys = new ArrayList<>(t.keys);
                keys.sort((a, b) -> compareText(String.valueOf(a[0]), String.valueOf(b[0])));
                for (Object[] k : keys) {
                    byte[] payload = record(k);
                    cells.add(concat(varint(payload.length), payload));
                }
            } else {
                for (var row : t.rows.entrySet()) cells.add(tableCell(row.getKey(), record(row.getValue())));
            }
            writePage(file, (i + 1) * PAGE, 0, t.index ? 0x0A : 0x0D, cells);
        }
        writePage(file, 0, 100, 0x0D, master);
        byte[] magic = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(magic, 0, file, 0, 16);
        putInt(file, 16, PAGE, 2);
        file[18] = 1;
        file[19] = 1;
        file[21] = 64;
        file[22] = 32;
        file[23] = 32;
        putInt(file, 24, 1, 4);
        putInt(file, 28, pages, 4);
        putInt(file, 40, 1, 4);
        putInt(file, 44, 4, 4);
        putInt(file, 56, 1, 4);
        putInt(file, 60, userVersion, 4);
        putInt(file, 92, 1, 4);
        putInt(file, 96, 3045000, 4);
        return file;
    }

    private static int compareText(String a, String b) {
        return Arrays.compareUnsigned(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    /** A b-tree leaf page at offset (its header after skip bytes): cells packed at the page's end. */
    private static void writePage(byte[] file, int offset, int skip, int kind, List<byte[]> cells) {
        int end = PAGE;
        int header = offset + skip;
        file[header] = (byte) kind;
        putInt(file, header + 3, cells.size(), 2);
        int pointer = header + 8;
        for (byte[] cell : cells) {
            end -= cell.length;
            if (end < pointer - offset + 2) throw new IllegalStateException("a pack table outgrew its page");
            System.arraycopy(cell, 0, file, offset + end, cell.length);
            putInt(file, pointer, end, 2);
            pointer += 2;
        }
        putInt(file, header + 5, end == PAGE ? 0 : end, 2);
    }

    private static byte[] tableCell(long rowid, byte[] payload) {
        return concat(varint(payload.length), varint(rowid), payload);
    }

    /** A record: its header (size, serial types) and its values; a Long rowid alias stays null. */
    private static byte[] record(Object... values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object v : values) {
            if (v == null) {
                types.writeBytes(varint(0));
            } else if (v instanceof Number) {
                long n = ((Number) v).longValue();
                types.writeBytes(varint(6));
                byte[] b = new byte[8];
                for (int i = 0; i < 8; i++) b[i] = (byte) (n >>> (56 - 8 * i));
                body.writeBytes(b);
            } else {
                byte[] text = v.toString().getBytes(StandardCharsets.UTF_8);
                types.writeBytes(varint(text.length * 2L + 13));
                body.writeBytes(text);
            }
        }
        byte[] t = types.toByteArray();
        int size = t.length + 1 < 128 ? t.length + 1 : t.length + 2;
        return concat(varint(size), t, body.toByteArray());
    }

    /** SQLite's big-endian varint: 7 bits a byte, the high bit set on all but the last. */
    static byte[] varint(long v) {
        if (v < 0 || v > 0x00FFFFFFFFFFFFFFL) throw new IllegalArgumentException("varint " + v);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n = 0;
        byte[] tmp = new byte[9];
        do {
            tmp[n++] = (byte) (v & 0x7F);
            v >>>= 7;
        } while (v != 0);
        for (int i = n - 1; i >= 0; i--) out.write(i == 0 ? tmp[i] : (tmp[i] | 0x80));
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private static void putInt(byte[] b, int at, long value, int size) {
        for (int i = 0; i < size; i++) b[at + i] = (byte) (value >>> (8 * (size - 1 - i)));
    }
}
