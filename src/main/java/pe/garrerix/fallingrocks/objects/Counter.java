package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * The scoring sensor in the gap between two blocks. WIDTH puts its centre in the middle of the
 * 0.95 gap; its box is rotated, so WIDTH runs vertically.
 */
public class Counter {
    public static int STATE_NORMAL = 0;
    public static int STATE_REMOVE = 1;
    /**
     * Read by the code that builds the sensor body; changing it moves the centre out of the middle
     * of the gap.
     */
    public static float WIDTH = 0.75f;
    public static float HEIGHT = 0.1f;
    public Vector2 position;
    public int state;

    public Counter() {
        this.position = new Vector2();
        this.state = STATE_NORMAL;
    }

    /**
     * Copies both coordinates, so position is only as recent as the last call.
     */
    public void update(Body body) {
        this.position.x = body.getPosition().x;
        this.position.y = body.getPosition().y;
    }
}
