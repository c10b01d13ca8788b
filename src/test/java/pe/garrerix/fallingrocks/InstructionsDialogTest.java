/*
 * Opens the instructions dialog from both the scoreboard and the heroes screen by clicking
 * ivIndicaciones, then finds the fragment by its "Indicaciones" tag. On each screen it checks the
 * three-page pager, closes the dialog from a later page and expects the pager back on page one. It
 * also checks that the fragment is removed and that a reopened dialog starts on the first page.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pe.garrerix.fallingrocks.fragment.Indicaciones_fragment;

@RunWith(RobolectricTestRunner.class)
public class InstructionsDialogTest {

    private static Indicaciones_fragment open(AppCompatActivity screen) {
        screen.findViewById(R.id.ivIndicaciones).performClick();
        // Idling runs the pending fragment transaction, so the tag lookup finds the dialog.
        ShadowLooper.idleMainLooper();
        return (Indicaciones_fragment) screen.getSupportFragmentManager().findFragmentByTag("Indicaciones");
    }

    @Test
    public void instructionsOpenFromScoreboardAndHeroesAndCloseFromTheDialog() {
        for (Class<? extends AppCompatActivity> type : java.util.Arrays.asList(ScoreBoardActivity.class, HeroesActivity.class)) {
            AppCompatActivity screen = Robolectric.buildActivity(type).setup().get();
            Indicaciones_fragment dialog = open(screen);
            assertTrue(dialog.getDialog().isShowing());
            assertEquals(3, dialog.viewPager.getAdapter().getCount());
            // Moving to the last page first makes the check meaningful: closing must reset the
            // pager to page 0 even before the looper removes the fragment.
            dialog.viewPager.setCurrentItem(2);
            dialog.getDialog().findViewById(R.id.btnCerrarIndicaciones).performClick();
            assertEquals(type.getSimpleName(), 0, dialog.viewPager.getCurrentItem());
            ShadowLooper.idleMainLooper();
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("Indicaciones"));

            // opened again, it starts on page one
            assertEquals(0, open(screen).viewPager.getCurrentItem());
        }
    }
}
