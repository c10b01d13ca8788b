package pe.garrerix.fallingrocks.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import pe.garrerix.fallingrocks.MainGame;

/**
 * Base screen. The UI (stage, oCam, spriteBatch) is laid out in pixels of a portrait
 * SCREEN_WIDTH x SCREEN_HEIGHT viewport; the world renderers draw a 4.5 x 8 world with their own
 * camera. Each frame runs update, then draw, then the stage; a disposed screen draws nothing more.
 */
public abstract class Screens implements Screen {
    public static final float SCREEN_WIDTH = 720;
    public static final float SCREEN_HEIGHT = 1280;

    /**
     * Background height multipliers of the renderers: viewport height times the multiplier is
     * the height of one background layer in screens.
     */
    public static final float MULTIPLY_TABLET = 2f / SCREEN_HEIGHT;
    /**
     * At a 1280-pixel viewport height a phone layer is 1280 × 1.92 / 1280 = 1.92 screens tall; a
     * tablet layer is 2.
     */
    public static final float MULTIPLY_PHONE = 1.92f / SCREEN_HEIGHT;

    /**
     * Tablet 1, phone 0; read by the renderers when they are built.
     */
    public static int multiplyType;
    /**
     * Static: each new screen replaces it, so it always belongs to the last Screens built.
     */
    public static Viewport viewport;

    public MainGame game;
    public OrthographicCamera oCam;
    public SpriteBatch spriteBatch;
    public Stage stage;
    private boolean disposed;

    public Screens(MainGame game) {
        this.game = game;
        oCam = new OrthographicCamera(SCREEN_WIDTH, SCREEN_HEIGHT);
        // Centring the camera puts (0, 0) at the bottom-left corner of the 720 x 1280 area.
        oCam.position.set(SCREEN_WIDTH / 2f, SCREEN_HEIGHT / 2f, 0);
        viewport = new StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT, oCam);
        spriteBatch = new SpriteBatch();
        // The stage has its own viewport and camera, not oCam; it is resized separately in resize.
        stage = new Stage(new StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT));
    }

    public static void setMultiplyType(int type) {
        multiplyType = type;
    }

    @Override
    public void render(float delta) {
        // A screen disposed during a frame may still be rendered once; this check stops it from
        // using the freed batch and stage.
        if (disposed) return;
        update(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        draw(delta);
        // The stage is drawn last, so the UI lies on top of whatever draw painted.
        stage.act(delta);
        stage.draw();
    }

    /**
     * The screens that are input processors inherit this libGDX 1.12 callback.
     */
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public abstract void update(float delta);

    public abstract void draw(float delta);

    @Override
    public void resize(int width, int height) {
        // true re-centres the camera; a stretch viewport fills the window and distorts other
        // aspect ratios.
        viewport.update(width, height, true);
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Set before anything is freed, so render stops touching the stage and batch.
        disposed = true;
        stage.dispose();
        spriteBatch.dispose();
    }
}
