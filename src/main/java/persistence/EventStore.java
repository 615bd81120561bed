/*
 * The event store on SQLite: events per backend and priority, their metadata rows (deleted with
 * their event), and the count of dropped events per log source and reason. Creates its tables
 * when missing.
 */
package persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.oblanex.extraction.Event;
import metrics.DropReason;
import transport.BasicTransportContext;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventStore {
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority TEXT, payload TEXT)");
        database.setForeignKeyConstraintsEnabled(true);
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER REFERENCES events(_id) ON DELETE CASCADE, name TEXT, value TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS dropped_events (log_source TEXT, reason TEXT, count INTEGER, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The events stored for the context's backend and priority, oldest first, at most limit. */
    public ArrayList<StoredEvent> loadEvents(SQLiteDatabase database, BasicTransportContext context, int limit) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        Cursor cursor = database.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ?",
                new String[]{context.backendName, context.priority.name()}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new StoredEvent(cursor.getLong(0), context, new Event(cursor.getString(1), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** The ids of the stored events as an SQL list, e.g. "(4,7,9)". */
    public static String toInClause(Iterable<StoredEvent> events) {
        StringBuilder clause = new StringBuilder("(");
        for (StoredEvent event : events) {
            clause.append(clause.length() > 1 ? "," : "").append(event.id);
        }
        return clause.append(')').toString();
    }

    /** Adds count to the dropped events of that log source and reason. */
    public void recordDropped(int count, DropReason reason, String logSource) {
        ContentValues row = new ContentValues();
        row.put("log_source", logSource);
        row.put("reason", reason.name());
        row.put("count", 0);
        database.insertWithOnConflict("dropped_events", null, row, SQLiteDatabase.CONFLICT_IGNORE);
        database.execSQL("UPDATE dropped_events SET count = count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, logSource, reason.name()});
    }
}
