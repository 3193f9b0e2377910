// Stand-in for ML Kit's barcode scanner, which no registry here serves: it keeps its options and
// scans nothing.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanner {
    public final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }
}
