/*
 * Chain link that decides which packages to block and when to check again.
 */
package com.calderio.services.appblocker;

import java.util.Set;

public interface Blocker {

    BlockTiming getNextCheck();

    Set<String> getBlockedPackages();

    Blocker chain(Blocker blocker);
}
