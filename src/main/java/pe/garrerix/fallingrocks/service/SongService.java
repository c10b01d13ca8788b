package pe.garrerix.fallingrocks.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import pe.garrerix.fallingrocks.R;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

/**
 * Loops the background music while the screens keep it started. Every start, including one sent
 * to the service while it is already playing, applies the stored VOLUME_MUSICA level again, so
 * the settings screen changes the volume by starting the service.
 */
public class SongService extends Service {
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance; later starts reuse this player.
        player = MediaPlayer.create(this, R.raw.musica_fondo);
        player.setLooping(true);
    }

    /**
     * The level 0..99 follows the same log curve as the game's sounds: 0 is silent, 90 gives 0.5
     * and 99 gives full volume.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int level = SharedPreferencesManager.getIntValue(Constants.VOLUME_MUSICA);
        // Only 0..99 are valid: 100 makes the log infinite, and larger values give NaN.
        float volume = (float) (1 - (Math.log(100f - level) / Math.log(100)));
        player.setVolume(volume, volume);
        if (!player.isPlaying()) {
            player.start();
        }
        // After the process is killed the service is not restarted; the next screen to resume
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Runs after the last stopService; the player is released and cannot be used again.
        player.stop();
        player.release();
        player = null;
        super.onDestroy();
    }
}
