/*
 * Runs the physics world behind the credits screen: a Box2D world with a roof, two side walls and
 * a floor, a ball that drops in after a short delay, and blocks that spawn below the view,
 * alternating left and right, and rise upward. The screen calls update once per frame. Each call
 * first destroys collected counters, then steps the world, spawns blocks on a timer, and drives
 * the ball from tilt input and arrow keys while blocks get their upward speed. The nested contact
 * listener turns ball collisions into sounds, scores and hurts, and sets flags such as movingState
 * that updateBall reads on the next step. Static fields such as lastMoving, isMoving and the spawn
 * interval are shared by every instance and are reset in setInitialGameData.
 */
package pe.garrerix.fallingrocks.game.credits;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import pe.garrerix.fallingrocks.CreditsAssets;
import pe.garrerix.fallingrocks.game.WorldGame;
import pe.garrerix.fallingrocks.objects.Ball;
import pe.garrerix.fallingrocks.objects.Block;
import pe.garrerix.fallingrocks.objects.Coin;
import pe.garrerix.fallingrocks.objects.Counter;
import pe.garrerix.fallingrocks.objects.Logo;
import pe.garrerix.fallingrocks.objects.Orb;
import pe.garrerix.fallingrocks.objects.Wall;

public class WorldCreditsGame {

	/* -------------------------------------------------------
	 * GAME MODES
	 * -------------------------------------------------------*/

	static final int STATE_RUNNING = 0;

	/**
	 * The state values control update: running steps everything, pause keeps stepping the world
	 * but holds blocks still, and game over does no stepping.
	 */
	static final int STATE_GAME_OVER = 1;

	static final int STATE_PAUSE = 2;

	/**
	 * Flipped on every addBlock call. It starts false, so the first block spawns on the left.
	 */
	private boolean isLeftBlock;

	private boolean isFalling;

	/**
	 * Keeps beginContactBlockBall from starting a second loop of the same sound while one is
	 * already playing.
	 */
	private boolean isPlayinSound;

	/**
	 * Id returned by Sound.loop, kept so the same playing instance can be stopped later.
	 */
	private long soundId;

	/* -------------------------------------------------------
	 * LEVELS
	 * -------------------------------------------------------*/

	static final int LV1 = 1;

	/**
	 * Set to LV1 at start.
	 */
	static int lvStatus;



	public int state;

	public int orbCounter2;
	public int orbCounter3;

	/**
	 * Set by a ball–block contact. updateBall applies tilt forces only while movingState is not
	 * NO_MOVING, so tilt has no effect until the ball first touches a block.
	 */
	static final int START_MOVING = 1;

	static final int NO_MOVING = 0;

	static final int MOVING_TO_RIGHT = 6;

	static final int MOVING_TO_LEFT = 7;

	public int movingState;

	/* -------------------------------------------------------
	 * POINTS
	 * -------------------------------------------------------*/

	public int score;

	/* -------------------------------------------------------
	 * WORLD DATA
	 * -------------------------------------------------------*/

	public static Vector2 gravity = new Vector2(0, -4.9f);

	/**
	 * The Box2D world must exist before any create method runs, because each one adds bodies to
	 * it.
	 */
	public World oWorldBox;

	/**
	 * World size in physics units. The ball wraps around horizontally near these bounds and blocks
	 * are marked for removal above HEIGHT + 1.
	 */
	public final float WIDTH = 4.5f;

	public final float HEIGHT = 8.0f;

	/**
	 * Guards createBall so the ball is built once, even though startBall is called every frame.
	 */
	private boolean isBallCreated;


	/* -------------------------------------------------------
	 * BODIES
	 * -------------------------------------------------------*/

	Body oBallBody;

	/**
	 * Refilled from the world at the start of each update. Bodies created later in the same frame,
	 * such as a freshly spawned block, are first visited on the next frame.
	 */
	Array<Body> arrBodies;

	/**
	 * Blocks are only added, never removed, so its size counts every block spawned so far. That
	 * count drives block ids, the 16-block spawn cap and the countdown at nine blocks.
	 */
	Array<Block> arrBlocks;

	/* -------------------------------------------------------
	 * COUNTER
	 * -------------------------------------------------------*/

	public int counter;

	public int newScore;

	public int counterOrb;
	public int counterCoin;
	/**
	 * Last non-zero tilt value. It keeps its sign when input returns to zero, so idle forces and
	 * the rotation direction follow the most recent tilt.
	 */
	public static float lastMoving;
	public static boolean isMoving;

