package pe.garrerix.fallingrocks.game;

import static org.junit.Assert.fail;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.math.Vector3;

import java.util.function.Predicate;

import pe.garrerix.fallingrocks.DesktopLauncher;
import pe.garrerix.fallingrocks.MainGame;

/**
 * Runs MainGame on the desktop backend as the README's start does and drives it from the render
 * thread: each step waits for its condition, then acts. Ends the application after the last step
 * (or when the callback ends it) and fails when a step waits past its time.
 */
public class GameRun {
    public interface Step {
        void act(MainGame game);
    }

    final MainGame game;
    public final DesktopLauncher.PrintingCallback callback;
    private final java.util.List<Predicate<MainGame>> waits = new java.util.ArrayList<>();
    private final java.util.List<Step> steps = new java.util.ArrayList<>();
    private int current;
    private long deadline;
    private String failure;

    public GameRun(int bestScore, boolean credits, int language) {
        this(bestScore, credits, language, 0);
    }

    public GameRun(int bestScore, boolean credits, int language, int gamesPlayed) {
        game = new MainGame(0, 1, bestScore, 0, credits, language, 0, gamesPlayed, 50) {
            @Override
            public void render() {
                super.render();
                next(this);
            }
        };
        callback = new DesktopLauncher.PrintingCallback(game);
        game.setMyGameCallback(callback);
    }

    public GameRun when(Predicate<MainGame> wait, Step step) {
        waits.add(wait);
        steps.add(step);
        return this;
    }

    private void next(MainGame g) {
        if (current >= steps.size()) {
            com.badlogic.gdx.Gdx.app.exit();
            return;
        }
        long now = System.currentTimeMillis();
        if (deadline == 0) deadline = now + 90000;
        if (waits.get(current).test(g)) {
            steps.get(current++).act(g);
            deadline = 0;
        } else if (now > deadline) {
            failure = "step " + current + " waited too long";
            com.badlogic.gdx.Gdx.app.exit();
            current = steps.size();
        }
    }

    public void run() {
        new Lwjgl3Application(game, DesktopLauncher.config());
        if (failure != null) fail(failure + "; callback calls: " + callback.calls);
    }

    public static GameScreen gameScreen(MainGame g) {
        return g.getScreen() instanceof GameScreen ? (GameScreen) g.getScreen() : null;
    }

    /** Presses (or releases) an arrow key through the backend's own GLFW key callback. */
    public static void key(int glfwKey, boolean down) {
        try {
            java.lang.reflect.Field f = com.badlogic.gdx.Gdx.input.getClass().getDeclaredField("keyCallback");
            f.setAccessible(true);
            ((org.lwjgl.glfw.GLFWKeyCallback) f.get(com.badlogic.gdx.Gdx.input)).invoke(0L, glfwKey, 0,
                    down ? org.lwjgl.glfw.GLFW.GLFW_PRESS : org.lwjgl.glfw.GLFW.GLFW_RELEASE, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Touches the screen where the sprite is drawn, through the screen's own input method. */
    public static void touch(GameScreen screen, com.badlogic.gdx.graphics.g2d.Sprite sprite) {
        com.badlogic.gdx.math.Rectangle r = sprite.getBoundingRectangle();
        Vector3 p = screen.oCam.project(new Vector3(r.x + r.width / 2, r.y + r.height / 2, 0));
        screen.touchDown((int) p.x, com.badlogic.gdx.Gdx.graphics.getHeight() - (int) p.y, 0, 0);
    }
}
