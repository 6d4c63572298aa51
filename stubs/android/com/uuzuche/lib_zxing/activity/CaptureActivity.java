// Stand-in for the scanner screen of lib_zxing (com.uuzuche.lib_zxing), which no registry serves.
// The camera is a device this build does not drive: the picture to scan is named by the Intent extra
// "picture" or, failing that, the system property "lib_zxing.picture" (a file path). The screen
// decodes it with zxing core and returns RESULT_OK with the extras "result_type" (1) and
// "result_string" (the decoded text), as the callers read them. With no picture, or none with a
// code in it, the screen stays open saying so; back returns RESULT_CANCELED.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    public static final String EXTRA_PICTURE = "picture";
    public static final String PICTURE_PROPERTY = "lib_zxing.picture";
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        status.setGravity(Gravity.CENTER);
        setContentView(status);

        String path = getIntent().getStringExtra(EXTRA_PICTURE);
        if (path == null) path = System.getProperty(PICTURE_PROPERTY);
        if (path == null) {
            status.setText("No camera picture to scan");
            return;
        }
        String text = decode(path);
        if (text == null) {
            status.setText("No code found in " + path);
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_TYPE, RESULT_SUCCESS);
        data.putExtra(RESULT_STRING, text);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The text of the code in the picture file, or null. */
    static String decode(String path) {
        Bitmap bitmap;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result r = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return r.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