	public static boolean impulseLeft;

	public static boolean impulseRight;


	/**
	 * Null until createBall runs after the start delay.
	 */
	Ball oBall;

	CreditScreen gameScreen;

	/**
	 * Seconds between block spawns.
	 */
	public static float TIME_TO_SPAWN_BLOCK = 2.4f;

	/**
	 * Spawn accumulator. It starts equal to the interval, so the first running frame spawns a
	 * block right away.
	 */
	public static float timeToSpawnBlock;

	public int impulseStateR;

	public int impulseStateL;

	public int coins;

	float timer_t = 20;

	/**
	 * Countdown in seconds, reduced in update only while exactly nine blocks exist. Together with
	 * the 16-block count, it decides when updateBlock ends the sequence.
	 */
	float timer = timer_t;


	/**
	 * Seconds to wait before the ball is created.
	 */
	float timer_t_ball = 0.5f;

	float timer_ball = timer_t_ball;


	public WorldCreditsGame(CreditScreen gameScreen) {

		this.gameScreen = gameScreen;

		// The whole world is built here, so the screen can call update as soon as construction
		// returns.
		setInitialGameData();

	}

	/**
	 * Order matters: the world and its contact listener must exist before the boundary bodies are
	 * added to it.
	 */
	private void setInitialGameData() {

		/* -------------------------------------------------------*/

		oWorldBox = new World(gravity, false);


		/* -------------------------------------------------------*/

		oWorldBox.setContactListener(new Collisions());

		/* -------------------------------------------------------*/

		createRoof();

		createLeftWall();

		createRightWall();

		createFloor();



		/* -------------------------------------------------------*/

		arrBodies = new Array<>();

		arrBlocks = new Array<>();

		state = STATE_RUNNING;

		impulseStateR = 0;

		impulseStateL = 0;


		/* -------------------------------------------------------*/

		movingState = NO_MOVING;

		lastMoving = 0;

		isMoving = false;

		impulseLeft = false;

		impulseRight = false;

		/* -------------------------------------------------------*/

		timeToSpawnBlock = TIME_TO_SPAWN_BLOCK;

		// A shared static speed that block and logo bodies read. addBlock later lowers it to 0.8
		// and updateBlock raises it again.
		Block.setInitialSpeedY(1f);

		// timeToSpawnBlock was copied from this static just before this reset, so it starts from
		// whatever value the interval held at that moment.
		TIME_TO_SPAWN_BLOCK = 2.4f;

		lvStatus = LV1;

		/* -------------------------------------------------------*/

		isPlayinSound = false;

		isBallCreated=false;

		isFalling = true;
		/* -------------------------------------------------------*/

		coins = 0;

		score = 0;

		counter=0;

		orbCounter2=0;
		orbCounter3=0;

		soundId=0;
		/* -------------------------------------------------------*/

		newScore=0;
		counterOrb=0;
		counterCoin=0;
	/* -------------------------------------------------------*/
	}


	/*****************************************************************************************
	 * CREATE OBJECTS
	 *****************************************************************************************/

	private void createBall(){
		// Starts at y = HEIGHT + 1.2 = 9.2, above the visible 8-unit height, so the ball falls
		// into view.
		oBall=new Ball(WIDTH/2f,HEIGHT+1.2f);
		BodyDef oBallDef = new BodyDef();

		oBallDef.position.x = oBall.position.x;

		oBallDef.position.y = oBall.position.y;

		oBallDef.type = BodyDef.BodyType.DynamicBody;

		oBallBody = oWorldBox.createBody(oBallDef);

		CircleShape oCircle = new CircleShape();

		// A circle of radius 0.345 at density 16 gives the ball a fixed mass that the force
		// constants in updateBall are tuned against.
		oCircle.setRadius(0.345f);

		FixtureDef oFixtureBall = new FixtureDef();

		oFixtureBall.shape = oCircle;

		oFixtureBall.density = 16;

		oBallBody.createFixture(oFixtureBall);

		// The circle never spins physically. The visible rotation comes from the renderer's
		// setRotation in updateBall.
		oBallBody.setFixedRotation(true);

		// The Ball user data is how update and the contact listener recognise this body.
		oBallBody.setUserData(oBall);

		// Bullet mode turns on continuous collision, so the fast ball does not pass through thin
		// edges or moving blocks in one step.
		oBallBody.setBullet(true);

		// createFixture copies the shape, so the native shape can be disposed right after.
		oCircle.dispose();
		isBallCreated=true;
	}

