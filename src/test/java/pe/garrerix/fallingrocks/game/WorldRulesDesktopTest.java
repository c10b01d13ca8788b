package pe.garrerix.fallingrocks.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.junit.Test;

import pe.garrerix.fallingrocks.objects.Ball;
import pe.garrerix.fallingrocks.objects.Block;
import pe.garrerix.fallingrocks.objects.Coin;
import pe.garrerix.fallingrocks.objects.Counter;
import pe.garrerix.fallingrocks.objects.Orb;
import pe.garrerix.fallingrocks.objects.Wall;

/**
 * WorldGame's rules, on worlds of its own built inside a paused game (the assets and sounds the
 * contacts use are loaded), stepped with a fixed frame time.
 */
public class WorldRulesDesktopTest {

    /**
     * Steps in fixed 1/60 s frames, rounding to whole frames: 0.65 s is 39 frames and 1/60 s is
     * exactly one.
     */
    private static void run(WorldGame w, float seconds) {
        for (int i = 0; i < Math.round(seconds * 60); i++) w.update(1 / 60f, false, 0);
    }

    /** Puts a sensor carrying the object on the ball and steps one frame. */
    private static void touchBall(WorldGame w, Object userData) {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.KinematicBody;
        def.position.set(w.oBallBody.getPosition());
        Body body = w.oWorldBox.createBody(def);
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        // A sensor reports the contact without pushing the ball.
        fixture.isSensor = true;
        body.createFixture(fixture);
        // Box2D copies the shape into the fixture, so the shape can be disposed here.
        shape.dispose();
        body.setUserData(userData);
        run(w, 1 / 60f);
    }

    @Test
    public void spawnRampScoringPickupsDeathAndReset() {
        MathUtils.random.setSeed(7);
        GameRun run = new GameRun(100000, false, 1);
        run.when(g -> GameRun.gameScreen(g) != null, g -> { })
                .when(g -> true, g -> GameRun.touch(GameRun.gameScreen(g), GameScreen.btnPauseSprite))
                .when(g -> true, g -> {
                    WorldGame w = new WorldGame(GameRun.gameScreen(g), 50);
                    // the ball comes 0.7 s after the start, the first pair of rocks at 1.55 s
                    run(w, 0.65f);
                    // 39 frames (0.65 s) give no ball, 45 frames (0.75 s) give a ball, and 96
                    // frames (1.6 s), just past 1.55 s, give two rocks.
                    assertNull(w.oBall);
                    assertEquals(0, w.arrBlocks.size);
                    run(w, 0.1f);
                    assertNotNull(w.oBall);
                    run(w, 0.85f);
                    assertEquals(2, w.arrBlocks.size);

                    // the ramp follows the gaps passed and stops once the interval reaches 0.75
                    w.counter = 43;
                    // At 43 the interval drops 0.2 to 1.35 and gravity y becomes -8.6 - 43/46 =
                    // -9.535. At 172 the interval reaches 0.75, and 300 moves neither value
                    // further.
                    run(w, 1 / 60f);
                    // These values are static, so they outlive this world; resetGame puts them
                    // back, as checked below.
                    assertEquals(1.35f, WorldGame.TIME_TO_SPAWN_BLOCK, 1e-4);
                    assertEquals(-9.535f, WorldGame.gravity.y, 1e-3);
                    assertEquals(1 + 43 / 145f, Block.getInitialSpeedY(), 1e-4);
                    w.counter = 172;
                    run(w, 1 / 60f);
                    w.counter = 300;
                    run(w, 1 / 60f);
                    assertEquals(0.75f, WorldGame.TIME_TO_SPAWN_BLOCK, 1e-4);
                    assertEquals(-8.6f - 172 / 46f, WorldGame.gravity.y, 1e-3);

                    // a gap scores once; coins add 10; orbs count by type up to 5
                    w.counter = 0;
                    Counter counter = new Counter();
                    // The same Counter touched twice scores once: 100 points and one gap.
                    touchBall(w, counter);
                    touchBall(w, counter);
                    assertEquals(100, w.score);
                    assertEquals(1, w.counter);
                    touchBall(w, new Coin());
                    assertEquals(10, w.coins);
                    for (int i = 0; i < 6; i++) touchBall(w, new Orb(Orb.ORBE_2));
                    touchBall(w, new Orb(Orb.ORBE_3));
                    assertEquals(5, w.orbCounter2);
                    assertEquals(1, w.orbCounter3);

                    // the roof spares an invincible ball and kills a normal one
                    w.oBall.state = Ball.STATE_INVINCIBLE;
                    touchBall(w, new Wall(Wall.TYPE_TOP));
                    assertEquals(WorldGame.STATE_RUNNING, w.state);
                    // No state is set between the two touches, so the first roof touch leaves the
                    // ball killable.
                    touchBall(w, new Wall(Wall.TYPE_TOP));
                    assertEquals(Ball.STATE_DEAD, w.oBall.state);
                    assertEquals(WorldGame.STATE_GAME_OVER, w.state);

                    // a reset keeps the best score and starts over with a new ball
                    w.resetGame();
                    assertEquals(100, w.best_score);
                    assertEquals(0, w.score + w.coins + w.orbCounter2 + w.orbCounter3 + w.counter);
                    assertEquals(WorldGame.STATE_RUNNING, w.state);
                    assertEquals(Ball.STATE_NORMAL, w.oBall.state);
                    assertEquals(1.55f, WorldGame.TIME_TO_SPAWN_BLOCK, 0);
                    assertEquals(1f, Block.getInitialSpeedY(), 0);
                })
                .run();
    }
}
