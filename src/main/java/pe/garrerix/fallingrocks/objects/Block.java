/*
 * Plain game-side record of a horizontal block whose position follows its Box2D body through
 * update; type marks left or right, and id stays 0 until setId runs.
 */
package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Block {
    public static int STATE_NORMAL = 0;
    public static int STATE_REMOVE = 1;
    public static int TYPE_LEFT = 0;
    public static int TYPE_RIGHT = 1;
    public static float WIDTH = 4f;
    public static float HEIGHT = 0.55f;
    public static float INITIAL_SPEED_Y = 1f;

    public Vector2 position;
    public int state;
    public int type;
    public int id;

    public Block(float x, float y, int type) {
        this.position = new Vector2(x, y);
        this.state = STATE_NORMAL;
        this.type = type;
    }

    public void update(Body body) {
        this.position.x = body.getPosition().x;
        this.position.y = body.getPosition().y;
    }

    public static float getInitialSpeedY() {
        return INITIAL_SPEED_Y;
    }

    /**
     * Changes a static shared by all blocks; Logo and Orb copy it into their SPEED_Y only once, at
     * class load.
     */
    public static void setInitialSpeedY(float spped) {
        INITIAL_SPEED_Y = spped;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
