/*
 * Runs one real game on the desktop backend through GameRun. The game visits keys, pause,
 * achievement popups, the new-score menu, continuing after a video, the game-over menu, retries,
 * portals, the every-third-game ad, each language's fonts and exit. Each when pair waits on the
 * render thread for its condition and then acts, so steps run in order on successive frames. mark
 * and after time the waits in wall-clock milliseconds. seen carries values measured during the run
 * into the final checks. expected grows in step with run.callback.calls, and the two are compared
 * as the run goes and again after run() returns.
 */
package pe.garrerix.fallingrocks.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import pe.garrerix.fallingrocks.Assets;
import pe.garrerix.fallingrocks.HeroUtils;
import pe.garrerix.fallingrocks.MainGame;
import pe.garrerix.fallingrocks.objects.Ball;
import pe.garrerix.fallingrocks.objects.Counter;

/**
 * One run through the game's own jobs: keys, pause, achievement popup, new-score menu, continue
 * after video, game-over menu, retry, portals, the every-third-game ad, languages and exit.
 */
public class GameJobsDesktopTest {
    /**
     * Wall-clock start of the current timed wait. A step sets it just before a step that waits
     * with after().
     */
    private long mark;
    /**
     * Slot 0 is the block count at the pause. Slot 1 is the score before the continue. Slots 2 and
     * 3 are the coins and the higher of the two scores at exit.
     */
    private final int[] seen = new int[4];
    private final List<String> expected = new ArrayList<>();

    /**
     * Ignores the game and measures wall-clock time since mark, so frame rate does not change the
     * wait.
     */
    private Predicate<MainGame> after(long ms) {
        return g -> System.currentTimeMillis() - mark > ms;
    }

    /**
     * Throws if the current screen is not a GameScreen, which is why the first condition checks
     * gameScreen first.
     */
    private static WorldGame world(MainGame g) {
        return GameRun.gameScreen(g).oWorld;
    }

    /** Holds the arrow key toward the next gap below the ball; true once a gap has scored. */
    private static boolean steerToGap(MainGame g) {
        WorldGame w = world(g);
        // Releasing both keys once a gap scores or the game ends keeps the ball from drifting into
        // later steps.
        if (w.score > 0 || GameScreen.state == GameScreen.STATE_GAME_OVER) {
            GameRun.key(GLFW_KEY_LEFT, false);
            GameRun.key(GLFW_KEY_RIGHT, false);
            return true;
        }
        if (w.oBall == null) return false;
        // top starts below any body. The loop keeps the highest Counter below the ball, the
        // nearest gap, and with none found the target stays at the ball and no key is held.
        float target = w.oBall.position.x, top = -10;
        for (Body b : w.arrBodies) {
            if (b.getUserData() instanceof Counter && b.getPosition().y < w.oBall.position.y && b.getPosition().y > top) {
                top = b.getPosition().y;
                target = b.getPosition().x;
            }
        }
        // Subtracts 0.25 s of current sideways speed as lead. For example, ball at x 2, gap at 3
        // and speed 2: off = 3 - 2 - 0.5 = 0.5, so press right. The ±0.05 band keeps the keys from
        // flickering near the target.
        float off = target - w.oBall.position.x - 0.25f * w.oBallBody.getLinearVelocity().x;
        boolean left = off < -0.05f, right = off > 0.05f;
        // Key events are sent only when the wanted state differs from what the backend reports as
        // pressed.
        if (left != Gdx.input.isKeyPressed(Input.Keys.LEFT)) GameRun.key(GLFW_KEY_LEFT, left);
        if (right != Gdx.input.isKeyPressed(Input.Keys.RIGHT)) GameRun.key(GLFW_KEY_RIGHT, right);
        return false;
    }

    private static void assertGlyphs(BitmapFont font, String... texts) {
        for (String text : texts) {
            for (char c : text.toCharArray()) {
                // Every visible character of each text must have a glyph in the font. The message
                // names the language and the character.
                if (!Character.isWhitespace(c)) assertNotNull(MainGame.currLang + " '" + c + "' in " + text, font.getData().getGlyph(c));
            }
        }
    }

