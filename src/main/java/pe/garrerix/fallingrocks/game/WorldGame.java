/*
 * Runs one round of a Box2D game. A ball falls inside a walled column while rows of kinematic
 * blocks rise from below, each row with a scoring sensor between its blocks, along with coins and
 * orbs. update is called once per frame: it first destroys bodies flagged for removal, then steps
 * the world, tightens spawn interval, gravity and block speed as the passed-sensor total grows,
 * spawns new rows, and drives each body by the type of its user data. The inner Collisions
 * listener turns ball contacts into score, coins, orb counts, sounds and a hurt on touching the
 * roof. The ball appears only after a short start delay, and resetGame rebuilds the whole world
 * while keeping the best score.
 */
package pe.garrerix.fallingrocks.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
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

import pe.garrerix.fallingrocks.Assets;
import pe.garrerix.fallingrocks.objects.Ball;
import pe.garrerix.fallingrocks.objects.Block;
import pe.garrerix.fallingrocks.objects.Coin;
import pe.garrerix.fallingrocks.objects.Counter;
import pe.garrerix.fallingrocks.objects.Orb;
import pe.garrerix.fallingrocks.objects.Wall;

public class WorldGame {

    /**
     * Seconds between block rows. It is static, so it is shared by every instance and reset only
     * in setInitialGameData; update lowers it as counter grows, down to 0.75.
     */
    public static float TIME_TO_SPAWN_BLOCK = 1.55f;

    static final int STATE_RUNNING = 0;
    static final int STATE_GAME_OVER = 1;
    static final int STATE_PAUSE = 2;
    /**
     * Values of movingState. START_MOVING is set on the first block contact and, being non-zero,
     * unlocks the steering forces in updateBall; NO_MOVING is restored only by setInitialGameData.
     */
    static final int MOVING_TO_LEFT = 7;
    static final int MOVING_TO_RIGHT = 6;
    static final int START_MOVING = 1;
    static final int NO_MOVING = 0;
    public static boolean impulseRight, impulseLeft;
    /**
     * isMoving is true while the latest ballMoving input is non-zero. lastMoving keeps the last
     * non-zero input, so drift force and sprite rotation persist after the input returns to zero.
     */
    public static boolean isMoving;
    public static float lastMoving;

    static int lvStatus;
    static final int LV1 = 1;

    /**
     * Static and reused by each new World, and setInitialGameData does not reset it. The first
     * running update after a reset sets it back to -8.6, because counter is 0 again.
     */
    public static Vector2 gravity = new Vector2(0, -8.6f);
    public World oWorldBox;

    public int state;
    public int impulseStateR;
    public int impulseStateL;
    public int movingState;
    /**
     * score is the real total; incrementScore is the displayed value, which
     * incrementScore(deltaTime) counts up toward score one point per tick.
     */
    public int score;
    public int incrementScore;
    public int coins;
    /**
     * Number of sensors passed; every difficulty formula in update and updateBlock is driven by
     * it.
     */
    public int counter;
    /**
     * Orbs of each type collected, capped at 5 by beginContactBall. Once orbCounter2 hits 5, new
     * orbs are ORBE_3; when both are 5, no more orbs spawn.
     */
    public int orbCounter2;
    public int orbCounter3;
    public int newScore;
    /**
     * counterOrb and counterCoin count qualifying rolls since the last spawn, so only every second
     * orb roll and every third coin roll actually spawns one.
     */
    public int counterOrb;
    public int counterCoin;

    /**
     * Seconds accumulated toward the next block row; the overshoot is kept when a row spawns.
     */
    public float timeToSpawnBlock;
    private long soundId;
    private boolean isPlayinSound;
    /**
     * isFalling is false while the ball rests on a block; beginContactBall clears it and
     * endContactBallBlock sets it.
     */
    private boolean isFalling;
    /**
     * isBallCreated survives setInitialGameData, so after the first ball appears, each reset
     * creates the ball at once instead of waiting for the start delay.
     */
    private boolean isBallCreated;

    /**
     * Playfield extents in world units; the roof edge and the right wall are placed from WIDTH.
     */
    public final float WIDTH = 4.5f;
    public final float HEIGHT = 8f;
    /**
     * Highest score seen. It is updated only when setInitialGameData runs, on construction or
     * reset, not during play.
     */
    public int best_score = 0;

    Ball oBall;
    Body oBallBody;
    /**
     * Scratch list that deleteObjects refills with every world body each frame and that update
     * then walks.
     */
    Array<Body> arrBodies;
    Array<Block> arrBlocks;
    Array<Coin> arrCoins;
    Array<Orb> arrOrbes;

