/*
 * Gathers the textures, animation and sounds for the credits screen into static fields that other
 * code reads directly. loadAtlas has to run first: it builds a new AssetManager and queues every
 * atlas and sound file under its file name. Only once the manager has actually finished loading
 * those files can load pull them out by the same names. load picks the hero sprite from the hero
 * and color ids, and the background and credit text atlas from the language id, then adds ten to
 * percent so a loading screen can follow progress through getPercent. dispose clears the manager
 * at the end.
 */
package pe.garrerix.fallingrocks;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

import pe.garrerix.fallingrocks.game.credits.CreditUtils;

public class CreditsAssets {

    /**
     * Null until loadAtlas runs, so calling load before it throws a NullPointerException. dispose
     * catches that exception and only prints the stack trace.
     */
    public static AssetManager manager;

    /**
     * Never reset here, so it keeps growing: it reads 10 after one load and 20 after a second.
     */
    public static float percent = 0;
    /**
     * Amount load adds to percent on each call.
     */
    private static float percentPlus = 10f;

    // textures
    public static Animation<TextureAtlas.AtlasRegion> ball;


    public static TextureRegion btnBack;

    /**
     * Slots 1 to 12 are filled in order from the language's text atlas, using the region names
     * CreditUtils returns for orders 1 to 12.
     */
    public static TextureRegion credito1;
    public static TextureRegion credito2;
    public static TextureRegion credito3;
    public static TextureRegion credito4;
    public static TextureRegion credito5;
    public static TextureRegion credito6;
    public static TextureRegion credito7;
    public static TextureRegion credito8;
    public static TextureRegion credito9;
    public static TextureRegion credito10;
    public static TextureRegion credito11;
    public static TextureRegion credito12;
    /**
     * Comes from the separate atlasCreditosRockPb atlas with order 0, not from the language text
     * atlas.
     */
    public static TextureRegion credito_product_by;
    public static TextureRegion credito_netdrems;
    public static TextureRegion credito_regob;
    public static TextureRegion bloque;
    /**
     * Depends on the language: Japanese, Chinese and Korean get their own background regions.
     */
    public static TextureRegion bgCreditos;

    // heroes
    private static String name;

    /**
     * Each name is both the key passed to manager.load in loadAtlas and the key passed to
     * manager.get in load, so the two spellings must match exactly.
     */
    public final static String atlasCreditos= "fallingrocksCreditosbg.txt";
    public final static String atlasCreditos2= "fallingrocksCreditosbg2.txt";
    public final static String atlasCreditosText= "fallingrocksCreditostext.txt";
    public final static String atlasCreditosText2= "fallingrocksCreditostext2.txt";
    public final static String atlasCreditosText_es= "fallingrocksCreditostext_es.txt";
    public final static String atlasCreditosText_en= "fallingrocksCreditostext_en.txt";
    public final static String atlasCreditosText_ja = "fallingrocksCreditostext_ja.txt";
    public final static String atlasCreditosText_zh = "fallingrocksCreditostext_zh.txt";
    public final static String atlasCreditosText_de = "fallingrocksCreditostext_de.txt";
    public final static String atlasCreditosText_ko = "fallingrocksCreditostext_ko.txt";
    public final static String atlasCreditosText_it = "fallingrocksCreditostext_it.txt";
    public final static String atlasCreditosRock="fallingrocksCreditosrock.txt";
    public final static String atlasCreditos_heros="fallingrocks_heros.txt";
    public final static String atlasCreditosRockRss="fallingrocksCreditosRss.txt";
    public final static String atlasCreditosRockPb="fallingrocksCreditosPb.txt";

    /**
     * Rebuilt by load in a fixed order: indices 0 to 3 hold the four coin pickups and indices 4 to
     * 8 hold the five rock falls.
     */
    public static List<Sound> sounds;
    public static final String coinPick1 = "coin_pickup_1.mp3";
    public static final String coinPick2 = "coin_pickup_2.mp3";
    public static final String coinPick3 = "coin_pickup_3.mp3";
    public static final String coinPick4 = "coin_pickup_4.mp3";

    public static final String rockFall1 = "small_rock_fall_1.mp3";
    public static final String rockFall2 = "small_rock_fall_2.mp3";
    public static final String rockFall3 = "small_rock_fall_3.mp3";
    public static final String rockFall4 = "small_rock_fall_4.mp3";
    public static final String rockFall5 = "small_rock_fall_5.mp3";

