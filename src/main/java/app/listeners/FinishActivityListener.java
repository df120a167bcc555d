/*
 * Dialog click handler that finishes the main activity it holds, whatever button index arrives, so
 * pressing it closes that screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.sounds.sirensandhorns.MainActivity;

public class FinishActivityListener implements DialogInterface.OnClickListener
{
	private final MainActivity activity;
	
	public FinishActivityListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int n) {
		this.activity.finish();
	}
}
