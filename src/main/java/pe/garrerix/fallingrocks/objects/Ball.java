/*
 * Mirrors a ball's Box2D body into plain game state: update copies the body's position and frame
 * time, hurt switches to the dead state, and int codes describe life state and rotation phase.
 */
package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Ball {
    public static int STATE_NORMAL = 0;
    public static int STATE_DEAD = 1;
    public static int STATE_INVINCIBLE = 2;
    public static int NO_ROTATION = 0;
    public static int BEGIN_ROTATION_LEFT = 1;
    public static int BEGIN_ROTATION_RIGHT = 2;
    public static int ROTATION_LEFT = 3;
    public static int ROTATION_RIGHT = 4;
    public static int STOP_ROTATION = 5;
    public static float JUMP_SPEED = 2f;

    public Vector2 position;
    public int state;
    public float stateTime;
    public int stateRotation;

    public Ball(float x, float y) {
        this.position = new Vector2(x, y);
        this.state = STATE_NORMAL;
        this.stateRotation = NO_ROTATION;
    }

    /**
     * Writes into the existing Vector2 rather than replacing it, so held references stay current;
     * stateTime takes this frame's delta.
     */
    public void update(float deltaTime, Body body) {
        this.position.x = body.getPosition().x;
        this.position.y = body.getPosition().y;
        this.stateTime = deltaTime;
    }

    public void hurt() {
        this.state = STATE_DEAD;
        this.stateTime = 0;
    }
}