	private void createRoof() {

		/* -------------------------------------------------------*/

		BodyDef oWall = new BodyDef();

		oWall.position.x = 0;

		// The body sits at y = 24 and the edge is offset 1.5, so the roof lies at y = 25.5 and
		// spans x from 0 to WIDTH. Hitting it hurts the ball.
		oWall.position.y = HEIGHT * 3;

		oWall.type = BodyDef.BodyType.StaticBody;

		Body oBWall;

		oBWall = oWorldBox.createBody(oWall);

		/* -------------------------------------------------------*/



		EdgeShape oShape = new EdgeShape();

		// An edge in local coordinates spanning the full world width.
		oShape.set(0, 1.5f, WIDTH, 1.5f);


		FixtureDef oFixture = new FixtureDef();

		oFixture.shape = oShape;

		/* -------------------------------------------------------*/


		oBWall.createFixture(oFixture);

		oBWall.setUserData(new Wall(Wall.TYPE_TOP));


		oShape.dispose();

		/* -------------------------------------------------------*/

	}

	private void createLeftWall() {


		/* -------------------------------------------------------*/

		BodyDef oWall = new BodyDef();

		// An edge from y = -1 to 9 at x = -0.85. This is beyond the wrap point in updateBall,
		// which moves the ball to the other side once x drops below -0.2.
		oWall.position.x = -0.85f;

		oWall.position.y = -1;

		// A kinematic body with no velocity stays where it is placed. Box2D only lets kinematic
		// bodies collide with dynamic ones, such as the ball.
		oWall.type = BodyDef.BodyType.KinematicBody;

		Body oBWall;

		oBWall = oWorldBox.createBody(oWall);


		/* -------------------------------------------------------*/


		EdgeShape oShape = new EdgeShape();

		oShape.set(0, 0, 0, 10);


		FixtureDef oFixture = new FixtureDef();

		oFixture.shape = oShape;


		/* -------------------------------------------------------*/


		oBWall.createFixture(oFixture);

		oBWall.setUserData(new Wall(Wall.TYPE_LEFT));


		oShape.dispose();


		/* -------------------------------------------------------*/

	}

	private void createRightWall() {


	 /* -------------------------------------------------------*/

		BodyDef oWall = new BodyDef();

		// Mirror of the left wall at x = 5.35, beyond the right wrap point at x = 5.0.
		oWall.position.x = 5.35f;

		oWall.position.y = -1;

		oWall.type = BodyDef.BodyType.KinematicBody;

		Body oBWall;

		oBWall = oWorldBox.createBody(oWall);


		/* -------------------------------------------------------*/


		EdgeShape oShape = new EdgeShape();

		oShape.set(0, 0, 0, 10);


		FixtureDef oFixture = new FixtureDef();

		oFixture.shape = oShape;


		/* -------------------------------------------------------*/


		oBWall.createFixture(oFixture);

		oBWall.setUserData(new Wall(Wall.TYPE_RIGHT));


		oShape.dispose();

		/* -------------------------------------------------------*/

	}

	private void createFloor() {


		/* -------------------------------------------------------*/

		BodyDef oFloor = new BodyDef();

		oFloor.position.x = 0;

		// The floor lies at y = -0.75 and spans x from -2.25 to 9. Blocks spawn at y = -2 below
		// it, and because both are kinematic they pass through each other.
		oFloor.position.y = -0.75f;

		oFloor.type = BodyDef.BodyType.KinematicBody;

		Body oBFloor;

		oBFloor = oWorldBox.createBody(oFloor);



		/* -------------------------------------------------------*/


		EdgeShape oShape = new EdgeShape();

		// The edge spans from half a width left of the origin to twice the width, covering the
		// whole play area and more.
		oShape.set(-WIDTH / 2, 0, WIDTH * 2, 0);


		FixtureDef oFixture = new FixtureDef();

		oFixture.shape = oShape;


		/* -------------------------------------------------------*/


		oBFloor.createFixture(oFixture);

		oBFloor.setUserData(new Wall(Wall.TYPE_BOTTOM));


		oShape.dispose();

	/* -------------------------------------------------------*/

	}


