/*
 * Backs WebFilteringDatabase with a concrete Room database: it builds the SQLite helper that
 * creates, opens and checks the three web filtering tables, tracks changes to them, wipes them,
 * and hands out a single domain DAO. createOpenHelper wraps a RoomOpenHelper delegate for schema
 * version 2 around the configured helper factory. The delegate creates all tables on a new file,
 * turns on foreign keys at every open, and after a migration compares the live schema with the
 * expected one. clearAllTables must run off the main thread, and getDomainDao builds the DAO
 * lazily under a lock.
 */
package com.calderio.webfiltering.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calderio.webfiltering.db.dao.StlWebFilteringDomainDao;
import com.calderio.webfiltering.db.dao.StlWebFilteringDomainDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class WebFilteringDatabase_Impl extends WebFilteringDatabase {
  /**
   * Volatile so the unlocked read in getDomainDao sees a fully built DAO that another thread
   * published.
   */
  private volatile StlWebFilteringDomainDao _domainDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 matches the @Database version, so opening a version 1 file runs
    // MIGRATION_1_2 and then validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each domain row points at a category through CategoryId; with NO ACTION and foreign keys
        // on, deleting a category that domains still reference fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StlWebFilteringDomain` (`FullyQualifiedDomainId` INTEGER NOT NULL, `FullyQualifiedDomainName` TEXT NOT NULL, `CategoryId` INTEGER NOT NULL, PRIMARY KEY(`FullyQualifiedDomainId`), FOREIGN KEY(`CategoryId`) REFERENCES `StlWebFilteringCategory`(`CategoryId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Only a new file gets these indices, since CREATE INDEX here has no IF NOT EXISTS;
        // validateMigration expects exactly this set, including this unique index on the primary
        // key column.
        _db.execSQL("CREATE UNIQUE INDEX `index_StlWebFilteringDomain_FullyQualifiedDomainId` ON `StlWebFilteringDomain` (`FullyQualifiedDomainId`)");
        // Domain names are unique, so inserting the same name under a second id violates this
        // index.
        _db.execSQL("CREATE UNIQUE INDEX `index_StlWebFilteringDomain_FullyQualifiedDomainName` ON `StlWebFilteringDomain` (`FullyQualifiedDomainName`)");
        _db.execSQL("CREATE  INDEX `index_StlWebFilteringDomain_CategoryId` ON `StlWebFilteringDomain` (`CategoryId`)");
        // CategoryName may be NULL; SQLite's unique index still lets several rows hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StlWebFilteringCategory` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, PRIMARY KEY(`CategoryId`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_StlWebFilteringCategory_CategoryName` ON `StlWebFilteringCategory` (`CategoryName`)");
        _db.execSQL("CREATE UNIQUE INDEX `index_StlWebFilteringCategory_CategoryId` ON `StlWebFilteringCategory` (`CategoryId`)");
        // Custom domains are keyed by name alone, with Status as a non-unique indexed integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StlWebFilteringCustomDomain` (`FullyQualifiedDomainName` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`FullyQualifiedDomainName`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_StlWebFilteringCustomDomain_FullyQualifiedDomainName` ON `StlWebFilteringCustomDomain` (`FullyQualifiedDomainName`)");
        _db.execSQL("CREATE  INDEX `index_StlWebFilteringCustomDomain_Status` ON `StlWebFilteringCustomDomain` (`Status`)");
        // Room keeps one row (id 42) holding the schema identity string and checks it when the
        // file is opened again; INSERT OR REPLACE keeps that row single.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"51cf571d8cd0729783bbfe1e0400739b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The domain table is dropped before the category table it references.
        _db.execSQL("DROP TABLE IF EXISTS `StlWebFilteringDomain`");
        _db.execSQL("DROP TABLE IF EXISTS `StlWebFilteringCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `StlWebFilteringCustomDomain`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker and callbacks run, because both work through it.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so without this the
        // CategoryId reference is never checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations; since MIGRATION_1_2 runs no statements, a version 1 file passes
      // only if its tables already match version 2.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStlWebFilteringDomain = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null flag and primary key position, where 1 is the
        // first key column and 0 means not in the key.
        _columnsStlWebFilteringDomain.put("FullyQualifiedDomainId", new TableInfo.Column("FullyQualifiedDomainId", "INTEGER", true, 1));
        _columnsStlWebFilteringDomain.put("FullyQualifiedDomainName", new TableInfo.Column("FullyQualifiedDomainName", "TEXT", true, 0));
        _columnsStlWebFilteringDomain.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStlWebFilteringDomain = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStlWebFilteringDomain.add(new TableInfo.ForeignKey("StlWebFilteringCategory", "NO ACTION", "NO ACTION", Arrays.asList("CategoryId"), Arrays.asList("CategoryId")));
        final HashSet<TableInfo.Index> _indicesStlWebFilteringDomain = new HashSet<TableInfo.Index>(3);
        _indicesStlWebFilteringDomain.add(new TableInfo.Index("index_StlWebFilteringDomain_FullyQualifiedDomainId", true, Arrays.asList("FullyQualifiedDomainId")));
        _indicesStlWebFilteringDomain.add(new TableInfo.Index("index_StlWebFilteringDomain_FullyQualifiedDomainName", true, Arrays.asList("FullyQualifiedDomainName")));
        _indicesStlWebFilteringDomain.add(new TableInfo.Index("index_StlWebFilteringDomain_CategoryId", false, Arrays.asList("CategoryId")));
        final TableInfo _infoStlWebFilteringDomain = new TableInfo("StlWebFilteringDomain", _columnsStlWebFilteringDomain, _foreignKeysStlWebFilteringDomain, _indicesStlWebFilteringDomain);
        // TableInfo.read loads the live table's columns, foreign keys and indices for comparison.
        final TableInfo _existingStlWebFilteringDomain = TableInfo.read(_db, "StlWebFilteringDomain");
        // Any difference, such as a missing CategoryId index, throws IllegalStateException naming
        // the entity and printing both schemas.
        if (! _infoStlWebFilteringDomain.equals(_existingStlWebFilteringDomain)) {
          throw new IllegalStateException("Migration didn't properly handle StlWebFilteringDomain(com.calderio.webfiltering.db.entities.StlWebFilteringDomainEntity).\n"
                  + " Expected:\n" + _infoStlWebFilteringDomain + "\n"
                  + " Found:\n" + _existingStlWebFilteringDomain);
        }
        final HashMap<String, TableInfo.Column> _columnsStlWebFilteringCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsStlWebFilteringCategory.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1));
        // Not-null is false here, matching the nullable CategoryName in createAllTables.
        _columnsStlWebFilteringCategory.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStlWebFilteringCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStlWebFilteringCategory = new HashSet<TableInfo.Index>(2);
        _indicesStlWebFilteringCategory.add(new TableInfo.Index("index_StlWebFilteringCategory_CategoryName", true, Arrays.asList("CategoryName")));
        _indicesStlWebFilteringCategory.add(new TableInfo.Index("index_StlWebFilteringCategory_CategoryId", true, Arrays.asList("CategoryId")));
        final TableInfo _infoStlWebFilteringCategory = new TableInfo("StlWebFilteringCategory", _columnsStlWebFilteringCategory, _foreignKeysStlWebFilteringCategory, _indicesStlWebFilteringCategory);
        final TableInfo _existingStlWebFilteringCategory = TableInfo.read(_db, "StlWebFilteringCategory");
        if (! _infoStlWebFilteringCategory.equals(_existingStlWebFilteringCategory)) {
          throw new IllegalStateException("Migration didn't properly handle StlWebFilteringCategory(com.calderio.webfiltering.db.entities.StlWebFilteringCategoryEntity).\n"
                  + " Expected:\n" + _infoStlWebFilteringCategory + "\n"
                  + " Found:\n" + _existingStlWebFilteringCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsStlWebFilteringCustomDomain = new HashMap<String, TableInfo.Column>(2);
        _columnsStlWebFilteringCustomDomain.put("FullyQualifiedDomainName", new TableInfo.Column("FullyQualifiedDomainName", "TEXT", true, 1));
        _columnsStlWebFilteringCustomDomain.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStlWebFilteringCustomDomain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStlWebFilteringCustomDomain = new HashSet<TableInfo.Index>(2);
        _indicesStlWebFilteringCustomDomain.add(new TableInfo.Index("index_StlWebFilteringCustomDomain_FullyQualifiedDomainName", true, Arrays.asList("FullyQualifiedDomainName")));
        _indicesStlWebFilteringCustomDomain.add(new TableInfo.Index("index_StlWebFilteringCustomDomain_Status", false, Arrays.asList("Status")));
        final TableInfo _infoStlWebFilteringCustomDomain = new TableInfo("StlWebFilteringCustomDomain", _columnsStlWebFilteringCustomDomain, _foreignKeysStlWebFilteringCustomDomain, _indicesStlWebFilteringCustomDomain);
        final TableInfo _existingStlWebFilteringCustomDomain = TableInfo.read(_db, "StlWebFilteringCustomDomain");
        if (! _infoStlWebFilteringCustomDomain.equals(_existingStlWebFilteringCustomDomain)) {
          throw new IllegalStateException("Migration didn't properly handle StlWebFilteringCustomDomain(com.calderio.webfiltering.db.entities.StlWebFilteringCustomDomainEntity).\n"
                  + " Expected:\n" + _infoStlWebFilteringCustomDomain + "\n"
                  + " Found:\n" + _existingStlWebFilteringCustomDomain);
        }
      }
    }, "51cf571d8cd0729783bbfe1e0400739b", "aab3a5a1a4777011eba709b897dfc055");
    // The file name comes from the configuration, which is WEBFILTERING_DB_NAME as passed to
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables for change notifications on them to reach
    // observers.
    return new InvalidationTracker(this, "StlWebFilteringDomain","StlWebFilteringCategory","StlWebFilteringCustomDomain");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral lasts only for this transaction, so violations count only at commit, when all
        // three tables are already empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Domains go before categories, so no row still references a deleted category.
      _db.execSQL("DELETE FROM `StlWebFilteringDomain`");
      _db.execSQL("DELETE FROM `StlWebFilteringCategory`");
      _db.execSQL("DELETE FROM `StlWebFilteringCustomDomain`");
      super.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls back, so a failed delete leaves every table
      // unchanged.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint copies the write-ahead log back into the main file, and the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when none is open, for example not when
      // the caller holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StlWebFilteringDomainDao getDomainDao() {
    // Fast path without locking; the lock and second null check make sure only one DAO is ever
    // built.
    if (_domainDao != null) {
      return _domainDao;
    } else {
      synchronized(this) {
        if(_domainDao == null) {
          _domainDao = new StlWebFilteringDomainDao_Impl(this);
        }
        return _domainDao;
      }
    }
  }
}
