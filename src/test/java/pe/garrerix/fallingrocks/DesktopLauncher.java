package pe.garrerix.fallingrocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game on the libGDX desktop backend, doing the Android host's part and no more: the
 * first-run values AndroidLauncher passes (hero 0 with its default colour 1, English, phone) and
 * a callback that prints each call. Pass "credits" to run the credits level.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        // Only the first argument is read; anything other than "credits" runs the normal game.
        boolean credits = args.length > 0 && args[0].equals("credits");
        // The credits flag is the fifth argument.
        MainGame game = new MainGame(0, 1, 0, 0, credits, 1, 0, 0, 50);
        game.setMyGameCallback(new PrintingCallback(game));
        new Lwjgl3Application(game, config());
    }

    public static Lwjgl3ApplicationConfiguration config() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Falling Rocks");
        // The window is a fixed 360 by 640 portrait, since it cannot be resized.
        config.setWindowedMode(360, 640);
        config.setResizable(false);
        config.setForegroundFPS(60);
        return config;
    }

    /**
     * Prints and records each call. No ad is ready on the desktop, so a video request is answered
     * as not completed, on the next frame as the Android host answers from its UI thread; leaving
     * for the scoreboard or going back ends the application, as the Android host finishes its
     * activity.
     */
    public static class PrintingCallback implements MainGame.MyGameCallback {
        /**
         * Public so that callers can check which calls were made and in what order.
         */
        public final List<String> calls = new ArrayList<>();
        private final MainGame game;

        public PrintingCallback(MainGame game) {
            this.game = game;
        }

        private void print(String call) {
            System.out.println("callback " + call);
            calls.add(call);
        }

        @Override
        public void onStartActivityB() {
            print("onStartActivityB");
        }

        @Override
        public void onStartActivityScoreBoard(int currScore, int coins, int gameCounter) {
            print("onStartActivityScoreBoard " + currScore + " " + coins + " " + gameCounter);
            Gdx.app.exit();
        }

        @Override
        public void onStartSomeActivity(int activity, String adType) {
            print("onStartSomeActivity " + activity + " " + adType);
        }

        @Override
        public void onShowVideoAd(String adType) {
            print("onShowVideoAd " + adType);
            // false means the reward was not earned.
            Gdx.app.postRunnable(() -> game.rewardAdVideo(false, adType));
        }

        @Override
        public void onBackPress() {
            print("onBackPress");
            Gdx.app.exit();
        }

        @Override
        public void saveCoinsToSharedPref(int recolectedCoins, int gameCounter) {
            // This is only printed, so coins and scores do not persist on the desktop.
            print("saveCoinsToSharedPref " + recolectedCoins + " " + gameCounter);
        }

        @Override
        public void saveBestScoreToSharedPref(int score) {
            print("saveBestScoreToSharedPref " + score);
        }
    }
}