	private void createLogo() {

		Logo logo=new Logo(Logo.LOGO_GAME);

		/* -------------------------------------------------------*/

		BodyDef oBlockDef = new BodyDef();

		// Centered horizontally, half a unit below the top.
		oBlockDef.position.x = WIDTH/2;

		oBlockDef.position.y = HEIGHT - 0.5f;

		Body oBBlock = oWorldBox.createBody(oBlockDef);

		oBBlock.setLinearVelocity( 0 ,Block.getInitialSpeedY());

		/* -------------------------------------------------------*/


		PolygonShape oBox = new PolygonShape();

		// Half extents just under half the block size (dividing by 2.035 rather than 2), so
		// neighbouring shapes do not overlap.
		oBox.setAsBox(Block.WIDTH / 2.035f, Block.HEIGHT / 2.1f);


		FixtureDef oFixtureBlock = new FixtureDef();

		oFixtureBlock.shape = oBox;

		oFixtureBlock.density = 16;

		oBBlock.createFixture(oFixtureBlock);

		oBBlock.setFixedRotation(true);

		oBBlock.setUserData(logo);

		oBBlock.setBullet(false);


		/* -------------------------------------------------------*/


		oBox.dispose();

		/* -------------------------------------------------------*/

	}

	private void createLogoNet() {

		Logo logo=new Logo(Logo.LOGO_GARRERIX);

		/* -------------------------------------------------------*/

		BodyDef oBlockDef = new BodyDef();

		oBlockDef.position.x = WIDTH/2;

		// Placed 0.8 units below the logo from createLogo.
		oBlockDef.position.y = HEIGHT - 1.3f;

		Body oBBlock = oWorldBox.createBody(oBlockDef);

		oBBlock.setLinearVelocity( 0 ,Block.getInitialSpeedY());

		/* -------------------------------------------------------*/


		PolygonShape oBox = new PolygonShape();

		oBox.setAsBox(Block.WIDTH / 2.035f, Block.HEIGHT / 2.1f);


		FixtureDef oFixtureBlock = new FixtureDef();

		oFixtureBlock.shape = oBox;

		oFixtureBlock.density = 16;

		oBBlock.createFixture(oFixtureBlock);

		oBBlock.setFixedRotation(true);

		oBBlock.setUserData(logo);

		oBBlock.setBullet(false);


		/* -------------------------------------------------------*/


		oBox.dispose();

		/* -------------------------------------------------------*/

	}

	private void createLogoRegob() {

		Logo logo=new Logo(Logo.LOGO_REGOB);

		/* -------------------------------------------------------*/

		BodyDef oBlockDef = new BodyDef();

		oBlockDef.position.x = WIDTH/2;

		// Starts below the floor like spawned blocks. Its box is flatter, using half the height
		// divided by 2.5.
		oBlockDef.position.y = -2;

		Body oBBlock = oWorldBox.createBody(oBlockDef);

		oBBlock.setLinearVelocity( 0 ,Block.getInitialSpeedY());

		/* -------------------------------------------------------*/


		PolygonShape oBox = new PolygonShape();

		oBox.setAsBox(Block.WIDTH / 2.035f, Block.HEIGHT / 2.5f);


		FixtureDef oFixtureBlock = new FixtureDef();

		oFixtureBlock.shape = oBox;

		oFixtureBlock.density = 16;

		oBBlock.createFixture(oFixtureBlock);

		oBBlock.setFixedRotation(true);

		oBBlock.setUserData(logo);

		oBBlock.setBullet(false);


		/* -------------------------------------------------------*/


		oBox.dispose();

		/* -------------------------------------------------------*/

	}


	/**
	 * Alternates sides on every call. Left blocks go at x = Block.WIDTH - 0.4 and right blocks at
	 * x = 1.2, both at y = -2.
	 */
	private void addBlock(){

		if(!isLeftBlock){
			isLeftBlock=true;
		}else{
			isLeftBlock=false;
		}
		if(isLeftBlock){
			addBlock(Block.WIDTH+-0.4f,-2,true);
			System.out.println("left");
		}else{
			System.out.println("right");
			addBlock(1.2f,-2,false);
		}
	}

