/*
 * Loads the game's texture regions, standalone textures, sounds and bitmap fonts, and keeps them
 * in static fields. It works in two steps. loadAtlas creates an AssetManager and queues six
 * texture atlases, five standalone textures and eleven sounds. Once those are loaded, load copies
 * regions and sounds out of the manager into the fields and generates the fonts from three
 * TrueType files, choosing by MainGame.currLang. The fields are shared global state: they stay
 * null until load has run, and they refer to released resources after dispose clears the manager.
 */
package pe.garrerix.fallingrocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.ArrayList;
import java.util.List;

import pe.garrerix.fallingrocks.game.Textos;

/**
 * Every member is static, so the class is used without an instance and one set of assets exists
 * per process.
 */
public class Assets {


	/**
	 * load fills the left and right piece of each level from the same atlas region, so both fields
	 * of a pair hold one image; for example both lv1 fields get "plataforma1".
	 */
	public static TextureRegion leftBlock_lv1;
	public static TextureRegion rightBlock_lv1;
	
	public static TextureRegion leftBlock_lv2;
	public static TextureRegion rightBlock_lv2;
	
	public static TextureRegion leftBlock_lv3;
	public static TextureRegion rightBlock_lv3;
	
	/**
	 * These regions come from atlasTierra, atlasInferno and atlasCielo and are found by numeric
	 * region names, which only mean something inside their own atlas.
	 */
	public static TextureRegion cielotierra;
	public static TextureRegion tierra1;
	public static TextureRegion tierra2;
	
	public static TextureRegion tierrainferno;
	public static TextureRegion inferno1;
	public static TextureRegion inferno2;
	public static TextureRegion inferno3;
	public static TextureRegion inferno4;
	
	public static TextureRegion cielo1;
	public static TextureRegion cielo2;

	public static TextureRegion background_lv1;
	public static TextureRegion background_lv2;
	public static TextureRegion background_lv3;
	
	public static TextureRegion play;
	public static TextureRegion gameOver;
	public static TextureRegion black_rectangle;

	public static TextureRegion ic_monedas;
	public static TextureRegion ic_puntaje;
	public static TextureRegion coin;
	public static TextureRegion demonio;
	public static TextureRegion icono_pausa;
	
	public static TextureRegion fondo_salir_menu;
	public static TextureRegion fondo_reintentar;		
	public static TextureRegion fondo_reanudar;
	public static TextureRegion fondo_game_over;
	
	/**
	 * These are loaded as standalone files under soloAssets rather than from an atlas, so they are
	 * whole Textures fetched from the manager by path.
	 */
	public static Texture fondo_ver_video;
	public static Texture fondo_ver_video_disabled;
	public static Texture icono_ver_video;
	
	public static Texture new_fondo_nuevo_puntaje;
	public static Texture new_fondo_game_over;		
	
	public static TextureRegion fondo_nuevo_puntaje;
	public static TextureRegion icono_puntajeinclinado;
	public static TextureRegion rectangulo_celeste;
	public static TextureRegion rectangulo_morado;
	
	public static TextureRegion moneda_doble_hoja;
	public static TextureRegion barraorbe1;
	public static TextureRegion barraorbe2;
	public static TextureRegion barrallenar;
	
	public static TextureRegion 
	abiertoportal2,
	abiertoportal3,
	orbekay,
	orbeuku,
	iconorbe1,
	iconorbe2;
	
	public static TextureRegion 
	botonPlay,
	botonpausa;
	
	/**
	 * All of these are generated in load. Which TrueType generator and character set backs each
	 * font depends on MainGame.currLang, except fontDebug, which comes from BitmapFont's
	 * no-argument constructor.
	 */
	public static BitmapFont 
	fontScore, 
	fontScoreGameOver, 
	fontNewScore, 
	fontSalir, 
	fontReintentar,
	fontMoneda, 
	fontMonedas,
	fontDebug,
	fontBorderCeleste,
	fontBorderMorado,
	fontLogro,
	fontLogroTitle;
		
	/**
	 * Built from one atlas region whose name comes from HeroUtils.getHeroResByIDs, so it holds a
	 * single frame.
	 */
	public static Animation<TextureAtlas.AtlasRegion> ball;
		
	static FileHandleResolver resolver = new InternalFileHandleResolver();
	
	/**
	 * The region name of the chosen hero in the heroes atlas; load sets it, and it is kept after
	 * load returns.
	 */
	private static String name;
	/**
	 * loadAtlas creates a new manager on each call; load and dispose use it without a null check,
	 * so loadAtlas must run first.
	 */
	public static AssetManager manager;
	/**
	 * The generators live only within load: they are created at its start and disposed at its end,
	 * so every font must be generated between those two points.
	 */
	public static FreeTypeFontGenerator generator;
	public static FreeTypeFontGenerator generatorYugo;
	public static FreeTypeFontGenerator generatorNanumGothic;
	/**
	 * One layout is reused by getTextWidth and getTextHeight so that no allocation happens per
	 * call; each call overwrites the previous measurement.
	 */
	private static final GlyphLayout glyphLayout = new GlyphLayout();
	
