// Stand-in for the host app's barcode scanner plugin, which no registry here serves: only the
// fields that kind 2 reads and sets.
package app.tauri.barcodescanner;

import android.content.Context;
import android.os.Vibrator;
import com.google.mlkit.vision.barcode.BarcodeScanner;

public class BarcodeScannerPlugin {
    public Context context;
    public Object S;
    public Vibrator vibrator;
    public BarcodeScanner scanner;
}
