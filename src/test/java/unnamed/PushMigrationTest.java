/*
 * Checks kind 15, which moves a legacy UnifiedPush setup from the unifiedpush.connector
 * preferences into a PushRegistrar. Before each test two instances are stored: abc with a token, a
 * VAPID key and a message, and def with only a VAPID key. One test also stores a saved and
 * acknowledged distributor. In both tests, every legacy key is gone from the preferences
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMigrationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("unifiedpush.connector", 0);
    private final PushRegistrar registrar = new PushRegistrar();

    @Before
    public void storeLegacyInstances() {
        prefs.edit().putStringSet("unifiedpush.instances", Set.of("abc", "def"))
                .putString("abc/unifiedpush.connector", "tok-abc").putString("abc/unifiedpush.vapid", "vapid-abc")
                .putString("abc/unifiedpush.message", "msg-abc").putString("def/unifiedpush.vapid", "vapid-def").commit();
    }

    @Test
    public void legacyDistributorAndInstancesMoveIntoTheRegistrar() {
        prefs.edit().putString("unifiedpush.distributor", "org.example.distributor").putBoolean("unifiedpush.distributor_ack", true).commit();
        new SwitchRunnable(15, registrar, context).run();
        assertEquals("org.example.distributor", registrar.distributor.saved);
        assertEquals("org.example.distributor", registrar.distributor.acknowledged);
        // Only abc becomes a subscription; def, which was stored with only a VAPID key, does not.
        assertEquals(1, registrar.subscriptions.size());
        Subscription subscription = registrar.subscriptions.get(0);
        Key key = subscription.key;
        // The endpoint takes the distributor's package name, and the token, message and VAPID key
        // come from the abc entries.
        assertEquals(List.of("org.example.distributor", "tok-abc", "abc", "msg-abc", "vapid-abc"),
                List.of(subscription.endpoint, subscription.token, key.instance, key.message, key.vapid));
        assertEquals(Map.of(), prefs.getAll());
    }

    @Test
    public void withoutDistributorNothingMovesButTheKeysGo() {
        // With no distributor stored, no subscription is made, yet the preferences still end up
        // empty.
        new SwitchRunnable(15, registrar, context).run();
        assertNull(registrar.distributor.saved);
        assertTrue(registrar.subscriptions.isEmpty());
        assertEquals(Map.of(), prefs.getAll());
    }
}
