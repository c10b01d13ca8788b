/*
 * Holds a wall's side code (left, right, top or bottom), state and position, which update copies
 * from its Box2D body; SPEED_Y is a fixed zero.
 */
package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Wall {
    public static int STATE_NORMAL = 0;
    public static int STATE_REMOVE = 1;
    public static int TYPE_LEFT = 0;
    public static int TYPE_RIGHT = 1;
    public static int TYPE_TOP = 2;
    public static int TYPE_BOTTOM = 3;
    public static final float SPEED_Y = 0;
    public Vector2 position;
    public int state;
    public int type;

    public Wall(float x, float y, int type) {
        this.position = new Vector2(x, y);
        this.state = STATE_NORMAL;
        this.type = type;
    }

    /**
     * Leaves position null and state 0, the value of STATE_NORMAL.
     */
    public Wall(int type) {
        this.type = type;
    }

    public void update(Body body) {
        this.position.x = body.getPosition().x;
        this.position.y = body.getPosition().y;
    }
}
