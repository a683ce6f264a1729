package theme.drumdestroyer.blackbeard.launcher;

/**
 * Each constant needs a case in AnalyticsTrackers.getTracker, otherwise requesting it throws.
 */
public enum AnalyticsTarget {
	// Declare the Trackers that you may need.
	APP
}