    GameScreen gameScreen;

    /**
     * timer_t is about 1/120 s, and each time timer runs out the displayed score climbs by one. At
     * 60 frames per second that is two points per frame, so a 100-point sensor takes about 0.83 s
     * to show.
     */
    float timer_t = 0.00833333f, timer = timer_t;
    /**
     * Delay before startBall creates the first ball.
     */
    float timer_t_ball = 0.7f, timer_ball = timer_t_ball;
    float timer_t_ball_invincible = 1.5f, timer_ball_invincible = timer_t_ball_invincible;

    float volume = 1;

    /**
     * Builds the world immediately, but not the ball; the ball appears from startBall once
     * timer_ball runs out.
     */
    public WorldGame(GameScreen gameScreen,  double volumeLevel) {
        this.gameScreen = gameScreen;
        setInitialGameData();
        // Volume follows a log curve of volumeLevel: 0 gives 0, 90 gives 1 -
        // log(10)/log(100) = 0.5, and 100 or more yields a non-finite value because the log
        // of zero or a negative number is taken.
        volume = (float) (1 - (Math.log(100f - volumeLevel) / Math.log(100)));
    }

    /**
     * Disposes any previous world, builds a fresh one with the boundaries and empty object lists,
     * then clears all round state. best_score is folded in before score is zeroed, so that order
     * must stay. Called by the constructor and resetGame.
     */
    private void setInitialGameData() {

        // Disposing the old World frees all of its bodies, so nothing from the previous round
        // survives in the physics.
        if (oWorldBox != null) oWorldBox.dispose();
        oWorldBox = new World(gravity, false);
        // Collisions is an inner class, so it reads and writes this instance's score, counters and
        // flags directly.
        oWorldBox.setContactListener(new Collisions());

        arrBodies = new Array<Body>();
        arrBlocks = new Array<Block>();
        arrCoins = new Array<Coin>();
        arrOrbes = new Array<Orb>();

        timeToSpawnBlock = 0f;
        // Resets the block rise speed, which is static in Block and raised by updateBlock during
        // play.
        Block.setInitialSpeedY(1f);
        TIME_TO_SPAWN_BLOCK = 1.55f;
        lvStatus = LV1;

        createRoof();
        createLeftWall();
        createRightWall();
        createFloor();
        // On the very first call isBallCreated is false, so the ball waits for startBall.
        if (isBallCreated) createBall();

        state = STATE_RUNNING;
        impulseStateR = NO_MOVING;
        impulseStateL = NO_MOVING;
        movingState = NO_MOVING;
        lastMoving = 0;
        isMoving = false;
        impulseLeft = false;
        impulseRight = false;
        isPlayinSound = false;
        isFalling = true;
        coins = 0;
        incrementScore = 0;

        if (score > best_score) {
            best_score = score;
        }
        score = 0;
        counter = 0;
        orbCounter2 = 0;
        orbCounter3 = 0;
        soundId = 0;
        newScore = 0;
        counterOrb = 0;
        counterCoin = 0;

    }

    /**
     * Creates the player ball as a dynamic circle of radius 0.33 at (2.25, 9), just under the roof
     * edge at y 9.7. The Ball is stored as the body's user data, which is how update and
     * Collisions recognise it.
     */
    private void createBall() {
        System.out.println("CREATE BALL");

        oBall = new Ball(2.25f, 9f);

        BodyDef def = new BodyDef();
        def.position.x = oBall.position.x;
        def.position.y = oBall.position.y;
        def.type = BodyType.DynamicBody;
        oBallBody = oWorldBox.createBody(def);

        CircleShape oCircle = new CircleShape();
        oCircle.setRadius(0.33f);

        FixtureDef oFixtureDef = new FixtureDef();
        oFixtureDef.shape = oCircle;
        // High density and fixed rotation make the ball heavy and non-spinning. Bullet mode turns
        // on continuous collision detection against moving bodies such as the rising blocks.
        oFixtureDef.density = 16f;
        oBallBody.createFixture(oFixtureDef);
        oBallBody.setFixedRotation(true);

        oBallBody.setUserData(oBall);
        oBallBody.setBullet(true);

        // The fixture holds its own copy of the shape, so the native shape can be freed now.
        oCircle.dispose();
        isBallCreated = true;
    }