    /**
     * Precondition: every asset queued by loadAtlas must already be loaded, since AssetManager.get
     * throws for an asset that is not loaded. Each call replaces all the static references, so the
     * last call wins.
     */
    public static void load(int heroid, int colorid, int languageId){
        // A fresh list on each call, so repeated loads do not keep appending duplicate sounds.
        sounds = new ArrayList<Sound>();
        sounds.add( manager.get(coinPick1, Sound.class));
        sounds.add( manager.get(coinPick2, Sound.class));
        sounds.add( manager.get(coinPick3, Sound.class));
        sounds.add( manager.get(coinPick4, Sound.class));

        sounds.add( manager.get(rockFall1, Sound.class));
        sounds.add( manager.get(rockFall2, Sound.class));
        sounds.add( manager.get(rockFall3, Sound.class));
        sounds.add( manager.get(rockFall4, Sound.class));
        sounds.add( manager.get(rockFall5, Sound.class));


        // HeroUtils turns the hero and color pair into the region name looked up in the heroes
        // atlas.
        name = HeroUtils.getHeroResByIDs(heroid, colorid);
        // findRegion returns a single region, so this animation has exactly one key frame lasting
        // 0.30 seconds and always shows that one image.
        ball = new Animation<TextureAtlas.AtlasRegion>(0.30f,manager.get(atlasCreditos_heros, TextureAtlas.class).findRegion(name));

        btnBack = manager.get(atlasCreditosRock, TextureAtlas.class).findRegion("botonvolver");
        bloque = manager.get(atlasCreditosRock, TextureAtlas.class).findRegion("plataforma1");

            bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo");
            credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
            credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");

        // Fallback text atlas; every switch branch assigns it again.
        String creditosText = atlasCreditosText_en;


        // Language ids map as 0 Spanish, 1 English, 2 Japanese, 3 Chinese, 4 German, 5 Korean and
        // 6 Italian, and any other id falls back to English. For example, languageId 3 selects
        // background "Creditosfondo_zh" and atlas "fallingrocksCreditostext_zh.txt". The
        // "garrerix" and "regob" regions are the same in every branch.
        switch (languageId){
            case 0:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_es;
                break;
            case 1:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_en;
                break;
            case 2:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo_ja");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_ja;
                break;
            case 3:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo_zh");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_zh;
                break;
            case 4:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_de;
                break;
            case 5:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo_ko");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_ko;
                break;
            case 6:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_it;
                break;
            default:
                bgCreditos =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("Creditosfondo");
                credito_netdrems =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("garrerix");
                credito_regob =  manager.get(atlasCreditosRockRss, TextureAtlas.class).findRegion("regob");
                creditosText =  atlasCreditosText_en;
                break;
        }
        // Every region name CreditUtils returns for this language must exist in the chosen text
        // atlas. A name that does not exist gives a null region, because TextureAtlas.findRegion
        // returns null when nothing matches.
        credito1 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(1,languageId));
        credito2 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(2,languageId));
        credito3 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(3,languageId));
        credito4 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(4,languageId));
        credito5 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(5,languageId));
        credito6 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(6,languageId));
        credito7 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(7,languageId));
        credito8 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(8,languageId));
        credito9 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(9,languageId));
        credito10 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(10,languageId));
        credito11 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(11,languageId));
        credito12 = manager.get(creditosText, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(12,languageId));
        credito_product_by = manager.get(atlasCreditosRockPb, TextureAtlas.class).findRegion(CreditUtils.getCreditByOrder(0,languageId));


        // Progress moves only after every lookup above has succeeded; an exception earlier in load
        // leaves percent unchanged.
        percent += percentPlus;
    }


    /**
     * Only queues the files, since AssetManager.load does not read them. The caller has to drive
     * the manager, for example with update or finishLoading, before calling load. Each call
     * replaces manager with a new, empty instance.
     */
    public static void loadAtlas(){

        manager =new AssetManager();



        // Every text atlas, one for each language, is queued because the language is chosen later,
        // in load.
        manager.load(atlasCreditos, TextureAtlas.class);
        manager.load(atlasCreditos2, TextureAtlas.class);
        manager.load(atlasCreditosText, TextureAtlas.class);
        manager.load(atlasCreditosText2, TextureAtlas.class);
        manager.load(atlasCreditosText_es, TextureAtlas.class);
        manager.load(atlasCreditosText_en, TextureAtlas.class);
        manager.load(atlasCreditosText_ja, TextureAtlas.class);
        manager.load(atlasCreditosText_zh, TextureAtlas.class);
        manager.load(atlasCreditosText_de, TextureAtlas.class);
        manager.load(atlasCreditosText_ko, TextureAtlas.class);
        manager.load(atlasCreditosText_it, TextureAtlas.class);
        manager.load(atlasCreditosRock, TextureAtlas.class);
        manager.load(atlasCreditos_heros, TextureAtlas.class);
        manager.load(atlasCreditosRockRss, TextureAtlas.class);
        manager.load(atlasCreditosRockPb, TextureAtlas.class);


        // These are the same nine files, in the same order, that load copies into sounds.
        manager.load(coinPick1, Sound.class);
        manager.load(coinPick2, Sound.class);
        manager.load(coinPick3, Sound.class);
        manager.load(coinPick4, Sound.class);

        manager.load(rockFall1, Sound.class);
        manager.load(rockFall2, Sound.class);
        manager.load(rockFall3, Sound.class);
        manager.load(rockFall4, Sound.class);
        manager.load(rockFall5, Sound.class);

    }



    /**
     * Returns the total added by all load calls so far; it is not capped at any maximum.
     */
    public static float getPercent(){
        return percent;
    }


    /**
     * AssetManager.clear unloads and disposes every loaded asset. The static regions, animation
     * and sounds still point at those disposed assets, so the assets must be loaded again and load
     * rerun before the credits screen draws.
     */
    public static void dispose(){
        try{
            manager.clear();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

}
