/*
 * Runs one play session as a screen. Each frame, update steps a small state machine held in the
 * static state field, and draw renders the world through WorldGameRenderer, then the HUD, pause
 * menu and end-of-game menus in one SpriteBatch. While running, it feeds accelerometer tilt into
 * WorldGame and into the renderer's rotation. It also watches the world's state and orb counters,
 * starting timed scene2d action sequences that halt play, fade in popups or portal images, and
 * then switch the screen state. Touches are unprojected through the drawing camera and tested
 * against sprite bounds, with each button gated on screen and world state rather than on its
 * alpha. A retry clears the stage and rebuilds every actor and sprite, while exiting saves coins
 * and best score once and disposes the screen.
 */
package pe.garrerix.fallingrocks.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pe.garrerix.fallingrocks.Assets;
import pe.garrerix.fallingrocks.MainGame;
import pe.garrerix.fallingrocks.objects.Ball;
import pe.garrerix.fallingrocks.objects.Block;
import pe.garrerix.fallingrocks.screens.Screens;

/**
 * Acts as its own InputProcessor: setInitialData registers this instance with Gdx.input, and only
 * touchDown does any work; every other input callback returns false.
 */
public class GameScreen extends Screens implements InputProcessor {

	/**
	 * Screen states dispatched by update. STATE_PAUSE also serves as the holding state during
	 * game-over popups and portal transitions, and STATE_CONTINUE_GAME is never assigned in this
	 * class, only through setState or the public static field.
	 */
	public static final int STATE_READY = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_GAME_OVER = 2;
	public static final int STATE_PAUSE = 3;
	public static final int STATE_CONTINUE_GAME = 4;
	
	/**
	 * Static so the Runnables inside stage actions and other classes can read and write it; each
	 * new GameScreen sets it back to STATE_READY.
	 */
	public static int state;
	/**
	 * Counts games toward the periodic video ad: seeded from numberOfGamesPlayed, raised by one in
	 * every setInitialData call, and set to 0 when it has reached 3 and an ad is requested.
	 * Example: seeded with 1, the constructor makes it 2, the first retry makes it 3, and the next
	 * game over shows the ad and zeroes it.
	 */
	public static int gameCounter;
	/**
	 * Selects the orb bar drawn by drawUIElements; starts at BARRA_ORBE_1 and becomes BARRA_ORBE_2
	 * when the portal transition triggered by orbCounter2 finishes.
	 */
	public static int nivelOrbe;
	public static final int BARRA_ORBE_1 = 7;
	public static final int BARRA_ORBE_2 = 8;
	
	/**
	 * Static guard for showPopLogro: once set, further calls are ignored until setInitialData
	 * clears it, so at most one achievement popup plays per game.
	 */
	private static boolean unavez;
	/**
	 * Last tilt angle sent to the renderer; kept between frames, so a reading of exactly zero
	 * leaves the previous rotation in place.
	 */
	private float rockRotation;
	/**
	 * Lets goToScoreBoard act only on its first call per game; set back to true in setInitialData.
	 */
	private boolean doItOnce;
	
	public WorldGame oWorld; // lógica del juego
	WorldGameRenderer renderer; // dibuja en pantalla
	
	Label.LabelStyle labelStyle = new Label.LabelStyle();
	Label.LabelStyle labelStyleTitle = new Label.LabelStyle();

	boolean gyroscopeAvail;
	/**
	 * Passed to oWorld.update every running frame; it starts false and is not assigned anywhere in
	 * this class.
	 */
	boolean jump = false;
	/**
	 * True while the running score beats currBestScore. draw uses it to pick the new-record layout
	 * over the game-over layout, and since it is recomputed only in updateRunning it stays fixed
	 * once play stops.
	 */
	boolean isNewScore = false;
	/**
	 * Set only by the pause button. It separates a player pause from the internal STATE_PAUSE used
	 * by popup fades and portal transitions, so the pause-menu labels appear only for the former.
	 */
	boolean paused = false;
	/**
	 * Allows one rewarded-ad request at a time; requestAdVideo clears it, and continueGame and
	 * setInitialData set it again.
	 */
	public static boolean canRequestAdVideo ;
	public static boolean requestVideoOne ;
	public static boolean hasPlayerAlreadySeenVideoAd ;
	
	/**
	 * Best score this screen compares against; raised to the run's score when the new-record popup
	 * finishes, so a later retry on this screen must exceed it to count as a new record.
	 */
	int currBestScore = 0;
	
	/**
	 * Reused for every touch so unprojecting does not allocate a new vector per event.
	 */
	Vector3 temp = new Vector3();
	
	//Actors UI (batch scene2d)
	private static Label textLogro;
	private static Label textLogroTitle;
	/**
	 * Static actor and sprite references are replaced on every setInitialData call; showPopLogro
	 * is static and reaches the popup actors only through these fields.
	 */
	static Image demonio, play, puntajeInclinado ;
	static Image iconlogro1, iconlogro2, iconlogro3, iconlogro4, iconlogro5, iconlogro6, iconlogro7;
	static Image iconlogro8, iconlogro9,iconlogro10,iconlogro11,iconlogro12,iconlogro13,iconlogro14;
	static Image poplogro;
	static Image abiertoportal2, abiertoportal3;
		
	
	//variables del viewport
	private float VIEWPORT_HEIGHT; 
	/**
	 * Both copied from the viewport's world size in setInitialData and used for all layout, in
	 * camera world units.
	 */
	private float VIEWPORT_WIDTH ;
	
	//Actores UI (sprites)
	
	static Sprite barraorbe1, barraorbe2, barrallenar;
	static Sprite btnPauseSprite,btnPlaySprite;
	static Sprite iconCoins, iconPuntaje;
	static Sprite btnReanudar, btnSalirPausa, icono_pausa;
	/**
	 * End-of-game and pause sprites start at alpha 0 and are drawn every frame regardless; only
	 * setAlpha shows them, and they are hidden again either by setAlpha(0) in continueGame and the
	 * retry branches or by being recreated at alpha 0 in setInitialData.
	 */
	static Sprite btnReintentarNuevoPuntaje,btnVerVideo, icVerVideo, iconoDemonio, iconoPuntajeInclinado, 
	fondoGameOver,fondoNuevoPuntaje, rectangulo_celeste, rectangulo_morado, moneda_doble_hoja;
	static Sprite btnReintentar, btnSalirNuevoPuntaje,btnSalirGameOver, black_rectangle;
	static Sprite iconorbe1;
	static Sprite iconorbe2;
	
	
	