    /**
     * Roof edge at world y 8 + 1.7 = 9.7, running from x 0 to WIDTH. Touching it in normal state
     * hurts the ball (see beginContactBall).
     */
    private void createRoof() {
        BodyDef def = new BodyDef();
        def.position.x = 0.0f;
        def.position.y = 8;
        def.type = BodyType.StaticBody;
        Body roofBorderBox = oWorldBox.createBody(def);
        EdgeShape border = new EdgeShape();
        border.set(0f, 1.7f, WIDTH, 1.7f);
        FixtureDef ptfixtureDef = new FixtureDef();
        ptfixtureDef.shape = border;
        roofBorderBox.createFixture(ptfixtureDef);
        roofBorderBox.setUserData(new Wall(Wall.TYPE_TOP));
        border.dispose();
    }

    /**
     * Left boundary: a vertical edge at x -0.85 running from y -1 to 10. It lies beyond the wrap
     * point in updateBall, which moves the ball across once its x drops below -0.2.
     */
    private void createLeftWall() {
        BodyDef def = new BodyDef();
        def.position.x = -1 * 0.85f;
        def.position.y = -1f;
        def.type = BodyType.KinematicBody;
        Body leftBorderBox = oWorldBox.createBody(def);
        EdgeShape border = new EdgeShape();
        border.set(0, 0, 0, 11f);
        FixtureDef ptfixtureDef = new FixtureDef();
        ptfixtureDef.shape = border;
        leftBorderBox.createFixture(ptfixtureDef);
        leftBorderBox.setUserData(new Wall(Wall.TYPE_LEFT));
        border.dispose();
    }

    /**
     * Mirrors the left wall at x WIDTH + 0.85 = 5.35, beyond the x 5 wrap point.
     */
    private void createRightWall() {
        BodyDef def = new BodyDef();
        def.position.x = WIDTH + .85f;
        def.position.y = -1f;
        def.type = BodyType.KinematicBody;
        Body rightBorderBox = oWorldBox.createBody(def);
        EdgeShape border = new EdgeShape();
        border.set(0, 0, 0, 11f);
        FixtureDef ptfixtureDef = new FixtureDef();
        ptfixtureDef.shape = border;
        rightBorderBox.createFixture(ptfixtureDef);
        rightBorderBox.setUserData(new Wall(Wall.TYPE_RIGHT));
        border.dispose();
    }

    /**
     * Floor edge at y 0 from x 0 to 4.5. It is kinematic with no velocity; Box2D does not collide
     * kinematic bodies with each other, so the rising kinematic blocks pass through it.
     */
    private void createFloor() {
        BodyDef def = new BodyDef();
        def.position.x = 0;
        def.position.y = 0f;
        def.type = BodyType.KinematicBody;
        Body floorBody = oWorldBox.createBody(def);
        EdgeShape bottom = new EdgeShape();
        bottom.set(0.0f, 0.0f, 4.5f, 0.0f);
        FixtureDef ptfixtureDef = new FixtureDef();
        ptfixtureDef.shape = bottom;
        floorBody.createFixture(ptfixtureDef);
        floorBody.setUserData(new Wall(Wall.TYPE_BOTTOM));
        bottom.dispose();
    }

    /**
     * Spawns one row: a left and a right block whose centres are Block.WIDTH + 0.95 apart, so the
     * gap between them is 0.95, plus a scoring sensor offset from posX into that gap. posX is
     * random across a 2.75-unit span, so the gap moves across the column.
     */
    private void addBlock() {

        float posX = -Block.WIDTH / 2.5f + MathUtils.random() * 2.75f + (0.3f);
        addBlock(posX, -1f, false);

        float rightBlock = posX + .95f + Block.WIDTH;
        addBlock(rightBlock, -1f, true);

        float posXCounter = posX + (Counter.WIDTH / 2) + (Block.WIDTH / 2) + 0.1f;
        // The sensor sits half a block height below the blocks' y of -1.
        addCounter(posXCounter, -1f - Block.HEIGHT / 2);
    }

