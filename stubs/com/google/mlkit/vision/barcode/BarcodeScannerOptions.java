// Stand-in for ML Kit's barcode scanner options, which no registry here serves: it keeps the
// formats asked for.
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    public final int[] formats;

    BarcodeScannerOptions(int[] formats) {
        this.formats = formats;
    }

    public static final class Builder {
        private int[] formats = {0};

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
