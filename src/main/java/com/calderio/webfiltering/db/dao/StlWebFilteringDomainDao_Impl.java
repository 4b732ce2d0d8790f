package com.calderio.webfiltering.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.calderio.webfiltering.db.entities.StlWebFilteringDomainEntity;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unchecked")
public final class StlWebFilteringDomainDao_Impl implements StlWebFilteringDomainDao {
  private final RoomDatabase __db;

  public StlWebFilteringDomainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public StlWebFilteringDomainEntity findByFqdn(final String fqdn) {
    final String _sql = "SELECT * FROM StlWebFilteringDomain WHERE FullyQualifiedDomainName = ? LIMIT 1";
    // One bind slot for the single placeholder; the statement goes back to its pool in the
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, which equals no row, so the lookup then returns null.
    if (fqdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fqdn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so a renamed column throws here instead of reading the wrong
      // value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "FullyQualifiedDomainId");
      final int _cursorIndexOfFqdn = CursorUtil.getColumnIndexOrThrow(_cursor, "FullyQualifiedDomainName");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final StlWebFilteringDomainEntity _result;
      // LIMIT 1 and the unique name index mean there is at most one row to read.
      if(_cursor.moveToFirst()) {
        _result = new StlWebFilteringDomainEntity();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.fqdn = _cursor.getString(_cursorIndexOfFqdn);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are freed on every path, including a lookup that throws.
      _cursor.close();
      _statement.release();
    }
  }
}