    /**
     * Creates one block body moving up at the current Block speed and registers it in arrBlocks.
     * Only the call for the right block (isRight) rolls for a coin and an orb, so each row makes
     * at most one roll of each.
     */
    private void addBlock(float x, float y, boolean isRight) {
        Block oBlock;
        // isRight true gives Block.TYPE_LEFT; false gives Block.TYPE_RIGHT.
        if (isRight) {
            oBlock = new Block(x, y, Block.TYPE_LEFT);
        } else {
            oBlock = new Block(x, y, Block.TYPE_RIGHT);
        }

        Block.setInitialSpeedY(Block.getInitialSpeedY());

        BodyDef def = new BodyDef();
        def.position.x = x;
        // The body sits 0.6 above the given y, so a row at y -1 starts at -0.4, just under the
        // floor.
        def.position.y = y + .6f;
        // A kinematic body moves only by the velocity set here, which updateBlock sets again each
        // frame; it pushes the ball without being pushed back.
        def.type = BodyType.KinematicBody;
        Body body = oWorldBox.createBody(def);

        body.setLinearVelocity(0f, Block.getInitialSpeedY());

        PolygonShape oShape = new PolygonShape();
        // Half extents use divisors 2.035 and 2.4, so the collision box is slightly smaller than
        // Block.WIDTH by Block.HEIGHT.
        oShape.setAsBox(Block.WIDTH / 2.035f, Block.HEIGHT / 2.4f);

        FixtureDef oFixtureDef = new FixtureDef();
        oFixtureDef.shape = oShape;
        oFixtureDef.friction = 0.05f;
        oFixtureDef.density = 100f;
        oFixtureDef.restitution = 0.04f;

        body.createFixture(oFixtureDef);
        body.setFixedRotation(true);
        body.setUserData(oBlock);

        arrBlocks.add(oBlock);
        oShape.dispose();

        // Coins have a 65% chance per row, but counterCoin lets only every third success spawn
        // one. Successes count 0 -> 1 -> 2, and the third spawns a coin and resets the count to 0.
        // Coins start at y -2.45, below the row.
        boolean COIN_SUCCESS = (Math.random() < .65);
        if (COIN_SUCCESS && isRight) {
            if (counterCoin >= 2) {
                addCoin(MathUtils.random(0.85f, 3.5f), -2.45f);
                counterCoin = 0;
            } else counterCoin++;
        }

        // MathUtils.random(0, 4) is inclusive, so an orb roll has a 1-in-5 chance. It spawns only
        // while either orb type is below 5, and only on every second hit (counterOrb 0 -> 1, then
        // spawn).
        int RANDOM_ORB = MathUtils.random(0, 4);
        if (RANDOM_ORB == 2 && isRight) {
            if (orbCounter2 < 5 || orbCounter3 < 5) {
                if (counterOrb >= 1) {
                    addOrb(MathUtils.random(1f, 3.2f), -2.45f);
                    counterOrb = 0;
                } else counterOrb++;
            }
        }

    }

    /**
     * Adds the scoring sensor between the blocks of a row. It moves with the blocks and, being a
     * sensor, reports contact with the ball without blocking it; beginContactBall then flags it
     * for removal and adds 100 to score.
     */
    private void addCounter(float x, float y) {
        Counter counter = new Counter();

        BodyDef def = new BodyDef();
        def.position.x = x;
        def.position.y = y + .6f;
        def.type = BodyType.KinematicBody;
        Body body = oWorldBox.createBody(def);

        body.setLinearVelocity(0f, Block.getInitialSpeedY());

        PolygonShape oShape = new PolygonShape();
        // The box is rotated 90 degrees about its centre, so Counter.WIDTH runs vertically and
        // Counter.HEIGHT horizontally.
        oShape.setAsBox(Counter.WIDTH / 2, Counter.HEIGHT / 2, new Vector2(0, 0), (float)Math.toRadians(90));

        FixtureDef oFixtureDef = new FixtureDef();
        oFixtureDef.shape = oShape;
        oFixtureDef.isSensor = true;
        body.createFixture(oFixtureDef);
        body.setFixedRotation(true);
        body.setUserData(counter);

        oShape.dispose();
    }

    /**
     * Coins are dynamic bullet circles, but update resets their velocity to the block speed each
     * frame, so they rise with the rows instead of falling under gravity.
     */
    private void addCoin(float x, float y) {
        Coin coin = new Coin();

        BodyDef def = new BodyDef();
        def.position.x = x;
        def.position.y = y;
        def.type = BodyType.DynamicBody;
        Body body = oWorldBox.createBody(def);
        body.setLinearVelocity(0f, Block.getInitialSpeedY());

        CircleShape oCircle = new CircleShape();
        float radioCoin = 0.177f;
        oCircle.setRadius(radioCoin);
        FixtureDef oFixtureDef = new FixtureDef();
        oFixtureDef.shape = oCircle;
        oFixtureDef.density = 40.0f;
        oFixtureDef.friction = 0f;
        body.createFixture(oFixtureDef);
        body.setFixedRotation(true);
        body.setUserData(coin);
        body.setBullet(true);

        oCircle.dispose();

        arrCoins.add(coin);
    }

