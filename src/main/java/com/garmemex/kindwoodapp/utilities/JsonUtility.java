package com.garmemex.kindwoodapp.utilities;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads bundled JSON files (countries, states, cities) from the assets folder.
 */
public class JsonUtility {

    /**
     * Returns the whole file as UTF-8 text, or null when the asset cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            // available() sets the buffer size. One read may return fewer bytes than asked, so the
            // loop continues until the buffer is full or the stream ends.
            byte[] buffer = new byte[inputStream.available()];
            int offset = 0;
            int read;
            while (offset < buffer.length && (read = inputStream.read(buffer, offset, buffer.length - offset)) > 0) {
                offset += read;
            }
            // Only the bytes actually read are decoded, so a short read leaves no trailing zero
            // bytes in the text.
            return new String(buffer, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
