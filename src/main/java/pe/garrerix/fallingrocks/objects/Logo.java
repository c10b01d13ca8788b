/*
 * Holds a logo's tipo code, removal state and position, which update copies from its Box2D body.
 */
package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Logo {
    public static int STATE_NORMAL = 0;
    public static int STATE_REMOVE = 1;
    public static int LOGO_GAME = 4;
    public static int LOGO_GARRERIX = 5;
    public static int LOGO_REGOB = 6;

    public static float WIDTH = 0.1f;
    public static float HEIGHT = 1.85f;
    public Vector2 position;
    public int state;
    public int tipo;
    /**
     * Set once when the Logo class loads, so later calls to Block.setInitialSpeedY do not change
     * it.
     */
    public static float SPEED_Y = Block.INITIAL_SPEED_Y;

    public Logo(int tipo) {
        position = new Vector2();
        state = STATE_NORMAL;
        this.tipo = tipo;
    }

    public void update(Body body) {
        this.position.x = body.getPosition().x;
        this.position.y = body.getPosition().y;
    }
}
