package api;

/**
 * The companion object of AppPreferences.
 */
public final class AppPreferencesCompanion {
}
