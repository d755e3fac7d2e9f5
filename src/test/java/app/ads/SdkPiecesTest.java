/*
 * Plain JUnit checks, with no Android runner. They cover map-field mutability, UTF-8 encoding into
 * an offset window of a byte array, and AdValue equality as a hash key.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import ads_mobile_sdk.ProtoMapField;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.PrecisionType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** Pieces of the ads SDK that the first commit carries: map fields, UTF-8 encoding, ad values. */
public class SdkPiecesTest {

    @Test
    public void aNewMapFieldIsMutableUntilMadeImmutable() {
        MapFieldOps ops = new MapFieldOps();
        ProtoMapField map = new ProtoMapField();
        assertTrue(ops.isMutable(map));
        // makeImmutable's result is checked, not the original map.
        assertFalse(ops.isMutable(ops.makeImmutable(map)));
    }

    @Test
    public void encodingStaysWithinTheRoomAfterTheOffset() {
        byte[] out = new byte[8];
        // The return value is the end position: offset 2 plus 3 bytes gives 5. Bytes outside the
        // window stay 0.
        assertEquals(5, BaseUtf8Processor.encodeWithCharset("abc", out, 2, 3));
        assertArrayEquals(new byte[] {0, 0, 'a', 'b', 'c', 0, 0, 0}, out);
        // "abcd" needs 4 bytes but the room after the offset is 3, so encoding throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> BaseUtf8Processor.encodeWithCharset("abcd", out, 2, 3));
    }

    @Test
    public void equalAdValuesAreOneKey() {
        // The lookup uses a separately built AdValue with equal fields, so it passes only if
        // equals and hashCode agree.
        Set<AdValue> values = new HashSet<>(List.of(new AdValue(PrecisionType.PRECISE, 1_500_000L, "EUR")));
        assertTrue(values.contains(new AdValue(PrecisionType.PRECISE, 1_500_000L, "EUR")));
    }
}
