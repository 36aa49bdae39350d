package app.listener3;

import java.util.List;

/**
 * All fields are public and set by the caller. Each starts null.
 */
public final class Payload implements sqlite.SqlStatement {
    public List<Object> items;
    public String title;
    public AppDatabaseBase.Callback callback;
}
