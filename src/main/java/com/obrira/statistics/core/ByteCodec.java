package com.obrira.statistics.core;

import android.util.Base64;

/**
 * Turns the Base64 text of the server's encrypted config back into bytes.
 */
public class ByteCodec {

    /**
     * Holds no state, so one instance serves every caller.
     */
    private static final ByteCodec instance = new ByteCodec();

    public static ByteCodec getInstance() {
        return instance;
    }

    /**
     * DEFAULT accepts line breaks in the text. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException rather than return partial bytes.
     */
    public byte[] decode(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }
}
