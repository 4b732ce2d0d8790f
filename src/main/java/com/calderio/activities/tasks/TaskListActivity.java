package com.calderio.activities.tasks;

import android.app.Activity;

// SKELETON (tasks helper)
public class TaskListActivity extends Activity {
}
