/*
 * Draws one frame of the credits world in a fixed 4.5 by 8 unit view: first a tall background that
 * slowly scrolls up, then a bar and a credit image for each block, then the spinning ball. It uses
 * its own camera, separate from the screen's UI camera. The ball's spin speed is pushed in from
 * outside through setRotation and accumulated into angle on each frame the world is running. Block
 * ids select fixed layouts, and ball frame sizes are turned from pixels into world units by
 * dividing by 170.
 */
package pe.garrerix.fallingrocks.game.credits;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

import java.util.Iterator;

import pe.garrerix.fallingrocks.CreditsAssets;
import pe.garrerix.fallingrocks.objects.Ball;
import pe.garrerix.fallingrocks.objects.Block;
import pe.garrerix.fallingrocks.screens.Screens;

public class WorldCreditRenderer{
	
	 /**
	  * View size in world units; the camera is centred at half of each, so (0, 0) is the
	  * bottom-left corner of the screen.
	  */
	 final float WIDTH = 4.5f;
	 final float HEIGHT = 8f;

	
	/**
	 * Pixel size of the current ball frame, overwritten on every drawBall call.
	 */
	int width = 0;
	int height = 0;

	
	/**
	 * rotation is the degrees added to or taken from angle on each running frame; angle is the
	 * ball's draw angle and persists across frames.
	 */
	float rotation = 0;
	float angle = 0;
	
	/**
	 * Background scroll step per rendered frame; it is not scaled by deltaTime, so scroll speed
	 * follows the frame rate.
	 */
	static final float positionChange = 0.0085f;
	
	public float positionYCounter = 0.0f;
	
	public float positionYCounterCielo1 = 0.0f;
	public float positionYCounterCielo2 = 24.0f;
	
	public float positionYCounterTierra1 = 3.0f;
	public float positionYCounterTierra2 = 24.0f;
	public float positionYCounterTierra3 = 24.0f;
	
	public float positionYCounterinferno1 = 3.0f;
	public float positionYCounterinferno2 = 24.0f;
	public float positionYCounterinferno3 = 24.0f;
	public float positionYCounterinferno4 = 24.0f;
	public float positionYCounterinferno5 = 24.0f;
	
	float timer_t = 0.01666666f;
	float timer = 0.01666666f;
	
	boolean transitionTierra1 = false;
	boolean transitionInferno1 = false;
	
	static final float positionChangeTransition = 0.0075f;
	
	
	OrthographicCamera oCam;
	SpriteBatch spriteBatch;
	WorldCreditsGame oWorld;
	
	int multiplyType;
	float multiplyNumber;
	Box2DDebugRenderer rendererBox;
	
	public WorldCreditRenderer(SpriteBatch spriteBatch, WorldCreditsGame oWorld) {

		this.oCam = new OrthographicCamera(WIDTH, HEIGHT);
		this.oCam.position.set(WIDTH / 2, HEIGHT / 2, 0);
		this.spriteBatch = spriteBatch;
		this.oWorld = oWorld;
		
		// A Screens.multiplyType of 1 selects the tablet factor; any other value selects the phone
		// factor.
		multiplyType = Screens.multiplyType;
		
		if(multiplyType == 1){
			multiplyNumber = Screens.MULTIPLY_TABLET;
		}else{
			multiplyNumber = Screens.MULTIPLY_PHONE;
		}
		
		// Created here and disposed by the screen, which reaches it through this field.
		rendererBox = new Box2DDebugRenderer(); 
	}

	public void render(float deltaTime) {
		
		oCam.update();
		
		spriteBatch.setProjectionMatrix(oCam.combined);
		spriteBatch.begin();
		// The background is drawn without blending, so its pixels overwrite what is there;
		// blending is turned back on so the transparent parts of blocks and ball show the
		// background beneath.
		spriteBatch.disableBlending();
		drawBackground(deltaTime);
		spriteBatch.enableBlending();
		drawBlocks(deltaTime);
		drawBall(deltaTime);
		
		spriteBatch.end();
		
	}


