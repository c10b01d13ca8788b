/*
 * Declares a texture and two vertical offsets, with no methods.
 */
package pe.garrerix.fallingrocks.objects;

import com.badlogic.gdx.graphics.Texture;

public class ScrollingCielo {
    Texture image;
    float y1;
    float y2;
}
