/*
 * Drives the game host activity under Robolectric and checks what it does with stored preferences:
 * the values it hands the game, when its loading layout hides, the banner, silent sign-in,
 * leaderboard and achievement calls, video ad rewards, and how it leaves. Each test seeds
 * preferences, starts the activity through launch, which stores the device RAM first, and then
 * advances the main looper with idle from SplashScreenTest. The @Before method empties the static
 * records and resets the static game state that the activity and the assertions both read, so each
 * test counts only its own calls.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.garrerix.fallingrocks.SplashScreenTest.assertOpens;
import static pe.garrerix.fallingrocks.SplashScreenTest.idle;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashSet;

import pe.garrerix.fallingrocks.game.GameScreen;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * Id that a signed-in launch unlocks; the tests expect it in the unlocked set after any launch
     * with 2048 MB.
     */
    static final String SIGN_IN_ACHIEVEMENT = "CgkIy8SazLQNEAIQAQ";

    @Before
    public void clearRecords() {
        // These static records collect unlocks, leaderboard submissions, banner loads and ad
        // shows; the tests assert on their counts, so they start empty or at zero.
        AchievementsClient.unlocked.clear();
        LeaderboardsClient.submitted.clear();
        AdView.loads = 0;
        RewardedAd.shows = 0;
        InterstitialAd.shows = 0;
        // With the state at ready, the once-a-second achievement check stays idle until a test
        // sets STATE_GAME_OVER, as the achievement test relies on.
        GameScreen.state = GameScreen.STATE_READY;
        // No game screen exists under Robolectric: a popup that matches no achievement marks this
        // game's popup as shown, so the achievement popups draw nothing.
        GameScreen.showPopLogro(0);
    }

    /**
     * RAM is stored before the build because the activity reads it during setup: 2048 gives a
     * signed-in run that submits scores, while 1024 gives a device that does not sign in.
     */
    static ActivityController<AndroidLauncher> launch(int ramMb) {
        SharedPreferencesManager.setIntValue(Constants.TOTAL_AVAILABLE_RAM, ramMb);
        return Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    /**
     * Null means no service was stopped, so the background music keeps playing after the activity
     * goes.
     */
    static Intent nextStoppedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
    }

    @Test
    public void hostsTheGameOfTheStoredPlayerUnderItsSplash() {
        SharedPreferencesManager.setIntValue(Constants.HERO_ID, 2);
        SharedPreferencesManager.setIntValue(Constants.HERO_COLOR_ID, 7);
        SharedPreferencesManager.setIntValue(Constants.BEST_SCORE, 900);
        SharedPreferencesManager.setIntValue(Constants.GAME_COUNTER, 5);
        SharedPreferencesManager.setIntValue(Constants.VOLUME_SONIDO, 60);
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "ja");
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "JP");
        AndroidLauncher launcher = launch(2048).get();

        MainGame game = launcher.game;
        // currLang 2 follows from LANGUAGE_SET "ja", multiply type 0 comes from the phone screen,
        // and with no "isCreditLv" extra the credits level is off.
        assertEquals(Arrays.asList(2, 7, 900, 5, 60.0, 2, 0, false),
                Arrays.asList(game.getHeroId(), game.getHeroColorId(), game.getCurrScore(), game.gameCounter,
                        game.volume, MainGame.currLang, game.getMultiplyType(), game.isCreditLv()));

        // After a second the loading layout is still up because the game assets have not reported
        // 100 percent.
        idle(1000);
        assertEquals(View.VISIBLE, launcher.loadLayout.getVisibility());
        // Marking the assets fully loaded lets the next 200 ms of looper time hide the loading
        // layout.
        Assets.percent = 100;
        idle(200);
        assertEquals(View.GONE, launcher.loadLayout.getVisibility());

        // banner shown, signed in silently
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
        assertTrue(AdView.loads > 0);
        // The banner container is attached inside the game layout, not on its own.
        assertEquals(launcher.gameLayout, launcher.contBanner.getParent());
        assertTrue(AchievementsClient.unlocked.contains(SIGN_IN_ACHIEVEMENT));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void languageIndexFollowsLanguageSetAndTabletsGetTheirFlag() {
        // An unknown country code leaves the index to LANGUAGE_SET; "fr", which has no game text,
        // maps to English, index 1.
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "XX");
        String[] codes = {"es", "en", "ja", "zh", "de", "ko", "it", "fr"};
        int[] index = {0, 1, 2, 3, 4, 5, 6, 1};
        for (int i = 0; i < codes.length; i++) {
            SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, codes[i]);
            // create() alone is enough, since the language index and multiply type are already set
            // once it returns.
            AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
            assertEquals(codes[i], index[i], MainGame.currLang);
            // The sw600dp qualifier makes every run a tablet, which gets multiply type 1 whatever
            // the language.
            assertEquals(1, launcher.game.getMultiplyType());
        }
    }

    @Test
    public void savesCoinsAndScoresAndSubmitsTheBestFrom8500WhenSignedIn() {
        SharedPreferencesManager.setIntValue(Constants.BEST_SCORE, 9000);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_SCORE, 40000);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 50);
        AndroidLauncher launcher = launch(2048).get();

        // Coins add to the total, 50 + 30 = 80, and the game counter is stored as given, 6.
        launcher.game.saveCoins(30, 6);
        // 8000 is below the stored best of 9000, so the best stays, yet it still adds to the
        // total, 40000 + 8000 = 48000, and nothing is submitted.
        launcher.game.saveBestScore(8000);
        assertEquals(80, SharedPreferencesManager.getIntValue(Constants.TOTAL_GAME_COINS));
        assertEquals(6, SharedPreferencesManager.getIntValue(Constants.GAME_COUNTER));
        assertEquals(9000, SharedPreferencesManager.getIntValue(Constants.BEST_SCORE));
        assertEquals(48000, SharedPreferencesManager.getIntValue(Constants.TOTAL_GAME_SCORE));
        assertTrue(LeaderboardsClient.submitted.isEmpty());

        // 9500 beats 9000: it becomes the best, the total grows to 57500 and the score goes to the
        // leaderboard.
        launcher.game.saveBestScore(9500);
        assertEquals(9500, SharedPreferencesManager.getIntValue(Constants.BEST_SCORE));
        assertEquals(57500, SharedPreferencesManager.getIntValue(Constants.TOTAL_GAME_SCORE));
        assertEquals(Long.valueOf(9500), LeaderboardsClient.submitted.get("leaderboard_top_score"));

        // a new best under 8500, and one on a device that does not sign in, stay local
        LeaderboardsClient.submitted.clear();
        SharedPreferencesManager.setIntValue(Constants.BEST_SCORE, 0);
        // With the best reset to 0, 8499 is a new best but under 8500, so it is not submitted; the
        // 1024 MB launch next stores 9999 without submitting.
        launcher.game.saveBestScore(8499);
        launch(1024).get().game.saveBestScore(9999);
        assertEquals(9999, SharedPreferencesManager.getIntValue(Constants.BEST_SCORE));
        assertTrue(LeaderboardsClient.submitted.isEmpty());
    }

    @Test
    public void unlocksEachAchievementAtItsThresholdAfterTheFirstDeath() {
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 99);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_SCORE, 9999);
        launch(2048);
        idle(1000);
        // Only the sign-in achievement, as 99 coins and 9999 points are checked only after a game
        // over.
        assertEquals(set(SIGN_IN_ACHIEVEMENT), AchievementsClient.unlocked);

        // checked every second once a game is over
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 1000);
        idle(1000);
        assertEquals(set(SIGN_IN_ACHIEVEMENT), AchievementsClient.unlocked);
        // From here each looper second runs the check; the first one also sets FIRST_TIME_DEAD.
        GameScreen.state = GameScreen.STATE_GAME_OVER;
        idle(1000);
        assertTrue(SharedPreferencesManager.getBooleanValue(Constants.FIRST_TIME_DEAD));
        // The totals then held, 1000 coins and 9999 points, reach two achievements.
        assertEquals(set(SIGN_IN_ACHIEVEMENT, "achievement_wayna_quri", "achievement_yachay_quri"),
                AchievementsClient.unlocked);

        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 9999);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_SCORE, 10000);
        idle(1000);
        // Raising the totals to 9999 coins and 10000 points adds one more.
        assertEquals(set(SIGN_IN_ACHIEVEMENT, "achievement_wayna_quri", "achievement_yachay_quri",
                "achievement_mushuq_pujllaq"), AchievementsClient.unlocked);

        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 100000);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_SCORE, 1000000);
        idle(1000);
        // Eight ids in all, counting the sign-in one, and each of the eight ACHIEVEMENTn_SHOWED
        // flags is set.
        assertEquals(8, AchievementsClient.unlocked.size());
        for (int i = 1; i <= 8; i++) {
            assertTrue(SharedPreferencesManager.getBooleanValue("ACHIEVEMENT" + i + "_SHOWED"));
        }
    }

    /**
     * Set equality ignores order, so the assertions hold whatever order the unlocks arrive in.
     */
    static LinkedHashSet<String> set(String... ids) {
        return new LinkedHashSet<>(Arrays.asList(ids));
    }

    @Test
    public void gameOverOpensTheScoreboardOnceAndKeepsTheMusic() {
        ActivityController<AndroidLauncher> controller = launch(2048);
        AndroidLauncher launcher = controller.get();
        launcher.game.goToScoreBoard(1200, 30, 4);
        // The second call changes nothing: only one scoreboard start is recorded, which the null
        // check below confirms.
        launcher.game.goToScoreBoard(1200, 30, 4);
        idle(100);
        assertOpens(ScoreBoardActivity.class, launcher);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The counter passed to goToScoreBoard, 4, is what gets stored.
        assertEquals(4, SharedPreferencesManager.getIntValue(Constants.GAME_COUNTER));
        // The loading layout is shown again while the activity finishes.
        assertEquals(View.VISIBLE, launcher.loadLayout.getVisibility());
        assertTrue(launcher.isFinishing());
        controller.pause().stop().destroy();
        // Tearing the activity down stops no service, so the music keeps playing on the
        // scoreboard.
        assertNull(nextStoppedService());
    }

    @Test
    public void videoRequestsEndInTheGamesReward() {
        AndroidLauncher launcher = launch(2048).get();
        // A continue request shows one rewarded ad and, once it ends, moves the game to
        // STATE_CONTINUE_GAME and records that the player has seen a video.
        launcher.game.showVideoAd(MainGame.CONTINUAR_JUEGO);
        idle(100);
        assertEquals(1, RewardedAd.shows);
        assertEquals(GameScreen.STATE_CONTINUE_GAME, GameScreen.state);
        assertTrue(GameScreen.hasPlayerAlreadySeenVideoAd);

        // Both flags start false so the assertion below proves the interstitial path sets them
        // back to true.
        GameScreen.requestVideoOne = false;
        GameScreen.canRequestAdVideo = false;
        launcher.game.showVideoAd(MainGame.AD_CADA_3_JUEGOS);
        idle(100);
        assertEquals(1, InterstitialAd.shows);
        assertTrue(GameScreen.requestVideoOne && GameScreen.canRequestAdVideo);
    }

    @Test
    public void creditsLevelRunsWithoutBannerUnderItsOwnLoader() {
        // RAM is stored here directly because this test builds its own intent instead of calling
        // launch.
        SharedPreferencesManager.setIntValue(Constants.TOTAL_AVAILABLE_RAM, 2048);
        Intent credits = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class).putExtra("isCreditLv", true);
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, credits).setup().get();
        assertTrue(launcher.game.isCreditLv());
        // Game assets at 100 percent are not enough for the credits level; its loader waits for
        // CreditsAssets.
        Assets.percent = 100;
        idle(1000);
        // No banner is loaded and no banner container is created for the credits level.
        assertEquals(0, AdView.loads);
        assertNull(launcher.contBanner);
        assertEquals(View.VISIBLE, launcher.loadLayout.getVisibility());
        CreditsAssets.percent = 100;
        idle(200);
        assertEquals(View.GONE, launcher.loadLayout.getVisibility());
    }

    @Test
    public void backLeavesWithoutStoppingTheMusic() {
        ActivityController<AndroidLauncher> controller = launch(2048);
        // Back stores this static counter, 7, as GAME_COUNTER.
        GameScreen.gameCounter = 7;
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        assertEquals(7, SharedPreferencesManager.getIntValue(Constants.GAME_COUNTER));
        controller.pause().stop().destroy();
        // As with the scoreboard, leaving by back stops no service.
        assertNull(nextStoppedService());
    }
}