	private void drawBall(float deltaTime) {
		try{
			Ball oBall = oWorld.oBall;
			
			TextureRegion oBallFrame = null;
			// A normal ball loops its animation; any other state plays it once and holds the last
			// frame as stateTime grows.
			if(oBall.state == Ball.STATE_NORMAL){
				
				oBallFrame =   CreditsAssets.ball.getKeyFrame(oBall.stateTime, true);
			}else{
				oBallFrame =  CreditsAssets.ball.getKeyFrame(oBall.stateTime, false);
			}
			
			// Dividing the frame's pixel size by 170 gives world units and by 340 gives half that,
			// used both to centre the frame on the ball and as the rotation origin: an
			// 85-pixel-wide frame becomes 0.5 units wide, drawn from x - 0.25 and turned about its
			// centre.
			width =
					oBallFrame.getRegionWidth();
			height =
					oBallFrame.getRegionHeight();
			
			// Only while the world is running does the angle change: right spin subtracts rotation
			// each frame, left adds it, and any other rotation state keeps the last angle.
			if(oWorld.state == WorldCreditsGame.STATE_RUNNING){
				if(oBall.stateRotation == Ball.ROTATION_RIGHT){
					spriteBatch.draw(oBallFrame, oBall.position.x - width / (170f*2), oBall.position.y - height / (170f*2),
						width / (170f*2), height / (170f*2), width / (170f), height / (170f), 1f, 1f, angle-= rotation);
				}else if(oBall.stateRotation == Ball.ROTATION_LEFT){
					spriteBatch.draw(oBallFrame, oBall.position.x - width / (170f*2), oBall.position.y - height / (170f*2),
						width / (170f*2), height / (170f*2), width / (170f), height / (170f), 1f, 1f, angle+= rotation);
				}else{
					spriteBatch.draw(oBallFrame, oBall.position.x - width / (170f*2), oBall.position.y - height / (170f*2),
						width / (170f*2), height / (170f*2), width / (170f), height / (170f), 1f, 1f, angle);
				}
				
			}else{
				spriteBatch.draw(oBallFrame, oBall.position.x - width / (170f*2), oBall.position.y - height / (170f*2),
						width / (170f*2), height / (170f*2), width / (170f), height / (170f), 1f, 1f, angle);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}

	public void setRotation(float rotation){
		// A fixed 5.35 is added to the incoming value, so setRotation(6) stores 11.35 and
		// setRotation(0) stores 5.35.
		this.rotation = rotation+5.35f;
	}
	
	private void drawBlocks(float deltaTime) {
		Iterator<Block> i = oWorld.arrBlocks.iterator();
		while(i.hasNext()) {
			Block oBlock = i.next();
			// Ids 2 to 13 alternate sides: even ids put the 4.8-wide bar 2.8 left of the block x
			// and the credit image 1.13 left, odd ids put the bar 2.0 left and the image 3.53
			// left, and id N shows credit image N - 1. Bars sit 0.275 below the block y and images
			// 0.5 above it. Any id not listed draws nothing.
			switch (oBlock.getId()) {
			case 1:
				
				// Id 1 draws only a bar, with no credit image.
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.0f, oBlock.position.y - 0.275f, 4.8f, 0.5f);
				
				break;
			case 2:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.8f, oBlock.position.y - 0.275f, 4.8f, 0.5f);
				spriteBatch.draw( CreditsAssets.credito1, oBlock.position.x - 1.13f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 3:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.0f, oBlock.position.y - 0.275f, 4.8f, 0.5f);
				spriteBatch.draw( CreditsAssets.credito2, oBlock.position.x - 3.53f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
				
			case 4:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.8f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito3, oBlock.position.x - 1.13f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 5:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.0f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito4, oBlock.position.x - 3.53f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 6:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.8f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito5, oBlock.position.x - 1.13f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 7:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.0f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito6, oBlock.position.x - 3.53f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 8:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.8f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito7, oBlock.position.x - 1.13f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 9:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.0f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito8, oBlock.position.x - 3.53f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 10:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.8f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito9, oBlock.position.x - 1.13f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			case 11:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.0f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito10, oBlock.position.x - 3.53f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				
				break;
				
			case 12:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.8f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito11, oBlock.position.x - 1.13f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;	
			
			case 13:
				
				spriteBatch.draw( CreditsAssets.bloque, oBlock.position.x - 2.0f, oBlock.position.y - 0.275f , 4.8f ,0.5f );
				spriteBatch.draw( CreditsAssets.credito12, oBlock.position.x - 3.53f, oBlock.position.y + 0.5f,  4.4f , 0.9f );
				
				break;
			
			case 14:
				
				// Drawn at a fixed x rather than the block's, centred in the 4.5-wide view since
				// 0.75 + 3 + 0.75 = 4.5, and following only the block's height.
				spriteBatch.draw( CreditsAssets.credito_product_by, 0.75f, oBlock.position.y + 0.3f,  3f , 0.9f );
			
				break;
			case 15:
				
				spriteBatch.draw( CreditsAssets.credito_netdrems, 0.75f, oBlock.position.y + 1.3f,  3f , 0.9f );
				spriteBatch.draw( CreditsAssets.credito_regob, 0.75f, oBlock.position.y + 0.2f,  3f , 0.9f );
				
				break;
			}
			

			}

	}
	
	
	
	
	
	
	
	
	private void drawBackground(float deltaTime) {
		
		 
		 drawLV1(deltaTime);
		 
	}

	
	private void drawLV1(float deltaTime) {
		
		
		
		timer = timer - deltaTime;
	
		
		
		//FONDO
		if(positionYCounterCielo1 + (-19.22635f)<0){
			positionYCounterCielo1 = positionYCounterCielo1+positionChange ;
		}
		
		spriteBatch.draw( CreditsAssets.bgCreditos, 0f, positionYCounterCielo1 + (-19.22635f), WIDTH  ,27.22635f);
		
	}

	

}
