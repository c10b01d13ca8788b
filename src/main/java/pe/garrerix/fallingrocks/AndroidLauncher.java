/*
 * Hosts the libGDX game inside an Android activity and bridges it to the platform. onCreate reads
 * the saved hero, score, counter and language settings and builds MainGame with them. It then
 * stacks the game view, a splash overlay and an optional bottom ad banner in one RelativeLayout.
 * MainGame reports back through the MyGameCallback methods, which persist coins and scores, launch
 * ScoreBoardActivity and show rewarded or interstitial ads. Two Handler runnables, started in
 * onResume and removed in onPause, onStop and onDestroy, poll asset loading to hide the splash
 * and, on devices with a high enough saved RAM value, load the banner and check achievements every
 * second; the finishApp flag decides whether leaving also stops the SongService music.
 */
package pe.garrerix.fallingrocks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import pe.garrerix.fallingrocks.game.GameScreen;
import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

/**
 * Game activity that also implements the callback interface MainGame uses to reach Android;
 * onCreate hands the game this instance through setMyGameCallback.
 */
public class AndroidLauncher extends AndroidApplication implements MainGame.MyGameCallback {
    /**
     * Banner ad built by createAdView; it stays null on the credit level or when the saved
     * TOTAL_AVAILABLE_RAM is 1500 or less.
     */
    protected AdView adView;
    /**
     * White 50 dp container holding ivBanner beneath the ad view; it is added to the bottom of
     * gameLayout only when adView is created.
     */
    protected FrameLayout contBanner;
    protected ImageView ivBanner;

    AndroidApplicationConfiguration config;

    /**
     * Game instance built in onCreate; ad results reach it through rewardAdVideo.
     */
    MainGame game;
    protected View gameView;
    RelativeLayout gameLayout;

    /**
     * Set only after a successful silent sign-in; until then unlockById dereferences null and its
     * catch prints the exception.
     */
    private AchievementsClient achievementClient;
    private GoogleSignInClient googleSignInClient;

    /**
     * Also set only on sign-in success; saveBestScoreToSharedPref checks it for null before
     * submitting.
     */
    LeaderboardsClient leaderboardsClient;

    /**
     * When true, pausing, stopping or destroying the activity stops SongService; navigation meant
     * to keep the music playing sets it to false first, and onDestroy sets it back to true.
     */
    private boolean finishApp;

    /**
     * Values passed to the MainGame constructor; currLanguage keeps its default of 1 unless a
     * saved language code maps to another index.
     */
    int hero, heroColor, currScore, currCoins, currLanguage = 1, gameCounter;

    /**
     * True when the launching intent asks for the credit level; it switches splash progress to
     * CreditsAssets and suppresses the banner.
     */
    private boolean isCreditLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Utils.setLocale(this);

        super.onCreate(savedInstanceState);

        //*** Limpiar el Porcentaje de los Assets *****
        Assets.percent = 0;
        CreditsAssets.percent = 0;
        // Default: any exit that does not go through a navigation callback also stops the music
        // service.
        finishApp = true;

        // Keeps the screen awake while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        config = new AndroidApplicationConfiguration();

        // Lets the libGDX backend read the accelerometer so the game can use device tilt.
        config.useAccelerometer = true;

        isCreditLv = false;

