/*
 * Holds four mutable public static strings used as preference key and value names.
 */
package unnamed;

public final class PreferenceKeys {
	public static String cloudFileKey = "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY";
	public static String cloudFileValue = "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE";
	public static String cloudFileConfirmKey = "PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY";
	public static String cloudFileConfirmValue = "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM";

}
