/*
 * Opens the work store as SQLite version 1, creates all seven tables on first open and hands out
 * one WorkSpecDao and one WorkProgressDao built over itself. Transactions always go through the
 * writable database. runInTransaction wraps a body so that it commits only when the body returns
 * normally and always ends the transaction.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The work store: specs, their dependencies, tags, names and progress.
 */
public final class WorkDatabase extends SQLiteOpenHelper {
    /**
     * Both DAOs are created once with this helper, so every caller of workSpecDao or progressDao
     * shares the same instances.
     */
    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);
    private final WorkProgressDao workProgressDao = new WorkProgressDao(this);

    public WorkDatabase(Context context) {
        super(context, "androidx.work.workdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables keyed on work_spec_id alone, workspec and WorkProgress, hold one row per work;
        // the pair keys of dependency, worktag, workname and SystemIdInfo allow many rows per work
        // but never the same pair twice.
        db.execSQL("CREATE TABLE workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL, worker_class_name TEXT NOT NULL, input BLOB NOT NULL, output BLOB NOT NULL, interval_duration INTEGER NOT NULL, last_enqueue_time INTEGER NOT NULL, schedule_requested_at INTEGER NOT NULL, generation INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY(work_spec_id, prerequisite_id))");
        db.execSQL("CREATE TABLE worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
        db.execSQL("CREATE TABLE workname (name TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(name, work_spec_id))");
        db.execSQL("CREATE TABLE WorkProgress (work_spec_id TEXT NOT NULL PRIMARY KEY, progress BLOB NOT NULL)");
        db.execSQL("CREATE TABLE Preference (key TEXT NOT NULL PRIMARY KEY, long_value INTEGER)");
        db.execSQL("CREATE TABLE SystemIdInfo (work_spec_id TEXT NOT NULL, generation INTEGER NOT NULL, system_id INTEGER NOT NULL, PRIMARY KEY(work_spec_id, generation))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The helpers must be called as begin, then setTransactionSuccessful if the work succeeded,
     * then end; ending without the success mark rolls back everything written since begin.
     */
    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public WorkProgressDao progressDao() {
        return workProgressDao;
    }

    public void runInTransaction(Runnable body) {
        // Executors.callable turns the Runnable into a Callable that returns null, so both
        // overloads share one commit and rollback path.
        runInTransaction(Executors.callable(body));
    }

    /**
     * Returns whatever the body returns. The success mark is set only after call returns, so any
     * throw skips it, and the endTransaction in finally then rolls the writes back.
     */
    public <V> V runInTransaction(Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            // Unchecked exceptions are rethrown unchanged, while the next clause wraps checked
            // ones in RuntimeException, so the method needs no throws clause.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            endTransaction();
        }
    }
}
