/*
 * Answers daily screen-time limit questions using preferences and a usage query. The limit comes
 * from a weekday or weekend duration preference, chosen by the clock's day. Extra time is a minute
 * count stored under a per-date key. Usage sums the content provider's per-app totals, counting
 * only the apps flagged individually in preferences. isOverLimit and hasRoomFor combine these
 * three values and both return false when isActive is false, which requires the limit toggle on
 * and either the old-store flag set or the disable-all flag off.
 */
package com.calderio.limit;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import com.calderio.R;
import com.calderio.db.AppSessionProvider;
import com.calderio.domain.time.Clock;
import com.calderio.domain.time.ClockFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.util.DateTimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTimeConstants;
import org.joda.time.Duration;

class DailyLimitImpl implements DailyLimiter {

  private static final TaggedLogger log = TaggedLogger.forTag("DailyLimit");
  /**
   * Forms the date part of the extra-time key, so each day's extra time starts at zero without any
   * reset step.
   */
  private static final DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");

  private final Resources resources;
  private final ContentResolver contentResolver;
  private final SharedPreferences preferences;

  private Clock clock;

  DailyLimitImpl(final Context context, final SharedPreferences preferences) {
    this.resources = context.getResources();
    this.contentResolver = context.getContentResolver();
    this.preferences = preferences;
    this.clock = ClockFactory.getInstance(context);
  }

  private boolean isWeekend() {
    // Joda numbers days from Monday as 1, so Saturday is 6 and Sunday is 7.
    final int dayOfWeek = clock.now().getDayOfWeek();

    return dayOfWeek == DateTimeConstants.SATURDAY || dayOfWeek == DateTimeConstants.SUNDAY;
  }

  @Override
  public Duration getDailyLimit() {
    final String durationString =
        preferences.getString(
            resources.getString(
                isWeekend()
                    ? R.string.settings_app_limit_duration_weekend_key
                    : R.string.settings_app_limit_duration_key),
            null);

    // Hours and minutes are both parsed from the same stored string and then added together.
    return Duration.standardHours(DateTimeUtils.parseHour(durationString))
        .plus(Duration.standardMinutes(DateTimeUtils.parseMinute(durationString)));
  }

  @Override
  public Set<String> getIndividualApps() {
    final Set<String> packageNames = new HashSet<>();
    final String keyPrefix = resources.getString(R.string.settings_app_limit_individual_key_prefix);

    for (final Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
      final String key = entry.getKey();

      // Only keys that carry the prefix and hold a true value count. The package name is whatever
      // follows the prefix, so the prefix plus "com.example.app" yields "com.example.app".
      if (key.startsWith(keyPrefix) && (Boolean) entry.getValue() == true) {
        packageNames.add(key.substring(keyPrefix.length()));
      }
    }

    return packageNames;
  }

  @Override
  public Duration getExtraTime() {
    final String key = String.format("daily_limit_extra_%s", dateFormat.format(clock.now().toDate()));

    // When today has no entry, the default of 0 gives zero extra time.
    return Duration.standardMinutes(preferences.getLong(key, 0));
  }

  @Override
  public void addExtraTime(final Duration time) {
    final String key = String.format("daily_limit_extra_%s", dateFormat.format(clock.now().toDate()));
    final Duration currentExtra = Duration.standardMinutes(preferences.getLong(key, 0));
    final Duration updatedExtra = currentExtra.plus(time);

    // Stored in whole minutes with seconds dropped: adding 90 seconds to 0 stores 1.
    preferences.edit().putLong(key, updatedExtra.getStandardMinutes()).apply();
  }

  @Override
  public boolean hasRoomFor(final Duration newUsage) {
    if (!isActive()) { return false; }

    final Duration total = getTotalUsage();
    // Example: a 60 min limit, 15 min extra and 10 min new usage give an allotment of 65; a total
    // of 65 min or more returns true.
    final Duration allotment = getDailyLimit().plus(getExtraTime()).minus(newUsage);

    return total.isLongerThan(allotment) || total.isEqual(allotment);
  }

  @Override
  public Duration getTotalUsage() {
    Cursor cursor = null;
    Duration total = Duration.ZERO;

    try {
      cursor = contentResolver.query(Uri.withAppendedPath(AppSessionProvider.APP_TOTALS_URI, "0"),
                                     null,
                                     null,
                                     null,
                                     null);

      // total is assigned only after summing finishes, so a failing query or a null cursor leaves
      // the result at zero once the warning is logged.
      total = sumUsage(cursor, getIndividualApps());

    } catch (final Exception error) {
      log.warnWithThrowable("Problem calculating daily total", error);
    } finally {
      // The cursor is closed in every case, including when sumUsage throws partway through.
      if (cursor != null) { cursor.close(); }
    }

    return total;
  }

  @Override
  public boolean isOverLimit() {
    if (!isActive()) { return false; }

    final Duration total = getTotalUsage();
    final Duration limit = getDailyLimit().plus(getExtraTime());

    // The comparison is strict: usage exactly equal to limit plus extra does not count as over.
    return total.isLongerThan(limit);
  }

  Duration sumUsage(final Cursor cursor, final Set<String> packageNames) {
    Duration total = Duration.ZERO;

    while (cursor.moveToNext()) {
      final String appName = cursor.getString(cursor.getColumnIndex("app_name"));

      // Rows for apps that are not flagged individually are skipped; total_time is added as
      // milliseconds through Duration.plus(long).
      if (packageNames.contains(appName)) {
        total =
            total.plus(cursor.getLong(
                cursor.getColumnIndex("total_time")));
      }
    }

    return total;
  }

  @Override
  public boolean isActive() {
    final boolean isOldStoreInstall =
        preferences.getBoolean(
            resources.getString(R.string.settings_rc_device_old_store_install_key),
            false);

    final boolean isAllLimitingDisabled =
        preferences.getBoolean(resources.getString(R.string.account_disable_all_limiting_key),
                               false);

    final boolean isLimitProtectionEnabled =
        preferences.getBoolean(resources.getString(R.string.settings_app_limit_enabled_key),
                               false);

    // Example: toggle on, disable-all on and old-store off gives false; turning old-store on makes
    // the result true despite disable-all.
    return isLimitProtectionEnabled && (isOldStoreInstall || !isAllLimitingDisabled);
  }

}
