/*
 * Opens the system share chooser with a plain-text message made of the app's share_link string
 * followed by a store listing address built from this package name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.sounds.sirensandhorns.MainActivity;
import com.sounds.sirensandhorns.R;

public class ShareClickListener implements View.OnClickListener
{
	private final MainActivity activity;
	
	public ShareClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) {
		final Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.SUBJECT", "Share Via");
        // The address is appended directly after the share_link text, with no separator between
        // them.
        sendIntent.putExtra("android.intent.extra.TEXT", this.activity.getResources().getString(R.string.share_link) + "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        this.activity.startActivity(Intent.createChooser(sendIntent, "Share Via"));
	}
}
