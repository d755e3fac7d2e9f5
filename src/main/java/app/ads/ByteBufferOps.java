/*
 * Implements ByteSource over ByteArrayBytes. Single-byte reads are delegated to the buffer, and
 * slicing copies the half-open range [offset, end) into a new array, so a slice never shares
 * storage with its source.
 */
package app.ads;

import ads_mobile_sdk.ByteArrayBytes;

/**
 * Reads and copies ranges of a ByteArrayBytes's backing byte array.
 */
public final class ByteBufferOps implements ByteSource {
   @Override
   public final byte byteAt(ByteArrayBytes buffer, int offset) {
      return buffer.byteAt(offset);
   }

   @Override
   public final ByteArrayBytes slice(ByteArrayBytes buffer, int offset, int end) {
      // Example with 10 bytes: slice(2, 5) copies bytes 2 to 4 (length 3), while slice(5, 2) or an
      // end of 11 throws.
      if (offset < 0 || offset > end || end > buffer.bytes.length) {
         throw new IndexOutOfBoundsException();
      } else {
         int length = end - offset;
         byte[] source = buffer.bytes;
         byte[] copy;
         if (length == 0) {
            copy = new byte[0];
         } else {
            copy = new byte[length];
            System.arraycopy(source, offset, copy, 0, length);
         }

         return new ByteArrayBytes(copy);
      }
   }

   @Override
   public final ByteSource newInstance() {
      return new ByteBufferOps();
   }
}
