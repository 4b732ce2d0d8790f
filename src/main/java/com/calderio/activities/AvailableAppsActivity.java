package com.calderio.activities;

import android.app.ListActivity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.event.AppEvent;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.handlers.LimitHandler;
import com.calderio.services.limiter.handlers.LimitHandlerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The launchable apps that no limit, schedule or bedtime blocks right now; a tap opens the app.
 */
public class AvailableAppsActivity extends ListActivity {

  private static final TaggedLogger LOG = TaggedLogger.forTag("AvailableAppsActivity");
  private AndroidSystem androidSystem;
  private ArrayAdapter<App> adapter;

  /** One app; the list shows its label. */
  private static class App {
    final String packageName;
    final String label;

    App(String packageName, String label) {
      this.packageName = packageName;
      this.label = label;
    }

    /**
     * ArrayAdapter shows each item's toString, so the row shows the label.
     */
    @Override
    public String toString() {
      return label;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    androidSystem = AndroidSystemProvider.get(this);
    setTitle(R.string.available_apps);
    // Empty until the task in onResume delivers the list.
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    setListAdapter(adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Asking the limit chain reads the preferences and the session store: off the main thread.
    new AsyncTask<Context, Void, List<App>>() {
      @Override
      protected List<App> doInBackground(Context... contexts) {
        LimitHandler handler = LimitHandlerFactory.getHandler(contexts[0]);
        // One instant for every app, so all of them are judged at the same time.
        long now = System.currentTimeMillis();
        List<App> available = new ArrayList<>();
        handler.isActive();
        for (String packageName : androidSystem.getTopLevelAppPackageNames(false)) {
          try {
            // A blocked app is signalled by BaseLimiterException; a normal return means the app is
            // available.
            handler.isBlocked(new AppEvent(packageName, null, now));
            // The label is read inside the try, so an app whose name cannot be read is logged and
            // left out.
            available.add(new App(packageName, androidSystem.getAppNameForPackage(packageName)));
          } catch (BaseLimiterException blocked) {
            // Blocked now: not listed.
          } catch (Exception e) {
            // Any other failure leaves only this app out; the loop goes on.
            LOG.warnWithThrowable("Problem checking " + packageName, e);
          }
        }
        return available;
      }

      @Override
      protected void onPostExecute(List<App> available) {
        // Runs on the main thread; each resume replaces the whole list.
        adapter.clear();
        adapter.addAll(available);
      }
    }.execute(getApplicationContext());
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    String packageName = adapter.getItem(position).packageName;
    try {
      // A launch that fails, e.g. for an app removed since the list was built, is only logged.
      startActivity(androidSystem.getLaunchIntentForPackagename(packageName));
    } catch (Exception e) {
      LOG.warnWithThrowable("Problem launching " + packageName, e);
    }
  }
}
