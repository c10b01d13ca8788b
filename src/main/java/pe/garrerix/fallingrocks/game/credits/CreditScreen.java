/*
 * Runs the credits screen: it owns a credits world and its renderer, steps the world once per
 * update, and draws a back button over the world picture. The static state starts at ready and
 * moves to running on the first update. While running, the device's X tilt is read and passed both
 * to the renderer as a spin speed and to the world as a steering value. The screen registers
 * itself as the input processor, and a touch on the back button zeroes the world's block spawn
 * timer before going back.
 */
package pe.garrerix.fallingrocks.game.credits;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

import pe.garrerix.fallingrocks.CreditsAssets;
import pe.garrerix.fallingrocks.MainGame;
import pe.garrerix.fallingrocks.screens.Screens;

public class CreditScreen extends Screens implements InputProcessor {

	public float positionYCounter = 0.0f;

	public static final int STATE_READY = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_GAME_OVER = 2;
	public static final int STATE_PAUSE = 3;
	
	public static final int BARRA_ORBE_1 = 7;
	public static final int BARRA_ORBE_2 = 8;
	
	WorldCreditsGame oWorld;
	WorldCreditRenderer renderer;
	/**
	 * Static, so it is shared by every instance and by any class that reads it; the constructor
	 * sets it back to ready each time a screen is built.
	 */
	public static int state;

	static final float positionChange = 0.0025f;
	

	private float VIEWPORT_HEIGHT;
	private float VIEWPORT_WIDTH;
	Sprite btnBackSprite;
	

	float timer_t = 0.01666666f;
	float timer = 0.01666666f;
	
	
	

	/**
	 * Reused for every touch so unprojecting allocates nothing; setInitialData replaces it once
	 * more.
	 */
	Vector3 temp = new Vector3();

	public CreditScreen(MainGame game) {
		super(game);
		
		state = STATE_READY;
		
		oWorld = new WorldCreditsGame(this);
		renderer = new WorldCreditRenderer(spriteBatch, oWorld);

		setInitialData();
	}

	
	private void setInitialData() {
		
		VIEWPORT_WIDTH      = viewport.getWorldWidth();
		VIEWPORT_HEIGHT     = viewport.getWorldHeight();
		
		btnBackSprite = new Sprite(CreditsAssets.btnBack);
		
		temp = new Vector3();
		
		// Registering here means touches reach this screen as soon as it is built; without it
		// touchDown would never be called.
		Gdx.input.setInputProcessor(this);
	}
	
	public void setState(int state) {
		CreditScreen.state = state;
	}

	@Override
	public void update(float delta) {
		switch (state) {
		case STATE_READY:
			updateReady(delta);
			break;
		case STATE_RUNNING:
			updateRunning(delta);
			break;
		case STATE_PAUSE:
			updatePause(delta);
			break;
		case STATE_GAME_OVER:
			updateGameOver(delta);
			break;
			
		}
	}

	private void updateReady(float delta) {
		state = STATE_RUNNING;
	}

	private void updateRunning(float delta) {
		
		
		
		float positionAccelerometerX = 0f;

        if(Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)){
        	
        	// Raw X tilt is scaled by a tenth, so a reading of -3 becomes -0.3 and the renderer
        	// gets (0.7 - 0.3) * 15 = 6, while a reading of 3 gives (0.3 - 0.7) * -15 = 6 as well,
        	// so the spin speed follows tilt size and not its sign. At exactly 0 neither branch
        	// runs and the previous speed stays.
        	positionAccelerometerX=Gdx.input.getAccelerometerX()/10;
            
  			
  			if(positionAccelerometerX<0){
  				renderer.setRotation((0.7f+positionAccelerometerX)*15);
  			}else if(positionAccelerometerX>0){
  				renderer.setRotation(((positionAccelerometerX-0.7f)*-15));
  			}
  			
            
        }else{
        	// Without an accelerometer the steering value stays 0 and the renderer's spin speed is
        	// left unchanged.
        	System.out.println("NO ACCELEROMETER ");
        }
        
		oWorld.update(delta, false, positionAccelerometerX);
		
	}

	private void updateGameOver(float delta) {

	}

	private void updatePause(float delta) {
		state = STATE_PAUSE;
	}

	@Override
	public void draw(float delta) {
		
		renderer.render(delta);

		oCam.update();
		spriteBatch.setProjectionMatrix(oCam.combined);
		spriteBatch.begin();
			 drawUIElements(delta);
		spriteBatch.end();
	}
	
	private void drawUIElements(float delta) {
		 
		 // The sprite is drawn before it is placed and scaled, so the position 40 units below the
		 // top edge and the 1.1 scale take effect from the next frame.
		 btnBackSprite.draw(spriteBatch);
		 btnBackSprite.setPosition( 0, viewport.getWorldHeight() - CreditsAssets.btnBack.getRegionHeight() - 40 );
		 btnBackSprite.setScale(1.1f);
		 

			
	 }
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		temp.set(x, y, 0);
		 
		// Screen pixels have y pointing down; unprojecting through the UI camera turns them into
		// the units the button sprite uses, so the bounding-box test compares like with like.
		oCam.unproject( temp );

		if ( btnBackSprite.getBoundingRectangle().contains( temp.x, temp.y ) ) {
			System.out.println("BOTON BACK");
			// The spawn timer is a static field on the world class and outlives this screen, so it
			// is zeroed before leaving.
			WorldCreditsGame.timeToSpawnBlock = 0;
			game.goBack();
		}
		
		
		
		// Returning false leaves the touch unconsumed even when the button was hit.
		return false;
	}

	@Override
	public void dispose() {
		super.dispose();
		// The renderer's Box2D debug renderer is released here because the renderer class has no
		// dispose method of its own.
		renderer.rendererBox.dispose();
	}

	

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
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
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

}
