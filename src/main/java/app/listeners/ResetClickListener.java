/*
 * View click handler that resets the main activity's shared media player, returning it to the idle
 * state and stopping any playback.
 */
package app.listeners;

import android.view.View;

import com.sounds.sirensandhorns.MainActivity;

public class ResetClickListener implements View.OnClickListener {

    private final MainActivity activity;
    public ResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mediaPlayer.reset();
    }
}
