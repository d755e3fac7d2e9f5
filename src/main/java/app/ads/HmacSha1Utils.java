/*
 * Two SHA-1 helpers built on the standard Java crypto APIs. One computes HMAC-SHA1 over data with
 * a given key. The other makes a short tag from a plain SHA-1 digest. Algorithm-lookup and key
 * errors propagate as checked exceptions.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

public abstract class HmacSha1Utils {

    public static final byte[] hmacSha1(SecretKey secretKey, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKey);
        byte[] hmac = mac.doFinal(data);
        Intrinsics.checkNotNullExpressionValue(hmac, "doFinal(...)");
        return hmac;
    }

    // Hashes a fixed 4-byte header and both inputs; returns a zero byte followed by the first four digest bytes.
    public static final byte[] truncatedSha1(byte[] first, byte[] second) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        // The header is hashed first and the inputs follow in order, so swapping first and second
        // changes the result.
        messageDigest.update(new byte[]{0, 0, 0, 16});
        messageDigest.update(first);
        messageDigest.update(second);
        byte[] digest = messageDigest.digest();
        if (digest.length < 4) {
            return null;
        }
        // The result is always five bytes, e.g. a digest starting AB CD 01 02 yields 00 AB CD 01
        // 02.
        return new byte[]{0, digest[0], digest[1], digest[2], digest[3]};
    }
}