	/**
	 * The same constant is used both to queue an asset in loadAtlas and to fetch it in load,
	 * because the AssetManager keys each asset by this exact string.
	 */
	public static final String atlasRes = "fallingrocks.txt";
	public static final String atlasRes_heroes = "fallingrocks_heros.txt";
	public static final String atlasCielo = "fallingrockscielo.txt";
	public static final String atlasTierra = "fallingrockstierra.txt";
	public static final String atlasInferno = "fallingrocksinferno.txt";
	public static final String atlasLogro = "fallingrockslogro.txt";

	/**
	 * Filled from atlasLogro. Icon names "1" to "14" also occur in other atlases but do not clash,
	 * since each findRegion call searches only the atlas fetched on its own line.
	 */
	public static TextureRegion poplogro;
	public static TextureRegion 
	iconlogro1,
	iconlogro2,
	iconlogro3,
	iconlogro4,
	iconlogro5,
	iconlogro6,
	iconlogro7,
	iconlogro8,
	iconlogro9,
	iconlogro10,
	iconlogro11,
	iconlogro12,
	iconlogro13,
	iconlogro14
	;
	
	/**
	 * Sound file names used as AssetManager keys; the string given to manager.load must equal the
	 * one later given to manager.get.
	 */
	public static final String rockFall1 = "small_rock_fall_1.mp3";
	public static final String rockFall2 = "small_rock_fall_2.mp3";
	public static final String rockFall3 = "small_rock_fall_3.mp3";
	public static final String rockFall4 = "small_rock_fall_4.mp3";
	public static final String rockFall5 = "small_rock_fall_5.mp3";			
	public static final String elementrockFall = "elemental_rock_fall_3.wav";
	public static final String orbe = "warp_portal_2.wav";
	public static final String openportal = "open_portal_area.wav";
	
	public static final String coinPick1 = "coin_pickup_1.mp3";
	public static final String coinPick2 = "coin_pickup_2.mp3";
	public static final String coinPick3 = "coin_pickup_3.mp3";
	public static final String coinPick4 = "coin_pickup_4.mp3";
	
	/**
	 * load creates this list anew on each call. Positions follow the order of the add calls there,
	 * so reordering those calls changes which sound sits at each index.
	 */
	public static List<Sound> sounds;

	/**
	 * The value returned by getPercent. Each completed load adds percentPlus and nothing resets
	 * it, so it is 0 before the first load, 10 after one, and 20 after a second.
	 */
	public static float percent = 0.0f;
	private static float percentPlus = 10.0f;
	
	/**
	 * This method only queues work: AssetManager.load returns at once, and the files are read as
	 * manager.update or finishLoading is driven. None of the queued assets can be fetched until
	 * that loading completes.
	 */
	public static void loadAtlas() {
				
		manager = new AssetManager();
				
		// Each atlas is queued as a TextureAtlas, so the manager also loads the page textures its
		// description file names and ties their lifetime to the atlas.
		manager.load(atlasRes, TextureAtlas.class);
		
		manager.load(atlasRes_heroes, TextureAtlas.class);
		
		manager.load(atlasCielo, TextureAtlas.class);
		
		manager.load(atlasTierra, TextureAtlas.class);
		
		manager.load(atlasInferno, TextureAtlas.class);
		
		manager.load(atlasLogro, TextureAtlas.class);
		
		// Standalone images are keyed by their full path, including the upper-case extension of
		// ic_ver_video.PNG, which load must repeat exactly.
		manager.load("soloAssets/fondo_boton_ver_video.png", Texture.class);
		manager.load("soloAssets/fondo_boton_ver_video_disabled.png", Texture.class);
		manager.load("soloAssets/ic_ver_video.PNG", Texture.class);
		
		manager.load("soloAssets/new_fondo_nuevo_puntaje.png", Texture.class);
		manager.load("soloAssets/new_fondo_game_over.png", Texture.class);
		
		//Sound para las monedas
		manager.load(coinPick1, Sound.class);
		manager.load(coinPick2, Sound.class);
		manager.load(coinPick3, Sound.class);
		manager.load(coinPick4, Sound.class);
		
		//Sounds para las piedras
		manager.load(rockFall1, Sound.class);
		manager.load(rockFall2, Sound.class);
		manager.load(rockFall3, Sound.class);
		manager.load(rockFall4, Sound.class);
		manager.load(rockFall5, Sound.class);
		
		manager.load(openportal, Sound.class);
		
		manager.load(orbe, Sound.class);

	}

