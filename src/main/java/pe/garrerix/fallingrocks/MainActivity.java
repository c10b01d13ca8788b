package pe.garrerix.fallingrocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.Utils;

/**
 * Start screen reached from the splash screens and from the play and back buttons of the other
 * screens. Its play button opens the game, which returns here when it is closed with back.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set true before opening the game, so onStop and onDestroy leave the music service running
     * for it. A back press keeps the music only when another screen of the app is under this one.
     */
    private boolean isBackToActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, so the layout is inflated in the stored language.
        Utils.setLocale(MainActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.isBackToActivity = false;

        findViewById(R.id.btnJugar).setOnClickListener(this);
    }

    /**
     * This screen is not finished when the game opens, so the game's back press comes back here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnJugar) {
            // Set before startActivity, because onStop follows once the game covers this screen.
            isBackToActivity = true;
            startActivity(new Intent(this, AndroidLauncher.class));
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }

    @Override
    public void onBackPressed() {
        // Only when this is the task root does back leave the app and stop the music.
        this.isBackToActivity = !isTaskRoot();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared when the game returns here, so leaving the app afterwards stops the music.
        this.isBackToActivity = false;
        startService(new Intent(MainActivity.this, SongService.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the music when the app goes to the background, but not while the game is open.
        if (!this.isBackToActivity) {
            this.stopService(new Intent(MainActivity.this, SongService.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!this.isBackToActivity) {
            this.stopService(new Intent(MainActivity.this, SongService.class));
        }
    }
}
