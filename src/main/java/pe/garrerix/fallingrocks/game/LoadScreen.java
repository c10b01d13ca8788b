/*
 * Runs as the loading screen between menu and play: each frame update advances either the credits
 * asset manager or the main asset manager, chosen by isCreditLv, and mirrors its progress into
 * that class's static percent. Once loading reports full progress, the matching load method runs a
 * single time. When that class's percent reaches 100, a CreditScreen or GameScreen is built from
 * the values handed to the constructor, made current, and put in STATE_READY. show loads the atlas
 * and the texts for currLang before the frame updates begin. A screen built with the exit flag set
 * skips all of this.
 */
package pe.garrerix.fallingrocks.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

import pe.garrerix.fallingrocks.Assets;
import pe.garrerix.fallingrocks.CreditsAssets;
import pe.garrerix.fallingrocks.MainGame;
import pe.garrerix.fallingrocks.game.credits.CreditScreen;
import pe.garrerix.fallingrocks.screens.Screens;

public class LoadScreen extends Screens implements InputProcessor {

    CreditScreen creditScreen;
    GameScreen gameScreen;
    /**
     * Last fraction returned by getProgress of the active manager; it is overwritten every frame.
     */
    float progress;
    final float WIDTH = 4.5f;
    final float HEIGHT = 8f;
    /**
     * Latch for the one call to load: update keeps running every frame until the screen changes,
     * and this stops load from being called again while progress stays at 1.
     */
    boolean unaVez = false;
    /**
     * When true, update and show do nothing, so no loading or screen switch happens.
     */
    boolean closeGame = false;
    MainGame game;

    /**
     * These values are only passed on to the next screen; a GameScreen receives score, coins,
     * counter and volume, and the credits path uses heroId, heroColorId and currLang.
     */
    int currScore;
    int currCoins;
    int gameCounter;
    boolean isCreditLv;
    int heroId;
    int heroColorId;
    int currLang;
    int multiplyType;
    double volume;

    /**
     * Constructor for a normal load: it stores the carry-over state that update later passes to
     * the next screen.
     */
    public LoadScreen(MainGame game, int lastScore, int lastCoins, boolean isCreditLv, int heroId, int heroColorId, int currLang, int multiplyType, int gameCounter, double volume) {
        super(game);
        this.game = game;
        this.currScore = lastScore;
        this.currCoins = lastCoins;
        this.gameCounter = gameCounter;
        this.isCreditLv = isCreditLv;
        this.heroId = heroId;
        this.heroColorId = heroColorId;
        this.currLang = currLang;
        this.multiplyType = multiplyType;
        this.volume = volume;
        setMultiplyType(multiplyType);

        try {
            InputMultiplexer multiplexer = new InputMultiplexer(stage);
            Gdx.input.setInputProcessor(multiplexer);
            // This second call replaces the processor set just above, so input events go to this
            // screen's own handlers.
            Gdx.input.setInputProcessor(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor for the exit path: only game and the flag are set, and every other field keeps
     * its Java default (isCreditLv false, the ints 0, volume 0.0).
     */
    public LoadScreen(MainGame game, boolean exitGame) {
        super(game);
        this.game = game;
        this.closeGame = exitGame;

        try {
            InputMultiplexer multiplexer = new InputMultiplexer(stage);
            Gdx.input.setInputProcessor(multiplexer);
            Gdx.input.setInputProcessor(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(float delta) {
        if (!closeGame) {
            if (isCreditLv) {
                // The value 17 is passed to the manager's update on every frame, and the loop
                // re-enters here until the switch below happens.
                CreditsAssets.manager.update(17);
                progress = CreditsAssets.manager.getProgress();
                // Stores progress as a percent minus one, so full progress gives 1 * 100 - 1 = 99;
                // this assignment alone never reaches the 100 the switch below checks for.
                CreditsAssets.percent = (progress * 100) - 1;

                // Both conditions are needed: progress must be complete, and unaVez must still be
                // false so that load runs only once.
                if (progress >= 1 && !unaVez) {
                    unaVez = true;
                    CreditsAssets.load(heroId, heroColorId, currLang);
                }

            } else {
                Assets.manager.update(17);
                progress = Assets.manager.getProgress();
                Assets.percent = (progress * 100) - 1;

                if (progress >= 1 && !unaVez) {
                    unaVez = true;
                    Assets.load(heroId, heroColorId);
                }
            }

            // Only the active class's percent reaching 100 triggers the switch, so a leftover 100
            // from an earlier load of the other class does not pass.
            if (isCreditLv ? CreditsAssets.getPercent() >= 100 : Assets.getPercent() >= 100) {
                if (isCreditLv) {
                    creditScreen = new CreditScreen(game);
                    game.setScreen(creditScreen);
                    // State is set after setScreen so the new screen starts in STATE_READY.
                    creditScreen.setState(CreditScreen.STATE_READY);
                } else {
                    gameScreen = new GameScreen(game, currScore, currCoins, gameCounter, volume);
                    game.setScreen(gameScreen);
                    gameScreen.setState(GameScreen.STATE_READY);
                }
            }
        }

    }


    @Override
    public void show() {
        if (!closeGame) {
            try {
                // The atlas loaded depends on the same flag that update checks, and texts are
                // loaded for currLang on both paths.
                if (isCreditLv) {
                    CreditsAssets.loadAtlas();
                    Textos.loadTexts(currLang);
                } else {
                    Assets.loadAtlas();
                    Textos.loadTexts(currLang);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always reads Assets, even on the credits path, and truncates the float percent, so 99.9
     * becomes 99.
     */
    public int getAssetPercent() {
        return (int) Assets.getPercent();
    }

    @Override
    public void draw(float delta) {

    }

    /**
     * All input callbacks return false, so no event is marked as consumed.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
