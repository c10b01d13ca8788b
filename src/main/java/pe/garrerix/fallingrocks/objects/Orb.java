/*
 * Holds an orb's tipo code, removal state and position, which update copies from its Box2D body.
 */
package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Orb {
    public static int STATE_NORMAL = 0;
    public static int STATE_REMOVE = 1;
    public static int ORBE_2 = 5;
    public static int ORBE_3 = 6;
    public static float WIDTH = 0.3f;
    public static float HEIGHT = 0.3f;
    public Vector2 position;
    public int state;
    public int tipo;
    /**
     * Copied from Block.INITIAL_SPEED_Y only once, at class load.
     */
    public static float SPEED_Y = Block.INITIAL_SPEED_Y;

    public Orb(int tipo) {
        this.tipo = tipo;
        this.position = new Vector2();
        this.state = STATE_NORMAL;
    }

    /**
     * Leaves tipo at 0, which matches neither ORBE_2 nor ORBE_3, until setTipo is called.
     */
    public Orb() {
        this.position = new Vector2();
        this.state = STATE_NORMAL;
    }

    public void update(Body body) {
        this.position.x = body.getPosition().x;
        this.position.y = body.getPosition().y;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }
}
