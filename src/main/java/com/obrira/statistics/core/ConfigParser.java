/*
 * Decrypts a config payload. The text is first turned into bytes by `ByteCodec`, then decrypted
 * with AES in GCM mode with a 128-bit tag. The plaintext becomes a String in the platform default
 * charset. Null or empty input returns null.
 */
package com.obrira.statistics.core;

import android.os.Build;
import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConfigParser {

    private static String key = "AES_KEY_PLACEHLD";

    public static String decrypt(String content) throws Exception {

        String decrypted = null;
        if (!TextUtils.isEmpty(content)) {
            byte[] encrypted = new byte[]{};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                encrypted = ByteCodec.getInstance().decode(content);

            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            GCMParameterSpec spec = new GCMParameterSpec(128, key.getBytes());

            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

            // A failed tag check or bad input throws and reaches the caller.
            byte[] data = cipher.doFinal(encrypted);
            decrypted = new String(data);
        }
        return decrypted;
    }
}
