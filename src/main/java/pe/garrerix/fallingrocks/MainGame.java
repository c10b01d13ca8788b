/*
 * Holds the settings a game session starts with, builds the LoadScreen from them when libGDX calls
 * create, and passes game events back to the Android host. Screens reach the host through the
 * static MyGameCallback set by setMyGameCallback; the pass-through methods other than saveCoins
 * call it directly, so it must be set first. rewardAdVideo writes ad results into static
 * GameScreen flags, and dispose releases both asset sets.
 */
package pe.garrerix.fallingrocks;

import com.badlogic.gdx.Game;

import pe.garrerix.fallingrocks.game.GameScreen;
import pe.garrerix.fallingrocks.game.LoadScreen;

public class MainGame extends Game {
    GameScreen gameScreen;
    public LoadScreen loadScreen;
    /**
     * Static, so the callback set through any instance is the one every instance uses.
     */
    private static MyGameCallback myGameCallback;
    Assets assets;
    int heroId;
    int heroColorId;
    int currScore;
    int gameCounter;
    int currCoins;
    double volume;
    boolean isCreditLv;
    int multiplyType;
    public final static String CONTINUAR_JUEGO = "CONTINUAR_JUEGO";
    public final static String AD_CADA_3_JUEGOS = "MOSTRAR_AD_CADA_3_JUEGOS";
    public static int state;
    public static int currLang;

    public int getMultiplyType() {
        return multiplyType;
    }

    public void setMultiplyType(int multiplyType) {
        this.multiplyType = multiplyType;
    }

    public boolean isCreditLv() {
        return isCreditLv;
    }

    public void setCreditLv(boolean creditLv) {
        isCreditLv = creditLv;
    }

    public int getHeroId() {
        return heroId;
    }

    public void setHeroId(int heroId) {
        this.heroId = heroId;
    }

    public int getHeroColorId() {
        return heroColorId;
    }

    public void setHeroColorId(int heroColorId) {
        this.heroColorId = heroColorId;
    }

    public int getCurrScore() {
        return currScore;
    }

    public void setCurrScore(int currScore) {
        this.currScore = currScore;
    }

    public int getCurrCoins() {
        return currCoins;
    }

    public void setCurrCoins(int currCoins) {
        this.currCoins = currCoins;
    }

    /**
     * libGDX calls this after the application is initialised, so LoadScreen receives the values
     * the constructor or setters left at that moment.
     */
    public void create() {
        this.loadScreen = new LoadScreen(this,
                this.currScore,
                this.currCoins,
                this.isCreditLv,
                this.heroId,
                this.heroColorId,
                MainGame.currLang,
                this.multiplyType, this.gameCounter, this.volume);
        setScreen(this.loadScreen);
    }

    /**
     * currLang goes into the static field, so the most recently built game sets the language for
     * all code reading MainGame.currLang.
     */
    public MainGame(int heroId, int heroColorId, int currScore, int currCoins, boolean isCreditLv, int currLang,
                    int multiplyTypeLaod, int gameCounter, double volume
    ){
        this.heroId = heroId;
        this.heroColorId = heroColorId;
        this.currScore = currScore;
        this.gameCounter = gameCounter;
        this.currCoins = currCoins;
        this.isCreditLv = isCreditLv;
        MainGame.currLang = currLang;
        this.multiplyType = multiplyTypeLaod;
        this.volume = volume;
    }

    /**
     * Leaves every setting at its Java default: ids, score, coins and counters 0, volume 0.0 and
     * isCreditLv false.
     */
    public MainGame(){

    }

    /**
     * A completed continue video sets GameScreen.state to STATE_CONTINUE_GAME and marks the video as
     * already seen. A completed every-3-games video reopens ad requests. An abandoned continue video
     * clears the seen flag so it can be offered again. Any other combination changes nothing, and a
     * null adType throws.
     */
    public void rewardAdVideo (boolean completed, String adType){

        System.out.println("Retorno Reward -----> " + adType);
        // Ad types are compared ignoring case, so "continuar_juego" matches CONTINUAR_JUEGO.
        if(completed && adType.equalsIgnoreCase(CONTINUAR_JUEGO)){
            GameScreen.hasPlayerAlreadySeenVideoAd = true;
            GameScreen.state = GameScreen.STATE_CONTINUE_GAME;
        }else if(completed && adType.equalsIgnoreCase(AD_CADA_3_JUEGOS)){
            System.out.println("VIDEO AD CLOSED " + adType);
            GameScreen.requestVideoOne = true;
            GameScreen.canRequestAdVideo = true;
        }else if(!completed && adType.equalsIgnoreCase(CONTINUAR_JUEGO)){
            GameScreen.hasPlayerAlreadySeenVideoAd = false;
            GameScreen.canRequestAdVideo = true;
        }
    }

    public void setMyGameCallback(MyGameCallback mcallback){
        myGameCallback = mcallback;
    }

    public void showVideoAd(String adType){
        myGameCallback.onShowVideoAd(adType);
    }

    public void goToScoreBoard(int currScore, int coins, int gameCounter){
        myGameCallback.onStartActivityScoreBoard(currScore, coins, gameCounter);
    }

    /**
     * Only this pass-through catches exceptions, so a failure while saving coins is printed and
     * the game carries on.
     */
    public void saveCoins(int recolectedCoins, int gameCounter){
        try {
            myGameCallback.saveCoinsToSharedPref(recolectedCoins, gameCounter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveBestScore(int score){
        myGameCallback.saveBestScoreToSharedPref(score);
    }


    public void goBack(){
        myGameCallback.onBackPress();
    }

    public interface MyGameCallback{
        void onStartActivityB();
        void onStartActivityScoreBoard(int currScore, int coins, int gameCounter);
        void onStartSomeActivity(int activity, String adType);
        void onShowVideoAd(String adType);
        void onBackPress();
        void saveCoinsToSharedPref(int recolectedCoins, int gameCounter);
        void saveBestScoreToSharedPref(int score);

    }

    /**
     * Returns GameScreen.state, not the static state field declared in this class.
     */
    public static int getState(){
        return GameScreen.state;
    }

    public void loadAssets(){
        Assets.load(this.heroId, this.heroColorId);
    }

    @Override
    public void dispose() {
        disposeAssets();
        super.dispose();
    }

    /**
     * Each dispose has its own try, so an exception from the credits assets still lets the main
     * assets be released.
     */
    public void disposeAssets(){
        try {
            CreditsAssets.dispose();
        }catch (Exception e ){
            e.printStackTrace();
        }

        try {
            Assets.dispose();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