	/**
	 * numberOfGamesPlayed seeds the ad counter, and volume is passed to the world.
	 * lastCoins is not used here.
	 */
	public GameScreen(MainGame game, int bestScore, int lastCoins, int numberOfGamesPlayed, double volume) {
		
		super(game);
		// A new screen starts READY, so its first update moves straight to RUNNING.
		state = STATE_READY;
		
		currBestScore = bestScore;
		gameCounter = numberOfGamesPlayed;
		
		// The world gets this screen and the volume; the renderer draws that world with the
		// spriteBatch inherited from Screens.
		oWorld = new WorldGame(this, volume);
		renderer = new WorldGameRenderer(spriteBatch, oWorld);
		
		hasPlayerAlreadySeenVideoAd = false;
		
		// Since this raises gameCounter, the first game already runs with gameCounter at
		// numberOfGamesPlayed + 1.
		setInitialData();
		
	}
	
	
	/**
	 * Called from the constructor and again from resetGame, which clears the stage first, so each
	 * retry adds new actors in place of the old ones and replaces the static sprite references. It
	 * also resets the ad and score-board guards and raises gameCounter by one.
	 */
	private void setInitialData(){
		
		// Re-arms the one-shot guards for the new game: one ad request, one scoreboard exit and
		// one achievement popup.
		canRequestAdVideo = true;
		doItOnce = true;
		requestVideoOne = true;
		unavez = false;
		
		// Read on every call, so a retry lays out against the viewport's current world size.
		VIEWPORT_WIDTH = viewport.getWorldWidth();
		VIEWPORT_HEIGHT = viewport.getWorldHeight();
		
		//Nivel orbes (cambian según los puntos adquiridos)
		nivelOrbe = BARRA_ORBE_1;
		
		
		play = new Image(Assets.play);
		// A colour of 0,0,0,0 makes the play image fully transparent when added; it sits at a
		// fixed y of 310.
		play.setColor(0f,0f,0f,0f);
		play.setPosition(VIEWPORT_WIDTH/2 - play.getWidth()/2, 310);
		// The achievement actors are added before the play image, so the stage draws them
		// underneath it.
		setLogroIcons();
		stage.addActor(play);
		
		// pop up de game over
		demonio = new Image(Assets.demonio);
    	// Same position formula that drawGameOver uses for the iconoDemonio sprite, so the fading
    	// image and the sprite that takes its place line up exactly.
    	demonio.setPosition(VIEWPORT_WIDTH/2 - demonio.getWidth()/2, VIEWPORT_HEIGHT/2 + demonio.getHeight()/5.8f);
    	
    	// pop up de nuevo puntaje
		puntajeInclinado = new Image(Assets.icono_puntajeinclinado);
    	// Matches the formula drawNewScoreMenu uses for iconoPuntajeInclinado, for the same
    	// hand-over from image to sprite.
    	puntajeInclinado.setPosition(VIEWPORT_WIDTH/2 - puntajeInclinado.getWidth()/2, VIEWPORT_HEIGHT/2 + puntajeInclinado.getHeight()/5.8f);
    	
    	//portal a nivel 2
    	abiertoportal2 = new Image(Assets.abiertoportal2);
    	abiertoportal2.setWidth(abiertoportal2.getWidth());
    	abiertoportal2.setHeight(abiertoportal2.getHeight());
    	// Centred on the viewport; the image is added to the stage further down with a
    	// near-instant fade-out so it starts hidden.
    	abiertoportal2.setPosition(VIEWPORT_WIDTH/2 - abiertoportal2.getWidth()/2, VIEWPORT_HEIGHT/2 - abiertoportal2.getHeight()/2);
    	
    	//portal a nivel 3
    	abiertoportal3 = new Image(Assets.abiertoportal3);
    	abiertoportal3.setWidth(abiertoportal3.getWidth());
    	abiertoportal3.setHeight(abiertoportal3.getHeight());
    	abiertoportal3.setPosition(VIEWPORT_WIDTH/2 - abiertoportal3.getWidth()/2, VIEWPORT_HEIGHT/2 - abiertoportal3.getHeight()/2);
    	
		//en caso el dispositivo no cuente con giroscopio
		gyroscopeAvail = Gdx.input.isPeripheralAvailable(Input.Peripheral.Gyroscope);
		
		
		// Orb-bar frames, the single fill segment and the orb icons; drawUIElements positions them
		// every frame.
		barraorbe1 = new Sprite(Assets.barraorbe1);
		barraorbe2 = new Sprite(Assets.barraorbe2);
		barrallenar = new Sprite(Assets.barrallenar);
		iconorbe1 = new Sprite(Assets.iconorbe1);
		iconorbe2 = new Sprite(Assets.iconorbe2);
		
		
		//botones pausa y play
		btnPauseSprite = new Sprite(Assets.botonpausa);
		btnPlaySprite = new Sprite(Assets.botonPlay);
		
		// puntaje inclinado - reanudar juego(video ad) - reintentar - salir game over
		
		btnReanudar = new Sprite(Assets.fondo_reanudar);
		// Pause-menu sprites start invisible; touchDown raises them to alpha 1 when the player
		// pauses.
		btnReanudar.setAlpha(0);
		
		btnSalirPausa = new Sprite(Assets.fondo_salir_menu);
		btnSalirPausa.setAlpha(0);
		
		icono_pausa = new Sprite(Assets.icono_pausa);
		icono_pausa.setAlpha(0);
		
		btnReintentar  = new Sprite(Assets.fondo_reintentar);
		btnReintentar.setAlpha(0);
		btnReintentar.setScale(1.1f, 1.0f);
		
		btnReintentarNuevoPuntaje  = new Sprite(Assets.fondo_reintentar);
		btnReintentarNuevoPuntaje.setAlpha(0);
		
		// Shared by both end-of-game layouts and revealed by whichever popup's final Runnable
		// runs.
		btnVerVideo  = new Sprite(Assets.fondo_ver_video);
		btnVerVideo.setAlpha(0);
		
		icVerVideo  = new Sprite(Assets.icono_ver_video);
		icVerVideo.setAlpha(0);
		icVerVideo.setScale(0.9f);
		
		iconoDemonio  = new Sprite(Assets.demonio);
		iconoDemonio.setAlpha(0);
		
		iconoPuntajeInclinado  = new Sprite(Assets.icono_puntajeinclinado);
		iconoPuntajeInclinado.setAlpha(0);
		
		fondoGameOver   = new Sprite(Assets.new_fondo_game_over);
		fondoGameOver.setAlpha(0);
		fondoGameOver.setScale(1.1f);
		
		fondoNuevoPuntaje   = new Sprite(Assets.new_fondo_nuevo_puntaje);
		fondoNuevoPuntaje.setAlpha(0);
		fondoNuevoPuntaje.setScale(1.1f);
		
		rectangulo_celeste   = new Sprite(Assets.rectangulo_celeste);
		rectangulo_celeste.setAlpha(0);
		
		rectangulo_morado   = new Sprite(Assets.rectangulo_morado);
		rectangulo_morado.setAlpha(0);
		
		moneda_doble_hoja   = new Sprite(Assets.moneda_doble_hoja);
		moneda_doble_hoja.setAlpha(0);
		
		btnSalirGameOver = new Sprite(Assets.fondo_salir_menu);
		btnSalirGameOver.setAlpha(0);
		
		btnSalirNuevoPuntaje = new Sprite(Assets.fondo_salir_menu);
		btnSalirNuevoPuntaje.setAlpha(0);
		
		black_rectangle = new Sprite(Assets.black_rectangle);
		// Starts at half alpha, but shadowScreen draws it only in STATE_PAUSE or STATE_GAME_OVER,
		// so it is not seen during normal play.
		black_rectangle.setAlpha(0.5f);
		
		//Sprites de puntaje y monedas
		iconCoins = new Sprite(Assets.ic_monedas);
		iconPuntaje = new Sprite(Assets.ic_puntaje);
		
		//track input 
		Gdx.input.setInputProcessor(this);
		
		stage.addActor(abiertoportal2);
		// The fade-out is brief, and updateRunning waits until the image has no actions before
		// starting its portal sequence.
		abiertoportal2.addAction(fadeOut(0.001f));
		
		stage.addActor(abiertoportal3);
		abiertoportal3.addAction(fadeOut(0.001f));
		
		//contador para publicidad no agresiva
		gameCounter +=1 ;
		System.out.println("gameCounter: " + gameCounter);
	}
	
	/**
	 * Builds the achievement popup: a background image, a fixed subtitle label, a title label
	 * whose text showPopLogro replaces, and fourteen icons at one spot beside the background, all
	 * added to the stage and faded to invisible.
	 */
	private void setLogroIcons(){
		//Foto de incono logro
		poplogro = new Image(Assets.poplogro);
		// Placed at x 110, 198 units below the top edge; the icons sit at x 40, 200 below the top,
		// to the left of this background.
		poplogro.setPosition(110, VIEWPORT_HEIGHT - 198);
		stage.addActor(poplogro);
		poplogro.addAction(fadeOut(0.01f));
		
		labelStyle.font = Assets.fontLogro;
        labelStyleTitle.font = Assets.fontLogroTitle;
        
        textLogro = new Label(Textos.NUEVO_LOGRO,labelStyle);
        // Centres the subtitle on the popup, shifted 6 units left, with its y one and a half label
        // heights below the popup's top edge plus 5.
        textLogro.setPosition(
        		  poplogro.getX()+poplogro.getWidth()/2-textLogro.getWidth()/2-6
        		, poplogro.getY()+poplogro.getHeight()-textLogro.getHeight()-textLogro.getHeight()/2+5
        );
        
        textLogroTitle = new Label(Textos.LOGRO_TITLE,labelStyleTitle);
        // A fixed offset of 70 left of the popup centre and 65 below its top, independent of the
        // label's width, which changes with each achievement name.
        textLogroTitle.setPosition(
      		   poplogro.getX()+poplogro.getWidth()/2-70
      		,poplogro.getY()+poplogro.getHeight()-65
        );
        
        stage.addActor(textLogro);
        stage.addActor(textLogroTitle);
        // alpha(0) hides each label as soon as its action runs; otherwise the labels would show
        // fully opaque.
        textLogro.addAction(sequence(Actions.alpha(0)));
        textLogroTitle.addAction(sequence(Actions.alpha(0)));
        
		iconlogro1 = new Image(Assets.iconlogro1);
		iconlogro1.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro1);
		// Each icon is faded out within 0.01 s and stays hidden until showPopLogro plays a
		// sequence on it.
		iconlogro1.addAction(fadeOut(0.01f));
			
