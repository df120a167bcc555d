/*
 * Dialog click handler that requests the permissions in PermissionHelper.permissions with request
 * code 123 on any button press; the stored context must be an Activity or the cast throws.
 */
package app.listeners;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class RequestPermissionListener implements DialogInterface.OnClickListener
{
	private final Context context;
	
	public RequestPermissionListener(final Context context) {
		this.context = context;
	}
	
	@TargetApi(16)
	@Override
	public void onClick(final DialogInterface dialogInterface, final int n) {
		((Activity)this.context).requestPermissions(PermissionHelper.permissions, 123);
	}
}
