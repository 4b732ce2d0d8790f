package com.calderio.activities.tasks;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appspot.screentimelabs.screentime.model.Task;
import com.appspot.screentimelabs.screentime.model.TaskCollection;
import com.calderio.R;
import com.calderio.activities.MenuActionHandler;
import com.calderio.domain.time.ClockFactory;
import com.calderio.endpoints.EndpointFactory;
import com.calderio.logging.TaggedLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tasks that the parent set for this child. A task that is available starts TaskActivity,
 * where the child asks for its bonus time; one done recently says when it is available again.
 */
public class TaskListActivity extends Activity {

  static private final TaggedLogger logger = TaggedLogger.forTag("TaskListActivity");

  private MenuActionHandler optionsMenuHandler;
  private ProgressBar loadingProgress;
  private TextView messageText;
  private TaskAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar ab = getActionBar();
    if (ab != null) {
      ab.setLogo(R.drawable.actionbar_tasks);
      ab.setDisplayShowCustomEnabled(false);
      ab.setDisplayShowHomeEnabled(true);
      ab.setDisplayUseLogoEnabled(true);
    }
    optionsMenuHandler = new MenuActionHandler(this);

    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    loadingProgress = new ProgressBar(this);
    messageText = new TextView(this);
    messageText.setPadding(32, 32, 32, 32);
    messageText.setVisibility(View.GONE);
    ListView list = new ListView(this);
    adapter = new TaskAdapter();
    list.setAdapter(adapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openTask(adapter.getItem(position));
      }
    });
    layout.addView(loadingProgress);
    layout.addView(messageText);
    layout.addView(list);
    setContentView(layout);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Loaded on each return, so that a task just done shows when it is available again.
    new LoadTasksTask().execute();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.task, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return optionsMenuHandler.handleMenuItem(item);
  }

  private void openTask(Task task) {
    Intent intent = new Intent(this, TaskActivity.class);
    intent.putExtra("guid", task.getGuid());
    intent.putExtra("description", task.getName());
    intent.putExtra("minutes", task.getMinutes() == null ? 0 : task.getMinutes().intValue());
    startActivity(intent);
  }

  private boolean isAvailable(Task task) {
    return task.getNextAvailableAt() == null
        || task.getNextAvailableAt() <= ClockFactory.getInstance(this).nowMillis();
  }

  /** Rows of name and bonus time; a task not available yet cannot be tapped. */
  private class TaskAdapter extends ArrayAdapter<Task> {

    TaskAdapter() {
      super(TaskListActivity.this, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public boolean isEnabled(int position) {
      return isAvailable(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View row = super.getView(position, convertView, parent);
      Task task = getItem(position);
      long minutes = task.getMinutes() == null ? 0 : task.getMinutes();
      String details = getString(R.string.task_list_bonus_minutes, minutes);
      if (!isAvailable(task)) {
        details += "\n" + getString(R.string.task_list_not_available_until,
            DateUtils.formatDateTime(getContext(), task.getNextAvailableAt(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
      }
      ((TextView) row.findViewById(android.R.id.text1)).setText(task.getName());
      ((TextView) row.findViewById(android.R.id.text2)).setText(details);
      row.setEnabled(isAvailable(task));
      return row;
    }
  }

  /**
   * Fetches the child's tasks in the background; the result is the TaskCollection, or null when
   * the backend could not be asked.
   */
  class LoadTasksTask extends AsyncTask<Void, Void, TaskCollection> {

    @Override
    protected TaskCollection doInBackground(Void... params) {
      String userId = PreferenceManager.getDefaultSharedPreferences(TaskListActivity.this)
          .getString(getString(R.string.settings_rc_user_id_key), null);
      try {
        return EndpointFactory.create(TaskListActivity.this).getTasks(userId);
      } catch (Exception e) {
        logger.warnWithThrowable("Failed to load the tasks", e);
        return null;
      }
    }

    @Override
    protected void onPostExecute(TaskCollection result) {
      loadingProgress.setVisibility(View.GONE);
      List<Task> tasks = result == null || result.getItems() == null
          ? new ArrayList<Task>() : result.getItems();
      adapter.clear();
      adapter.addAll(tasks);
      if (result == null || tasks.isEmpty()) {
        messageText.setText(result == null ? R.string.task_list_failed : R.string.task_list_empty);
        messageText.setVisibility(View.VISIBLE);
      } else {
        messageText.setVisibility(View.GONE);
      }
    }
  }
}
