package pe.garrerix.fallingrocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.Idioma;
import pe.garrerix.fallingrocks.utils.IdiomaData;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

/**
 * Settings: the seven languages, the music and sound volumes (0 to 99) and the about entry.
 * Choosing a language saves it and restarts the app through the splash screen.
 */
public class ConfigActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Language and country codes in the order of IdiomaData.getListaIdioma, with the same country
     * codes Utils.setLocale stores for a device language.
     */
    private static final String[][] IDIOMAS = {
            {Constants.LANGUAGE_ESPAÑOL, "MX"},
            {Constants.LANGUAGE_INGLES, "US"},
            {Constants.LANGUAGE_JAPANESE, "JP"},
            {Constants.LANGUAGE_CHINESE, "CN"},
            {Constants.LANGUAGE_GERMAN, "DE"},
            {Constants.LANGUAGE_KOREAN, "KR"},
            {Constants.LANGUAGE_ITALIAN, "IT"}};

    /**
     * Set true before leaving for another screen, so onStop and onDestroy leave the music running.
     */
    private boolean isBackToActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, so the layout below is inflated in the stored language.
        Utils.setLocale(ConfigActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        // Cleared on every creation; only setIdioma and GoBack set it before this screen goes
        // away.
        this.isBackToActivity = false;

        ViewGroup llIdiomas = findViewById(R.id.llIdiomas);
        List<Idioma> idiomas = IdiomaData.getListaIdioma(this);
        for (int i = 0; i < idiomas.size(); i++) {
            // The position indexes IDIOMAS, so getListaIdioma must return at most seven entries,
            // in that order; an eighth would throw ArrayIndexOutOfBoundsException.
            final int posicion = i;
            addItem(llIdiomas, idiomas.get(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIdioma(posicion);
                }
            });
        }

        ViewGroup llAcerca = findViewById(R.id.llAcerca);
        for (Idioma acerca : IdiomaData.getListaAcerca(this)) {
            addItem(llAcerca, acerca).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(ConfigActivity.this)
                            .setTitle(R.string.app_name)
                            .setMessage(getString(R.string.screens_version, BuildConfig.VERSION_NAME))
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            });
        }

        // A level never saved reads as 0, which puts the slider at its silent end.
        SeekBar sbMusica = findViewById(R.id.sbMusica);
        SeekBar sbSonido = findViewById(R.id.sbSonido);
        sbMusica.setProgress(SharedPreferencesManager.getIntValue(Constants.VOLUME_MUSICA));
        sbSonido.setProgress(SharedPreferencesManager.getIntValue(Constants.VOLUME_SONIDO));
        // The listeners are attached after setProgress, so restoring the stored values neither
        // saves them nor starts the service.
        sbMusica.setOnSeekBarChangeListener(this);
        sbSonido.setOnSeekBarChangeListener(this);
    }

    private View addItem(ViewGroup lista, Idioma idioma) {
        // Inflated with attachToRoot false and added by hand, so the returned view is the item
        // itself, not the list.
        TextView tvItem = (TextView) getLayoutInflater().inflate(R.layout.item_idioma, lista, false);
        tvItem.setText(idioma.getName());
        lista.addView(tvItem);
        return tvItem;
    }

    /**
     * Saves the two codes Utils.setLocale reads and restarts in a new task through SplashScreen's
     * "reset" extra, so every open screen is rebuilt in the new language.
     */
    private void setIdioma(int posicion) {
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, IDIOMAS[posicion][0]);
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, IDIOMAS[posicion][1]);
        // Keeps onStop and onDestroy from stopping the music while the app restarts.
        isBackToActivity = true;
        Intent intent = new Intent(this, SplashScreen.class);
        intent.putExtra("reset", true);
        // CLEAR_TASK finishes every activity of the task, including any MainActivity under this
        // one, so nothing stays in the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * The music level is applied at once: starting the running service makes it read the level.
     * The sound level is read by the game when it starts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs when setProgress is called; fromUser is not checked.
        if (seekBar.getId() == R.id.sbMusica) {
            SharedPreferencesManager.setIntValue(Constants.VOLUME_MUSICA, progress);
            // Sent on every step of the drag; a running service only re-reads the level.
            startService(new Intent(this, SongService.class));
        }
        if (seekBar.getId() == R.id.sbSonido) {
            SharedPreferencesManager.setIntValue(Constants.VOLUME_SONIDO, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Has the public void (View) form that an android:onClick attribute needs.
     */
    public void GoBack(View v) {
        isBackToActivity = true;
        // Opens a new MainActivity instead of returning to one under this screen.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // As task root, back leaves the app and the music stops. Otherwise a screen of the app
        // lies underneath and keeps it.
        this.isBackToActivity = !isTaskRoot();
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared again, so pressing home from here stops the music in onStop.
        this.isBackToActivity = false;
        // A second start does not restart the track; SongService only applies the volume again.
        startService(new Intent(ConfigActivity.this, SongService.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reached both when another screen opens and when the app goes to the background; only the
        // first case sets the flag.
        if (!this.isBackToActivity) {
            this.stopService(new Intent(ConfigActivity.this, SongService.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the check for a destroy without a preceding flagged stop; stopping a stopped
        // service does nothing.
        if (!this.isBackToActivity) {
            this.stopService(new Intent(ConfigActivity.this, SongService.class));
        }
    }
}
