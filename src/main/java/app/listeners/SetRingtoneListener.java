/*
 * Sets a raw audio resource as the default phone ringtone when clicked. The resource is copied to
 * a fresh timestamped MP3 file in a fixed external storage folder and announced to the media
 * scanner. A media store audio row for that path, flagged only as a ringtone, is then inserted,
 * and its URI becomes the default ringtone. A write failure shows a toast and stops early; on
 * success a toast is shown and the dialog passed in is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.sounds.sirensandhorns.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SetRingtoneListener implements View.OnClickListener
{
	private final int resId;
	private final Context context;
	private final Dialog dialog;
	
	public SetRingtoneListener(final MainActivity activity,final int resId,final Context context,final Dialog dialog) {
		this.resId = resId;
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View view) {
		final InputStream openRawResource = context.getResources().openRawResource(resId);
		byte[] array = null;
		try {
			array = new byte[openRawResource.available()];
			openRawResource.read(array);
			openRawResource.close();
		}
		catch (IOException ex) {}
		// The name embeds the current millisecond time, so 9000 gives Ringtone9000.mp3 and
		// repeated clicks create separate files.
		final String name = new StringBuilder().append("Ringtone").append(System.currentTimeMillis()).append(".mp3").toString();
		if (!new File("/sdcard/SirenAndHorns/").exists()) {
			new File("/sdcard/SirenAndHorns/").mkdirs();
		}
		try (final FileOutputStream fileOutputStream = new FileOutputStream("/sdcard/SirenAndHorns/" + name)) {
			fileOutputStream.write(array);
			fileOutputStream.flush();
		}
		catch (IOException ex) {
			Toast.makeText(context, "Failed to set Ringtone", Toast.LENGTH_SHORT).show();
			return;
		}
		context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file:///sdcard/SirenAndHorns/" + name)));
		final File file = new File("/sdcard/SirenAndHorns/", name);
		final ContentValues contentValues = new ContentValues();
		contentValues.put("_data", file.getAbsolutePath());
		contentValues.put("title", "Ringtone");
		contentValues.put("mime_type", "audio/mp3");
		contentValues.put("artist", "Siren ");
		contentValues.put("is_ringtone", Boolean.valueOf(true));
		contentValues.put("is_notification", Boolean.valueOf(false));
		contentValues.put("is_alarm", Boolean.valueOf(false));
		contentValues.put("is_music", Boolean.valueOf(false));
		final Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		// Any earlier row for this same path is removed first, so the file ends up registered
		// once.
		context.getContentResolver().delete(contentUriForPath, "_data=?", new String[] { file.getAbsolutePath() });
		// The URI comes from the insert just made.
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, context.getContentResolver().insert(contentUriForPath, contentValues));
		Toast.makeText(context, "Successfully set Rington", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
