/*
 * Robolectric tests that drive MainActivity through its views and dialogs. They cover playing and
 * stopping sounds on the shared MediaPlayer, saving a sound as ringtone, notification or alarm,
 * sharing, confirming exit, and requesting storage permission. The set-as checks read the copy
 * saved under /sdcard/SirenAndHorns/ and compare it byte for byte with the raw resource. They also
 * inspect the row recorded by the shadow content resolver and the latest toast.
 */
package com.sounds.sirensandhorns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import app.listeners.PermissionHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private MainActivity activity;

  @Before
  public void setUp() {
    // The host's part: Robolectric's player needs media info for each data source.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    // setupActivity runs onCreate, which shows the permission dialog that
    // allowRequestsStoragePermission later finds as the latest dialog.
    activity = Robolectric.setupActivity(MainActivity.class);
  }

  /**
   * Idling the main looper runs whatever the button click posted, so its effects are visible to
   * the assertions that follow.
   */
  private void click(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startsWithItsLayout() {
    assertEquals(activity.getString(R.string.police), activity.<android.widget.Button>findViewById(R.id.police).getText().toString());
  }

  @Test
  public void tapPlaysThatSoundAgainAfterStop() {
    // Stop runs first while nothing has played, which also covers stopping an idle player; after
    // fire_engine is stopped, a different sound must start.
    activity.findViewById(R.id.stop).performClick();
    activity.findViewById(R.id.fire_engine).performClick();
    activity.findViewById(R.id.stop).performClick();
    assertFalse(activity.mediaPlayer.isPlaying());
    activity.findViewById(R.id.air_horn).performClick();
    assertTrue(activity.mediaPlayer.isPlaying());
    // The expected URI spells out the package and the decimal resource id, the same way play
    // builds its data source.
    Uri uri = Uri.parse("android.resource://com.sounds.sirensandhorns/" + R.raw.air_horn);
    assertEquals(DataSource.toDataSource(activity, uri), shadowOf(activity.mediaPlayer).getDataSource());
  }

  @Test
  public void stopResetsThePlayer() {
    activity.findViewById(R.id.police).performClick();
    activity.findViewById(R.id.stop).performClick();
    assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.mediaPlayer).getState());
  }

  /**
   * Long-presses the ambulance button, clicks the given set-as button, checks the saved file,
   * insert, toast and dialog, and returns the inserted values so callers can check more columns.
   */
  private ContentValues setAs(int buttonId, String name, String toast) throws Exception {
    activity.findViewById(R.id.ambulance).performLongClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(buttonId).performClick();
    // Exactly one file whose name starts with name must exist, so the file is deleted after
    // reading to keep later tests from seeing it.
    File[] saved = new File("/sdcard/SirenAndHorns/").listFiles((dir, file) -> file.startsWith(name));
    assertEquals(1, saved.length);
    byte[] bytes = Files.readAllBytes(saved[0].toPath());
    saved[0].delete();
    try (InputStream raw = activity.getResources().openRawResource(R.raw.ambulance)) {
      assertArrayEquals(raw.readAllBytes(), bytes);
    }
    // get(0) takes the first insert recorded on this resolver, which within one test is the one
    // from this save.
    ShadowContentResolver resolver = Shadow.extract(activity.getContentResolver());
    ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
    assertEquals(name, row.getAsString("title"));
    // saved[0] keeps its path after deletion, so the _data column can still be compared with it.
    assertEquals(saved[0].getAbsolutePath(), row.getAsString("_data"));
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    assertFalse(dialog.isShowing());
    return row;
  }

  @Test
  public void longPressSetsRingtone() throws Exception {
    // Only the ringtone case also checks the is_ringtone flag, and its expected toast text is
    // compared exactly as written.
    assertTrue(setAs(R.id.ringtone, "Ringtone", "Successfully set Rington").getAsBoolean("is_ringtone"));
  }

  @Test
  public void longPressSetsNotification() throws Exception {
    setAs(R.id.notification, "Notification", "Successfully set Notification");
  }

  @Test
  public void longPressSetsAlarm() throws Exception {
    setAs(R.id.alarm, "Alarm", "Successfully set alarm");
  }

  @Test
  public void setAsReportsAFailedWrite() throws Exception {
    // A plain file where the folder should be makes every write fail.
    File folder = new File("/sdcard/SirenAndHorns/");
    // delete removes an empty folder left by earlier tests so that createNewFile can put a plain
    // file in its place.
    folder.delete();
    assertTrue(folder.createNewFile());
    try {
      activity.findViewById(R.id.ambulance).performLongClick();
      Dialog dialog = ShadowDialog.getLatestDialog();
      int[] buttons = {R.id.ringtone, R.id.notification, R.id.alarm};
      String[] toasts = {"Failed to set Ringtone", "Failed to set Notification", "Failed to set alarm"};
      // Each set-as button in turn must report its own failure toast.
      for (int i = 0; i < buttons.length; i++) {
        dialog.findViewById(buttons[i]).performClick();
        assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
      }
      // After the failures the dialog is still showing and the alarm setting is still unset.
      assertTrue(dialog.isShowing());
      assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
    } finally {
      // Deleting the file in finally keeps it from breaking the save tests, which need the folder.
      folder.delete();
    }
  }

  @Test
  public void shareStartsChooserWithLink() {
    activity.findViewById(R.id.share).performClick();
    // The share click must start a chooser that wraps an ACTION_SEND intent whose text begins with
    // share_link and ends with the app's package as a query value.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    String text = send.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text.startsWith(activity.getString(R.string.share_link)));
    assertTrue(text.endsWith("=com.sounds.sirensandhorns"));
  }

  @Test
  public void backAsksBeforeFinishing() {
    // No on the first dialog keeps the activity running, and Yes on a second dialog finishes it.
    activity.onBackPressed();
    click((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    click((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void allowRequestsStoragePermission() {
    // The latest dialog here is the permission dialog from onCreate, and Allow must request the
    // permission list with request code 123.
    click((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(123, request.requestCode);
    assertArrayEquals(PermissionHelper.permissions, request.requestedPermissions);
  }
}
