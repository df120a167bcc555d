/*
 * Dialog click handler whose constructor ignores the activity passed in and whose click takes no
 * action.
 */
package app.listeners;

import android.content.DialogInterface;

import com.sounds.sirensandhorns.MainActivity;

public class EmptyDialogListener implements DialogInterface.OnClickListener
{
	public EmptyDialogListener(final MainActivity activity) {
	
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int n) {
	}
}