	/**
	 * Needs every asset queued by loadAtlas to be fully loaded, because manager.get throws for an
	 * asset that is not loaded yet. herobody and variante are used only to pick the hero region.
	 * The method ends by disposing the font generators and raising percent.
	 */
	public static void load(int herobody, int variante) {
						
		// The three generators are created anew on each call because the end of this method
		// disposes them.
		generator = new FreeTypeFontGenerator(Gdx.files.internal("lilitaone_regular.ttf"));
		generatorYugo = new FreeTypeFontGenerator(Gdx.files.internal("yugothib.ttf"));
		generatorNanumGothic = new FreeTypeFontGenerator(Gdx.files.internal("NanumGothic.ttf"));
		
		sounds = new ArrayList<>();
		
		// findRegion returns null when the atlas has no region of that name, so a misspelled name
		// leaves the field null and fails only when the region is drawn.
		cielotierra = manager.get(atlasTierra, TextureAtlas.class).findRegion("3");
		tierra1 = manager.get(atlasTierra, TextureAtlas.class).findRegion("4");
		tierra2 = manager.get(atlasTierra, TextureAtlas.class).findRegion("5");
		
		tierrainferno = manager.get(atlasInferno, TextureAtlas.class).findRegion("6");
		inferno1 = manager.get(atlasInferno, TextureAtlas.class).findRegion("11");
		inferno2 = manager.get(atlasInferno, TextureAtlas.class).findRegion("12");
		inferno3 = manager.get(atlasInferno, TextureAtlas.class).findRegion("13");
		inferno4 = manager.get(atlasInferno, TextureAtlas.class).findRegion("14");
		
		cielo1 = manager.get(atlasCielo, TextureAtlas.class).findRegion("1");
		cielo2 = manager.get(atlasCielo, TextureAtlas.class).findRegion("2");
		
		background_lv1 = manager.get(atlasRes, TextureAtlas.class).findRegion("bg_lv1");
		background_lv2 = manager.get(atlasRes, TextureAtlas.class).findRegion("bg_lv2");
		background_lv3 = manager.get(atlasRes, TextureAtlas.class).findRegion("bg_lv3");
		gameOver = manager.get(atlasRes, TextureAtlas.class).findRegion("gameOver");
		play = manager.get(atlasRes, TextureAtlas.class).findRegion("chavin");	
		
		leftBlock_lv1 	= manager.get(atlasRes, TextureAtlas.class).findRegion("plataforma1");
		rightBlock_lv1  = manager.get(atlasRes, TextureAtlas.class).findRegion("plataforma1");
		
		leftBlock_lv2 	= manager.get(atlasRes, TextureAtlas.class).findRegion("plataforma2");
		rightBlock_lv2  = manager.get(atlasRes, TextureAtlas.class).findRegion("plataforma2");
		
		leftBlock_lv3 	= manager.get(atlasRes, TextureAtlas.class).findRegion("plataforma3");
		rightBlock_lv3  = manager.get(atlasRes, TextureAtlas.class).findRegion("plataforma3");
		
		botonpausa = manager.get(atlasRes, TextureAtlas.class).findRegion("botonpausa");
		botonPlay = manager.get(atlasRes, TextureAtlas.class).findRegion("botonplay");
		
		ic_monedas = manager.get(atlasRes, TextureAtlas.class).findRegion("rectangulomoneda");
		ic_puntaje = manager.get(atlasRes, TextureAtlas.class).findRegion("rectangulopuntaje");
		
		coin = manager.get(atlasRes, TextureAtlas.class).findRegion("moneda");
		black_rectangle = manager.get(atlasRes, TextureAtlas.class).findRegion("black_rectangle");
		
		demonio = manager.get(atlasRes, TextureAtlas.class).findRegion("demonio");
		icono_pausa = manager.get(atlasRes, TextureAtlas.class).findRegion("icono_pausa");
		
		fondo_game_over = manager.get(atlasRes, TextureAtlas.class).findRegion("fondo_game_over");
		fondo_reintentar = manager.get(atlasRes, TextureAtlas.class).findRegion("fondo_reintentar");
		fondo_salir_menu = manager.get(atlasRes, TextureAtlas.class).findRegion("fondo_salir_menu");
		fondo_reanudar = manager.get(atlasRes, TextureAtlas.class).findRegion("fondo_reanudar");
		
		// These Textures stay owned by the manager; manager.clear in dispose releases them along
		// with the atlases.
		fondo_ver_video = manager.get("soloAssets/fondo_boton_ver_video.png", Texture.class);
		fondo_ver_video_disabled = manager.get("soloAssets/fondo_boton_ver_video_disabled.png", Texture.class);
		icono_ver_video = manager.get("soloAssets/ic_ver_video.PNG", Texture.class);
		
		new_fondo_nuevo_puntaje = manager.get("soloAssets/new_fondo_nuevo_puntaje.png", Texture.class);
		new_fondo_game_over = manager.get("soloAssets/new_fondo_game_over.png", Texture.class);
		
		icono_puntajeinclinado = manager.get(atlasRes, TextureAtlas.class).findRegion("Icono_puntajeinclinado");
		fondo_nuevo_puntaje = manager.get(atlasRes, TextureAtlas.class).findRegion("fondo_nuevo_puntaje");
		rectangulo_celeste = manager.get(atlasRes, TextureAtlas.class).findRegion("rectangulo_celeste");
		rectangulo_morado = manager.get(atlasRes, TextureAtlas.class).findRegion("rectangulo_morado");
				
		moneda_doble_hoja = manager.get(atlasRes, TextureAtlas.class).findRegion("moneda_doble_hoja");
		
		barraorbe1 = manager.get(atlasRes, TextureAtlas.class).findRegion("barraorbe1");
		barraorbe2 = manager.get(atlasRes, TextureAtlas.class).findRegion("barraorbe2");
		barrallenar = manager.get(atlasRes, TextureAtlas.class).findRegion("barrallenar");
		
		abiertoportal2 = manager.get(atlasRes, TextureAtlas.class).findRegion("abiertoportalkay");
		abiertoportal3 = manager.get(atlasRes, TextureAtlas.class).findRegion("abiertoportaluku");
		
		orbekay = manager.get(atlasRes, TextureAtlas.class).findRegion("orbekay");
		orbeuku = manager.get(atlasRes, TextureAtlas.class).findRegion("orbeuku");
		
		iconorbe1 = manager.get(atlasRes, TextureAtlas.class).findRegion("iconorbe1");
		iconorbe2 = manager.get(atlasRes, TextureAtlas.class).findRegion("iconorbe2");		
		//Agregamos los sonidos de las monedas 
		
		sounds.add(manager.get(coinPick1, Sound.class));
		sounds.add(manager.get(coinPick2, Sound.class));
		sounds.add(manager.get(coinPick3, Sound.class));
		sounds.add(manager.get(coinPick4, Sound.class));
		
		sounds.add(manager.get(coinPick4, Sound.class));
		
		//Agregamos los sounds de caida de piedritas
		sounds.add(manager.get(rockFall1, Sound.class));
		sounds.add(manager.get(rockFall2, Sound.class));
		sounds.add(manager.get(rockFall3, Sound.class));
		sounds.add(manager.get(rockFall4, Sound.class));
		sounds.add(manager.get(rockFall5, Sound.class));
		
		// The portal and orbe sounds are added after the five rock-fall sounds, so they sit at the
		// end of the list.
		sounds.add(manager.get(openportal, Sound.class));
		
		sounds.add(manager.get(orbe, Sound.class));
		
				
		// Turns the body and variant IDs into a region name in the heroes atlas; the animation
		// below depends on this name.
		name = HeroUtils.getHeroResByIDs(herobody, variante);

		
		System.out.println("");
		
		// The varargs Animation constructor receives one region here, so every key frame lookup
		// returns that region whatever the time, and the 0.3f duration has no visible effect. If
		// the hero name is not in the atlas, that single frame is null.
		ball       = new Animation<TextureAtlas.AtlasRegion>(0.3f, manager.get(atlasRes_heroes, TextureAtlas.class).findRegion(name));
		
		poplogro = manager.get(atlasLogro, TextureAtlas.class).findRegion("poplogro");
		iconlogro1 = manager.get(atlasLogro, TextureAtlas.class).findRegion("1");
		iconlogro2 = manager.get(atlasLogro, TextureAtlas.class).findRegion("2");
		iconlogro3 = manager.get(atlasLogro, TextureAtlas.class).findRegion("3");
		iconlogro4 = manager.get(atlasLogro, TextureAtlas.class).findRegion("4");
		iconlogro5 = manager.get(atlasLogro, TextureAtlas.class).findRegion("5");
		iconlogro6 = manager.get(atlasLogro, TextureAtlas.class).findRegion("6");
		iconlogro7 = manager.get(atlasLogro, TextureAtlas.class).findRegion("7");
		iconlogro8 = manager.get(atlasLogro, TextureAtlas.class).findRegion("8");
		iconlogro9 = manager.get(atlasLogro, TextureAtlas.class).findRegion("9");
		iconlogro10 = manager.get(atlasLogro, TextureAtlas.class).findRegion("10");
		iconlogro11 = manager.get(atlasLogro, TextureAtlas.class).findRegion("11");
		iconlogro12 = manager.get(atlasLogro, TextureAtlas.class).findRegion("12");
		iconlogro13 = manager.get(atlasLogro, TextureAtlas.class).findRegion("13");
		iconlogro14 = manager.get(atlasLogro, TextureAtlas.class).findRegion("14");
		
		// This must run before chars is built on the next line, because chars appends the
		// translated Textos strings, and the language-specific fonts need glyphs for exactly those
		// texts.
		Textos.loadTexts(MainGame.currLang);
		
		// The glyph set for the language-specific fonts: a fixed run of escaped characters, then
		// each translated UI string separated by a middle dot. FreeType builds glyphs only for the
		// listed characters, so letters of a UI text that is not appended here have no glyph in
		// those fonts.
		String chars = "\u30b2\u30fc\u30e0\u306b\u623b\u308b\u7d42\u4e86\u30e1\u30cb\u30e5\u30fc\u53e5\u8aad\u70b9\u30b3\u30a4\u30f3\u30ea\u30c8\u30e9\u30a4\u65b0\u8a18\u9332\u518d\u3073\u30d7\u30ec\u30fc\uff01\u696d\u7e3e\uff01\u56de\u5230\u904a\u6232\u9000\u51fa\u83dc\u55ae\u8a55\u5206\u786c\u5e63\u91cd\u8a66\u65b0\u7d00\u9304\u518d\u73a9\u4e00\u6b21\uff01\u6210\u5c31\uff01\u30fb\uac00\uac01\uac04\uac07\uac08\uac09\uac0a\uac0b\uac0c\uac0d\uac0e\uac0f\uac10\uac11\uac12\uac13\uac14\uac15\uac16\uac17\uac18\uac19\uac1a\uac1b\uac1c\uac1d\uac20\uac24\uac2c\uac2d\uac2f\uac30\uac31\uac38\uac39\uac3c\uac3d\uac3e\uac3f\uac40\uac4b\uac4d\uac54\uac58\uac5c\uac70\uac71\uac74\uac77\uac78\uac7a\uac80\uac81\uac83\uac84\uac85\uac86\uac89\uac8a\uac8b\uac8c\uac90\uac94\uac9c\uac9d\uac9f\uaca0\uaca1\uaca8\uaca9\uacaa\uacac\uacaf\uacb0\uacb8\uacb9\uacbb\uacbc\uacbd\uacc1\uacc4\uacc7\uacc9\uacca\uaccc\uaccd\uacce\uaccf\uacd0\uacd2\uacd3\uacd5\uacd6\uacd7\uacd8\uacd9\uacda\uacdb\uacdc\uacdd\uacde\uacdf\uace0\uace1\uace4\uace7\uace8\uacea\uacec\uacef\uacf0\uacf1\uacf3\uacf5\uacf6\uacfc\uacfd\uad00\uad04\uad06\uad0c\uad0d\uad0f\uad11\uad18\uad1c\uad20\uad29\uad2c\uad2d\uad34\uad35\uad38\uad3c\uad44\uad45\uad47\uad49\uad50\uad54\uad58\uad61\uad63\uad65\uad6d\uad70\uad73\uad74\uad75\uad76\uad7b\uad7c\uad7d\uad7f\uad81\uad82\uad83\uad85\uad8c\uad90\uad9c\uad9d\uada4\uadb7\uadc0\uadc1\uadc4\uadc8\uadd0\uadd1\uadd3\uaddc\uade0\uade4\uadf8\uadf9\uadfc\uae00\uae01\uae08\uae09\uae0b\uae0d\uae14\uae30\uae31\uae34\uae37\uae38\uae3a\uae40\uae45\uae46\uae4a\uae4c\uae4d\uae4e\uae50\uae54\uae56\uae5c\uae5d\uae5f\uae60\uae61\uae65\uae68\uae69\uae6c\uae70\uae78\uae79\uae7b\uae7c\uae7d\uae84\uae85\uae8c\uaebc\uaebd\uaebe\uaec0\uaec4\uaecc\uaecd\uaecf\uaed0\uaed1\uaed8\uaed9\uaedc\uaee8\uaeeb\uaeed\uaef4\uaef8\uaefc\uaf07\uaf08\uaf0d\uaf2c\uaf2d\uaf30\uaf32\uaf34\uaf3c\uaf3d\uaf3f\uaf41\uaf42\uaf43\uaf48\uaf49\uaf50\uaf5c\uaf5d\uaf64\uaf65\uaf79\uaf80\uaf84\uaf88\uaf90\uaf91\uaf95\uaf9c\uafb8\uafb9\uafbc\uafc0\uafc7\uafc8\uafc9\uafcb\uafcd\uafce\uafd4\uafdc\uafe8\uafe9\uaff0\uaff1\uaff4\uaff8\ub000\u30fb"+Textos.VOLVER_AL_JUEGO+"・"+Textos.SALIR_AL_MENU+"・"+ Textos.PUNTUACION +"・"+ Textos.MONEDAS +"・"+ Textos.VER_VIDEO+"・"+Textos.REINTENTAR+"・"+Textos.NUEVO_RECORD+"・"+Textos.JUGAR_DE_NUEVO+"・"+Textos.NUEVO_LOGRO;
				
		// Values 2 and 3 use generatorYugo, 5 uses generatorNanumGothic, and every other value
		// uses the default generator with its default character set. Most fonts below repeat this
		// three-way choice.
		if(MainGame.currLang == 2 || MainGame.currLang == 3){//japonés o chino
			
						

			 // The two language branches leave minFilter at the parameter's default, while the
			 // fallback branch sets it to Linear.
			 FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			 parameter.characters = chars;
			 parameter.size = (int)Math.ceil(18);				
			 generatorYugo.scaleForPixelHeight((int)Math.ceil(18));
			 // borderWidth 1 outlines each glyph by one pixel in borderColor, and shadowOffsetY 2
			 // draws a copy of the glyph two pixels lower in shadowColor.
			 parameter.borderWidth = 1;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 2;
		     fontLogro = generatorYugo.generateFont(parameter);			        
			      	
		} else if(MainGame.currLang == 5){
			

			 FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			 parameter.characters = chars;
			 parameter.size = (int)Math.ceil(18);				
			 generatorNanumGothic.scaleForPixelHeight((int)Math.ceil(18));
			 parameter.borderWidth = 1;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 2;			        
		     fontLogro = generatorNanumGothic.generateFont(parameter);			        
			      	
		}else{
			 // No characters field is set, so the generator uses its default character set and has
			 // no glyphs for text outside it.
			 FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();			
			 parameter.size = (int)Math.ceil(18);				
			 generator.scaleForPixelHeight((int)Math.ceil(18));
			 parameter.minFilter = TextureFilter.Linear;
			 parameter.borderWidth = 1;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 2;			        
		     fontLogro = generator.generateFont(parameter);			        
			      	
		}
		
		// For 2 and 3 the title font gets its own literal glyph set instead of chars, at size 20.
		// Every other value, 5 included, falls back to the default generator at size 24.
		if(MainGame.currLang == 2 || MainGame.currLang == 3){//japonés o chino
			
			 FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			 // Only characters present in this literal can be drawn with fontLogroTitle in these
			 // two languages; extending the displayed text means extending this string.
			 parameter.characters = "\u30cf\u30c8\u30a5\u30f3\u30c8\u30d1\u30c3\u30afWAYNAQURI\u30e4\u30c1\u30e3\u30a4\u30fb\u30af\u30ea\u30e4\u30c1\u30e3\u30c1\u30af\u30fb\u30af\u30eaWIRAQOCHAQURIMUSHUQ KUSIKUYPUJLLAQQISPINQAQISPIKAY\u30ef\u30df\u30f3\u30ab\u30fb\u30d7\u30e9\u30af\u30bf\u30eb\u30d7\u30ca\u30c1\u30e3\u30d3\u30f3\u30c8\u30a5\u30eb\u30d7\u30ca\u30de\u30eb\u30af\u30bf\u30eb\u30d7\u30ca\u30d7\u30fc\u30de\u30bf\u30eb\u30d7\u30ca\u30a2\u30de\u30eb\u54c8\u901a\u6258\u5e15\u514b\u97cb\u7d0d\u5eab\u88e1\u4e9e\u67e5\u00b7\u5eab\u88e1\u4e9e\u67e5\u5947\u514b\u00b7\u5eab\u88e1\u7dad\u62c9\u79d1\u67e5\u00b7\u5eab\u88e1\u7a46\u8212\u514b\u00b7\u666e\u4e9e\u514b\u5eab\u897f\u5eab\u4f0a\u00b7\u666e\u4e9e\u514b\u74e6\u660e\u5361\u00b7\u666e\u62c9\u514b\u5947\u65af\u5e73\u5361\u5947\u65af\u76ae\u51f1\u5716\u723e\u666e\u7d0d\u67e5\u6587\u5716\u723e\u666e\u7d0d\u99ac\u723e\u5eab\u5716\u723e\u666e\u7d0d\u5f6a\u99ac\u5716\u723e\u666e\u7d0d\u00b7\u963f\u99ac\u9b6f";			 
			 parameter.size = (int)Math.ceil(20);				
			 generatorYugo.scaleForPixelHeight((int)Math.ceil(20));
			 parameter.minFilter = TextureFilter.Linear;
			 parameter.borderWidth = 2;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 4;			        
		     fontLogroTitle = generatorYugo.generateFont(parameter);
			      	
		}else{
			 FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();			
			 parameter.size = (int)Math.ceil(24);				
			 generator.scaleForPixelHeight((int)Math.ceil(24));
			 parameter.minFilter = TextureFilter.Linear;
			 parameter.borderWidth = 2;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 4;			        
		     fontLogroTitle = generator.generateFont(parameter);
			      	
		}
		
		// fontScore uses the default generator and default character set in every language: size
		// 28, Nearest filter, no border or shadow.
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();			
		parameter.size = (int)Math.ceil(28);				
		generator.scaleForPixelHeight((int)Math.ceil(28));
		parameter.minFilter = TextureFilter.Nearest;			            	 			            
	    fontScore = generator.generateFont(parameter);	
	    
	    if(MainGame.currLang == 2 || MainGame.currLang == 3){//japonés o chino
	    	
			 // Each block creates a new FreeTypeFontParameter before setting fields, so border,
			 // shadow and character settings from the previous font never carry over.
			 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			 parameter.characters = chars;	
			 parameter.size = (int)Math.ceil(42);				
			 generatorYugo.scaleForPixelHeight((int)Math.ceil(42));		            
			 parameter.minFilter = TextureFilter.Nearest;
			 parameter.borderWidth = 4;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 4;			            
			 fontBorderCeleste = generatorYugo.generateFont(parameter);
			 
		}else if(MainGame.currLang == 5){
			
			 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			 parameter.characters = chars;	
			 parameter.size = (int)Math.ceil(42);				
			 generatorNanumGothic.scaleForPixelHeight((int)Math.ceil(42));		            
			 parameter.minFilter = TextureFilter.Nearest;
			 parameter.borderWidth = 4;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 4;			            
			 fontBorderCeleste = generatorNanumGothic.generateFont(parameter);
			 
		}else {		
			
			 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			 parameter.size = (int)Math.ceil(42);				
			 generator.scaleForPixelHeight((int)Math.ceil(42));		            
			 parameter.minFilter = TextureFilter.Nearest;
			 parameter.borderWidth = 4;
			 parameter.borderColor = Color.valueOf("178498");
			 parameter.shadowColor = Color.valueOf("01b3bf");			            
			 parameter.shadowOffsetY = 4;			            
			 fontBorderCeleste = generator.generateFont(parameter);
		}
		
		
		// Same sizes as fontBorderCeleste, size 42 with a 4-pixel border and a 4-pixel shadow
		// offset; only the border and shadow colours differ.
		if(MainGame.currLang == 2 || MainGame.currLang == 3){//japonés o chino
			
			 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			 parameter.characters = chars;	
			 parameter.size = (int)Math.ceil(42);				
			 generatorYugo.scaleForPixelHeight((int)Math.ceil(42));		            
			 parameter.minFilter = TextureFilter.Nearest;
			 parameter.borderWidth = 4;
			 parameter.borderColor = Color.valueOf("0a319a");
			 parameter.shadowColor = Color.valueOf("352bbd");			            
			 parameter.shadowOffsetY = 4;			            
			 fontBorderMorado = generatorYugo.generateFont(parameter);
			 
		}else if(MainGame.currLang == 5){
			
		 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
		 parameter.characters = chars;	
		 parameter.size = (int)Math.ceil(42);				
		 generatorNanumGothic.scaleForPixelHeight((int)Math.ceil(42));		            
		 parameter.minFilter = TextureFilter.Nearest;
		 parameter.borderWidth = 4;
		 parameter.borderColor = Color.valueOf("0a319a");
		 parameter.shadowColor = Color.valueOf("352bbd");			            
		 parameter.shadowOffsetY = 4;			            
		 fontBorderMorado = generatorNanumGothic.generateFont(parameter);
		 
		}else {
		
			 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			 parameter.size = (int)Math.ceil(42);				
			 generator.scaleForPixelHeight((int)Math.ceil(42));		            
			 parameter.minFilter = TextureFilter.Nearest;
			 parameter.borderWidth = 4;
			 parameter.borderColor = Color.valueOf("0a319a");
			 parameter.shadowColor = Color.valueOf("352bbd");			            
			 parameter.shadowOffsetY = 4;			            
			 fontBorderMorado = generator.generateFont(parameter);
		}
	    
	    if(MainGame.currLang == 5){
	    
		    parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
		    parameter.size = (int)Math.ceil(64);				
		    generator.scaleForPixelHeight((int)Math.ceil(52));	            
		    parameter.minFilter = TextureFilter.Nearest;
		    parameter.borderWidth = 5;
		    parameter.borderColor = Color.valueOf("0a319a");
		            
		    fontScoreGameOver = generator.generateFont(parameter);
		    
	    }else {
	    
		    parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
		    parameter.size = (int)Math.ceil(64);				
		    generator.scaleForPixelHeight((int)Math.ceil(52));	            
		    parameter.minFilter = TextureFilter.Nearest;
		    parameter.borderWidth = 5;
		    parameter.borderColor = Color.valueOf("0a319a");
		            
		    fontScoreGameOver = generator.generateFont(parameter);
	    }
	 
	     // fontNewScore does not depend on language: default generator, size 64, a 4-pixel border
	     // and a 4-pixel shadow.
	     parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
	     parameter.size = (int)Math.ceil(64);				
	     generator.scaleForPixelHeight((int)Math.ceil(52));	            
	     parameter.minFilter = TextureFilter.Nearest;
	     parameter.borderWidth = 4;
	     parameter.borderColor = Color.valueOf("178498");
	     parameter.shadowColor = Color.valueOf("01b3bf");			            
	     parameter.shadowOffsetY = 4;		     
	     fontNewScore = generator.generateFont(parameter);
		
	     
	     // fontReintentar is 32 pixels in the two language-specific branches but 31 in the default
	     // branch, each with a 2-pixel orange border.
	     if(MainGame.currLang == 2 || MainGame.currLang == 3){//japonés o chino
	     				
				 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
				 parameter.characters = chars;			
				 parameter.size = (int)Math.ceil(32);				
				 generatorYugo.scaleForPixelHeight((int)Math.ceil(32));	            
				 parameter.minFilter = TextureFilter.Nearest;
				 parameter.borderWidth = 2;
				 parameter.borderColor = Color.ORANGE;			            			
			     fontReintentar = generatorYugo.generateFont(parameter);
			     
			}else if(MainGame.currLang == 5){
			     				
				 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
				 parameter.characters = chars;			
				 parameter.size = (int)Math.ceil(32);				
				 generatorNanumGothic.scaleForPixelHeight((int)Math.ceil(32));	            
				 parameter.minFilter = TextureFilter.Nearest;
				 parameter.borderWidth = 2;
				 parameter.borderColor = Color.ORANGE;			            			
			     fontReintentar = generatorNanumGothic.generateFont(parameter);
			     
			}else{		
		     
			     parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			     parameter.size = (int)Math.ceil(31);				
			     generator.scaleForPixelHeight((int)Math.ceil(31));	            
			     parameter.minFilter = TextureFilter.Nearest;
			     parameter.borderWidth = 2;
			     parameter.borderColor = Color.ORANGE;			            			
			     fontReintentar = generator.generateFont(parameter);
		     
		     }
	     
	     // fontSalir is 30 pixels in all three branches; only the generator and the character set
	     // change.
	     if(MainGame.currLang == 2 || MainGame.currLang == 3){//japonés o chino
				
				 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
				 parameter.characters = chars;			
				 parameter.size = (int)Math.ceil(30);				
				 generatorYugo.scaleForPixelHeight((int)Math.ceil(30));	            
				 parameter.minFilter = TextureFilter.Nearest;
				 parameter.borderWidth = 0;
				 parameter.borderColor = Color.CYAN;			            			
			     fontSalir = generatorYugo.generateFont(parameter);			     
			}else if(MainGame.currLang == 5){
				
				 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
				 parameter.characters = chars;			
				 parameter.size = (int)Math.ceil(30);				
				 generatorNanumGothic.scaleForPixelHeight((int)Math.ceil(30));	            
				 parameter.minFilter = TextureFilter.Nearest;
				 parameter.borderWidth = 0;
				 parameter.borderColor = Color.CYAN;			            			
			     fontSalir = generatorNanumGothic.generateFont(parameter);			     
			}else{		
		     
			     parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			     parameter.size = (int)Math.ceil(30);				
			     generator.scaleForPixelHeight((int)Math.ceil(30));	            
			     parameter.minFilter = TextureFilter.Nearest;
			     parameter.borderWidth = 0;
			     parameter.borderColor = Color.CYAN;			            			
			     fontSalir = generator.generateFont(parameter);
		     
		     }
	     
	     // fontMonedas has a fourth case. Values 2 and 3 give size 28, value 5 gives 24, value 6
	     // uses the default generator at 23, and any other value gives 26.
	     if(MainGame.currLang == 2 || MainGame.currLang == 3){//japonés o chino
				
				 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
				 parameter.characters = chars;			
				 parameter.size = (int)Math.ceil(28);				
				 generatorYugo.scaleForPixelHeight((int)Math.ceil(28));	            
				 parameter.minFilter = TextureFilter.Nearest;
				 parameter.borderWidth = 0;
				 parameter.borderColor = Color.CYAN;	
				 
			     fontMonedas = generatorYugo.generateFont(parameter);
			     
			}else if(MainGame.currLang == 5){
				
				 parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
				 parameter.characters = chars;			
				 parameter.size = (int)Math.ceil(24);				
				 generatorNanumGothic.scaleForPixelHeight((int)Math.ceil(24));	            
				 parameter.minFilter = TextureFilter.Nearest;
				 parameter.borderWidth = 0;
				 parameter.borderColor = Color.CYAN;			            			
				 fontMonedas = generatorNanumGothic.generateFont(parameter);
				 
			}else if(MainGame.currLang == 6){
				
			    parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			    parameter.size = (int)Math.ceil(23);				
			    generator.scaleForPixelHeight((int)Math.ceil(23));	            
			    parameter.minFilter = TextureFilter.Nearest;
			    parameter.borderWidth = 0;
			    parameter.borderColor = Color.CYAN;			            			
			    fontMonedas = generator.generateFont(parameter);			     
			    
			}else{		
		     
			     parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
			     parameter.size = (int)Math.ceil(26);				
			     generator.scaleForPixelHeight((int)Math.ceil(26));	            
			     parameter.minFilter = TextureFilter.Nearest;
			     parameter.borderWidth = 0;
			     parameter.borderColor = Color.CYAN;			            			
			     fontMonedas = generator.generateFont(parameter);
		     
		     }
	     
	     // Unlike fontMonedas, fontMoneda ignores the language: default generator at size 28.
	     parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();				 	
	     parameter.size = (int)Math.ceil(28);				
	     generator.scaleForPixelHeight((int)Math.ceil(28));	            
	     parameter.minFilter = TextureFilter.Nearest;
	     parameter.borderWidth = 0;
	     parameter.borderColor = Color.CYAN;			            			
	     fontMoneda = generator.generateFont(parameter);
	    
		// Disposing releases the FreeType faces. Fonts already generated keep their own textures
		// and stay usable, but any font added after this point needs a generator that is still
		// alive.
		generator.dispose();
		generatorYugo.dispose();
		generatorNanumGothic.dispose();
		// fontDebug uses BitmapFont's built-in font, so it needs no generator and can be made
		// after the disposal above.
		fontDebug = new BitmapFont();
		    		    		    
		// Progress advances only when load reaches this line; if any earlier step throws, percent
		// is left unchanged.
		percent += percentPlus;
	}
	

	
	/**
	 * Lays out text with the given font in the shared layout and returns the width of the laid-out
	 * line; an empty string yields 0.
	 */
	public static float getTextWidth(BitmapFont font, String text){
		glyphLayout.setText(font, text);
		return glyphLayout.width;
	}	
	
	/**
	 * Shares the layout with getTextWidth, so each call replaces the previous measurement; read
	 * each result before the next call, and call from one thread only.
	 */
	public static float getTextHeight(BitmapFont font, String text){
		glyphLayout.setText(font, text);
		return glyphLayout.height;
	}
	
	/**
	 * Returns percent, which each completed load raises by 10.
	 */
	public static float getPercent(){			
		return percent;					
	}				
	
	/**
	 * Sets two generator fields to null (load has already disposed them), then clears the manager.
	 * Clearing unloads every atlas, texture and sound the manager holds, so the static regions,
	 * textures and sounds refer to released resources until loadAtlas and load run again. Each
	 * step has its own try block, so a failure in one does not skip the other.
	 */
	public static void dispose() {
		try {			
			
			generator =null;
			generatorYugo = null;
		} catch (Exception e) {					
			e.printStackTrace();
		}		
		try {
			// If loadAtlas never ran, manager is null; the resulting NullPointerException is
			// caught and its stack trace printed.
			manager.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
