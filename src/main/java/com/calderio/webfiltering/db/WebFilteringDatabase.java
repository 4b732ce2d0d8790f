package com.calderio.webfiltering.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calderio.logging.TaggedLogger;
import com.calderio.webfiltering.db.dao.StlWebFilteringDomainDao;
import com.calderio.webfiltering.db.entities.StlWebFilteringCategoryEntity;
import com.calderio.webfiltering.db.entities.StlWebFilteringCustomDomainEntity;
import com.calderio.webfiltering.db.entities.StlWebFilteringDomainEntity;

import java.io.File;

/**
 * This is a database for information on all domains which should be known by the web filtering service.
 *
 * Schema:
 * - See {@link StlWebFilteringDomainEntity}
 * - See {@link StlWebFilteringCategoryEntity}
 * - See {@link StlWebFilteringCustomDomainEntity}
 */
@Database(entities = {StlWebFilteringDomainEntity.class, StlWebFilteringCategoryEntity.class,
        StlWebFilteringCustomDomainEntity.class}, version = 2)
public abstract class WebFilteringDatabase extends RoomDatabase {

    /**
     * Name of the database instance object.
     */
    public final static String WEBFILTERING_DB_NAME = "stl-web-filtering-database.db";

    /**
     * Logging instance.
     */
    private static final TaggedLogger logger = TaggedLogger.forTag("STLWF#DB");

    /*** Migration from 1 to 2; performs no statements. */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // The schema is unchanged between versions 1 and 2, so Room only has to update the stored
        // version and validate the tables.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    /**
     * Instance of this database.
     */
    private static WebFilteringDatabase instance;

    /*** DAO for domain operations. */
    public abstract StlWebFilteringDomainDao getDomainDao();

    // Callers hold the class lock, so at most one builder runs at a time.
    private static WebFilteringDatabase createDatabase(Context context) {
        logger.debug("Create a RoomDatabase for a persistent database. This instance shall be reused for the" +
                " whole lifetime of the app.");
        return Room.databaseBuilder(context, WebFilteringDatabase.class, WEBFILTERING_DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    // Only clears the reference; an open Room instance is not closed here.
    public static synchronized void resetInstance() {
        instance = null;
    }

    public static boolean databaseExists(Context context) {
        File databaseFile = context.getApplicationContext().getDatabasePath(WEBFILTERING_DB_NAME);
        return databaseFile.exists();
    }

    // Returns null whenever no database file exists, because a missing file is never created here;
    // callers must handle null.
    public static WebFilteringDatabase getDatabase(Context context) {
        synchronized (WebFilteringDatabase.class) {
            try {
                // A missing file means any cached instance points at a deleted database, so the
                // instance is dropped before the check below.
                if (!databaseExists(context)) {
                    deleteDatabase(context);
                    resetInstance();
                }

                // The instance is built from the application context so it does not hold on to an
                // activity.
                if (instance == null && databaseExists(context)) {
                    instance = createDatabase(context.getApplicationContext());
                }
            } catch (Exception e) {
                logger.errorWithThrowable("Exception detected, purging web filtering database!", e);
                deleteDatabase(context);
                resetInstance();
            }
        }
        return instance;
    }

    /**
     * Deletes the full WebFiltering database file.
     *
     * Note: Ensure the database has been closed before removing db files.
     *
     * @param context App context.
     * @return True on success. False otherwise.
     */
    public static boolean deleteDatabase(Context context) {
        File databaseFile = context.getApplicationContext().getDatabasePath(WEBFILTERING_DB_NAME);
        // False both when the file is already absent and when deletion fails.
        return databaseFile.exists() && databaseFile.delete();
    }
}
