/*
 * Main menu screen that shows the best score and coin total from shared preferences, loads two
 * Google Mobile Ads banners, and sends the player to play, heroes, settings, achievements, credits
 * or an instructions dialog. Each navigation click sets isBackToActivity, starts the target
 * through goToActivity or goToCredits, then finishes this activity. onResume starts SongService
 * and clears the flag, and onStop and onDestroy stop the service unless the flag is set.
 */
package pe.garrerix.fallingrocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

import pe.garrerix.fallingrocks.fragment.Indicaciones_fragment;
import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

public class ScoreBoardActivity extends AppCompatActivity implements View.OnClickListener{
    private TextView tvMonedasRecolectadas;
    private TextView tvMejorPuntuacion;

    int monedasRecolectadas;
    int scoreTotal;
    int mejorPuntuacion;

    String textMejorPuntuacion;
    String textMonedasRecolec;
    String textScoretotal;

    private TextView tvCoin;
    private ImageView garrerixBanner;
    private ImageView garrerixBannerBig;
    private ImageView ivConfig;
    private ImageView ivLogros;
    private ViewGroup btnPuntaje;
    private ViewGroup btnPlay;
    private ViewGroup btnHero;
    private ImageView ivCreditos;
    private ImageView ivIndicaciones;
    /**
     * True while leaving through a navigation path, so the lifecycle hooks leave the music
     * running.
     */
    private boolean isBackToActivity;

    /**
     * Last toast shown by showToast, kept so the next call can cancel it.
     */
    private Toast toast;

    private AdView adView;
    private AdRequest adRequest;

    private AdView adViewBig;
    private AdRequest adRequestBig;
    /**
     * Created once in onCreate and reused each time the instructions button is pressed.
     */
    Indicaciones_fragment indicaciones_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setLocale(ScoreBoardActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);

        this.isBackToActivity = false;

        tvMonedasRecolectadas = findViewById(R.id.tvMonedasRecolectadas);
        tvCoin = findViewById(R.id.tvCoin);
        tvMejorPuntuacion = findViewById(R.id.tvMejorPuntuacion);
        ivConfig = findViewById(R.id.ivConfig);
        ivLogros = findViewById(R.id.ivLogros);

        btnPuntaje = findViewById(R.id.btnPuntaje);
        btnPlay = findViewById(R.id.btnPlay);
        btnHero = findViewById(R.id.btnHero);

        adView = findViewById(R.id.adView);
        adViewBig = findViewById(R.id.adViewBig);

        // Each banner gets its own request; the garrerixBanner images stay visible until the
        // matching ad loads.
        adRequest = new AdRequest.Builder().build();
        adRequestBig = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViewBig.loadAd(adRequestBig);

        garrerixBanner = findViewById(R.id.garrerixBanner);
        garrerixBannerBig = findViewById(R.id.garrerixBannerBig);
        ivCreditos = findViewById(R.id.ivCreditos);
        ivIndicaciones = findViewById(R.id.ivIndicaciones);

        btnPuntaje.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        btnHero.setOnClickListener(this);
        ivConfig.setOnClickListener(this);
        ivLogros.setOnClickListener(this);
        ivCreditos.setOnClickListener(this);
        ivIndicaciones.setOnClickListener(this);

        // Groups digits in threes with the default locale's separator, so a best score of 1234567
        // reads 1,234,567 in an English locale.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        mejorPuntuacion = SharedPreferencesManager.getIntValue("BEST_SCORE");
        monedasRecolectadas = SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS");
        scoreTotal = SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE");
        textMejorPuntuacion = formatter.format(mejorPuntuacion);
        textMonedasRecolec = formatter.format(monedasRecolectadas);
        textScoretotal = formatter.format(scoreTotal);
        tvMejorPuntuacion.setText(textMejorPuntuacion);
        tvMonedasRecolectadas.setText(textMonedasRecolec);

        // The header coin counter shows the same formatted total as the statistics field.
        tvCoin.setText(textMonedasRecolec);

        indicaciones_fragment = new Indicaciones_fragment();

        // On load the banner is made visible and the image under it hidden; if no ad ever loads,
        // the image stays.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                garrerixBanner.setVisibility(View.INVISIBLE);
                adView.setVisibility(View.VISIBLE);
            }
        });

        adViewBig.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                garrerixBannerBig.setVisibility(View.INVISIBLE);
                adViewBig.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The ids are tested one after another rather than with else-if, but a view has one id, so at
     * most one branch runs per click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPlay){
            isBackToActivity = true;
            goToActivity(new MainActivity());
            finish();
        }

        if (v.getId() == R.id.btnHero){
            isBackToActivity = true;
            goToActivity(new HeroesActivity());
            finish();
        }
        if (v.getId() == R.id.ivConfig){
            isBackToActivity = true;
            goToActivity(new ConfigActivity());
            finish();
        }

        if (v.getId() == R.id.ivLogros){
            isBackToActivity = true;
            goToActivity(new LogrosActivity());
            finish();
        }

        // Credits open the libGDX launcher activity with isCreditLv true in the intent.
        if (v.getId() == R.id.ivCreditos){
            isBackToActivity = true;
            goToCredits(new AndroidLauncher());
            finish();
        }

        // The instructions dialog is the only action that keeps this screen open and leaves the
        // flag unchanged.
        if (v.getId() == R.id.ivIndicaciones){
            indicaciones_fragment.show(getSupportFragmentManager(), "Indicaciones");
        }

    }

    /**
     * Does not finish this activity; each caller in onClick calls finish itself. ConfigActivity
     * opens with a fade and any other target with a slide-up.
     */
    public void goToActivity(AppCompatActivity app){
        startActivity(new Intent(this, app.getClass()));

        if(app instanceof ConfigActivity){
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else {
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }

    public void goToCredits(AndroidApplication app){
        Intent confirmIntent = new Intent(this, app.getClass());
        confirmIntent.putExtra("isCreditLv",true);
        startActivity(confirmIntent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Cancelling the previous toast first means quick repeated calls replace the message instead
     * of queueing behind it.
     */
    public void showToast(String msg){
        if (toast != null){
            toast.cancel();
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Back navigation uses the slide_in_up2 and slide_out_up2 pair, and the flag keeps the stop
     * hooks from ending the music.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_up2, R.anim.slide_out_up2);
        this.isBackToActivity = true;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isBackToActivity = false;
        startService(new Intent(ScoreBoardActivity.this, SongService.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!this.isBackToActivity) {
            this.stopService(new Intent(ScoreBoardActivity.this, SongService.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!this.isBackToActivity) {
            this.stopService(new Intent(ScoreBoardActivity.this, SongService.class));
        }
    }

    /**
     * Resets the instructions pager to its first page before dismissing, so the next showing
     * starts there; any exception is printed and ignored.
     */
    public void CloseDialog(View v) {
        try {
            indicaciones_fragment.viewPager.setCurrentItem(0);
            indicaciones_fragment.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