		 iconlogro2 = new Image(Assets.iconlogro2);
		iconlogro2.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro2);
		iconlogro2.addAction(fadeOut(0.01f));
	
		iconlogro3 = new Image(Assets.iconlogro3);
		iconlogro3.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro3);
		iconlogro3.addAction(fadeOut(0.01f));
	
		iconlogro4 = new Image(Assets.iconlogro4);
		iconlogro4.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro4);
		iconlogro4.addAction(fadeOut(0.01f));
	
		iconlogro5 = new Image(Assets.iconlogro5);
		iconlogro5.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro5);
		iconlogro5.addAction(fadeOut(0.01f));
			
		iconlogro6 = new Image(Assets.iconlogro6);
		iconlogro6.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro6);
		iconlogro6.addAction(fadeOut(0.01f));

		iconlogro7 = new Image(Assets.iconlogro7);
		iconlogro7.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro7);
		iconlogro7.addAction(fadeOut(0.01f));
		
		iconlogro8 = new Image(Assets.iconlogro8);
		iconlogro8.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro8);
		iconlogro8.addAction(fadeOut(0.01f));

		iconlogro9 = new Image(Assets.iconlogro9);
		iconlogro9.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro9);
		iconlogro9.addAction(fadeOut(0.01f));
		
		iconlogro10 = new Image(Assets.iconlogro10);
		iconlogro10.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro10);
		iconlogro10.addAction(fadeOut(0.01f));
		
		iconlogro11 = new Image(Assets.iconlogro11);
		iconlogro11.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro11);
		iconlogro11.addAction(fadeOut(0.01f));
		
		iconlogro12 = new Image(Assets.iconlogro12);
		iconlogro12.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro12);
		iconlogro12.addAction(fadeOut(0.01f));
		
		iconlogro13 = new Image(Assets.iconlogro13);
		iconlogro13.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro13);
		iconlogro13.addAction(fadeOut(0.01f));
		
		iconlogro14 = new Image(Assets.iconlogro14);
		iconlogro14.setPosition(40, VIEWPORT_HEIGHT - 200);
		stage.addActor(iconlogro14);
		iconlogro14.addAction(fadeOut(0.01f));
		
	}


	//el juego cambia de estado
	public void setState(int state_game){
		// Public entry for other classes; setting STATE_CONTINUE_GAME here makes the next update
		// call continueGame.
		state = state_game;
	}
		
	
	@Override
	public void update(float delta) {
		// Called every frame. READY advances to RUNNING and PAUSE only holds itself, so game logic
		// lives in updateRunning, updateGameOver and continueGame.
		switch(state){
			case STATE_READY:
				updateReady(delta);
				break;
			case STATE_RUNNING:
				updateRunning(delta);
				break;
			case STATE_GAME_OVER:
				updateGameOver(delta);
				break;
			case STATE_PAUSE:
				updatePause(delta);
				break;
			case STATE_CONTINUE_GAME:
				// continueGame sets the state back to RUNNING, so it runs once per request.
				continueGame();
				break;
		}
	}

	
	// LOGICA READY
	private void updateReady(float delta) {
		// No countdown: READY lasts exactly one frame before play starts.
		state = STATE_RUNNING;
	}

	
	// LOGICA RUNNING
	private void updateRunning(float delta) {
		
		// Strict comparison, so tying the best score ends with the ordinary game-over popup;
		// recomputed each running frame so it reflects the score at the moment the world ends.
		if(oWorld.score > currBestScore){
			isNewScore = true;
		} else {
			isNewScore = false;
		}
		
		float rockAccel = 0;
		// Queried each frame; without an accelerometer rockAccel stays 0, the world gets no tilt
		// input and the renderer keeps its last rotation.
		boolean accelAvail = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
		if(accelAvail){
			// Scales the reading down by ten, so an x reading of -9 gives -0.9.
			rockAccel = Gdx.input.getAccelerometerX()/10;
			if(rockAccel < 0){
				// Left tilt: angle = 15 * (rockAccel + 0.7), capped at 4.5 from above only.
				// Example: x = -9 gives rockAccel -0.9 and an angle of 15 * -0.2 = -3; x = -3
				// gives 6, capped to 4.5.
				rockRotation = 15*(rockAccel+0.7f);
				if(rockRotation > 4.5){
					rockRotation = 4.5f;
				}
				renderer.setRotation(rockRotation);
			}else if(rockAccel > 0){
				// Right tilt mirrors the left case as -15 * (rockAccel - 0.7), capped at 4.5 from
				// above. Example: x = 9 gives 15 * 0.2 = 3, negated to -3; x = 1 gives -9, negated
				// to 9, capped to 4.5.
				rockRotation = 15*(rockAccel-0.7f);
				rockRotation = -1*rockRotation;
				if(rockRotation > 4.5){
					rockRotation= 4.5f;
				}
				renderer.setRotation(rockRotation);
			}
		}else {
			System.out.println("NO ACCELEROMETER ");
		}
		
		//movimiento (teclado o inclinación telefono)
		oWorld.update(delta, jump, rockAccel);
		
		//ganar/perder partida (1 = game over del mundo)
		if(oWorld.state == WorldGame.STATE_GAME_OVER){
			// Switching to PAUSE at once routes the next frames to updatePause, which keeps this
			// branch from adding the popup again while the world stays in game over.
			state = STATE_PAUSE;
			
			//PUNTAJE INCLINADO (NUEVO PUNTAJE)
			if (isNewScore){
				stage.addActor(puntajeInclinado);
				// A 0.01 s fade-out hides the image, the first Runnable dims the screen, a 1 s
				// fade-in shows the image, the second Runnable switches to GAME_OVER and reveals
				// the matching sprite set, and a final 0.01 s fade-out leaves only the sprite
				// drawn in the same place.
				puntajeInclinado.addAction(sequence( fadeOut(0.01f), Actions.run( new Runnable() {
	    	           @Override
	    	           public void run() {
	    	        	   // Keeps PAUSE in force and sets the shadow to half alpha, which
	    	        	   // shadowScreen draws in that state.
	    	        	   state = STATE_PAUSE;
	    	        	   black_rectangle.setAlpha(0.5f);
	    	           }
	    	       }),fadeIn(1.0f), Actions.run( new Runnable() {
	    	           @Override
	    	           public void run() {
	    	        	   // Only from here are the end-of-game labels drawn and the retry and
	    	        	   // exit touches accepted, since both check for GAME_OVER.
	    	        	   state = STATE_GAME_OVER;
	    	        	   iconoPuntajeInclinado.setAlpha(1f);
	    	        	   fondoNuevoPuntaje.setAlpha(1f);
	    	        	   rectangulo_celeste.setAlpha(1f);
	    	        	   moneda_doble_hoja.setAlpha(1f);
	    	        	   btnReintentarNuevoPuntaje.setAlpha(1.0f);
	    	        	   btnSalirNuevoPuntaje.setAlpha(1.0f);
	    	        	   btnVerVideo.setAlpha(1.0f);
	    	        	   icVerVideo.setAlpha(1.0f);
	    	        	   
	    	        	   // Later retries on this screen compare against this score.
	    	        	   currBestScore = oWorld.score;
	    	           }
	    	       }) , fadeOut(0.01f) ));
			} else {
				// Same timing as the new-record branch, using the demon image and the
				// rectangulo_morado sprite set.
				stage.addActor(demonio);
				demonio.addAction(sequence( fadeOut(0.01f), Actions.run( new Runnable() {
	    	           @Override
	    	           public void run() {
	    	        	   state = STATE_PAUSE;
	    	        	   black_rectangle.setAlpha(0.5f);
	    	           }
	    	       }),fadeIn(1.0f), Actions.run( new Runnable() {
	    	           @Override
	    	           public void run() {
	    	        	   state = STATE_GAME_OVER;
	    	        	   iconoDemonio.setAlpha(1.0f);
	    	        	   fondoGameOver.setAlpha(1.0f);
	    	        	   rectangulo_morado.setAlpha(1.0f);
	    	        	   moneda_doble_hoja.setAlpha(1.0f);
	    	        	   btnReintentar.setAlpha(1.0f);
	    	        	   btnSalirGameOver.setAlpha(1.0f);
	    	        	   btnVerVideo.setAlpha(1.0f);
	    	        	   icVerVideo.setAlpha(1.0f);
	    	           }
	    	       }) , fadeOut(0.01f) ));
			} 
		}
		
		
		// transición para se jump al 2do reino
			if(oWorld.orbCounter2 == 5){
			
				// Runs the transition once: hasActions is true while its sequence plays, and the
				// final Runnable removes the image so getStage returns null, leaving later frames
				// with orbCounter2 still at 5 with nothing to do.
				if(abiertoportal2.getStage() != null && !abiertoportal2.hasActions()){
					
					abiertoportal2.addAction(sequence( 
					fadeOut(0.01f),
					 Actions.run( new Runnable() {
						@Override
						public void run() {
							Assets.sounds.get(10).play(oWorld.volume); // sonido jump 2do reino
							// Play is halted through the 3 s fade-in and 1 s fade-out of the
							// portal image, about 4 s in all.
							state = STATE_PAUSE;
							black_rectangle.setAlpha(0.5f);
						}
					}) ,
					fadeIn(3f),
					fadeOut(1f),
					Actions.run( new Runnable() {
						@Override
						public void run() {
							state = STATE_RUNNING;
							black_rectangle.setAlpha(0.0f);
							// From here drawUIElements shows the second bar, filled from
							// orbCounter3 instead of orbCounter2.
							nivelOrbe = BARRA_ORBE_2;
							abiertoportal2.remove();
						}
					}) 
					));
				}
			
			}
			
			// transición para se jump al 3er reino
			if(oWorld.orbCounter3 == 5){
			
				// Same one-shot guard and timing as the first portal; this transition leaves
				// nivelOrbe unchanged.
				if(abiertoportal3.getStage() != null && !abiertoportal3.hasActions()){
					
					abiertoportal3.addAction(sequence( 
					fadeOut(0.01f),
					 Actions.run( new Runnable() {
						@Override
						public void run() {
							Assets.sounds.get(10).play(oWorld.volume); // sonido jump 3er reino
							
							state = STATE_PAUSE;
							black_rectangle.setAlpha(0.5f);
						}
					}) ,
					fadeIn(3f),
					fadeOut(1f),
					Actions.run( new Runnable() {
						@Override
						public void run() {
							state = STATE_RUNNING;
							black_rectangle.setAlpha(0.0f);
							abiertoportal3.remove();
						}
					}) 
					));
				}
			
			}
	}
		
	
	
	//GAME OVER
		private void updateGameOver(float delta) {
		
		      //El jugador puede ser molestado con un publicidad no intrusiva cada 3 gamesplayed
		      
		      System.out.println("gameCounter: " + gameCounter);
		      
		      // Runs every GAME_OVER frame, but zeroing the counter makes the request fire at most
		      // once. It calls game.showVideoAd directly rather than through requestAdVideo, so
		      // canRequestAdVideo neither blocks nor is cleared by it.
		      if (gameCounter >= 3){
		    	  game.showVideoAd("MOSTRAR_AD_CADA_3_JUEGOS");
		    	  gameCounter = 0;
		      }
		      
		      System.out.println("gameCounter: " + gameCounter);
	
		}
	

	
	private void updatePause(float delta) {
		// Only holds the state: oWorld.update is not called, so the world stays still until a
		// touch, a stage action or continueGame sets RUNNING again.
		state = STATE_PAUSE;
	}

	/**
	 * Draws the world, then the HUD and overlays in one batch under oCam in this order: HUD,
	 * shadow, pause menu, one end-of-game layout. Later draws cover earlier ones, so the shadow
	 * dims the HUD but not the menus.
	 */
	@Override
	public void draw(float delta) {
		
		// The HUD shows incrementScore, while the end-of-game layouts show score.
		String increment = oWorld.incrementScore+"";
		String score = ""+oWorld.score;
		String coins = oWorld.coins+"";
		
		Assets.getTextWidth(Assets.fontScore, increment);
		
		renderer.render(delta);
		
		oCam.update();
		
		// touchDown unprojects with the same oCam, so sprite bounds drawn here match the hit tests
		// there.
		spriteBatch.setProjectionMatrix(oCam.combined);
		spriteBatch.begin(); // inicia batch LIBGDX
			
		drawUIElements(coins, increment);
		shadowScreen();
		drawPauseMenu();
		
			// Both layouts keep their sprites at alpha 0 until a popup reveals them; isNewScore
			// only chooses which set is drawn.
			if(isNewScore){
				drawNewScoreMenu(coins, score);
			}else{
				drawGameOver(coins, score);
			}
		
		spriteBatch.end(); // termina batch LIBGDX

	}
	
	/**
	 * Draws the score and coin icons along the top, the active orb bar with one fill segment per
	 * collected orb, and the score and coin numbers over their icons.
	 */
	private void drawUIElements(String coins, String increment) { // puntaje // BARRA ORBES // Iconos de barra orbes // monedas
		/**** BARRA ORBES ****/
	      

		iconPuntaje.draw(spriteBatch);
		// Each sprite is drawn before its setPosition call, so it shows the position set on the
		// previous frame; these positions depend only on the viewport and sizes, so they are the
		// same from the second frame on.
		iconPuntaje.setPosition(0, VIEWPORT_HEIGHT - Assets.botonpausa.getRegionHeight() - 25);
		
		iconCoins.draw(spriteBatch);
		iconCoins.setPosition(iconPuntaje.getWidth() -5, VIEWPORT_HEIGHT - Assets.botonpausa.getRegionHeight() - 25);
		iconCoins.setScale(1.0f);
		    	  
	    	  
		      if ( nivelOrbe == BARRA_ORBE_1){
  	        	  
  	        	  float resta = 0;
  	        	  
		    	  barraorbe1.draw(spriteBatch);
		    	  // The bar starts 15 units right of the coin icon, at the same top offset as the
		    	  // icons.
		    	  barraorbe1.setPosition(iconCoins.getX() + iconCoins.getWidth() + 15, VIEWPORT_HEIGHT - Assets.botonpausa.getRegionHeight() - 25);
		    	  barraorbe1.setScale(1.0f);
		    	  
		    	  iconorbe1.draw(spriteBatch);
		    	  // The orb icon overlaps the bar's left end by 21 units and is centred on the bar
		    	  // vertically.
		    	  iconorbe1.setPosition(barraorbe1.getX() - 21, barraorbe1.getY() + barraorbe1.getHeight()/2 - iconorbe1.getHeight()/2);
		    	  iconorbe1.setScale(1.0f);
  	        	// multiplicando contador sumo más cantidad a la resta
  	        	  for( int i =0 ; i < oWorld.orbCounter2; i++){
  	        			  // One sprite is moved after each draw, so each draw uses the slot set by
  	        			  // the previous iteration and the first reuses last frame's final slot;
  	        			  // with an unchanged count the n draws still cover offsets 54.5 + 24.5*k
  	        			  // for k = 0 to n-1. Example: 3 orbs give 54.5, 79 and 103.5 from the
  	        			  // bar's x; 0 orbs draw nothing.
  	        			  barrallenar.draw(spriteBatch);
  	        			  barrallenar.setPosition(barraorbe1.getX() + 54.5f + resta, barraorbe1.getY() + barraorbe1.getHeight()/2 - barrallenar.getHeight()/2);
  	        			  barrallenar.setScale(1.0f);
  	        		     resta = resta + 24.5f ; //calcula el valor de resta
  	    		    	
  	        	  }
  	       
  	        } else if ( nivelOrbe == BARRA_ORBE_2){
  	        	
  	        	  float resta = 0;
  	        	  
  	        	  barraorbe2.draw(spriteBatch);
		    	  barraorbe2.setPosition(iconCoins.getX() + iconCoins.getWidth() + 15, VIEWPORT_HEIGHT - Assets.botonpausa.getRegionHeight() - 25);
		    	  barraorbe2.setScale(1.0f);
		    	  
		    	  iconorbe2.draw(spriteBatch);
		    	  iconorbe2.setPosition(barraorbe2.getX() - 21, barraorbe2.getY() + barraorbe2.getHeight()/2 - iconorbe2.getHeight()/2);
		    	  iconorbe2.setScale(1.0f);
  	        	
  	        	  // The second bar fills from orbCounter3 with the same 54.5 start and 24.5 step.
  	        	  for( int i =0 ; i< oWorld.orbCounter3; i++){
  	        			  barrallenar.draw(spriteBatch);
  	        			  barrallenar.setPosition(barraorbe2.getX() + 54.5f + resta, barraorbe2.getY() + barraorbe2.getHeight()/2 - barrallenar.getHeight()/2);
  	        			  barrallenar.setScale(1.0f);
  	        		     resta = resta + 24.5f ; //calcula el valor de resta
  	    		    	
  	        	  }
  	        	  
  	        }
		
			
			// BitmapFont draws text downward from the given y, so adding half the text height
			// centres it vertically on the icon; x starts just right of the icon's centre.
			Assets.fontScore.draw(spriteBatch, increment, iconPuntaje.getX() + iconPuntaje.getWidth()/2+5
  	    													,iconPuntaje.getY() + iconPuntaje.getHeight()/2 + Assets.getTextHeight(Assets.fontScore, increment)/2);
			
			Assets.fontScore.draw(spriteBatch, coins, iconCoins.getX() + iconCoins.getWidth()/2 +10
														,iconCoins.getY() + iconCoins.getHeight()/2 + Assets.getTextHeight(Assets.fontScore, coins)/2);
	}

	
	
	/**
	 * Draws the pause button at the top right every frame, plus the pause icon with resume and
	 * exit buttons stacked below the centre; those three are visible only while touchDown holds
	 * them at alpha 1.
	 */
	private void drawPauseMenu() {

		
		 //botón pausa
		  btnPauseSprite.draw(spriteBatch);
		  btnPauseSprite.setScale(1.1f,1.0f);
		  // Right-aligned to the viewport using the button's region width, at the same top offset
		  // as the HUD icons.
		  btnPauseSprite.setPosition(VIEWPORT_WIDTH - Assets.botonpausa.getRegionWidth(), VIEWPORT_HEIGHT - Assets.botonpausa.getRegionHeight() - 25);
		  
		  icono_pausa.draw(spriteBatch);
		  icono_pausa.setPosition(VIEWPORT_WIDTH/2 - icono_pausa.getWidth()/2, VIEWPORT_HEIGHT/2 + icono_pausa.getHeight()/8);
		  
		  btnReanudar.draw(spriteBatch);
		  // Resume's y is the icon's y less a third of each of their heights; exit then sits a
		  // full resume height plus a third of its own height below resume.
		  btnReanudar.setPosition(VIEWPORT_WIDTH/2 - btnReanudar.getWidth()/2, icono_pausa.getY() - icono_pausa.getHeight()/3 - btnReanudar.getHeight()/3);
		  
		  btnSalirPausa.draw(spriteBatch);
		  btnSalirPausa.setPosition(VIEWPORT_WIDTH/2 - btnSalirPausa.getWidth()/2, btnReanudar.getY() - btnReanudar.getHeight() - btnSalirPausa.getHeight()/3);
		  
		  // Requiring both keeps these labels off during popup fades and portal transitions, which
		  // also use STATE_PAUSE.
		  if(state == STATE_PAUSE && paused){
			  
			  Assets.fontReintentar.draw(spriteBatch, Textos.VOLVER_AL_JUEGO,
			  VIEWPORT_WIDTH/2 - Assets.getTextWidth(Assets.fontReintentar, Textos.VOLVER_AL_JUEGO)/2 + 15,
			  btnReanudar.getY() + btnReanudar.getHeight()/2 + Assets.getTextHeight(Assets.fontReintentar, Textos.VOLVER_AL_JUEGO)/2 );
			  
			  
			  Assets.fontSalir.draw(spriteBatch, Textos.SALIR_AL_MENU,
			  VIEWPORT_WIDTH/2 - Assets.getTextWidth(Assets.fontSalir, Textos.SALIR_AL_MENU)/2,
			  btnSalirPausa.getY() + btnSalirPausa.getHeight()/2 + Assets.getTextHeight(Assets.fontSalir, Textos.SALIR_AL_MENU)/2 );
			  
		  }
		}
	
	/**
	 * New-record layout: the iconoPuntajeInclinado sprite, its panel below, the rectangulo_celeste
	 * coin row, the video button, and the retry and exit buttons, each placed relative to the one
	 * above.
	 */
	private void drawNewScoreMenu(String coins, String score) {
		
		
		 iconoPuntajeInclinado.draw(spriteBatch);
		 iconoPuntajeInclinado.setPosition(VIEWPORT_WIDTH/2 - iconoPuntajeInclinado.getWidth()/2, VIEWPORT_HEIGHT/2 + iconoPuntajeInclinado.getHeight()/5.8f);
    	  
		 fondoNuevoPuntaje.draw(spriteBatch);
		 // The panel's y is the icon's y minus half the icon height minus the panel height divided
		 // by 2.4.
		 fondoNuevoPuntaje.setPosition(VIEWPORT_WIDTH/2 - fondoNuevoPuntaje.getWidth()/2, iconoPuntajeInclinado.getY() - iconoPuntajeInclinado.getHeight()/2 - fondoNuevoPuntaje.getHeight()/2.4f);
		  
		 rectangulo_celeste.draw(spriteBatch);
		 rectangulo_celeste.setPosition(VIEWPORT_WIDTH/2 - rectangulo_celeste.getWidth()/2, fondoNuevoPuntaje.getY() + fondoNuevoPuntaje.getHeight()/2 - rectangulo_celeste.getHeight() + 45);
		 
		 btnVerVideo.draw(spriteBatch);
		 btnVerVideo.setPosition(VIEWPORT_WIDTH/2 - btnVerVideo.getWidth()/2, rectangulo_celeste.getY() - rectangulo_celeste.getHeight() - btnVerVideo.getHeight()/2 + 10);
		  
		 icVerVideo.draw(spriteBatch);
		 icVerVideo.setPosition(btnVerVideo.getX() + icVerVideo.getWidth()/2 , btnVerVideo.getY() + btnVerVideo.getHeight()/2 - icVerVideo.getHeight()/2);
		   
		 btnReintentarNuevoPuntaje.draw(spriteBatch);
		 btnReintentarNuevoPuntaje.setPosition(VIEWPORT_WIDTH/2 - btnReintentarNuevoPuntaje.getWidth()/2, fondoNuevoPuntaje.getY() - fondoNuevoPuntaje.getHeight()/3 - btnReintentarNuevoPuntaje.getHeight()/3);
		  
		 btnSalirNuevoPuntaje.draw(spriteBatch);
		 btnSalirNuevoPuntaje.setPosition(VIEWPORT_WIDTH/2 - btnSalirNuevoPuntaje.getWidth()/2, btnReintentarNuevoPuntaje.getY() - btnReintentarNuevoPuntaje.getHeight() - btnSalirNuevoPuntaje.getHeight()/3);
		  
		  // Labels are drawn only in GAME_OVER, so during the 1 s popup fade the sprites are drawn
		  // at alpha 0 with no text.
		  if(state == STATE_GAME_OVER){
			  
			  Assets.fontBorderCeleste.draw(spriteBatch, Textos.NUEVO_RECORD,
			  VIEWPORT_WIDTH/2 - Assets.getTextWidth(Assets.fontBorderCeleste, Textos.NUEVO_RECORD)/2,
			  fondoNuevoPuntaje.getY() + fondoNuevoPuntaje.getHeight() + Assets.getTextHeight(Assets.fontBorderCeleste, Textos.NUEVO_RECORD)/2 +15);
			  
			  Assets.fontMonedas.draw(spriteBatch, Textos.MONEDAS,
			  rectangulo_celeste.getX() + 20,
			  rectangulo_celeste.getY() + rectangulo_celeste.getHeight()/2 + Assets.getTextHeight(Assets.fontMonedas, Textos.MONEDAS)/2);
			  
			  Assets.fontMonedas.draw(spriteBatch, Textos.VER_VIDEO,
			  btnVerVideo.getX() + btnVerVideo.getWidth()/2 - Assets.getTextWidth(Assets.fontMonedas, Textos.VER_VIDEO)/2 + 25,
			  btnVerVideo.getY() + btnVerVideo.getHeight()/2 + Assets.getTextHeight(Assets.fontMonedas, Textos.VER_VIDEO)/2);
			  
			  moneda_doble_hoja.draw(spriteBatch);
			  moneda_doble_hoja.setScale(1.3f);
			  
			  // el idioma 5 desplaza la moneda a la derecha
			  if(MainGame.currLang  == 5){
				  moneda_doble_hoja.setPosition(rectangulo_celeste.getX() + rectangulo_celeste.getWidth()/2 - moneda_doble_hoja.getWidth()/2 + 36,
						  rectangulo_celeste.getY() + rectangulo_celeste.getHeight()/2 - moneda_doble_hoja.getHeight()/2);
			  } else {
				  moneda_doble_hoja.setPosition(rectangulo_celeste.getX() + rectangulo_celeste.getWidth()/2 - moneda_doble_hoja.getWidth()/2,
						  rectangulo_celeste.getY() + rectangulo_celeste.getHeight()/2 - moneda_doble_hoja.getHeight()/2);
			  }
			  
			  // Right-aligns the coin count 30 units in from the row's right edge: x = row right
			  // edge - text width - 30.
			  Assets.fontMoneda.draw(spriteBatch, coins,
			  rectangulo_celeste.getX() + rectangulo_celeste.getWidth() - Assets.getTextWidth(Assets.fontMoneda, coins) - 30 ,
			  rectangulo_celeste.getY() + rectangulo_celeste.getHeight()/2 + Assets.getTextHeight(Assets.fontMoneda, coins)/2);
			  
			  // Centres the score on the panel, about two-sevenths below its top (height / 3.5)
			  // plus 30.
			  Assets.fontNewScore.draw(spriteBatch, score,
			  fondoNuevoPuntaje.getX() + fondoNuevoPuntaje.getWidth()/2 - Assets.getTextWidth(Assets.fontNewScore, score)/2,
			  fondoNuevoPuntaje.getY() + fondoNuevoPuntaje.getHeight() - fondoNuevoPuntaje.getHeight()/3.5f + Assets.getTextHeight(Assets.fontNewScore, score)/2 + 30);
			  
			  Assets.fontReintentar.draw(spriteBatch, Textos.JUGAR_DE_NUEVO,
			  VIEWPORT_WIDTH/2 - Assets.getTextWidth(Assets.fontReintentar, Textos.JUGAR_DE_NUEVO)/2,
			  btnReintentarNuevoPuntaje.getY() + btnReintentarNuevoPuntaje.getHeight()/2 + Assets.getTextHeight(Assets.fontReintentar, Textos.JUGAR_DE_NUEVO)/2 );
			 
			  Assets.fontSalir.draw(spriteBatch, Textos.SALIR_AL_MENU,
			  VIEWPORT_WIDTH/2 - Assets.getTextWidth(Assets.fontSalir, Textos.SALIR_AL_MENU)/2,
			  btnSalirNuevoPuntaje.getY() + btnSalirNuevoPuntaje.getHeight()/2 + Assets.getTextHeight(Assets.fontSalir, Textos.SALIR_AL_MENU)/2 );
			
			  
		  }

		
	}
	

	/**
	 * Game-over layout matching drawNewScoreMenu, but with the iconoDemonio sprite and
	 * rectangulo_morado row, a 30-unit row offset instead of 45, and no language-dependent coin
	 * shift.
	 */
	private void drawGameOver(String coins, String score) {
		
		 iconoDemonio.draw(spriteBatch);
		 iconoDemonio.setPosition(VIEWPORT_WIDTH/2 - iconoDemonio.getWidth()/2, VIEWPORT_HEIGHT/2 + iconoDemonio.getHeight()/5.8f);
    	  
		 fondoGameOver.draw(spriteBatch);
		 fondoGameOver.setPosition(VIEWPORT_WIDTH/2 - fondoGameOver.getWidth()/2, iconoDemonio.getY() - iconoDemonio.getHeight()/2 - fondoGameOver.getHeight()/2.4f);
		  
		 rectangulo_morado.draw(spriteBatch);
		 rectangulo_morado.setPosition(VIEWPORT_WIDTH/2 - rectangulo_morado.getWidth()/2, fondoGameOver.getY() + fondoGameOver.getHeight()/2 - rectangulo_morado.getHeight() + 30);
		 
		 btnVerVideo.draw(spriteBatch);
		 btnVerVideo.setPosition(VIEWPORT_WIDTH/2 - btnVerVideo.getWidth()/2, rectangulo_morado.getY() - rectangulo_morado.getHeight() - btnVerVideo.getHeight()/2 + 10);
		  
		 icVerVideo.draw(spriteBatch);
		 icVerVideo.setPosition(btnVerVideo.getX() + icVerVideo.getWidth()/2 , btnVerVideo.getY() + btnVerVideo.getHeight()/2 - icVerVideo.getHeight()/2);
		   
		 btnReintentar.draw(spriteBatch);
		 btnReintentar.setPosition(VIEWPORT_WIDTH/2 - btnReintentar.getWidth()/2, fondoGameOver.getY() - fondoGameOver.getHeight()/3 - btnReintentar.getHeight()/3);
		  
		 btnSalirGameOver.draw(spriteBatch);
		 btnSalirGameOver.setPosition(VIEWPORT_WIDTH/2 - btnSalirGameOver.getWidth()/2, btnReintentar.getY() - btnReintentar.getHeight() - btnSalirGameOver.getHeight()/3);
		  
		  // Labels and numbers appear only after the demon popup's final Runnable has set
		  // GAME_OVER.
		  if(state == STATE_GAME_OVER){
			  
			  Assets.fontBorderMorado.draw(spriteBatch, Textos.PUNTUACION,
			  VIEWPORT_WIDTH/2 - Assets.getTextWidth(Assets.fontBorderMorado, Textos.PUNTUACION)/2,
			  fondoGameOver.getY() + fondoGameOver.getHeight() + Assets.getTextHeight(Assets.fontBorderMorado, Textos.PUNTUACION)/2 +15);
			  
			  // Same panel-relative formula as the new-record score, with 15 added instead of 30.
			  Assets.fontScoreGameOver.draw(spriteBatch, score,
			  fondoGameOver.getX() + fondoGameOver.getWidth()/2  - Assets.getTextWidth(Assets.fontScoreGameOver, score)/2 ,
			  fondoGameOver.getY() + fondoGameOver.getHeight() - fondoGameOver.getHeight()/3.5f + Assets.getTextHeight(Assets.fontScoreGameOver, score)/2 + 15);
			  
			  Assets.fontMonedas.draw(spriteBatch, Textos.MONEDAS,
			  rectangulo_morado.getX() + 20,
			  rectangulo_morado.getY() + rectangulo_morado.getHeight()/2 + Assets.getTextHeight(Assets.fontMonedas, Textos.MONEDAS)/2);
			  
			  Assets.fontMonedas.draw(spriteBatch, Textos.VER_VIDEO,
			  btnVerVideo.getX() + btnVerVideo.getWidth()/2 - Assets.getTextWidth(Assets.fontMonedas, Textos.VER_VIDEO)/2  +25,
			  btnVerVideo.getY() + btnVerVideo.getHeight()/2 + Assets.getTextHeight(Assets.fontMonedas, Textos.VER_VIDEO)/2);
			  
			  moneda_doble_hoja.draw(spriteBatch);
			  moneda_doble_hoja.setScale(1.3f);
			  
			  moneda_doble_hoja.setPosition(rectangulo_morado.getX() + rectangulo_morado.getWidth()/2 - moneda_doble_hoja.getWidth()/2,
					  rectangulo_morado.getY() + rectangulo_morado.getHeight()/2 - moneda_doble_hoja.getHeight()/2);
			  
			  Assets.fontMoneda.draw(spriteBatch,coins,
			  rectangulo_morado.getX() + rectangulo_morado.getWidth() - Assets.getTextWidth(Assets.fontMoneda, coins) - 30,
			  rectangulo_morado.getY() + rectangulo_morado.getHeight()/2 + Assets.getTextHeight(Assets.fontMoneda, coins)/2);
			  
			  Assets.fontReintentar.draw(spriteBatch, Textos.REINTENTAR,
			  VIEWPORT_WIDTH/2  - Assets.getTextWidth(Assets.fontReintentar, Textos.REINTENTAR)/2 ,
			  btnReintentar.getY() + btnReintentar.getHeight()/2 + Assets.getTextHeight(Assets.fontReintentar, Textos.REINTENTAR)/2);
			  
			  Assets.fontSalir.draw(spriteBatch, Textos.SALIR_AL_MENU,
			  VIEWPORT_WIDTH/2 - Assets.getTextWidth(Assets.fontSalir, Textos.SALIR_AL_MENU)/2,
			  btnSalirGameOver.getY() + btnSalirGameOver.getHeight()/2 + Assets.getTextHeight(Assets.fontSalir, Textos.SALIR_AL_MENU)/2);
			
			  
		  }

		
	}
	
	
	/**
	 * Prints world counters and tuning values in the left margin on fixed rows 20 units apart,
	 * between y 20 and 160.
	 */
	private void drawDebugText(float delta) {

	   Assets.fontDebug.draw(spriteBatch, "Objetos creados = " + oWorld.arrBodies.size, 10, 160);
	   Assets.fontDebug.draw(spriteBatch, "score cuando cae = " + oWorld.score, 10, 140);
	   Assets.fontDebug.draw(spriteBatch, "Orbes azules = " + oWorld.orbCounter3, 10, 120); 
	   Assets.fontDebug.draw(spriteBatch, "Orbes verdes = " + oWorld.orbCounter2, 10, 100); 
	   Assets.fontDebug.draw(spriteBatch, "Contador de  separaciones pasadas = " + oWorld.counter, 10, 80);
	   Assets.fontDebug.draw(spriteBatch, "Velocidad respawn bloques = " + WorldGame.TIME_TO_SPAWN_BLOCK + " s", 10, 40);
	   Assets.fontDebug.draw(spriteBatch, "Velocidad de los bloques en Y = " + Block.getInitialSpeedY() + " m/s", 10, 60); 
	   Assets.fontDebug.draw(spriteBatch, "Gravedad = " + WorldGame.gravity.y + " m/s", 10, 20);
	   
	   
	}
	

	/**
	 * Draws the dimming rectangle whenever play is halted; its alpha, set by pause, resume, popups
	 * and transitions, decides how dark it looks, and alpha 0 hides it even in these states.
	 */
	private void shadowScreen() {
		
		if(state == STATE_GAME_OVER || state == STATE_PAUSE){
			
			//black rectangle transparent
            black_rectangle.draw(spriteBatch);
            black_rectangle.setPosition(0 , 0);
            black_rectangle.setScale(1.5f);
		}
		
	}


	/**
	 * Unprojects the touch into camera units and tests it against sprite bounds. The checks are
	 * independent ifs rather than an else chain, and an alpha-0 sprite still has bounds, so each
	 * branch relies on its state guards to ignore hidden buttons.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		
		
	      temp.set(screenX, screenY, 0);
	      oCam.unproject(temp);//ortho cam
	      
	      // PARA TOUCHDOWN TENEMOS PAUSA, VOLVER AL JUEGO y SALIR AL MENU
	      // estados del mundo: 0 = listo, 1 = game over, 2 = pausa
	      if(btnPauseSprite.getBoundingRectangle().contains(temp.x, temp.y) && state != STATE_GAME_OVER && oWorld.state != WorldGame.STATE_GAME_OVER){
	             
	    	 //reanudar
	    	 if(oWorld.state == WorldGame.STATE_PAUSE){
	    		 // Ignored once either the screen or the world has reached game over; a tap while
	    		 // the world is paused resumes, hiding the menu and shadow and restarting both
	    		 // world and screen.
	    		 icono_pausa.setAlpha(0);
	    		 btnReanudar.setAlpha(0);
	    		 btnSalirPausa.setAlpha(0);
	    		 black_rectangle.setAlpha(0.0f);//efecto fading de screen
	    		 oWorld.state = WorldGame.STATE_RUNNING;
	    		 setState(STATE_RUNNING);// con estado en FOREGROUND
	    		 
	    		 paused = false;
	    		 
	    		 //pausa
	    	 }else {
	    		 
	    		 // Pausing puts both world and screen in PAUSE, so updatePause holds and
	    		 // oWorld.update stops being called.
	    		 black_rectangle.setAlpha(0.5f);//efecto fading de screen
	    		 icono_pausa.setAlpha(1f);
	    		 btnReanudar.setAlpha(1.0f);
	    		 btnSalirPausa.setAlpha(1.0f);
	    		 
	    		 oWorld.state = WorldGame.STATE_PAUSE;
	    		 paused = true;
	    		 setState(STATE_PAUSE);// con estado en PAUSA
	    		 System.out.println("PAUSA");
	    		 
	    	 	}
	      }
	      
	      // Same effect as tapping the pause button while paused; it requires the world to be in
	      // PAUSE, so the invisible button does nothing during play.
	      if(btnReanudar.getBoundingRectangle().contains(temp.x, temp.y) && state != STATE_GAME_OVER && oWorld.state == WorldGame.STATE_PAUSE ){
	    	  System.out.println("reanuda pausa");
	    	  icono_pausa.setAlpha(0);
	 		 btnReanudar.setAlpha(0);
	 		 btnSalirPausa.setAlpha(0);
	 		 black_rectangle.setAlpha(0.0f);//efecto fading de screen
	    	  oWorld.state = WorldGame.STATE_RUNNING;
	    	  paused = false;
	    	  setState(STATE_RUNNING);
	      }
	      
	      // Exit from pause goes to the scoreboard; doItOnce there makes repeated taps do nothing
	      // further.
	      if(btnSalirPausa.getBoundingRectangle().contains(temp.x, temp.y) && state != STATE_GAME_OVER && oWorld.state == WorldGame.STATE_PAUSE){
	    	  System.out.println("salir pausa");
	    	  goToScoreBoard();
	      }
	      
	      //PUNTAJE INCLINADO
	      
	      if(btnVerVideo.getBoundingRectangle().contains(temp.x, temp.y) && oWorld.state == WorldGame.STATE_GAME_OVER && state == STATE_GAME_OVER && !oWorld.isInTercerReino()){
	    	  
	    	  // Needs screen and world game over and oWorld.isInTercerReino() false; the request
	    	  // is limited by canRequestAdVideo, and continueGame runs only after something sets
	    	  // STATE_CONTINUE_GAME.
	    	  requestAdVideo("CONTINUAR_JUEGO");// muestra videos rewarded
	    	  
	      }
	      
	      // Guarded by the screen state as well as world state 1, so this button does not respond
	      // during the popup fade-in, whose pending callback would end the new game.
	      if(btnReintentar.getBoundingRectangle().contains(temp.x, temp.y) && oWorld.state == WorldGame.STATE_GAME_OVER && state == STATE_GAME_OVER){
	    	  System.out.println("reintentar game over ");
	    	  
	    	//called after player diee
	    	    System.out.println("gameCounter: " + gameCounter);
	    	    
	    	    // Shares the three-game rule with updateGameOver: whichever sees gameCounter at 3
	    	    // or more first requests the ad and zeroes it, though this path goes through
	    	    // requestAdVideo and so also needs canRequestAdVideo.
	    	    if (gameCounter >= 3){
	    	  	  requestAdVideo("MOSTRAR_AD_CADA_3_JUEGOS");// muestra video cada 3 juegos
	    	  	  gameCounter = 0;
	    	    }
	    	    
	    	    System.out.println("gameCounter: " + gameCounter);
	    	    
	    	    // Coins and the counter are saved before resetGame rebuilds the screen and resets
	    	    // the world.
	    	    game.saveCoins(oWorld.coins, gameCounter );
		    	
	    	  iconoDemonio.setAlpha(0);
	    	  fondoGameOver.setAlpha(0);
	    	  btnReintentar.setAlpha(0);
	    	  btnSalirGameOver.setAlpha(0);
	    	  rectangulo_morado.setAlpha(0);
	    	  moneda_doble_hoja.setAlpha(0);
	    	  black_rectangle.setAlpha(0.0f);//efecto fading de screen
    		  
	    	  resetGame();
	    	  
	      }
	      
	      // Unlike the game-over retry, this checks only the screen state.
	      if(btnReintentarNuevoPuntaje.getBoundingRectangle().contains(temp.x, temp.y) && state == STATE_GAME_OVER){
	    	  System.out.println("reintentar nuevo puntaje ");
	    	  
	    	//called after player diee
	    	    System.out.println("gameCounter: " + gameCounter);
	    	    
	    	    if (gameCounter >= 3){
	    	  	  requestAdVideo("MOSTRAR_AD_CADA_3_JUEGOS");// muestra video cada 3 juegos
	    	  	  gameCounter = 0;
	    	    }
	    	    
	    	    System.out.println("gameCounter: " + gameCounter);
	    	    
	    	    game.saveCoins(oWorld.coins, gameCounter );
		    	
	    	  iconoPuntajeInclinado.setAlpha(0);
	    	  fondoNuevoPuntaje.setAlpha(0);
	    	  rectangulo_celeste.setAlpha(0);
	    	  moneda_doble_hoja.setAlpha(0);
	    	  btnReintentarNuevoPuntaje.setAlpha(0.0f);
	    	  btnSalirNuevoPuntaje.setAlpha(0.0f);
	    	  black_rectangle.setAlpha(0.0f);//efecto fading de screen
	    	  
	    	  resetGame();
	    	  
	      }
	      
	      // Either exit button leaves through goToScoreBoard once the screen is in GAME_OVER.
	      if(btnSalirGameOver.getBoundingRectangle().contains(temp.x, temp.y) && state == STATE_GAME_OVER){
	    	  System.out.println("salir game over ");
	    	  goToScoreBoard();

	      }
	      
	      if(btnSalirNuevoPuntaje.getBoundingRectangle().contains(temp.x, temp.y) && state == STATE_GAME_OVER){
	    	  System.out.println("salir nuevo puntaje ");
	              goToScoreBoard();

	      }
	      
	      
	      // Returns false, so the touch is not reported as handled.
	      return false;
	}
	
	
	//video ad (solo una solicitud hasta que se continúe el juego)
    private void requestAdVideo(String strAction){
    	  // The first request passes and clears the flag, so later taps send nothing until
    	  // continueGame or setInitialData sets it again; the action string is passed unchanged to
    	  // game.showVideoAd.
    	  if( canRequestAdVideo ){
    		  System.out.println("Request video action : " + strAction);
    		  game.showVideoAd(strAction);
    		  canRequestAdVideo = false;
    		  
    	  }
		
	}
    
    
    //reanudar juego después del VIDEO AD
    public void continueGame(){
    	 
    	// Hides both end-of-game sprite sets and the pause menu, so it works after either popup.
    	icono_pausa.setAlpha(0);
   		 btnReanudar.setAlpha(0);
   		 btnSalirPausa.setAlpha(0);
   		 black_rectangle.setAlpha(0.0f);//efecto fading de screen
   		 
   		  iconoDemonio.setAlpha(0);
     	  fondoGameOver.setAlpha(0);
     	  btnReintentar.setAlpha(0);
     	  btnSalirGameOver.setAlpha(0);
     	  rectangulo_morado.setAlpha(0);
     	  moneda_doble_hoja.setAlpha(0);
     	 
     	  iconoPuntajeInclinado.setAlpha(0);
    	  fondoNuevoPuntaje.setAlpha(0);
    	  rectangulo_celeste.setAlpha(0);
    	  btnReintentarNuevoPuntaje.setAlpha(0);
    	  btnSalirNuevoPuntaje.setAlpha(0);
    	  btnVerVideo.setAlpha(0);
    	  icVerVideo.setAlpha(0);
   		 
    	//invincility bonus aplied in world
		oWorld.oBall.state = Ball.STATE_INVINCIBLE;
    	
    	oWorld.state = WorldGame.STATE_RUNNING;
    	state = STATE_RUNNING;
    	
    	// Re-arms ad requests so a later game over can offer another continue.
    	canRequestAdVideo = true;
    	
    }
	
	
	/**
	 * These remaining InputProcessor callbacks do nothing and return false.
	 */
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
	@Override
	public boolean keyDown(int keycode){
		return false;
	}
	
	@Override
	public boolean keyUp(int keycode){
		return false;
	}
	
	@Override
	public boolean keyTyped(char character){
		return false;
	}
	
	/**
	 * Saves progress and hands over to the scoreboard at most once per game; doItOnce blocks every
	 * later call, including taps on another exit button.
	 */
	private void goToScoreBoard() {
		
		// MAKES JUST ONE SCORECALL
        if (doItOnce){
			
			doItOnce = false;
		
			game.saveCoins(oWorld.coins, gameCounter );
			
			// Saves the larger of the stored best and this run's score; on a tie the run's score
			// is saved, which is the same number. Example: best 120 and score 90 saves 120.
			if(oWorld.best_score > oWorld.score){
				game.saveBestScore(oWorld.best_score);
			} else {
				
				game.saveBestScore(oWorld.score);// BEST SCORE
				
			}
		
			// Passes oWorld.newScore, the coin total and gameCounter to the scoreboard.
			game.goToScoreBoard(oWorld.newScore,oWorld.coins, gameCounter);
			
			// Releases this screen's resources after the scoreboard call, then calls
			// game.dispose().
			dispose();
			game.dispose();
        }
		
	}
	
	/**
	 * Releases the Screens resources and the renderer's rendererBox.
	 */
	@Override
	public void dispose() {
		super.dispose();
		renderer.rendererBox.dispose();
	}
		
	
	/**
	 * Plays the achievement popup for a number from 1 to 14: it sets the title text, then runs one
	 * fade sequence on the subtitle, title, background and matching icon. Only the first call per
	 * game acts, and a number outside 1 to 14 still sets the guard, blocking any later popup that
	 * game.
	 */
	public static void showPopLogro(int tipoLogro) {
		
		
		if (!unavez){
			
		switch (tipoLogro) {
	        case 1:
	        	// Each sequence is a 0.01 s fade-out to restart from hidden, a 1 s fade-in, 4 s
	        	// held at alpha 1, then a 1 s fade-out, about 6 s on screen in all.
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("HATUN\nTOPAC");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro1.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 2:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("WAYNA\nQURI");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro2.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 3:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("YACHAY\nQURI");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro3.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 4:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("YACHACHIQ\nQURI");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro4.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 5:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("WIRAQOCHA\nQURI");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro5.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 6:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("MUSHUQ\nPUJLLAQ");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro6.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 7:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("KUSIKUY\nPUJLLAQ");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro7.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 8:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("WAMINKA\nPULLAQ");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro8.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 9:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("QISPINQA\n");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro9.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 10:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("QISPI\nKAY");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro10.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 11:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("TULLPUNA\nCHAVIN");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro11.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 12:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("TULLPUNA\nMALLKU");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro12.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 13:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("TULLPUNA\nPUMA");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro13.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
	        case 14:
	        	textLogro.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
		       	 textLogroTitle.setText("TULLPUNA\nAMARU");
		       	 textLogroTitle.addAction(sequence( fadeOut(0.01f), fadeIn(1f),Actions.alpha(1, 4f),fadeOut(1f)));
				 poplogro.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
				 iconlogro14.addAction(sequence( fadeOut(0.01f) , fadeIn(1f) ,Actions.alpha(1, 4f),fadeOut(1f)));
	            break;
		}//end switch
		
		// Set after the switch whichever case matched, including none.
		unavez = true;
	
	} // end if
		
   }

	
	
	 /**
	  * setInitialData runs before oWorld.resetGame, on a stage cleared of the last game's actors.
	  */
	 private void resetGame() {
		 
		 // READY makes the next update start play at once.
		 setState(STATE_READY);
		 // Removes the popups, portals and achievement actors, so their pending actions no longer
		 // run, before setInitialData adds fresh ones.
		 stage.clear();
		 // Resets the layout choice; updateRunning recomputes it on the first running frame.
		 isNewScore = false;
		 setInitialData();
		 renderer.resetPositionY();
		 oWorld.resetGame();
	 
   }
	 
	private void drawBackground(){
		

   
   }
		 
	
}