    @Test
    public void playsThroughPauseVideoRetryPortalsAndLanguages() {
        // A fixed seed makes the random game layout repeat from run to run.
        MathUtils.random.setSeed(7);
        // Best score 0, no credits, language 1, one game already played.
        GameRun run = new GameRun(0, false, 1, 1);
        run.when(g -> GameRun.gameScreen(g) != null && world(g).oBall != null, g -> {
                    assertTrue(Assets.getPercent() >= 100);
                    // the stage's actors must not leave the world's batch transparent
                    assertEquals(1f, GameRun.gameScreen(g).spriteBatch.getColor().a, 0);
                    // One game was passed in as played, so this game counts as the second.
                    assertEquals(2, GameScreen.gameCounter);
                    GameRun.key(GLFW_KEY_RIGHT, true);
                    mark = System.currentTimeMillis();
                })
                .when(after(300), g -> {
                    // After 300 ms of holding right, the ball must be moving right.
                    assertTrue(world(g).oBallBody.getLinearVelocity().x > 0);
                    GameRun.key(GLFW_KEY_RIGHT, false);
                    GameRun.touch(GameRun.gameScreen(g), GameScreen.btnPauseSprite);
                    assertEquals(GameScreen.STATE_PAUSE, GameScreen.state);
                    assertEquals(1f, GameScreen.btnReanudar.getColor().a, 0);
                    assertEquals(1f, GameScreen.btnSalirPausa.getColor().a, 0);
                    seen[0] = world(g).arrBlocks.size;
                })
                .when(g -> true, g -> {
                    // cpy is needed because Box2D's getPosition returns a vector the body updates
                    // in place. Five 1/60 s frames while paused must leave the ball where it was.
                    Vector2 ball = world(g).oBallBody.getPosition().cpy();
                    for (int i = 0; i < 5; i++) GameRun.gameScreen(g).render(1 / 60f);
                    assertEquals(ball, world(g).oBallBody.getPosition());
                    GameRun.touch(GameRun.gameScreen(g), GameScreen.btnReanudar);
                    assertEquals(GameScreen.STATE_RUNNING, GameScreen.state);
                    // Two popups are asked for at once. After 1.5 s only the first icon is
                    // expected to be showing.
                    GameScreen.showPopLogro(3);
                    GameScreen.showPopLogro(4);
                    mark = System.currentTimeMillis();
                })
                .when(after(1500), g -> {
                    assertEquals(1f, GameScreen.poplogro.getColor().a, 0);
                    assertEquals(1f, GameScreen.iconlogro3.getColor().a, 0);
                    assertEquals(0f, GameScreen.iconlogro4.getColor().a, 0);
                })
                .when(GameJobsDesktopTest::steerToGap, g -> world(g).oBall.hurt())
                .when(g -> GameScreen.state == GameScreen.STATE_GAME_OVER, g -> {
                    // The steering step scored a gap, and the first hurt from best score 0 is
                    // expected to open the new-score panel.
                    assertEquals(1f, GameScreen.fondoNuevoPuntaje.getColor().a, 0);
                    GameRun.touch(GameRun.gameScreen(g), GameScreen.btnVerVideo);
                    // Each video request should add exactly this callback line.
                    expected.add("onShowVideoAd CONTINUAR_JUEGO");
                })
                .when(g -> true, g -> {
                    // the refusal arrived on this frame: the player may ask again
                    GameRun.touch(GameRun.gameScreen(g), GameScreen.btnVerVideo);
                    expected.add("onShowVideoAd CONTINUAR_JUEGO");
                    assertEquals(expected, run.callback.calls);
                    assertEquals(GameScreen.STATE_GAME_OVER, GameScreen.state);
                })
                .when(g -> true, g -> {
                    seen[1] = world(g).score;
                    // Grants the continue reward as the ad callback would.
                    g.rewardAdVideo(true, MainGame.CONTINUAR_JUEGO);
                })
                .when(g -> true, g -> {
                    assertEquals(GameScreen.STATE_RUNNING, GameScreen.state);
                    // The frame after the reward resumes the game with the ball invincible.
                    assertEquals(Ball.STATE_INVINCIBLE, world(g).oBall.state);
                })
                .when(g -> true, g -> {
                    assertEquals(Ball.STATE_NORMAL, world(g).oBall.state);
                    // The continued ball is placed between y 3 and 4.5 and keeps the score from
                    // before.
                    assertTrue(world(g).oBall.position.y >= 3 && world(g).oBall.position.y <= 4.5f);
                    assertEquals(seen[1], world(g).score);
                    world(g).oBall.hurt();
                })
                .when(g -> world(g).state == WorldGame.STATE_GAME_OVER, g -> {
                    // taps during the popup's fade-in neither retry, continue nor pause the dead world
                    for (Sprite s : new Sprite[] {GameScreen.btnReintentar, GameScreen.btnVerVideo, GameScreen.btnPauseSprite}) {
                        GameRun.touch(GameRun.gameScreen(g), s);
                    }
                    assertEquals(GameScreen.STATE_PAUSE, GameScreen.state);
                    assertEquals(WorldGame.STATE_GAME_OVER, world(g).state);
                })
                .when(g -> GameScreen.state == GameScreen.STATE_GAME_OVER, g -> {
                    // The second death shows the plain game-over panel. Its coin save carries 2 as
                    // the second value.
                    assertEquals(1f, GameScreen.fondoGameOver.getColor().a, 0);
                    expected.add("saveCoinsToSharedPref " + world(g).coins + " 2");
                    GameRun.touch(GameRun.gameScreen(g), GameScreen.btnReintentar);
                    // Retry counts a third game and starts the score at 0.
                    assertEquals(3, GameScreen.gameCounter);
                    assertEquals(0, world(g).score);
                    GameScreen.showPopLogro(5);
                    mark = System.currentTimeMillis();
                })
                .when(after(1500), g -> {
                    assertEquals(1f, GameScreen.iconlogro5.getColor().a, 0);
                    // An orb counter of 5 is expected to pass through a pause and back to running.
                    // After that, the level must be BARRA_ORBE_2 and the portal-opening actor must
                    // be off the stage.
                    world(g).orbCounter2 = 5;
                })
                .when(g -> GameScreen.state == GameScreen.STATE_PAUSE, g -> { })
                .when(g -> GameScreen.state == GameScreen.STATE_RUNNING, g -> {
                    assertEquals(GameScreen.BARRA_ORBE_2, GameScreen.nivelOrbe);
                    assertEquals(null, GameScreen.abiertoportal2.getStage());
                    world(g).orbCounter3 = 5;
                })
                .when(g -> GameScreen.state == GameScreen.STATE_PAUSE, g -> { })
                .when(g -> GameScreen.state == GameScreen.STATE_RUNNING, g -> {
                    assertEquals(null, GameScreen.abiertoportal3.getStage());
                    world(g).oBall.hurt();
                })
                .when(g -> GameScreen.state == GameScreen.STATE_GAME_OVER, g -> {
                    // The third game's over screen asks first for the every-third-game ad, then
                    // saves coins with 0.
                    expected.add("onShowVideoAd MOSTRAR_AD_CADA_3_JUEGOS");
                    expected.add("saveCoinsToSharedPref " + world(g).coins + " 0");
                    GameRun.touch(GameRun.gameScreen(g), GameScreen.btnReintentar);
                    assertEquals(expected, run.callback.calls);
                })
                .when(g -> true, g -> GameRun.touch(GameRun.gameScreen(g), GameScreen.btnPauseSprite))
                .when(g -> true, g -> {
                    Set<String> retry = new HashSet<>();
                    // Reloads the assets for each of the seven languages. After each load, every
                    // menu font must cover its texts.
                    for (int lang = 0; lang < 7; lang++) {
                        MainGame.currLang = lang;
                        Assets.load(0, 1);
                        // Seven distinct retry texts show that each load switched the language's
                        // strings.
                        retry.add(Textos.REINTENTAR);
                        assertGlyphs(Assets.fontReintentar, Textos.VOLVER_AL_JUEGO, Textos.REINTENTAR, Textos.JUGAR_DE_NUEVO);
                        assertGlyphs(Assets.fontSalir, Textos.SALIR_AL_MENU);
                        assertGlyphs(Assets.fontMonedas, Textos.MONEDAS, Textos.VER_VIDEO);
                        assertGlyphs(Assets.fontBorderCeleste, Textos.NUEVO_RECORD);
                        assertGlyphs(Assets.fontBorderMorado, Textos.PUNTUACION);
                        assertGlyphs(Assets.fontLogro, Textos.NUEVO_LOGRO);
                        // Language 2 also compares the retry font's cap height with a plain
                        // 32-pixel font made from the same file.
                        if (lang == 2) {
                            // the retry font has no shadow: its cap height is the plain Yugo one
                            FreeTypeFontGenerator yugo = new FreeTypeFontGenerator(Gdx.files.internal("yugothib.ttf"));
                            FreeTypeFontGenerator.FreeTypeFontParameter plain = new FreeTypeFontGenerator.FreeTypeFontParameter();
                            plain.size = 32;
                            assertEquals(yugo.generateData(plain).capHeight, Assets.fontReintentar.getData().capHeight, 0);
                            yugo.dispose();
                        }
                    }
                    TextureAtlas heroes = Assets.manager.get(Assets.atlasRes_heroes, TextureAtlas.class);
                    // Hero ids 4 and 25 must name the atlas region "cuy_color4".
                    assertEquals("cuy_color4", heroes.findRegion(HeroUtils.getHeroResByIDs(4, 25)).name);
                    assertEquals(7, retry.size());
                    seen[2] = world(g).coins;
                    // Exit saves the best of the continued score and the last game's score.
                    seen[3] = Math.max(seen[1], world(g).score);
                    GameRun.touch(GameRun.gameScreen(g), GameScreen.btnSalirPausa);
                })
                .run();
        // Leaving through the pause menu should add a coin save with 1, the best-score save, and
        // the score-board start with the same coin count.
        expected.addAll(Arrays.asList("saveCoinsToSharedPref " + seen[2] + " 1", "saveBestScoreToSharedPref " + seen[3],
                "onStartActivityScoreBoard 0 " + seen[2] + " 1"));
        assertEquals(expected, run.callback.calls);
    }
}
