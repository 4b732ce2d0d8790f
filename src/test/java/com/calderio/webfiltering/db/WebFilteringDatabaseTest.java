package com.calderio.webfiltering.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calderio.webfiltering.db.dao.StlWebFilteringDomainDao;
import com.calderio.webfiltering.db.entities.StlWebFilteringDomainEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebFilteringDatabaseTest {

  /** Room refuses queries on the main thread; the controller queries from its own thread. */
  private static <T> T inBackground(Callable<T> call) throws Exception {
    // A new thread per call, shut down after the result; get() wraps a failed query in an
    // ExecutionException.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      return executor.submit(call).get();
    } finally {
      executor.shutdown();
    }
  }

  @Test
  public void reopensTheFileAndFindsTheDomainByName() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The same file name that getDatabase opens; rows go in by plain SQL, so only the table layout
    // matters.
    WebFilteringDatabase built = Room.databaseBuilder(context, WebFilteringDatabase.class,
        "stl-web-filtering-database.db").build();
    SupportSQLiteDatabase sql = built.getOpenHelper().getWritableDatabase();
    sql.execSQL("INSERT INTO StlWebFilteringCategory (CategoryId, CategoryName) VALUES (?, ?)",
        new Object[] {7, "gambling"});
    sql.execSQL("INSERT INTO StlWebFilteringDomain (FullyQualifiedDomainId, FullyQualifiedDomainName,"
        + " CategoryId) VALUES (?, ?, ?)", new Object[] {1, "casino.example", 7});
    // Closed so that the second open reads the file from disk.
    built.close();

    // The app opens the file that is now on disk, which passes Room's identity check.
    final StlWebFilteringDomainDao dao = WebFilteringDatabase.getDatabase(context).getDomainDao();
    assertEquals(7, inBackground(() -> dao.findByFqdn("casino.example")).getCategory());
    // An unknown name gives null rather than an exception.
    assertNull(inBackground(() -> dao.findByFqdn("library.example")));
  }
}
