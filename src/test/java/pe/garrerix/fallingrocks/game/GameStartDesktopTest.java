package pe.garrerix.fallingrocks.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;

import java.util.Arrays;

import pe.garrerix.fallingrocks.CreditsAssets;

public class GameStartDesktopTest {

    @Test
    public void playsUntilDeathAndExitsToTheScoreboard() {
        // A fixed seed makes MathUtils draws repeat, so the run plays out the same way each time.
        MathUtils.random.setSeed(7);
        CreditsAssets.percent = 109; // the credits' assets loaded earlier in this process
        int[] world = new int[2];
        GameRun run = new GameRun(100000, false, 1);
        run.when(g -> GameRun.gameScreen(g) != null, g -> { })
                .when(g -> GameScreen.state == GameScreen.STATE_GAME_OVER, g -> {
                    // These are read at game over, before the exit button is touched, because the
                    // expected callback lines carry these values.
                    world[0] = GameRun.gameScreen(g).oWorld.score;
                    world[1] = GameRun.gameScreen(g).oWorld.coins;
                })
                .when(g -> true, g -> GameRun.touch(GameRun.gameScreen(g), GameScreen.btnSalirGameOver))
                .run();
        assertEquals(Arrays.asList("saveCoinsToSharedPref " + world[1] + " 1",
                "saveBestScoreToSharedPref " + world[0],
                "onStartActivityScoreBoard 0 " + world[1] + " 1"), run.callback.calls);
    }
}