    /**
     * Orbs are built like coins but with radius 0.225 instead of 0.177. The type is ORBE_2 until
     * five of those are collected, then ORBE_3.
     */
    private void addOrb(float x, float y) {
        Orb orb = new Orb();
        if (orbCounter2 < 5) {
            orb.setTipo(Orb.ORBE_2);
        } else {
            orb.setTipo(Orb.ORBE_3);
        }

        BodyDef def = new BodyDef();
        def.position.x = x;
        def.position.y = y;
        def.type = BodyType.DynamicBody;
        Body body = oWorldBox.createBody(def);
        body.setLinearVelocity(0f, Block.getInitialSpeedY());

        CircleShape oCircle = new CircleShape();
        float radioOrb = 0.225f;
        oCircle.setRadius(radioOrb);
        FixtureDef oFixtureDef = new FixtureDef();
        oFixtureDef.shape = oCircle;
        oFixtureDef.density = 40.0f;
        oFixtureDef.friction = 0f;
        body.createFixture(oFixtureDef);
        body.setFixedRotation(true);
        body.setUserData(orb);
        body.setBullet(true);

        oCircle.dispose();

        arrOrbes.add(orb);
    }

    /**
     * Per-frame entry point; ballIsGoingToJump and ballMoving are the player's jump and horizontal
     * input, passed on to updateBall. Removal runs before the step because Box2D forbids
     * destroying bodies while the world is locked inside a step. Score counting and the ball start
     * timer run in every state.
     */
    public void update(float deltaTime, boolean ballIsGoingToJump, float ballMoving) {
        deleteObjects();

        if (state == STATE_RUNNING) {
            oWorldBox.step(deltaTime, 8, 6);

            // Difficulty ramps with counter until the spawn interval reaches 0.75. Counter 43
            // gives 1.55 - 0.2 = 1.35 s and gravity -8.6 - 0.93 = -9.53. At counter 172 the
            // interval is exactly 0.75, after which this branch stops and gravity stays near
            // -12.34.
            if (TIME_TO_SPAWN_BLOCK > 0.75f) {
                TIME_TO_SPAWN_BLOCK = 1.55f - counter / 215f;
                gravity = new Vector2(0, -8.6f - counter / 46f);
                oWorldBox.setGravity(gravity);
            }

            timeToSpawnBlock += deltaTime;
            // Subtracting instead of zeroing keeps the overshoot so rows stay on schedule; at most
            // one row spawns per frame.
            if (timeToSpawnBlock >= TIME_TO_SPAWN_BLOCK) {
                if (state == STATE_RUNNING) {
                    timeToSpawnBlock -= TIME_TO_SPAWN_BLOCK;
                    addBlock();
                }
            }

            // Each body collected by deleteObjects this frame is dispatched on the class of its
            // user data; walls match no branch and are left alone.
            for (Body body : arrBodies) {
                if (body.getUserData() instanceof Ball) {
                    updateBall(body, deltaTime, ballIsGoingToJump, ballMoving);
                } else if (body.getUserData() instanceof Block) {
                    updateBlock(body);
                } else if (body.getUserData() instanceof Counter) {
                    updateCounter(body);
                } else if (body.getUserData() instanceof Coin) {
                    updateCoin(body);
                } else if (body.getUserData() instanceof Orb) {
                    updateOrb(body);
                }
            }

            // oBall is null until startBall creates it, so this check throws during the start
            // delay; the catch lets the frame continue.
            try {
                if (oBall.state == Ball.STATE_DEAD) state = STATE_GAME_OVER;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        incrementScore(deltaTime);
        startBall(deltaTime);
    }

    private void calculateScore() {
        if (isFalling) {
            Vector2 velocity = oBallBody.getLinearVelocity();
            newScore = newScore + ((int) velocity.y * -1);
        }
    }

    /**
     * Moves the displayed score toward score by one point per timer_t. The while loop catches up
     * when a frame spans several ticks, and the comparison keeps it from passing score.
     */
    private void incrementScore(float deltaTime) {
        timer -= deltaTime;
        while (timer <= 0) {
            timer += timer_t;
            if (incrementScore < score) incrementScore++;
        }
    }

    /**
     * Counts timer_ball down from 0.7 s and creates the ball once it is at or below zero, but only
     * if none exists yet. timer_ball is never reset, so later balls come from setInitialGameData.
     */
    private void startBall(float deltaTime) {
        if (timer_ball >= 0) {
            System.out.println("TIMER_BALL -> " + timer_ball);
            timer_ball -= deltaTime;
        }

        if (timer_ball <= 0 && !isBallCreated) {
            createBall();
        }
    }

    /**
     * Collects all world bodies into arrBodies and destroys those whose objects are flagged
     * STATE_REMOVE, also dropping blocks, coins and orbs from their lists. The update methods and
     * Collisions set the flags; Collisions cannot destroy bodies itself because contacts fire
     * during the step.
     */
    private void deleteObjects() {
        oWorldBox.getBodies(arrBodies);
        for (Body body : arrBodies) {
            if (!oWorldBox.isLocked()) {
                if (body.getUserData() instanceof Block) {
                    Block oBlock = (Block) body.getUserData();
                    if (oBlock.state == Block.STATE_REMOVE) {
                        arrBlocks.removeValue(oBlock, true);
                        oWorldBox.destroyBody(body);
                    }
                } else if (body.getUserData() instanceof Counter) {
                    Counter counter = (Counter) body.getUserData();
                    if (counter.state == Counter.STATE_REMOVE) {
                        oWorldBox.destroyBody(body);
                    }
                } else if (body.getUserData() instanceof Coin) {
                    Coin coin = (Coin) body.getUserData();
                    if (coin.state == Coin.STATE_REMOVE) {
                        arrCoins.removeValue(coin, true);
                        oWorldBox.destroyBody(body);
                    }
                } else if (body.getUserData() instanceof Orb) {
                    Orb orb = (Orb) body.getUserData();
                    if (orb.state == Coin.STATE_REMOVE) {
                        arrOrbes.removeValue(orb, true);
                        oWorldBox.destroyBody(body);
                    }
                }
            }
        }
    }

    /**
     * While the ball is normal, the sensor follows the block speed and is flagged for removal
     * above y 9. In any other ball state it is halted, so it freezes along with its row.
     */
    private void updateCounter(Body body) {
        try {
            if (oBall.state == Ball.STATE_NORMAL) {
                Counter counter = (Counter) body.getUserData();
                counter.update(body);
                if (counter.position.y >= 9) {
                    counter.state = Counter.STATE_REMOVE;
                }
                body.setLinearVelocity(0f, Block.getInitialSpeedY());
            } else {
                body.setLinearVelocity(0.0f, 0.0f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves a block up at the shared speed counter/145 + 1, so counter 29 gives 1.2. The speed
     * changes only while the spawn interval is above 0.75, so it tops out near 2.18. Blocks stop
     * whenever the ball is not normal or the game is not running.
     */
    private void updateBlock(Body body) {
        try {
            if (oBall.state == Ball.STATE_NORMAL && state == STATE_RUNNING) {
                Block oBlock = (Block) body.getUserData();
                oBlock.update(body);
                if (oBlock.position.y >= 9) {
                    oBlock.state = Block.STATE_REMOVE;
                }

                if (TIME_TO_SPAWN_BLOCK > 0.75f) {
                    float speed = (counter / 145f) + 1;
                    Block.setInitialSpeedY(speed);
                }

                body.setLinearVelocity(0f, Block.getInitialSpeedY());
            } else {
                body.setLinearVelocity(0.0f, 0.0f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern as the blocks; without resetting the velocity each frame, gravity would pull
     * the dynamic coin body down.
     */
    private void updateCoin(Body body) {
        if (oBall.state == Ball.STATE_NORMAL) {
            Coin coin = (Coin) body.getUserData();
            coin.update(body);
            if (coin.position.y >= 9) {
                coin.state = Block.STATE_REMOVE;
            }
            body.setLinearVelocity(0f, Block.getInitialSpeedY());
        } else {
            body.setLinearVelocity(0.0f, 0.0f);
        }
    }

    private void updateOrb(Body body) {
        if (oBall.state == Ball.STATE_NORMAL) {
            Orb orb = (Orb) body.getUserData();
            orb.update(body);
            // Orbs are removed one unit earlier than coins and blocks, above y 8.
            if (orb.position.y >= 8) {
                orb.state = Orb.STATE_REMOVE;
            }
            body.setLinearVelocity(0f, Block.getInitialSpeedY());
        } else {
            body.setLinearVelocity(0.0f, 0.0f);
        }
    }

    /**
     * Applies horizontal wrap, the move out of invincibility and player steering to the ball body.
     * ballMoving is a signed input where zero means none. A negative value pushes the ball toward
     * +x, and a positive one toward -x.
     */
    private void updateBall(Body body, float deltaTime, boolean ballIsGoingToJump, float ballMoving) {
        Ball oBall = (Ball) body.getUserData();

        // Past x 5 the ball jumps to 0, and below -0.2 it jumps to 4.8; both landing points lie
        // inside the side walls.
        if (oBall.position.x >= 5f) {
            body.setTransform(0.0f, oBall.position.y, 0.0f);
        } else if (oBall.position.x < -0.2) {
            body.setTransform(4.8f, oBall.position.y, 0.0f);
        } else if (this.oBall.state == Ball.STATE_INVINCIBLE) {
            float randomY = MathUtils.random(3f, 4.5f);
            body.setTransform(oBall.position.x, randomY, 0f);
            this.oBall.state = Ball.STATE_NORMAL;
        }

        this.oBall.update(deltaTime, body);

        if (this.oBall.state == Ball.STATE_NORMAL || this.oBall.state == Ball.STATE_INVINCIBLE) {
            if (ballMoving == 0) {
                isMoving = false;
            } else {
                isMoving = true;
                lastMoving = ballMoving;
            }

            // Rotation follows the sign of the last non-zero input, so the sprite keeps facing the
            // same way after the input is released.
            if (lastMoving > 0) {
                this.oBall.stateRotation = Ball.ROTATION_LEFT;
            } else if (lastMoving < 0) {
                this.oBall.stateRotation = Ball.ROTATION_RIGHT;
            }

            if (isMoving) {
                // These forces apply only after the ball has touched a block once, because
                // beginContactBall sets START_MOVING; before that, the ball just falls.
                if (movingState != NO_MOVING) {
                    if (lastMoving < 0) {
                        movingState = MOVING_TO_LEFT;
                    } else {
                        movingState = MOVING_TO_RIGHT;
                    }

                    if (movingState == MOVING_TO_LEFT) {
                        // For negative input the force is positive and grows with the input's
                        // size: lastMoving -0.5 gives 10 + 6 + 20.5 = 36.5.
                        float force = 10 - (lastMoving * 12) + 20.5f;
                        body.applyForce(new Vector2(force, 0), body.getLocalCenter(), false);
                        if (ballIsGoingToJump)
                            if (this.oBall.state == Ball.STATE_NORMAL) {
                                System.out.println("JUMP");
                                // A jump replaces the velocity outright, with x between 1 and 3.5
                                // and y between 5 and 7.5; it happens only in normal state.
                                body.setLinearVelocity(new Vector2(MathUtils.random(1f, 3.5f), MathUtils.random(5f, 7.5f)));
                            }
                    } else if (movingState == MOVING_TO_RIGHT) {
                        // Mirror case: lastMoving 0.5 gives direction 16 and force -36.5.
                        float direction = ((lastMoving * 12) + 10);
                        float force = -20.5f - direction;
                        body.applyForce(new Vector2(force, 0), body.getLocalCenter(), false);
                        if (ballIsGoingToJump)
                            if (this.oBall.state == Ball.STATE_NORMAL) {
                                System.out.println("JUMP");
                                body.setLinearVelocity(new Vector2(MathUtils.random(-1f, -3.5f), MathUtils.random(5f, 7.5f)));
                            }

                    }
                    lastMoving = ballMoving;
                }
            } else if (lastMoving < 0) {
                // With no current input, the last direction still drifts the ball with a weaker
                // force, e.g. lastMoving -0.5 gives 5 + 2.5 + 10.5 = 18. This drift applies even
                // before the first block contact.
                float force = 5 - (lastMoving * 5) + 10.5f;
                body.applyForce(new Vector2(force, 0), body.getLocalCenter(), false);
            } else if (lastMoving > 0) {
                float direction = ((lastMoving * 5) + 5);
                float force = -10.5f - direction;
                body.applyForce(new Vector2(force, 0), body.getLocalCenter(), false);
            }
            // Sprite tilt is the current input offset by 0.2: with lastMoving negative and
            // ballMoving -0.5, it is (-0.3) * -10 = 3.
            if (lastMoving < 0) gameScreen.renderer.setRotation((ballMoving + 0.2f) * -10);
            else if (lastMoving > 0) gameScreen.renderer.setRotation((ballMoving - 0.2f) * 10);
        }

        // The arrow keys push the ball with a fixed 100 units at world point (2.25, 4) in any ball
        // state; fixed rotation stops the off-centre point from spinning it.
        if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
            body.applyForce(new Vector2(-100, 0), new Vector2(2.25f, 4), false);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
            body.applyForce(new Vector2(100, 0), new Vector2(2.25f, 4), false);
        }
    }

    /**
     * Starts a new round in place; best_score, isBallCreated and the static gravity carry over
     * until setInitialGameData and the next update deal with them.
     */
    public void resetGame() {
        setInitialGameData();
    }

    /**
     * True once five ORBE_3 orbs are collected; orbCounter3 never goes above 5.
     */
    public boolean isInTercerReino() {
        return orbCounter3 >= 5;
    }

    /**
     * Contact listener bound to this WorldGame that reacts only to contacts involving the ball.
     * Box2D calls it during oWorldBox.step, so it only changes fields and flags, and deleteObjects
     * destroys the bodies on the next frame.
     */
    class Collisions implements ContactListener {

        @Override
        public void beginContact(Contact contact) {
            // Either fixture may be the ball, so the pair is reordered to pass the ball first;
            // contacts without the ball are ignored.
            Fixture fa = contact.getFixtureA();
            Fixture fb = contact.getFixtureB();
            if (fa.getBody().getUserData() instanceof Ball) {
                beginContactBall(fa, fb);
            } else if (fb.getBody().getUserData() instanceof Ball) {
                beginContactBall(fb, fa);
            }
        }

        @Override
        public void endContact(Contact contact) {
            Fixture fa = contact.getFixtureA();
            Fixture fb = contact.getFixtureB();
            // Same reordering as beginContact; only leaving a block has any effect.
            if (fa.getBody().getUserData() instanceof Ball) {
                endContactBallBlock(fa, fb);
            } else if (fb.getBody().getUserData() instanceof Ball) {
                endContactBallBlock(fb, fa);
            }
        }

        @Override
        public void preSolve(Contact contact, Manifold oldManifold) {

        }

        @Override
        public void postSolve(Contact contact, ContactImpulse impulse) {

        }

        private int getRamdon() {
            return (int) ((Math.random() * (6)) + 5);
        }

        private void beginContactBlockBall(Fixture fA, Fixture fB) {
            if (state == STATE_RUNNING) {
                if (fB.getBody().getUserData() instanceof Block) {
                    try {
                        if (!isPlayinSound) {
                            soundId = Assets.sounds.get(4).loop(volume);
                            isPlayinSound = true;
                            System.out.println("loop soundId: " + soundId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Assets.sounds.get(4).stop(soundId);
                        isPlayinSound = false;
                        System.out.println("stop loop soundId: " + soundId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Assets.sounds.get(4).stop(soundId);
            }
        }

        /**
         * Handles the start of a contact between the ball (fA) and another body (fB), chosen by
         * the type of fB's user data.
         */
        private void beginContactBall(Fixture fA, Fixture fB) {
            Object userData = fB.getBody().getUserData();
            if (userData instanceof Counter) {
                Counter c = (Counter) userData;
                // The STATE_NORMAL check makes each sensor score once, even if contact begins
                // again before deleteObjects destroys it.
                if (c.state == Counter.STATE_NORMAL) {
                    c.state = Counter.STATE_REMOVE;
                    score += 100;
                    counter++;
                }
            } else if (userData instanceof Block) {
                // Landing on a block plays one of sounds 5 to 9, enables steering and marks the
                // ball as resting.
                Assets.sounds.get(MathUtils.random(5, 9)).play(volume);
                movingState = START_MOVING;
                isFalling = false;
            } else if (userData instanceof Coin) {
                // A sound plays on every touch, but each coin is credited 10 only once.
                int RANDOM_JOYA_SOUND = MathUtils.random(0, 3);
                Assets.sounds.get(RANDOM_JOYA_SOUND).play(volume);
                Coin coin = (Coin) userData;
                if (coin.state == Counter.STATE_NORMAL) {
                    coin.state = Counter.STATE_REMOVE;
                    coins += 10;
                }
            } else if (userData instanceof Orb) {
                Orb orb = (Orb) userData;
                if (orb.state == Counter.STATE_NORMAL) {
                    orb.state = Counter.STATE_REMOVE;
                    // Each orb type caps at 5. Sound 11 plays for the first four pickups but not
                    // the fifth, and orbs taken past the cap are removed without counting.
                    if (orb.tipo == Orb.ORBE_2) {
                        if (orbCounter2 < 5) {
                            orbCounter2++;
                            if (orbCounter2 < 5)
                                Assets.sounds.get(11).play(volume);
                        }
                    } else if (orb.tipo == Orb.ORBE_3) {
                        if (orbCounter3 < 5) {
                            orbCounter3++;
                            if (orbCounter3 < 5)
                                Assets.sounds.get(11).play(volume);
                        }
                    }
                }
            } else if (userData instanceof Wall) {
                Wall wall = (Wall) userData;
                // The roof hurts the ball only in normal state, so an invincible ball is spared.
                if (wall.type == Wall.TYPE_TOP && oBall.state == Ball.STATE_NORMAL) {
                    System.out.printf("Estado bola ------> " + oBall.state);
                    oBall.hurt();
                }

            }
        }

        /**
         * Leaving a block lets the ball count as falling again.
         */
        private void endContactBallBlock(Fixture fA, Fixture fB) {
            if (fB.getBody().getUserData() instanceof Block) {
                isFalling = true;
            }
        }

    }
}
