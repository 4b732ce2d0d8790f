package com.calderio.logging;

import com.appspot.screentimelabs.screentime.model.LogItem;

import java.util.List;

public interface SessionListener {
  /**
   * Called with the log items that were received.
   */
  void onSessionsReceived(List<LogItem> items);
}
