/*
 * Pairs a start index and length with an abstract bind step that subclasses run against a SQLite
 * database.
 */
package app.layout;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BindingSpec {
    public BindingSpec(int startIndex, int length) {
        this.startIndex = startIndex;
        this.length = length;
    }

    public final int startIndex;
    public final int length;

    public abstract void bind(SupportSQLiteDatabase source);
}
