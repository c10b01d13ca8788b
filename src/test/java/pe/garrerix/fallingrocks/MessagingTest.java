/*
 * Checks under Robolectric that Firebase messaging intents resolve to MyFirebaseMessagingService,
 * that a new-token intent stores its token in shared preferences, and that incoming messages come
 * back as local broadcasts. deliver feeds one intent into a fresh service instance. A receiver on
 * LocalBroadcastManager collects the "message" extra of each relayed broadcast. The main looper
 * must be idled before the collected list is read.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pe.garrerix.fallingrocks.service.MyFirebaseMessagingService;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service with the intent, as Firebase does. */
    private static void deliver(Intent intent) {
        // Flags 0 and start id 1. Destroying after each intent means no service state carries from
        // one delivery to the next.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1).destroy();
    }

    @Test
    public void tokenIsSavedAndMessagesAreRelayedAsLocalBroadcasts() {
        // The package is set so resolution looks only at this app's manifest. If nothing matches,
        // resolveService returns null and the chained serviceInfo access throws before the
        // assertion.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        // Filled by the receiver on the main looper, in the order the broadcasts were sent.
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only this extra is recorded, so a relayed broadcast must carry its text under
                // "message".
                received.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("INTENT_ACTION_SEND_MESSAGE"));

        // Token events take the NEW_TOKEN action and a "token" extra.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        assertEquals("token-1", SharedPreferencesManager.getStringValue(Constants.FIREBASE_TOKEN));

        // These three events cover data plus notification body, notification body only, and
        // neither. The expected list means the "message" extra wins over the body ("hola"), the
        // body alone is relayed ("aviso"), and the event with only "from" sends nothing, since it
        // adds no entry, not even null.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message", "hola").putExtra("gcm.notification.body", "aviso"));
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.body", "aviso"));
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "123"));
        // LocalBroadcastManager hands broadcasts to receivers through a handler on the main
        // looper, so nothing reaches the list until the looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("hola", "aviso"), received);
    }
}
