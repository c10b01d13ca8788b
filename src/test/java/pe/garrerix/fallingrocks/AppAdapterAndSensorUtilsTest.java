/*
 * Builds AppAdapter rows in a measured RecyclerView and checks the SensorUtils text labels. A
 * one-string App is a title row: the recommended-apps title also shows the banner frame with its
 * ad view and hides the other banner, while any other title hides the frame. An App with a
 * drawable, name and description is an app row with its title part hidden. SensorUtils maps sensor
 * types and reporting modes to upper-case labels and returns "unknown" for values it does not map.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import pe.garrerix.fallingrocks.adapter.AppAdapter;
import pe.garrerix.fallingrocks.model.App;
import pe.garrerix.fallingrocks.utils.SensorUtils;

/** Nothing in the app uses these yet; they work when called. */
@RunWith(RobolectricTestRunner.class)
public class AppAdapterAndSensorUtilsTest {

    @Test
    public void appAdapterShowsTitlesWithTheRecommendedBannerAndAppRows() {
        // MainActivity serves as a themed context for inflating the rows.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AppAdapter(new ArrayList<>(Arrays.asList(new App(activity.getString(R.string.recommended_apps)),
                new App(R.drawable.logro1, "Rocas", "Esquiva"), new App("Otras"))), activity));
        // Measuring and laying out a 1080 × 5000 list binds all three rows;
        // findViewHolderForAdapterPosition returns null for a row that was not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Runs any work the adapter posted before the views are read.
        ShadowLooper.idleMainLooper();

        View banner = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.recommended_apps), ((TextView) banner.findViewById(R.id.texttitle)).getText().toString());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.flBanner).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, banner.findViewById(R.id.garrerixBanner).getVisibility());

        View app = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, app.findViewById(R.id.contentTitle).getVisibility());
        assertEquals(View.VISIBLE, app.findViewById(R.id.contentApp).getVisibility());
        assertEquals("Rocas", ((TextView) app.findViewById(R.id.tvApp)).getText().toString());
        assertEquals("Esquiva", ((TextView) app.findViewById(R.id.tvAppDescrip)).getText().toString());
        // Checks that the icon was created from the same drawable resource the App was given.
        assertEquals(R.drawable.logro1, shadowOf(((ImageView) app.findViewById(R.id.ivicono)).getDrawable()).getCreatedFromResId());

        View title = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Otras", ((TextView) title.findViewById(R.id.texttitle)).getText().toString());
        // Only the recommended-apps title gets the banner frame.
        assertEquals(View.GONE, title.findViewById(R.id.flBanner).getVisibility());
    }

    @Test
    public void sensorUtilsLabelsSensorsAndReportingModes() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals("ACCELEROMETER", SensorUtils.getSensorType(activity, Sensor.TYPE_ACCELEROMETER));
        // A raw type number is labelled as well, not only the named constants.
        assertEquals("TILT DETECTOR", SensorUtils.getSensorType(activity, 22));
        assertEquals("unknown", SensorUtils.getSensorType(activity, -1));
        assertEquals("REPORTING MODE ONE SHOT", SensorUtils.getReportingMode(activity, Sensor.REPORTING_MODE_ONE_SHOT));
        // The special-trigger mode has no label, so it falls back to "unknown" like the invalid
        // type -1.
        assertEquals("unknown", SensorUtils.getReportingMode(activity, Sensor.REPORTING_MODE_SPECIAL_TRIGGER));
    }
}
