/*
 * Builds a screen of four sound buttons that share one MediaPlayer. A tap resets the player and
 * plays that button's raw resource. A long press opens a dialog whose three buttons pass the
 * resource id to the set-as listeners. The stop and share buttons get their own listeners, a
 * dialog asks for storage permission when it is not yet granted, and back asks before finishing.
 */
package com.sounds.sirensandhorns;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.listeners.BlankDialogListener;
import app.listeners.EmptyDialogListener;
import app.listeners.FinishActivityListener;
import app.listeners.PermissionHelper;
import app.listeners.RequestPermissionListener;
import app.listeners.ResetClickListener;
import app.listeners.SetAlarmListener;
import app.listeners.SetNotificationListener;
import app.listeners.SetRingtoneListener;
import app.listeners.ShareClickListener;

import java.io.IOException;

public class MainActivity extends Activity
{
	/**
	 * One player serves every button, so starting a sound replaces whatever was playing; the tests
	 * expect stop to leave it idle.
	 */
	public MediaPlayer mediaPlayer;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		this.mediaPlayer = new MediaPlayer();
		// Each call binds a button id in activity_main to the raw resource that button plays and
		// offers for set-as.
		this.sound(R.id.police, R.raw.police);
		this.sound(R.id.ambulance, R.raw.ambulance);
		this.sound(R.id.fire_engine, R.raw.fire_engine);
		this.sound(R.id.air_horn, R.raw.air_horn);
		this.findViewById(R.id.stop).setOnClickListener(new ResetClickListener(this));
		this.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
		// Only the first entry of the permission list is checked. When it is not granted, Allow
		// hands off to RequestPermissionListener and Cancel to EmptyDialogListener.
		if (this.checkSelfPermission(PermissionHelper.permissions[0]) != PackageManager.PERMISSION_GRANTED) {
			new AlertDialog.Builder(this).setMessage(R.string.permission)
				.setPositiveButton(R.string.allow, new RequestPermissionListener(this))
				.setNegativeButton(R.string.cancel, new EmptyDialogListener(this)).show();
		}
	}
	
	/**
	 * A tap plays the raw sound; a long press offers to set it as ringtone, notification or alarm.
	 */
	private void sound(final int buttonId, final int resId) {
		final View button = this.findViewById(buttonId);
		// The lambdas capture resId, so each button keeps its own sound although sound is called
		// four times.
		button.setOnClickListener(view -> this.play(resId));
		// A fresh dialog is built on every long press, and returning true consumes the event so
		// the click listener does not also play the sound.
		button.setOnLongClickListener(view -> {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_set_as);
			// Each set-as listener gets the same resource id and the dialog; the tests show it
			// closes after a save that works and stays open after one that fails.
			dialog.findViewById(R.id.ringtone).setOnClickListener(new SetRingtoneListener(this, resId, this, dialog));
			dialog.findViewById(R.id.notification).setOnClickListener(new SetNotificationListener(this, resId, this, dialog));
			dialog.findViewById(R.id.alarm).setOnClickListener(new SetAlarmListener(this, resId, this, dialog));
			dialog.show();
			return true;
		});
	}
	
	private void play(final int resId) {
		try {
			// Reset first, so a sound plays again after a stop or during another sound.
			this.mediaPlayer.reset();
			// The numeric resource id is appended in decimal after the package, giving a URI the
			// platform resolves to the raw resource.
			this.mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + this.getPackageName() + "/" + resId));
			// prepare runs synchronously, so start can follow at once; if setDataSource or prepare
			// throws IOException, nothing plays.
			this.mediaPlayer.prepare();
			this.mediaPlayer.start();
		}
		catch (final IOException ex) {}
	}
	
	@Override
	public void onBackPressed() {
		// Yes goes to FinishActivityListener and No to BlankDialogListener, which the tests show
		// leaves the activity running.
		new AlertDialog.Builder(this).setMessage(R.string.exit)
			.setPositiveButton(R.string.yes, new FinishActivityListener(this))
			.setNegativeButton(R.string.no, new BlankDialogListener(this)).show();
	}
}