        hero = SharedPreferencesManager.getIntValue("HERO_ID");
        heroColor = SharedPreferencesManager.getIntValue("HERO_COLOR_ID");
        currScore = SharedPreferencesManager.getIntValue("BEST_SCORE");
        gameCounter = SharedPreferencesManager.getIntValue("GAME_COUNTER");
        // Coins start at zero for each launch; only the stored TOTAL_GAME_COINS accumulates, via
        // saveCoinsToSharedPref.
        currCoins = 0;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields false, so a plain launch runs the normal game.
            isCreditLv = bundle.getBoolean("isCreditLv");
        }

        String langSet = SharedPreferencesManager.getStringValue("LANGUAGE_SET");
        String countrySet = SharedPreferencesManager.getStringValue("LANGUAGE_COUNTRY_CODE");
        // Both values must be saved, otherwise currLanguage stays 1. Codes match
        // case-insensitively, so a saved "ZH" gives 3, while an unlisted code such as "fr" leaves
        // 1.
        if (langSet != null && countrySet != null) {
            if (langSet.equalsIgnoreCase("es"))
                currLanguage = 0;
            if (langSet.equalsIgnoreCase("en"))
                currLanguage = 1;
            if (langSet.equalsIgnoreCase("ja"))
                currLanguage = 2;
            if (langSet.equalsIgnoreCase("zh"))
                currLanguage = 3;
            if (langSet.equalsIgnoreCase("de"))
                currLanguage = 4;
            if (langSet.equalsIgnoreCase("ko"))
                currLanguage = 5;
            if (langSet.equalsIgnoreCase("it"))
                currLanguage = 6;
        }

        //Ad Layout
        gameLayout = new RelativeLayout(this);
        // Full-screen root layout; starGameView stacks the game view, splash overlay and banner
        // inside it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        gameLayout.setLayoutParams(layoutParams);
        gameLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.fondo));

        // The screen_type resource picks the seventh constructor argument: 1 when it reads
        // "tablet" in any letter case, otherwise 0.
        if (getString(R.string.screen_type).equalsIgnoreCase("tablet")) {
            game = new MainGame(hero, heroColor, currScore, currCoins, isCreditLv, currLanguage, 1, gameCounter, SharedPreferencesManager.getIntValue("VOLUME_SONIDO"));
        } else {
            game = new MainGame(hero, heroColor, currScore, currCoins, isCreditLv, currLanguage, 0, gameCounter, SharedPreferencesManager.getIntValue("VOLUME_SONIDO"));
        }
        // Registered before the view is created, so the callback is in place before the game can
        // call it.
        game.setMyGameCallback(this);
        gameView = initializeForView(game, config);
        // The game view spans the width, wraps its height and sits at the bottom of the root
        // layout.
        RelativeLayout.LayoutParams layoutParamsGameV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsGameV.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParamsGameV.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        gameView.setLayoutParams(layoutParamsGameV);
        // Builds the layered layout; the splash overlay stays up until runnableAssets sees loading
        // complete.
        this.starGameView();

    }


    /**
     * Assembles the screen. createAdView must run before contBanner is added, because it creates
     * that container. Views are added in drawing order: the game first, the splash over it, and
     * the banner last, on top at the bottom edge. isBannerVisible is set true so the first tick of
     * the per-second runnable loads the banner. Sign-in to Play Games is tried only when the saved
     * RAM value exceeds 1500.
     */
    private void starGameView() {

        // Create an ad.
        if (!isCreditLv && SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            adView = this.createAdView();

        }

        // Inflated without a parent; its layout params come from being added to gameLayout below.
        loadLayout = LayoutInflater.from(this).inflate(R.layout.activity_splash_screen, null, false);
        loadLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.fondo));

        //Add View ad
        gameLayout.addView(gameView);
        gameLayout.addView(loadLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(50));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (!isCreditLv && SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            gameLayout.addView(contBanner, params);
        }
        setContentView(gameLayout);
        // Must follow the addView calls, because setSplash looks its views up through gameLayout.
        setSplash();
        isBannerVisible = true;
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            initGoogleClientAndSignin();
        }


    }


    /**
     * Converts density-independent pixels to pixels, rounding to the nearest whole pixel: 50 dp at
     * density 1.5 gives 75 px, and at 0.75 gives 37.5, rounded to 38.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    private ImageView ivLogo;
    private ProgressBar pbSplash;
    private Animation animation;
    /**
     * Splash overlay inflated from activity_splash_screen; it is shown while loading and again
     * while leaving the activity.
     */
    View loadLayout;

    /**
     * Binds the splash logo and progress bar from the inflated overlay; the logo animation runs
     * only when the saved RAM value exceeds 1500.
     */
    private void setSplash() {

        pbSplash = gameLayout.findViewById(R.id.pbSplash);
        ivLogo = gameLayout.findViewById(R.id.ivLogo);
        ivLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_logo));
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            animation = AnimationUtils.loadAnimation(this, R.anim.animation);
            ivLogo.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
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
    }

    /**
     * Tries a silent sign-in to Play Games with the games-lite scope, which needs no user
     * interface. On success it creates the achievements and leaderboards clients, anchors game
     * popups to the top center of the content view and unlocks one fixed achievement, so that
     * unlock is requested on every successful sign-in. A failure is only logged, and both clients
     * stay null.
     */
    private void initGoogleClientAndSignin() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestScopes(Games.SCOPE_GAMES_LITE)
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        googleSignInClient.silentSignIn().addOnCompleteListener(
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            try {
                                if (task.isSuccessful()) {
                                    achievementClient = Games.getAchievementsClient(AndroidLauncher.this, task.getResult());
                                    leaderboardsClient = Games.getLeaderboardsClient(AndroidLauncher.this, task.getResult());
                                    final GamesClient gamesClient = Games.getGamesClient(AndroidLauncher.this, GoogleSignIn.getLastSignedInAccount(AndroidLauncher.this));
                                    gamesClient.setViewForPopups(findViewById(android.R.id.content));
                                    gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                    try {
                                        unlockById("CgkIy8SazLQNEAIQAQ");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    Log.e("PLAY SERVICE", "signInError", task.getException());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                });

        // Logs the message when this sign-in request fails; the clients above stay unset.
        googleSignInClient.silentSignIn().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("PLAY SERVICE", e.getMessage());
            }
        });

    }

    /**
     * Requests the achievements intent and unlocks the given id in that request's success
     * listener, so the unlock is sent only when the client answers. Each call sends the unlock
     * again. If achievementClient is still null, the call throws and the outer catch prints it, so
     * achievement checks made before sign-in have no effect.
     */
    private void unlockById(final String id) {
        try {
            achievementClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    try {
                        Log.e("PLAY SERVICE", "LOGROS ESTABLECIDOS");
                        achievementClient.unlock(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Requests the intent again only to log a failure message.
            achievementClient.getAchievementsIntent().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("PLAY SERVICE", e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /******************************************LOGROS GENERALES ****************************************************/
    private void validarLogros() {
        // Coin and score achievements are checked only after unlockAchievement(1) has set
        // FIRST_TIME_DEAD. Each threshold is checked on its own, so a total past several
        // thresholds unlocks all of them: 2500 coins passes 100 and 1000 and gives achievements 2
        // and 3. The _SHOWED flags limit each in-game popup to one showing, while the unlock
        // request goes out on every call.
        if (SharedPreferencesManager.getBooleanValue("FIRST_TIME_DEAD")) {
            //Logros sobre monedas
            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") >= 100) {
                unlockAchievement(2);
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT2_SHOWED")) {
                    GameScreen.showPopLogro(2);
                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT2_SHOWED", true);
                }
            }
            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") >= 1000) {
                unlockAchievement(3);
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT3_SHOWED")) {
                    GameScreen.showPopLogro(3);
                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT3_SHOWED", true);
                }
            }
            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") >= 10000) {
                unlockAchievement(4);
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT4_SHOWED")) {
                    GameScreen.showPopLogro(4);
                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT4_SHOWED", true);
                }
            }
            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") >= 100000) {
                unlockAchievement(5);
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT5_SHOWED")) {
                    GameScreen.showPopLogro(5);
                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT5_SHOWED", true);
                }
            }
            //Logro sobre puntaje total

            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") >= 10000) {
                // Score thresholds read the running TOTAL_GAME_SCORE built by
                // saveBestScoreToSharedPref; a total of 150000 unlocks 6 and 7 but not 8.
                unlockAchievement(6);
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT6_SHOWED")) {
                    GameScreen.showPopLogro(6);
                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT6_SHOWED", true);
                }
            }
            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") >= 100000) {
                unlockAchievement(7);
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT7_SHOWED")) {
                    GameScreen.showPopLogro(7);
                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT7_SHOWED", true);
                }
            }
            if (SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE") >= 1000000) {
                unlockAchievement(8);
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT8_SHOWED")) {
                    GameScreen.showPopLogro(8);
                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT8_SHOWED", true);
                }
            }
        }
    }

    /**
     * Maps an achievement order to its Play Games id resource and unlocks it. Order 1 is handled
     * only on the device: it sets FIRST_TIME_DEAD, which enables validarLogros, and shows popup 1
     * once. Orders outside 1 to 8 do nothing.
     */
    private void unlockAchievement(int order) {
        switch (order) {
            case 1:
                if (SharedPreferencesManager.getBooleanValue("FIRST_TIME_DEAD") == false) {
                    SharedPreferencesManager.setBooleanValue("FIRST_TIME_DEAD", true);

                }
                if (!SharedPreferencesManager.getBooleanValue("ACHIEVEMENT1_SHOWED")) {

                    GameScreen.showPopLogro(1);

                    SharedPreferencesManager.setBooleanValue("ACHIEVEMENT1_SHOWED", true);
                }
                break;
            case 2:
                unlockById(getResources().getString(R.string.achievement_wayna_quri));
                break;
            case 3:
                unlockById(getResources().getString(R.string.achievement_yachay_quri));
                break;
            case 4:
                unlockById(getResources().getString(R.string.achievement_yachachiq_quri));
                break;

            case 5:
                unlockById(getResources().getString(R.string.achievement_wiraqocha_quri));
                break;

            case 6:
                unlockById(getResources().getString(R.string.achievement_mushuq_pujllaq));
                break;
            case 7:
                unlockById(getResources().getString(R.string.achievement_kusikuy_pujllaq));
                break;
            case 8:
                unlockById(getResources().getString(R.string.achievement_waminka_pullaq));
                break;

        }
    }
    /***************************************** FIN DE LOGROS***********************************************/

    boolean firstCallbackCall = false;

    @Override
    public void onStartActivityScoreBoard(final int userScore, final int userCoins, final int counter) {
        // Only the first call launches the scoreboard; this activity only ever sets the flag to
        // true, so later calls are ignored.
        if (!firstCallbackCall) {
            try {
                // View changes are posted to the UI thread, since the game may call this from its
                // own thread; the splash covers the switch while the counter is saved.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ivLogo.setVisibility(View.VISIBLE);
                        pbSplash.setVisibility(View.VISIBLE);
                        loadLayout.setVisibility(View.VISIBLE);
                        SharedPreferencesManager.setIntValue("GAME_COUNTER", counter);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // finishApp is cleared before finish, so the pause, stop and destroy handlers leave
            // SongService playing into ScoreBoardActivity.
            Intent intent = new Intent(this, ScoreBoardActivity.class);
            firstCallbackCall = true;
            finishApp = false;
            startActivity(intent);
            finish();

        }
    }

    @Override
    public void onStartActivityB() {
    }

    /**
     * Adds this game's coins to the stored total and saves the game counter. When the saved RAM
     * value is 1500 or less, it also marks the first death and checks the coin and score
     * thresholds here, instead of waiting for the per-second runnable.
     */
    @Override
    public void saveCoinsToSharedPref(int coins, int gameCounter) {
        SharedPreferencesManager.setIntValue("TOTAL_GAME_COINS", SharedPreferencesManager.getIntValue("TOTAL_GAME_COINS") + coins);
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") <= 1500) {
            unlockAchievement(1);
            validarLogros();
        }
        SharedPreferencesManager.setIntValue("GAME_COUNTER", gameCounter);
    }

    /**
     * Stores a new best score only when it beats the saved one. It submits that score to the
     * leaderboard only when it is at least 8500 and a leaderboard client exists. With a saved best
     * of 7000, a score of 8000 is saved but not submitted; with a saved best of 9000, a score of
     * 9500 is saved and submitted. Every score, best or not, is then added to TOTAL_GAME_SCORE,
     * which feeds the score achievements.
     */
    @Override
    public void saveBestScoreToSharedPref(int gameScore) {
        try {
            if (gameScore > SharedPreferencesManager.getIntValue("BEST_SCORE")) {
                SharedPreferencesManager.setIntValue("BEST_SCORE", gameScore);
                try {

                    if (leaderboardsClient != null && gameScore >= 8500) {
                        submitLeaderboardScore(gameScore);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If reading or comparing fails, the score is written as the best anyway.
            SharedPreferencesManager.setIntValue("BEST_SCORE", gameScore);
        }

        int previousScore = 0;
        try {
            previousScore = SharedPreferencesManager.getIntValue("TOTAL_GAME_SCORE");
            SharedPreferencesManager.setIntValue("TOTAL_GAME_SCORE", previousScore + gameScore);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the last value read is written back; if the read itself failed, that
            // value is 0.
            SharedPreferencesManager.setIntValue("TOTAL_GAME_SCORE", previousScore);
        }

    }


    /**
     * Submits to the top-score leaderboard; the caller checks leaderboardsClient for null first.
     */
    private void submitLeaderboardScore(int highScore) {

        try {
            leaderboardsClient.submitScore(getResources().getString(R.string.leaderboard_top_score), highScore);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens ScoreBoardActivity without finishing this one. Only code 42 attaches whereClose, under
     * the extra key "42". finishApp is left as it is, so pausing here stops the music if the flag
     * is still true.
     */
    @Override
    public void onStartSomeActivity(int whatActivity, String whereClose) {

        Intent intent = new Intent(this, ScoreBoardActivity.class);
        if (whatActivity == 42) {
            intent.putExtra("42", whereClose);
        }
        startActivity(intent);

    }

    /**
     * Closes the game from inside libGDX while keeping SongService playing, because finishApp is
     * cleared first.
     */
    @Override
    public void onBackPress() {
        finishApp = false;
        finish();
    }

    /**
     * Routes the game's ad request by its case string, ignoring letter case: "CONTINUAR_JUEGO"
     * shows a rewarded ad and "MOSTRAR_AD_CADA_3_JUEGOS" an interstitial, and other strings do
     * nothing. Both paths report back to the game through rewardAdVideo.
     */
    @Override
    public void onShowVideoAd(final String caso) {
        if (caso.equalsIgnoreCase("CONTINUAR_JUEGO")) {
            showRewardedAd(caso);
        } else if (caso.equalsIgnoreCase("MOSTRAR_AD_CADA_3_JUEGOS")) {
            showIntersticial(caso);
        }


    }

    /**
     * Builds the banner container and ad view. The container is stored in contBanner as a side
     * effect, and only the ad view is returned. The image is added first, so the ad view is drawn
     * over it and the image shows wherever the ad does not cover it. The ad is not requested here;
     * startAdvertising does that.
     */
    private AdView createAdView() {
        contBanner = new FrameLayout(this);
        contBanner.setBackgroundColor(Color.WHITE);
        // 50 dp converted with TypedValue, the same height dpToPx gives the container's slot in
        // gameLayout.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        contBanner.setLayoutParams(params);

        ivBanner = new ImageView(this);
        ivBanner.setImageResource(R.drawable.garrerix_splash);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        params2.bottomMargin = 5;
        params2.topMargin = 5;
        ivBanner.setLayoutParams(params2);
        ivBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);

        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.AD_BANNER_GAME_OVER));

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adView.setLayoutParams(adParams);
        adView.setBackgroundColor(Color.WHITE);

        contBanner.addView(ivBanner);
        contBanner.addView(adView);
        return adView;
    }


    /**
     * Per-second task, built in the instance initializer below, that reposts itself on handler.
     */
    private Runnable runnable;
    final int delay = 1000;
    final Handler handler = new Handler();
    /**
     * True means the banner still needs loading; the first runnable tick loads it and clears the
     * flag.
     */
    private boolean isBannerVisible = true;

    /**
     * Sends a new request into the given ad view and attaches a listener that only prints load
     * success or failure.
     */
    private void startAdvertising(AdView adView) {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println("Banner juego cargado");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                System.out.println("Banner juego ERROR");
            }
        });
    }

    private void hideBanner() {
    }

    /**
     * Makes the banner visible and requests an ad when the saved RAM value exceeds 1500. On the
     * credit level adView is null, so this throws and the catch prints it.
     */
    private void showBanner() {
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") > 1500) {
            try {
                adView.setVisibility(AdView.VISIBLE);
                isBannerVisible = true;
                System.out.println("SHOW BANNER");
                startAdvertising(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    {
        // Runs every second: shows the banner once and checks achievements
        runnable = new Runnable() {
            // Each tick loads the banner only while isBannerVisible is true, marks the first death
            // once the game reaches game over, and checks the coin and score achievements. It then
            // reposts itself after delay, 1000 ms, so it keeps running until onPause, onStop or
            // onDestroy removes it.
            public void run() {
                try {
                    if (isBannerVisible) {
                        showBanner();
                        isBannerVisible = false;
                    }
                    // After the first time, unlockAchievement(1) only keeps FIRST_TIME_DEAD set
                    // and skips the popup.
                    if (MainGame.getState() == GameScreen.STATE_GAME_OVER) {
                        unlockAchievement(1);
                    } else if (isBannerVisible) {
                        hideBanner();

                    }
                    validarLogros();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.postDelayed(runnable, delay);
            }
        };
    }

    /**
     * Separate handler for the 100 ms asset poll, so its callbacks can be removed apart from the
     * per-second task.
     */
    final Handler handlerAseets = new Handler();
    private Runnable runnableAssets;

    {
        // Polls asset loading progress and hides the splash once complete
        runnableAssets = new Runnable() {
            // Copies the loading percentage into the splash progress bar, reading CreditsAssets on
            // the credit level and Assets otherwise. Once the bar is past 99, that is at 100, the
            // game view is shown and the logo, bar and overlay are hidden. The int cast truncates,
            // so 99.6 shows as 99 and polling continues until the source reaches 100.
            public void run() {
                try {

                    if (isCreditLv) {
                        if (pbSplash.getProgress() <= 99) {
                            System.out.println("Assets.getPercent : " + CreditsAssets.getPercent());
                            pbSplash.setProgress((int) CreditsAssets.getPercent());
                        } else {
                            gameView.setVisibility(View.VISIBLE);
                            ivLogo.setVisibility(View.GONE);
                            pbSplash.setVisibility(View.GONE);
                            loadLayout.setVisibility(View.GONE);
                            handlerAseets.removeCallbacks(runnableAssets);
                        }
                    } else {
                        if (pbSplash.getProgress() <= 99) {
                            System.out.println("Assets.getPercent : " + Assets.getPercent());
                            pbSplash.setProgress((int) Assets.getPercent());
                        } else {
                            gameView.setVisibility(View.VISIBLE);
                            ivLogo.setVisibility(View.GONE);
                            pbSplash.setVisibility(View.GONE);
                            loadLayout.setVisibility(View.GONE);
                            handlerAseets.removeCallbacks(runnableAssets);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The next poll is scheduled 100 ms later on every pass; the lifecycle methods
                // remove it.
                handlerAseets.postDelayed(runnableAssets, 100);
            }
        };
    }

    /**
     * System back: shows the splash while the activity closes, keeps the music playing by clearing
     * finishApp, and saves the game's current counter before the default back handling finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            ivLogo.setVisibility(View.VISIBLE);
            pbSplash.setVisibility(View.VISIBLE);
            loadLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        finishApp = false;
        SharedPreferencesManager.setIntValue("GAME_COUNTER", GameScreen.gameCounter);
        super.onBackPressed();
    }

    /**
     * Preloaded rewarded ad, or null when none is ready; each load replaces it.
     */
    private RewardedAd mRewardedAd;

    /**
     * Loads a rewarded ad into mRewardedAd asynchronously; a failed load sets it to null, which
     * showRewardedAd treats as not ready.
     */
    private void loadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, getResources().getString(R.string.AD_REWARDED_HEROES),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("REWARDED", loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("REWARDED", "Ad was loaded.");

                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("REWARDED", "Ad was shown.");

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d("REWARDED", "Ad failed to show.");


                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so the ad
                                // isn't shown a second time.
                                Log.d("REWARDED", "Ad was dismissed.");
                                // Cleared only if it still holds this ad, so a newer ad loaded
                                // after the show is not thrown away.
                                if (mRewardedAd == rewardedAd) mRewardedAd = null;

                            }
                        });
                    }
                });
    }

    private InterstitialAd mInterstitialAd;

    /**
     * Shows the preloaded rewarded ad on the UI thread, stopping SongService first. The game gets
     * rewardAdVideo(true, clase) only when the user earns the reward; if no ad is loaded, it gets
     * false at once. A new load starts in either case, so the next request can find an ad ready.
     */
    private void showRewardedAd(final String clase) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardedAd != null) {
                    final Activity activityContext = AndroidLauncher.this;
                    mRewardedAd.setImmersiveMode(false);
                    stopService(new Intent(AndroidLauncher.this, SongService.class));
                    mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d("REWARDED", "The user earned the reward.");
                            game.rewardAdVideo(true, clase);
                        }
                    });
                } else {
                    Log.d("REWARDED", "The rewarded ad wasn't ready yet.");
                    game.rewardAdVideo(false, clase);


                }
                loadRewardedAd();
            }
        });
    }

    /**
     * Loads a fresh interstitial on each call and shows it as soon as it arrives, so it appears
     * only after the load delay. Dismissal reports true to the game, and a failure to show reports
     * false, both under the interstitial case string; a failed load reports false under the
     * caller's string.
     */
    private void showIntersticial(final String clase) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(AndroidLauncher.this, getString(R.string.AD_INTERSTITIAL_GAME), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        mInterstitialAd = null;
                                        game.rewardAdVideo(true, "MOSTRAR_AD_CADA_3_JUEGOS");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        mInterstitialAd = null;
                                        game.rewardAdVideo(false, "MOSTRAR_AD_CADA_3_JUEGOS");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                    }
                                });

                                // Shown as soon as it loads; mInterstitialAd is cleared on
                                // dismissal or on a show failure.
                                mInterstitialAd.show(AndroidLauncher.this);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                mInterstitialAd = null;
                                game.rewardAdVideo(false, clase);

                            }
                        });
            }
        });

    }

    /**
     * Starts the per-second task when the saved RAM value is at least 1500, then the asset poll;
     * each run() call posts its own next tick. It also starts the music service and preloads a
     * rewarded ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferencesManager.getIntValue("TOTAL_AVAILABLE_RAM") >= 1500) {
            runnable.run();
        }

        runnableAssets.run();
        startService(new Intent(this, SongService.class));
        loadRewardedAd();

    }

    /**
     * Removes both polling tasks so they do not run while paused, then stops the music unless
     * navigation cleared finishApp.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(runnable);
            handlerAseets.removeCallbacks(runnableAssets);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
        if (finishApp)
            stopService(new Intent(this, SongService.class));

    }

    /**
     * Repeats the task removal and the conditional music stop from onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            handler.removeCallbacks(runnable);
            handlerAseets.removeCallbacks(runnableAssets);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (finishApp)
            stopService(new Intent(this, SongService.class));

    }

    /**
     * If navigation cleared finishApp, the music keeps playing and the flag is reset to true;
     * otherwise the service is stopped.
     */
    @Override
    protected void onDestroy() {
        try {
            handler.removeCallbacks(runnable);
            handlerAseets.removeCallbacks(runnableAssets);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (finishApp)
            stopService(new Intent(this, SongService.class));
        else finishApp = true;

        super.onDestroy();

    }


}
