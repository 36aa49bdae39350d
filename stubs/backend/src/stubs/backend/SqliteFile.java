/*
 * Stand-in for the app's backend (the real server can't be had here): writes a small SQLite 3
 * database file, the format the app's database packs come in, with no library: each table and each
 * index on one leaf page of 64 KiB (enough for the stand-in's few records), rows given in rowid
 * order. Enough for the drug pack DrugEndpoints makes.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SqliteFile {

    private static final int PAGE = 65536;

    /** One table: its CREATE statement, the rowid alias column (or -1) and its rows. */
    static final class Table {
        final String name;
        final String sql;
        final int rowidColumn;
        final List<Object[]> rows = new ArrayList<>();
        /** Column of a text primary key that gets sqlite_autoindex_<name>_1, or -1. */
        int indexedColumn = -1;

        Table(String name, String sql, int rowidColumn) {
            this.name = name;
            this.sql = sql;
            this.rowidColumn = rowidColumn;
        }
    }

    private final List<Table> tables = new ArrayList<>();
    private final int userVersion;

    SqliteFile(int userVersion) {
        this.userVersion = userVersion;
    }

    Table table(String name, String sql, int rowidColumn) {
        Table t = new Table(name, sql, rowidColumn);
        tables.add(t);
        return t;
    }

    byte[] bytes() {
        List<byte[]> pages = new ArrayList<>();
        List<Object[]> schema = new ArrayList<>();
        pages.add(null); // page 1: the schema, written last
        for (Table t : tables) {
            List<byte[]> cells = new ArrayList<>();
            long rowid = 0;
            List<Object[]> index = new ArrayList<>();
            for (Object[] row : t.rows) {
                Object[] stored = row.clone();
                rowid = t.rowidColumn >= 0 ? ((Number) row[t.rowidColumn]).longValue() : rowid + 1;
                if (t.rowidColumn >= 0) stored[t.rowidColumn] = null;
                cells.add(tableCell(rowid, record(stored)));
                if (t.indexedColumn >= 0) index.add(new Object[] {row[t.indexedColumn], rowid});
            }
            pages.add(leaf(0x0D, cells, 0));
            schema.add(new Object[] {"table", t.name, t.name, (long) pages.size(), t.sql});
            if (t.indexedColumn >= 0) {
                index.sort((a, b) -> Arrays.compare(utf8((String) a[0]), utf8((String) b[0])));
                List<byte[]> keys = new ArrayList<>();
                for (Object[] k : index) keys.add(indexCell(record(k)));
                pages.add(leaf(0x0A, keys, 0));
                String name = "sqlite_autoindex_" + t.name + "_1";
                schema.add(new Object[] {"index", name, t.name, (long) pages.size(), null});
            }
        }
        List<byte[]> schemaCells = new ArrayList<>();
        for (int i = 0; i < schema.size(); i++) schemaCells.add(tableCell(i + 1, record(schema.get(i))));
        byte[] first = leaf(0x0D, schemaCells, 100);
        ByteBuffer h = ByteBuffer.wrap(first);
        h.put("SQLite format 3\0".getBytes(StandardCharsets.US_ASCII));
        h.putShort((short) 1); // 1 means 65536
        h.put((byte) 1).put((byte) 1).put((byte) 0).put((byte) 64).put((byte) 32).put((byte) 32);
        h.putInt(1); // change counter
        h.putInt(pages.size());
        h.putInt(0).putInt(0); // no free pages
        h.putInt(1); // schema cookie
        h.putInt(4); // schema format
        h.putInt(0).putInt(0);
        h.putInt(1); // UTF-8
        h.putInt(userVersion);
        h.position(92);
        h.putInt(1); // version-valid-for = change counter
        h.putInt(3040001);
        pages.set(0, first);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : pages) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    /** A leaf b-tree page of kind (0x0D table, 0x0A index) whose header starts at offset. */
    private static byte[] leaf(int kind, List<byte[]> cells, int offset) {
        byte[] page = new byte[PAGE];
        int end = PAGE;
        int pointer = offset + 8;
        for (byte[] cell : cells) {
            end -= cell.length;
            if (end < pointer + 2) throw new IllegalStateException("the records don't fit on one page");
            System.arraycopy(cell, 0, page, end, cell.length);
            page[pointer++] = (byte) (end >> 8);
            page[pointer++] = (byte) end;
        }
        page[offset] = (byte) kind;
        page[offset + 3] = (byte) (cells.size() >> 8);
        page[offset + 4] = (byte) cells.size();
        int start = end == PAGE ? 0 : end;
        page[offset + 5] = (byte) (start >> 8);
        page[offset + 6] = (byte) start;
        return page;
    }

    private static byte[] tableCell(long rowid, byte[] payload) {
        if (payload.length > PAGE - 35) throw new IllegalStateException("record too long");
        return concat(varint(payload.length), varint(rowid), payload);
    }

    private static byte[] indexCell(byte[] payload) {
        if (payload.length > (PAGE - 12) * 64 / 255 - 23) throw new IllegalStateException("key too long");
        return concat(varint(payload.length), payload);
    }

    /** The record format: a header of serial types, then the values (text, integers, nulls). */
    private static byte[] record(Object[] values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object v : values) {
            if (v == null) {
                types.writeBytes(varint(0));
            } else if (v instanceof Number) {
                long n = ((Number) v).longValue();
                if (n == 0 || n == 1) {
                    types.writeBytes(varint(8 + n));
                } else {
                    types.writeBytes(varint(6));
                    body.writeBytes(ByteBuffer.allocate(8).putLong(n).array());
                }
            } else {
                byte[] text = utf8(v.toString());
                types.writeBytes(varint(13 + 2L * text.length));
                body.writeBytes(text);
            }
        }
        int size = types.size() + 1;
        if (varint(size).length > 1) size = types.size() + varint(types.size() + 2).length;
        return concat(varint(size), types.toByteArray(), body.toByteArray());
    }

    /** SQLite's big-endian varint (values below 2^56 here). */
    static byte[] varint(long v) {
        byte[] groups = new byte[9];
        int n = 0;
        do {
            groups[n++] = (byte) (v & 0x7F);
            v >>>= 7;
        } while (v != 0);
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) out[i] = (byte) (groups[n - 1 - i] | (i < n - 1 ? 0x80 : 0));
        return out;
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
