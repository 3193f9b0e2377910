/*
 * Checks the plugin's scanner setup, run through SwitchRunnable kind 2. A configured plugin gets a
 * vibrator and a scanner that asks for the listed formats; a plugin left unconfigured fails with a
 * fixed message after creating the vibrator.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.tauri.barcodescanner.BarcodeScannerPlugin;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerJobTest {
    private final BarcodeScannerPlugin plugin = new BarcodeScannerPlugin();

    @Test
    public void scannerAsksForTheListedFormatsWithoutZeros() {
        plugin.context = RuntimeEnvironment.getApplication();
        plugin.S = new Object();
        // From the list 1, 256, 2, the scanner is expected to ask for 256 first, then 1 and 2 in
        // their original order.
        new SwitchRunnable(2, plugin, new ArrayList<>(List.of(1, 256, 2))).run();
        assertNotNull(plugin.vibrator);
        assertArrayEquals(new int[] {256, 1, 2}, plugin.scanner.options.formats);
        // An empty list still leaves the single format 0.
        new SwitchRunnable(2, plugin, new ArrayList<>()).run();
        assertArrayEquals(new int[] {0}, plugin.scanner.options.formats);
    }

    @Test
    public void unconfiguredPluginFailsAfterKeepingTheVibrator() {
        // Only context is set here, unlike in the test above.
        plugin.context = RuntimeEnvironment.getApplication();
        Exception thrown = assertThrows(Exception.class, () -> new SwitchRunnable(2, plugin, new ArrayList<>()).run());
        assertEquals("Something went wrong configuring the BarcodeScanner", thrown.getMessage());
        assertNotNull(plugin.vibrator);
        assertNull(plugin.scanner);
    }
}
