package pe.garrerix.fallingrocks.game.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;

import java.util.Collections;

import pe.garrerix.fallingrocks.Assets;
import pe.garrerix.fallingrocks.CreditsAssets;
import pe.garrerix.fallingrocks.game.GameRun;
import pe.garrerix.fallingrocks.objects.Block;

public class CreditsDesktopTest {
    private float firstBlockY;

    @Test
    public void showsTheCreditsInJapaneseEndsThemAndGoesBack() {
        MathUtils.random.setSeed(7);
        Assets.percent = 109; // the game's assets loaded earlier in this process
        GameRun run = new GameRun(0, true, 2);
        // Waits for the credits screen to have at least two rocks before reading the first rock's
        // height.
        run.when(g -> g.getScreen() instanceof CreditScreen && ((CreditScreen) g.getScreen()).oWorld.arrBlocks.size > 1, g -> {
                    assertTrue(CreditsAssets.getPercent() >= 100);
                    assertEquals("ja1", ((TextureAtlas.AtlasRegion) CreditsAssets.credito1).name);
                    assertNotNull(CreditsAssets.ball.getKeyFrame(0));
                    firstBlockY = ((CreditScreen) g.getScreen()).oWorld.arrBlocks.first().position.y;
                })
                .when(g -> ((CreditScreen) g.getScreen()).oWorld.oBall != null, g -> {
                    CreditScreen screen = (CreditScreen) g.getScreen();
                    // The first rock's y has grown since it was read, so it moves up.
                    assertTrue(screen.oWorld.arrBlocks.first().position.y > firstBlockY);

                    // a world of its own: rocks come on alternate sides, and after the sixteenth
                    // the credits end and go back
                    WorldCreditsGame w = new WorldCreditsGame(screen);
                    // Capped at 3600 frames, one minute, so a world that never pauses fails the
                    // assertions below instead of hanging.
                    for (int i = 0; i < 60 * 60 && w.state == WorldCreditsGame.STATE_RUNNING; i++) w.update(1 / 60f, false, 0);
                    assertEquals(WorldCreditsGame.STATE_PAUSE, w.state);
                    assertEquals(16, w.arrBlocks.size);
                    for (int i = 0; i < 16; i++) assertEquals(i % 2 == 0 ? Block.TYPE_LEFT : Block.TYPE_RIGHT, w.arrBlocks.get(i).type);
                    assertEquals("onBackPress", run.callback.calls.get(0));

                    // Cleared so that the last assertion sees only the call made by the back
                    // button.
                    run.callback.calls.clear();
                    Rectangle r = screen.btnBackSprite.getBoundingRectangle();
                    Vector3 p = screen.oCam.project(new Vector3(r.x + r.width / 2, r.y + r.height / 2, 0));
                    // project counts y from the bottom of the screen while touch input counts from
                    // the top, so y is flipped.
                    screen.touchDown((int) p.x, Gdx.graphics.getHeight() - (int) p.y, 0, 0);
                })
                .run();
        assertEquals(Collections.singletonList("onBackPress"), run.callback.calls);
    }
}
