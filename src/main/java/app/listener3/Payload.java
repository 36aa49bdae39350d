/*
 * Plain carrier for a list of items, a title and a Room query callback.
 */
package app.listener3;

import androidx.room.RoomDatabase;

import java.util.List;

public final class Payload {
    public List<Object> items;
    public String title;
    public RoomDatabase.QueryCallback callback;
}
