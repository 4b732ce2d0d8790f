/*
 * Holds what has been observed about one window: its name, a visibility flag, a multi-window flag,
 * a change timestamp and a count of mismatched name checks. Only the constructor, setWindowName
 * and resetTimer reset the timestamp, so getTimeSinceChange measures from the last of those, not
 * from visibility or mode changes.
 */
package com.calderio.services.accessibility.model;

import com.calderio.logging.TaggedLogger;

public class MultiWindowPopupState {

	@SuppressWarnings("unused")
	private static final TaggedLogger LOG = TaggedLogger.forTag("MultiWindowPopupState");

	private String windowName;
	private boolean visible = false;
	private boolean multiWindow;
	private long lastChangedTime;
	/**
	 * Counts consecutive verifyWindowName calls whose name differed from the stored one; a match
	 * or resetAttempts sets it back to zero.
	 */
	private int attempts = 0;

	public int getAttempts() {
		return attempts;
	}

	public MultiWindowPopupState(boolean multiWindow, String windowName) {
		this.multiWindow = multiWindow;
		this.windowName = windowName;
		lastChangedTime = System.currentTimeMillis();
	}

	public String getWindowName() {
		return windowName;
	}

	public boolean isMultiWindow() {
		return multiWindow;
	}

	public boolean isVisible() {
		return visible;
	}

	public void resetAttempts() {
		attempts = 0;
	}
	public void setMultiWindow(boolean multiWindow) {
		this.multiWindow = multiWindow;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setWindowName(String windowName) {
		this.windowName = windowName;
		lastChangedTime = System.currentTimeMillis();
	}

	/** Restarts the time since the last change. */
	public void resetTimer() {
		lastChangedTime = System.currentTimeMillis();
	}

	public long getTimeSinceChange() {

		return System.currentTimeMillis() - lastChangedTime;
	}

	//Waits to double check to see if in multi window mode.
	public void verifyWindowName(String windowName) throws InterruptedException {
		// Comparison ignores case, so "Notes" matches "notes"; a null argument throws
		// NullPointerException, while a null stored name counts as a mismatch.
		boolean sameWindow = windowName.equalsIgnoreCase(getWindowName());
		if (!sameWindow){
			try {
				// The one-second pause blocks the calling thread before the count rises; an
				// interrupt ends the pause early but the attempt is still counted.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// Interruption is ignored
			}
			attempts ++;
		}else {
			resetAttempts();
		}
	}

}
