// Part of the stand-in for the app's servers: the triple-DES payload encoding both clients decode.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** DESede/CBC/PKCS5Padding with iv "01234567", Base64 text, as Des3Util and Ok.decode read it. */
final class Des3 {
    /** The key utils.Des3Util shares with this server (the app's own constant). */
    static final String APP_KEY = "ZhuoyueNovelDes3Key2026X";
    /** The key Ok.getStrContent decodes sys_conf.os_key_id with; the server mirrors the code's value. */
    static final String SDK_OSS_KEY = "REPLACE_WITH_24_BYTE_KEY";
    private static final String IV = "01234567";

    private Des3() {
    }

    static String encrypt(String plain, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }
}
