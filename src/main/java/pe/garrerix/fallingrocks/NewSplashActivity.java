/*
 * Runs the libGDX game view behind a splash layout and moves to MainActivity once assets finish
 * loading. onCreate builds MainGame from stored hero, score and volume values and stacks the
 * splash layout over the game view. It then starts runnableAssets, which copies Assets.getPercent
 * into the progress bar every 500 ms. When the bar is above 99 the runnable opens MainActivity,
 * and gotoMain stops further polling.
 */
package pe.garrerix.fallingrocks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

public class NewSplashActivity extends AndroidApplication {
    protected View gameView;
    private MainGame game;
    int currLanguage = 1;

    private RelativeLayout gameLayout;
    private View loadLayout;

    private ProgressBar pbSplash;
    private ImageView ivLogo;
    private Animation animation;

    /**
     * Set in goToActivity; once true the polling runnable neither navigates nor posts itself
     * again.
     */
    private boolean gotoMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = true;
        config.useCompass = false;

        int heroId = SharedPreferencesManager.getIntValue("HERO_ID");
        int heroColorId = SharedPreferencesManager.getIntValue("HERO_COLOR_ID");
        int score = SharedPreferencesManager.getIntValue("BEST_SCORE");

        gameLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams gameLayoutPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        gameLayout.setLayoutParams(gameLayoutPar);
        gameLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.fondo));

        // The two builds differ only in the multiply type argument: 1 when the screen_type
        // resource reads tablet, 0 otherwise. Coins, game counter and language start at 0, and the
        // stored volume int is widened to double.
        if(getString(R.string.screen_type).equalsIgnoreCase("tablet")) {
            this.game = new MainGame(heroId, heroColorId,score,0, false,0,1, 0,  SharedPreferencesManager.getIntValue("VOLUME_SONIDO"));
        }else {
            this.game = new MainGame(heroId, heroColorId,score,0, false,0,0, 0, SharedPreferencesManager.getIntValue("VOLUME_SONIDO"));
        }
        gameView = initializeForView(this.game, config);
        // The game view gets MATCH_PARENT width and WRAP_CONTENT height, bottom-aligned and
        // centred.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        gameView.setLayoutParams(params);

        gameLayout.addView(gameView);

        // Added after the game view, so the splash layout is drawn over it inside the same
        // RelativeLayout.
        loadLayout = LayoutInflater.from(this).inflate(R.layout.activity_splash_screen, null);
        gameLayout.addView(loadLayout);
        setContentView(gameLayout);

        setSplash();
        // The first tick runs at once inside onCreate; later ticks come from the handler.
        runnableAssets.run();
    }

    private void setSplash() {
        pbSplash = gameLayout.findViewById(R.id.pbSplash);
        ivLogo = gameLayout.findViewById(R.id.ivLogo);
        ivLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_logo));
        this.animation = AnimationUtils.loadAnimation(this, R.anim.animation);
        ivLogo.startAnimation(animation);

        this.animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    final Handler handlerAseets = new Handler();
    private Runnable runnableAssets = new Runnable() {
        @Override
        public void run() {
            try {
                // A percent of 100 sets the bar to 100 on one tick, and the next tick finds the
                // progress above 99 and opens MainActivity; setProgress keeps the value within the
                // bar's maximum.
                if(pbSplash.getProgress() <= 99) {
                    System.out.println("Assets.getPercent : " + Assets.getPercent());
                    pbSplash.setProgress((int) Assets.getPercent());
                }else if(!gotoMain){
                    handlerAseets.removeCallbacks(runnableAssets);
                    goToActivity(new MainActivity());
                }
            }catch (Exception e){
                // The post for the next tick sits outside the try, so polling continues after a
                // printed exception.
                e.printStackTrace();
            }
            // Re-posted every 500 ms until the navigation above has run.
            if(!gotoMain) handlerAseets.postDelayed(this, 500);
        }
    };

    /**
     * Marks navigation as done, opens the target class with a slide-from-right transition and
     * finishes the splash.
     */
    public void goToActivity(AppCompatActivity app){
        gotoMain = true;
        startActivity(new Intent(this, app.getClass()));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }
}
