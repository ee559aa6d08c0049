/*
 * Decodes pictures for QRCodeView with zxing. setType configures the hints of one shared
 * MultiFormatReader. processBitmapData copies the bitmap's ARGB pixels into a luminance source and
 * tries two binarizers in turn, resetting the reader after each decode.
 */
package com.braderix.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.braderix.qrcode.core.BarcodeType;
import com.braderix.qrcode.core.QRCodeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * QRCodeView that reads codes with the zxing core library.
 */
public class ZXingView extends QRCodeView {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context) {
        this(context, null);
    }

    public ZXingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The reader starts with no hints, so setType must be called to narrow it to chosen
        // formats.
        setType(BarcodeType.ALL, null);
    }

    @Override
    public void setType(BarcodeType barcodeType, @Nullable Map<DecodeHintType, Object> hints) {
        // Hints passed with ALL are ignored, so switching back to ALL also clears earlier CUSTOM
        // hints.
        reader.setHints(barcodeType == BarcodeType.CUSTOM ? hints : null);
    }

    @Nullable
    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds one int per pixel; a 1000x1000 picture needs 1,000,000 entries, about 4
        // MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result;
        try {
            // If HybridBinarizer finds no code, the same source is retried with
            // GlobalHistogramBinarizer. The result is null only when both fail.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException e2) {
                result = null;
            }
        } finally {
            // decodeWithState keeps the hints between calls. The finally block resets the reader
            // on success and failure alike.
            reader.reset();
        }
        return result == null ? null : result.getText();
    }
}
