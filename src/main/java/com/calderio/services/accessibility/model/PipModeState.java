/*
 * Holds a window title and a picture-in-picture flag, stamping the time whenever the title is set.
 */
package com.calderio.services.accessibility.model;

import com.calderio.logging.TaggedLogger;

public class PipModeState {

	@SuppressWarnings("unused")
	private static final TaggedLogger LOG = TaggedLogger.forTag("PIPModeState");

	private String title;
	private boolean pipActive;
	private long lastChangedTime;

	public PipModeState(boolean pipActive, String title) {
		this.pipActive = pipActive;
		this.title = title;
		lastChangedTime = System.currentTimeMillis();
	}

	public String getTitle() {
		return title;
	}

	public boolean isPipActive() {
		return pipActive;
	}

	public void setPipActive(boolean pipActive) {
		// A deactivation within 500 ms of the last title change is dropped, while an activation
		// always applies. For example, with the title set at t=1000, setPipActive(false) at t=1300
		// is ignored and at t=1600 takes effect.
		if (!pipActive && System.currentTimeMillis() - lastChangedTime < 500){
			return;
		}
		this.pipActive = pipActive;
	}

	public void setTitle(String title) {
		this.title = title;
		lastChangedTime = System.currentTimeMillis();
	}

}
