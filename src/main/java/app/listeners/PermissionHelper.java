package app.listeners;

/**
 * MainActivity checks only index 0, while the test expects the whole array to be requested.
 */
public final class PermissionHelper
{
	/**
	 * The set-as listeners write their sound under /sdcard.
	 */
	public static final String[] permissions = { "android.permission.WRITE_EXTERNAL_STORAGE" };
}