	private void addBlock(float x, float y,boolean isLeft) {

		 Block oBlock;
		if(isLeft){
			oBlock=new Block(x, y,Block.TYPE_LEFT);
		}else{
			oBlock=new Block(x, y,Block.TYPE_RIGHT);
		}

		// Ids follow spawn order starting at 1, because the list only grows.
		oBlock.setId(arrBlocks.size + 1);


		// Resets the shared speed each spawn. updateBlock then raises it to 0.8 + counter / 135
		// for running blocks.
		Block.setInitialSpeedY(0.8f);
		/* -------------------------------------------------------*/

		BodyDef oBlockDef = new BodyDef();

		oBlockDef.position.x = x;

		oBlockDef.position.y = y;

		// Kinematic, so the block moves only at the velocity set here and in updateBlock,
		// unaffected by gravity or the ball's weight.
		oBlockDef.type = BodyDef.BodyType.KinematicBody;

		Body oBBlock = oWorldBox.createBody(oBlockDef);

		oBBlock.setLinearVelocity( 0 ,0.8f);

		/* -------------------------------------------------------*/


		PolygonShape oBox = new PolygonShape();

		// Half height is the block height divided by 2.4, thinner than the logo boxes, leaving
		// vertical gaps between blocks.
		oBox.setAsBox(Block.WIDTH / 2.035f, Block.HEIGHT / 2.4f);


		FixtureDef oFixtureBlock = new FixtureDef();

		oFixtureBlock.shape = oBox;

		// Low friction and a slight bounce make the ball slide and settle on blocks instead of
		// sticking.
		oFixtureBlock.friction=0.05f;

		oFixtureBlock.density = 100;

		oFixtureBlock.restitution=0.04f;

		oBBlock.createFixture(oFixtureBlock);

		oBBlock.setFixedRotation(true);

		oBBlock.setUserData(oBlock);


		/* -------------------------------------------------------*/

		arrBlocks.add(oBlock);

		// The fixture already holds its own copy of the shape.
		oBox.dispose();

		/* -------------------------------------------------------*/

	}


	/*****************************************************************************************
	 * UPDATE POS ( TIME INTERVAL )
	 *****************************************************************************************/

	public void update(float delta,boolean jump,float lastMovingX){
		/* -------------------------------------------------------*/

		deleteObjects();

		/* -------------------------------------------------------*/


		if( state == STATE_PAUSE || state == STATE_GAME_OVER ){

			/* -------------------------------------------------------*/

			if(state==STATE_PAUSE) {
				// While paused the world still steps and the ball still responds to input, but
				// every block is held at zero velocity.
				oWorldBox.step(delta, 8, 6);

				Iterator<Body> oItBodies = arrBodies.iterator();

				while (oItBodies.hasNext()) {

					Body oBody = oItBodies.next();

					if (oBody.getUserData() instanceof Ball) {

						updateBall(oBody, delta, jump, lastMovingX);

					} else {

						if (oBody.getUserData() instanceof Block) {

							oBody.setLinearVelocity(new Vector2(0f, 0f));
						}

					}
				}
			}

		}else{

			oWorldBox.step(delta, 8, 6);


			if ( TIME_TO_SPAWN_BLOCK > 0.9f ) {
				// The values grow with counter. Gravity is -5.8 - counter / 36, so counter = 36
				// gives -6.8 and counter = 72 gives -7.8.
				WorldGame.TIME_TO_SPAWN_BLOCK=(2.4f-counter/135f);
				gravity = new Vector2(0, (-5.8f-counter/36f) );
				oWorldBox.setGravity(gravity);
			}

			// Subtracting the interval, rather than zeroing the accumulator, keeps leftover time.
			// With a 2.4 s interval, 2.5 s accumulated leaves 0.1 s toward the next spawn.
			timeToSpawnBlock += delta;

			if ( timeToSpawnBlock >= TIME_TO_SPAWN_BLOCK ) {

				timeToSpawnBlock -= TIME_TO_SPAWN_BLOCK;

				// Spawning stops at 16 blocks, the same count that updateBlock waits for before
				// ending the sequence.
				if ( arrBlocks.size < 16) {

					addBlock();

				}

			}

			Iterator<Body> oItBodies = arrBodies.iterator();

			while (oItBodies.hasNext()) {

				Body oBody = oItBodies.next();

				if (oBody.getUserData() instanceof Ball) {

					updateBall(oBody, delta, jump, lastMovingX);

				} else {

					if (oBody.getUserData() instanceof Block) {
						updateBlock(oBody);
						// Runs once per block body visited, so with nine blocks each frame takes
						// nine times delta off the 20 s timer. It reaches zero in about 2.2 s,
						// within one 2.4 s spawn interval.
						if(arrBlocks.size==9){

							timer-=delta;
						}

					}
				}

			}

			try{
				// During the start delay oBall is still null, so this access lands in the catch
				// and the game keeps running.
				if(oBall.state==Ball.STATE_DEAD){
					state=STATE_GAME_OVER;
				}
			}catch (Exception e){e.printStackTrace();}

		}
		// Runs in every state, so the ball appears after its delay even if the game is already
		// paused.
		startBall(delta);
	}

