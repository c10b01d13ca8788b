/*
 * Holds a coin's position and removal state, with the position copied from its physics body.
 */
package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A collectible coin. Its position comes from its physics body.
 */
public class Coin {
    public static int STATE_NORMAL = 0;
    public static int STATE_REMOVE = 1;
    public Vector2 position;
    public int state;

    public Coin() {
        this.position = new Vector2();
        this.state = STATE_NORMAL;
    }

    /**
     * Copies the coordinates into the existing vector, so code holding a reference to position
     * keeps seeing current values.
     */
    public void update(Body body) {
        this.position.x = body.getPosition().x;
        this.position.y = body.getPosition().y;
    }
}
