/*
 * Keeps one writable and one read-only SQLite connection. Each connection has its own lock and its
 * own reference count. Callers pair acquire and release: acquire opens the connection if needed
 * and adds one to its count, and release closes it when the count runs out. close does nothing, so
 * release is the only path here that closes a connection. getReadableDatabase first gets the
 * writable database, so creation and upgrade run through SQLiteOpenHelper. Only then does it open
 * a second, read-only connection to the same file.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public abstract class RefCountedDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * The counts are changed only while holding the matching lock; volatile makes them visible to
     * threads that only read them.
     */
    public volatile int readRefCount = 0;
    public volatile int writeRefCount = 0;
    public final Context context;
    public final String name;
    public final int version;
    public final SQLiteDatabase.CursorFactory cursorFactory;
    public volatile SQLiteDatabase writeDb;
    public volatile SQLiteDatabase readDb;
    public final Object writeLock = new Object();
    public final Object readLock = new Object();

    // Always opened as version 1 without a cursor factory
    public RefCountedDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, null, 1);
        this.context = context;
        this.name = name;
        this.version = 1;
        cursorFactory = null;
    }

    /**
     * The open call comes before the increment, so a failed open returns false and leaves the
     * count unchanged.
     */
    public final boolean acquire(boolean isWrite)
    {
        try
        {
            if (isWrite)
                synchronized (writeLock)
                {
                    getWritableDatabase();
                    // The write lock is already held, and getWritableDatabase locks it again; Java
                    // monitors are reentrant, so this does not deadlock.
                    ++writeRefCount;
                    return true;
                }
            else
            {
                synchronized (readLock)
                {
                    getReadableDatabase();
                    ++readRefCount;
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    // Closes the database once its last reference is released
    public final void release(boolean isWrite)
    {
        if (isWrite)
            synchronized (writeLock)
            {
                // Example: with a count of 2, one release leaves 1 and the connection stays open;
                // the next takes it to 0 and closes it. A release at count 0 goes to -1 and also
                // closes. A null or already closed connection just resets the state.
                if ((writeDb == null || !writeDb.isOpen() || --writeRefCount <= 0) ? true : false)
                {
                    writeRefCount = 0;
                    if (writeDb != null)
                        writeDb.close();
                    writeDb = null;
                }
            }
        else
            synchronized (readLock)
            {
                if ((readDb == null || !readDb.isOpen() || --readRefCount <= 0) ? true : false)
                {
                    readRefCount = 0;
                    if (readDb != null)
                        readDb.close();
                    readDb = null;
                }
            }
    }

    // Closing is handled through acquire/release
    @Deprecated
    @Override
    public void close()
    {}

    @Override
    public SQLiteDatabase getReadableDatabase()
    {
        if ((readDb == null) || !readDb.isOpen())
            synchronized (readLock)
            {
                if ((readDb == null) || !readDb.isOpen())
                {
                    try
                    {
                        // Opening the writable database creates or upgrades the file. An
                        // SQLiteException here, for example a full disk, is swallowed so the
                        // read-only open is still tried.
                        getWritableDatabase();
                    }
                    catch (SQLiteException e)
                    {}
                    String path = context.getDatabasePath(name).getPath();
                    // Flag value 1 is SQLiteDatabase.OPEN_READONLY, so this connection is opened
                    // read-only.
                    readDb = SQLiteDatabase.openDatabase(path, cursorFactory, 1);
                    // A read-only connection can't be upgraded, so a file whose stored version
                    // differs from 1 makes this method throw.
                    if (readDb.getVersion() != version)
                        throw new SQLiteException("Can't upgrade read-only database from version " + readDb.getVersion() + " to " + version + ": " + path);
                    // A fresh connection starts with a count of zero, even if callers still held
                    // references to the one it replaces.
                    readRefCount = 0;
                    onOpen(readDb);
                }
            }
        return readDb;
    }

    @Override
    public SQLiteDatabase getWritableDatabase()
    {
        // Checked once without the lock and once with it, so the common already-open path never
        // waits on the lock.
        if ((writeDb == null) || !writeDb.isOpen())
            synchronized (writeLock)
            {
                if ((writeDb == null) || !writeDb.isOpen())
                {
                    writeRefCount = 0;
                    writeDb = super.getWritableDatabase();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        writeDb.enableWriteAheadLogging();
                }
            }
        return writeDb;
    }
}
