package pe.garrerix.fallingrocks.game;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStartDesktopTest {

    @Test
    public void playsUntilDeathAndExitsToTheScoreboard() {
        GameRun run = new GameRun(100000, false, 1);
        run.when(g -> GameRun.gameScreen(g) != null, g -> { })
                .when(g -> GameScreen.state == GameScreen.STATE_GAME_OVER, g -> { })
                .when(g -> GameRun.gameScreen(g).oWorld.state == 1, g -> GameRun.touch(GameRun.gameScreen(g), GameScreen.btnSalirGameOver))
                .run();
        String calls = String.join("\n", run.callback.calls);
        assertTrue(calls, calls.contains("saveCoinsToSharedPref"));
        assertTrue(calls, calls.contains("saveBestScoreToSharedPref 100000"));
        assertTrue(calls, calls.contains("onStartActivityScoreBoard"));
    }
}