	private void startBall(float delta) {

		// The count stops once it goes negative. At 60 fps, 0.5 s takes about 30 frames before
		// createBall runs.
		if(timer_ball>=0){
			System.out.println("TIMER_BALL -> "+timer_ball);
			timer_ball-=delta;
		}

		if(timer_ball<=0&&!isBallCreated){
			createBall();
		}


	}

	private void deleteObjects(){

		// getBodies clears the array and then fills it with every body currently in the world.
		oWorldBox.getBodies(arrBodies);

		Iterator<Body> oItBodies = arrBodies.iterator();

		/* -------------------------------------------------------*/

		while (oItBodies.hasNext()) {

			/* -------------------------------------------------------*/

			Body oBody = oItBodies.next();

			/* -------------------------------------------------------*/

			if (!oWorldBox.isLocked()) {



				if (oBody.getUserData() instanceof Block) {

					if ( ((Block) oBody.getUserData()).state == Block.STATE_REMOVE ) {

					}

				} else if (oBody.getUserData() instanceof Counter) {

					if (((Counter) oBody.getUserData()).state == Counter.STATE_REMOVE) {

						// Box2D forbids destroying bodies while the world is locked inside a step,
						// so removal happens here, between steps, after the contact listener has
						// marked the counter.
						oWorldBox.destroyBody(oBody);

					}

				}

			}

			/* -------------------------------------------------------*/


		}

	}

