/*
 * Stand-in for the app's backend (the real server can't be had here): builds a small SQLite
 * database file, the format the app's database packs come in, through SQLite itself (the
 * sqlite-jdbc driver): the tables' CREATE statements, their rows and the user_version.
 */
package stubs.backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SqliteFile {

    /** One table: its CREATE statement and its rows, each value in the table's column order. */
    static final class Table {
        final String name;
        final String sql;
        final List<Object[]> rows = new ArrayList<>();

        Table(String name, String sql) {
            this.name = name;
            this.sql = sql;
        }
    }

    private final List<Table> tables = new ArrayList<>();
    private final int userVersion;

    SqliteFile(int userVersion) {
        this.userVersion = userVersion;
    }

    Table table(String name, String sql) {
        Table t = new Table(name, sql);
        tables.add(t);
        return t;
    }

    /** The database file's bytes. */
    byte[] bytes() throws IOException {
        Path file = Files.createTempFile("pack", ".db");
        try {
            try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file);
                 Statement st = db.createStatement()) {
                db.setAutoCommit(false);
                st.executeUpdate("PRAGMA user_version = " + userVersion);
                for (Table t : tables) {
                    st.executeUpdate(t.sql);
                    if (t.rows.isEmpty()) continue;
                    String marks = String.join(",", Collections.nCopies(t.rows.get(0).length, "?"));
                    try (PreparedStatement insert = db.prepareStatement("INSERT INTO `" + t.name + "` VALUES (" + marks + ")")) {
                        for (Object[] row : t.rows) {
                            for (int i = 0; i < row.length; i++) insert.setObject(i + 1, row[i]);
                            insert.executeUpdate();
                        }
                    }
                }
                db.commit();
            } catch (SQLException e) {
                throw new IOException("pack database: " + e.getMessage(), e);
            }
            return Files.readAllBytes(file);
        } finally {
            Files.deleteIfExists(file);
        }
    }
}
