package pe.garrerix.fallingrocks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL: this passes libGDX's OpenGL ES 2.0 check, so AndroidLauncher builds its
 * game view. The GL surface itself never starts under Robolectric.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    /**
     * A finishing game's onPause waits here for the GL thread to dispose it; that thread never
     * runs under Robolectric, so there is nothing to wait for.
     */
    @Implementation
    protected void destroy() {
    }
}