	private void updateBlock(Body body) {

			// Blocks keep moving while fewer than 16 exist or the countdown is still above zero.
			// Otherwise, once, the state switches to pause, the spawn timer resets, and the screen's
			// game is told to go back, which is how this credits sequence ends.
			if(arrBlocks.size<16||timer>0) {
				try {
					// Blocks move only while the ball is in its normal state. Otherwise they stop.
					// Before the ball exists, the catch leaves them at their spawn velocity.
					if (oBall.state==Ball.STATE_NORMAL) {


						Block block = (Block) body.getUserData();


						block.update(body);

						// Above y = HEIGHT + 1 = 9 the block is off screen and is marked for
						// removal.
						if (block.position.y>=HEIGHT +1  ) {

							block.state = Block.STATE_REMOVE;

						}

						// The shared speed rises with counter. For example, counter = 27 gives 0.8
						// + 0.2 = 1.0 units per second.
						if (TIME_TO_SPAWN_BLOCK > 0.9f)
							Block.setInitialSpeedY(0.8f + counter / 135f);
						body.setLinearVelocity(0, Block.getInitialSpeedY());

					} else {

						body.setLinearVelocity(0, 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(state!=STATE_PAUSE){
				state=STATE_PAUSE;
				timeToSpawnBlock=0;

				gameScreen.game.goBack();

			}


	}

	private void updateBall(Body body, float delta,boolean jump,float lastMovingX) {

		// This local reads the body's user data for the wrap check, while the update and state
		// changes below use the field this.oBall.
		Ball oBall = (Ball) body.getUserData();

		// Wrap the ball around the horizontal edges
		if(oBall.position.x >= 5.0f){

			// Wrapping moves the ball to the opposite side and keeps its height. Past x = 5.0 it
			// reappears at 0, and below -0.2 it reappears at 4.8.
			body.setTransform( 0, oBall.position.y,0 );


		}else if(oBall.position.x < -0.2){
			body.setTransform( 4.8f, oBall.position.y,0 );
		}

		this.oBall.update(delta, body);

		// A zero tilt means no input. lastMoving then keeps its previous value so the idle force
		// below keeps a direction.
		if (lastMovingX == 0) {

			isMoving = false;

		} else {

			isMoving = true;

			lastMoving = lastMovingX;

		}

		/* -------------------------------------------------------*/

		if(lastMoving>0){

			// The sign is inverted: a positive tilt selects ROTATION_LEFT and a negative tilt
			// selects ROTATION_RIGHT.
			this.oBall.stateRotation=Ball.ROTATION_LEFT;
		}else if(lastMoving<0){
			this.oBall.stateRotation=Ball.ROTATION_RIGHT;
		}

		/* -------------------------------------------------------*/



		/* -------------------------------------------------------*/

		if (isMoving) {

			/* -------------------------------------------------------*/

			if (movingState != NO_MOVING) {

				/* -------------------------------------------------------*/

				if (lastMoving < 0) {

					movingState = MOVING_TO_LEFT;

				} else {

					movingState = MOVING_TO_RIGHT;

				}

				/* -------------------------------------------------------*/

				if (movingState == MOVING_TO_LEFT) {

					// For a tilt of -0.4 the force is 10 + 5 + 5 = 20 toward +x, so the push grows
					// with the size of the tilt.
					body.applyForce(new Vector2(10f - lastMoving * 12.5f + 5f, 0), body.getLocalCenter(), false);

					if( jump && this.oBall.state==Ball.STATE_NORMAL ) {
						System.out.println("JUMP");
						// A jump replaces the velocity with a random value: x between 1 and 3.5
						// and y between 5 and 7.5.
						body.setLinearVelocity( new Vector2( MathUtils.random(1,3.5f) , MathUtils.random(5.0f,7.5f) ) );

					}

				} else if (movingState == MOVING_TO_RIGHT) {

					// For a tilt of 0.4 the force is -5 - (5 + 10) = -20, the mirror of the other
					// branch.
					body.applyForce(new Vector2(-5f - (lastMoving * 12.5f + +10f), 0), body.getLocalCenter(), false);

					if( jump &&  this.oBall.state==Ball.STATE_NORMAL ) {
						System.out.println("JUMP");
						body.setLinearVelocity( new Vector2( MathUtils.random(-1,-3.5f) , MathUtils.random(5.0f,7.5f) ) );

					}

				}

				lastMoving = lastMovingX;

				/* -------------------------------------------------------*/

			}

			/* -------------------------------------------------------*/

		} else {

					/* -------------------------------------------------------*/

			if (lastMoving < 0) {

				// With no tilt there is still a steady push from the last tilt. For lastMoving =
				// -0.4 the force is 5 + 2 + 10.5 = 17.5. This branch does not check movingState.
				body.applyForce(new Vector2(5f - lastMoving * 5f + 10.5f, 0), body.getLocalCenter(), false);

			} else {

				// When lastMoving is zero, as at start, this gives -10.5 - 5 = -15.5, a push
				// toward -x.
				body.applyForce(new Vector2(-10.5f - (lastMoving * 5f + 5f), 0),
						body.getLocalCenter(), false);

			}

		}

		//Rotation

		if(WorldCreditsGame.lastMoving<0){
			// The angle is passed to the screen's renderer. A tilt of -0.5 gives (-0.3) × -10 = 3,
			// and a tilt of 0 with a negative lastMoving gives -2.
			gameScreen.renderer.setRotation((lastMovingX+0.2f)*-10);


		}else if(WorldCreditsGame.lastMoving>=0){
			// A tilt of 0.5 gives 0.3 × 10 = 3, and a tilt of 0 gives -2.
			gameScreen.renderer.setRotation((lastMovingX-0.2f)*10);

		}



			/* -------------------------------------------------------*/
		if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {

			// Keyboard control adds a 20-unit force. Because rotation is fixed, the off-center
			// point of application produces no spin.
			body.applyForce(new Vector2(-20f,0), new Vector2(WIDTH/2, HEIGHT/2), false);
		}

		/* -------------------------------------------------------*/

		if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {

			body.applyForce(new Vector2(20f,0), new Vector2(WIDTH/2, HEIGHT/2), false);



		}


	}

	/**
	 * Callbacks run inside world.step while the world is locked, so they only change states and
	 * counters. Body removal waits for deleteObjects on the next update.
	 */
	class Collisions implements ContactListener {

		/**
		 * Puts the ball's fixture first so beginContactBall does not need to care which fixture
		 * Box2D lists as A.
		 */
		@Override
		public void beginContact(Contact contact) {

			/* -------------------------------------------------------*/

			Fixture fixtureA = contact.getFixtureA();

			Fixture fixtureB = contact.getFixtureB();

			/* -------------------------------------------------------*/

			if (fixtureA.getBody().getUserData() instanceof Ball) {

				beginContactBall(fixtureA, fixtureB);

			} else if (fixtureB.getBody().getUserData() instanceof Ball) {

				beginContactBall(fixtureB, fixtureA);

			}

			/* -------------------------------------------------------*/


		}

		/**
		 * Same ordering as beginContact, so a ball leaving a block sets isFalling back to true.
		 */
		@Override
		public void endContact(Contact contact) {

			/* -------------------------------------------------------*/

			Fixture fixtureA = contact.getFixtureA();

			Fixture fixtureB = contact.getFixtureB();

			/* -------------------------------------------------------*/

			if (fixtureA.getBody().getUserData() instanceof Ball) {

				endContactBallBlock(fixtureA, fixtureB);

			} else if (fixtureB.getBody().getUserData() instanceof Ball) {

				endContactBallBlock(fixtureB, fixtureA);

			}

			/* -------------------------------------------------------*/



		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {

		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {

		}

		/*****************************************************************************************
		 * OTHERS
		 *****************************************************************************************/

		private void beginContactBall(Fixture ballFixture, Fixture otherFixture) {
			Object userData = otherFixture.getBody().getUserData();
			// Checking for STATE_NORMAL before marking removal means each counter scores once,
			// even if several contacts with it begin before it is destroyed.
			if (userData instanceof Counter) {
				Counter bc = (Counter) userData;

				if (bc.state == Counter.STATE_NORMAL) {
					bc.state = Counter.STATE_REMOVE;

					score += 100;
					counter++;
				}

			} else if (userData instanceof Block) {

				// MathUtils.random with ints is inclusive, so this plays one of sounds 4 through
				// 8.
				CreditsAssets.sounds.get(MathUtils.random(4, 8)).play();
				// The first block contact enables tilt control in updateBall, which ignores tilt
				// while movingState is NO_MOVING.
				movingState=START_MOVING;
				isFalling =false;
			} else if (userData instanceof Coin) {

				CreditsAssets.sounds.get(MathUtils.random(0,3)).play();
				Coin coin = (Coin) userData;
				// Coins use the Counter state constants for their normal and removed states.
				if (coin.state == Counter.STATE_NORMAL) {
					coin.state = Counter.STATE_REMOVE;
					coins+=10;
				}

			}else if(userData instanceof Orb){

				Orb orb = (Orb) userData;

				if (orb.state == Counter.STATE_NORMAL) {
					orb.state = Counter.STATE_REMOVE;

					/* -------------------------------------------------------*/

					if(orb.tipo==Orb.ORBE_2){
						/* -------------------------------------------------------*/
							if(orbCounter2<5) {
								orbCounter2++;
							}
						/* -------------------------------------------------------*/
					}else if(orb.tipo==Orb.ORBE_3){

						/* -------------------------------------------------------*/

							if(orbCounter3<5) {
								orbCounter3++;
							}

						/* -------------------------------------------------------*/

					}

					/* -------------------------------------------------------*/

				}

					/* -------------------------------------------------------*/
			}else if(userData instanceof Wall){

				if(((Wall) userData).type==Wall.TYPE_TOP){

					// Only a ball in its normal state is hurt, so repeated roof contacts do not
					// stack hurts.
					if(oBall.state==Ball.STATE_NORMAL) {

						oBall.hurt();

					}
			}

			}
		}

		private void endContactBallBlock(Fixture ballFixture, Fixture otherFixture) {

			if (otherFixture.getBody().getUserData() instanceof Block) {
				isFalling = true;
			}
		}



		/**
		 * Starts a looping sound while the game runs and the other body is a block, and stops it
		 * for any other body or when the game is not running.
		 */
		private void beginContactBlockBall(Fixture blockFixture, Fixture otherFixture) {

				if (state == STATE_RUNNING) {

					if (otherFixture.getBody().getUserData() instanceof Block) {

						try {
							if(!isPlayinSound) {
								// loop returns an id for this playing instance. It is stored in
								// soundId so the matching stop call ends the same instance.
								soundId=CreditsAssets.sounds.get(4).loop();
								isPlayinSound = true;
								System.out.println("loop soundId: "+soundId);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {

						try {
							CreditsAssets.sounds.get(4).stop(soundId);
							isPlayinSound = false;
							System.out.println("stop loop soundId: "+soundId);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				} else {

					CreditsAssets.sounds.get(4).stop(soundId);
				}



		}



		private int getRamdon() {
			final int RANDOM_MAX=11;
			final int RANDOM_MIN=5;
			// Math.random is in [0, 1), so multiplying by 6 and truncating gives 0 to 5. Adding 5
			// gives a result from 5 to 10, never 11.
			return (int)( Math.random()*(RANDOM_MAX-RANDOM_MIN) ) + RANDOM_MIN;
		}


	}

}
