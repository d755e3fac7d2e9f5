/*
 * Implements UTF-8 encoding, decoding and validation for protobuf strings. Encoding is delegated
 * to the base class's charset-based routine. Decoding uses the platform UTF-8 decoder and rejects
 * input that does not round-trip. Validation reads the array through unsafe memory access: it
 * first skips a run of ASCII bytes, then checks each multi-byte sequence's lead and continuation
 * bytes.
 */
package app.ads;

import ads_mobile_sdk.ProtoInternal;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import ads_mobile_sdk.MemoryReader;
import ads_mobile_sdk.UnsafeMemory;

import java.util.Arrays;

public final class Utf8Processor extends BaseUtf8Processor {
   @Override
   public final int encodeUtf8(String input, byte[] out, int pos, int len) {
      return BaseUtf8Processor.encodeWithCharset(input, out, pos, len);
   }

   @Override
   public final String decodeUtf8(byte[] source, int pos, int len) throws InvalidProtocolBufferException {
      String result = new String(source, pos, len, ProtoInternal.UTF_8);
      // The decoder turns malformed bytes into U+FFFD, so only results containing it are
      // re-encoded and compared with the source slice. Source bytes that really encode U+FFFD (EF
      // BF BD) round-trip and are accepted, while a lone 0xFF does not and throws.
      if(result.indexOf('\ufffd') >= 0 && !Arrays.equals(result.getBytes(ProtoInternal.UTF_8), Arrays.copyOfRange(source, pos, len + pos))) {
         throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
      } else {
         return result;
      }
   }

   @Override
   public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
      // ORing index, limit and bytes.length - limit is negative if any one of them is. One test
      // therefore rejects a negative index, a negative limit or a limit past the array's end.
      if((index | limit | bytes.length - limit) < 0) {
         throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d", Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
      }

      long start = index;
      int length = limit - index;
      int asciiCount;
      // Skips the leading ASCII bytes, eight at a time once the position is aligned
      if(length >= 16) {
         // This counts the single bytes to read before the array index reaches a multiple of 8.
         // For start 13, 13 & 7 is 5, so 3 bytes are read first. An already aligned start gives 8,
         // not 0.
         int unaligned = 8 - ((int)start & 7);
         long position = start;
         asciiCount = 0;
         scan:
         while(true) {
            if(asciiCount >= unaligned) {
               while(true) {
                  int next = asciiCount + 8;
                  // Word reads stop when fewer than 8 bytes remain, so getLong never reads past
                  // the checked length.
                  if(next > length) {
                     break;
                  }

                  long address = UnsafeMemory.BYTE_ARRAY_BASE_OFFSET + position;
                  // The mask keeps the high bit of each of the eight bytes. Any nonzero result
                  // means a byte is 0x80 or above, so the word loop stops and the byte loop below
                  // finds which one.
                  if((UnsafeMemory.MEMORY_READER.getLong(bytes, address) & 0x8080808080808080L) != 0L) {
                     break;
                  }

                  position += 8L;
                  asciiCount = next;
               }

               while(asciiCount < length) {
                  long nextPosition = position + 1L;
                  // A negative byte is the first non-ASCII byte, and asciiCount is left at its
                  // offset from start.
                  if(UnsafeMemory.MEMORY_READER.getByte(bytes, UnsafeMemory.BYTE_ARRAY_BASE_OFFSET + position) < 0) {
                     break scan;
                  }

                  asciiCount++;
                  position = nextPosition;
               }

               // Every byte was ASCII, so asciiCount becomes length and the validation loop
               // returns true immediately.
               asciiCount = length;
               break;
            }

            long nextPosition = position + 1L;
            // During the alignment reads, a non-ASCII byte ends the scan early with asciiCount
            // pointing at it.
            if(UnsafeMemory.MEMORY_READER.getByte(bytes, UnsafeMemory.BYTE_ARRAY_BASE_OFFSET + position) < 0) {
               break;
            }

            asciiCount++;
            position = nextPosition;
         }
      } else {
         asciiCount = 0;
      }

      // remaining counts the bytes from the first non-ASCII byte up to limit.
      int remaining = length - asciiCount;
      long position = start + asciiCount;

      // Validates the remaining bytes one multi-byte sequence at a time
      while(true) {
         byte lead = 0;
         // Skips further ASCII bytes. On a negative lead byte it steps past it without
         // decrementing remaining, so remaining still includes the lead.
         while(remaining > 0) {
            long nextPosition = position + 1L;
            lead = UnsafeMemory.MEMORY_READER.getByte(bytes, UnsafeMemory.BYTE_ARRAY_BASE_OFFSET + position);
            if(lead < 0) {
               position = nextPosition;
               break;
            }

            remaining--;
            position = nextPosition;
         }

         // Zero remaining means every byte was consumed in complete, valid sequences.
         if(remaining == 0) {
            return true;
         }

         // trailing is the number of bytes after the lead that are still available for
         // continuation bytes.
         int trailing = remaining - 1;
         // Signed values below -32 are 0x80 to 0xDF. Requiring lead >= -62 (0xC2) rejects the
         // overlong leads 0xC0 and 0xC1 and any stray continuation byte used as a lead.
         if(lead < -32) {
            if(trailing == 0) {
               return false;
            }

            remaining -= 2;
            if(lead >= -62) {
               long nextPosition = position + 1L;
               // Values up to -65 are exactly 0x80 to 0xBF, the only valid continuation bytes.
               if(UnsafeMemory.MEMORY_READER.getByte(bytes, UnsafeMemory.BYTE_ARRAY_BASE_OFFSET + position) <= -65) {
                  position = nextPosition;
                  continue;
               }
            }

            return false;
         }

         // Leads 0xE0 to 0xEF start three-byte sequences and need two continuation bytes.
         if(lead < -16) {
            if(trailing < 2) {
               return false;
            }

            remaining -= 3;
            long nextPosition = position + 1L;
            MemoryReader memory = UnsafeMemory.MEMORY_READER;
            long baseOffset = UnsafeMemory.BYTE_ARRAY_BASE_OFFSET;
            byte second = memory.getByte(bytes, baseOffset + position);
            // Lead 0xE0 needs a second byte of at least 0xA0, ruling out overlong forms. Lead 0xED
            // needs a second byte below 0xA0, ruling out surrogates U+D800 to U+DFFF.
            if(second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
               position += 2L;
               if(memory.getByte(bytes, baseOffset + nextPosition) <= -65) {
                  continue;
               }
            }

            return false;
         }

         // The lead is 0xF0 or above, so a four-byte sequence needs three more bytes.
         if(trailing < 3) {
            return false;
         }

         remaining -= 4;
         long nextPosition = position + 1L;
         MemoryReader memory = UnsafeMemory.MEMORY_READER;
         long baseOffset = UnsafeMemory.BYTE_ARRAY_BASE_OFFSET;
         int second = memory.getByte(bytes, baseOffset + position);
         if(second > -65) {
            return false;
         }

         second += 112;
         // This sum is zero only for code points U+10000 to U+10FFFF. With F0 90, second+112 is 0
         // and passes. With F0 80 it is -16, and the shift gives -1, so it is rejected. With F4 90
         // the sum is 0x40000000, which gives 1 and is rejected.
         if(second + (lead << 28) >> 30 != 0) {
            return false;
         }

         long thirdPosition = position + 2L;
         if(memory.getByte(bytes, nextPosition + baseOffset) > -65) {
            return false;
         }

         position += 3L;
         // If the fourth byte is not a continuation byte, the loop exits and validation returns
         // false. Otherwise it moves on to the next sequence.
         if(memory.getByte(bytes, baseOffset + thirdPosition) > -65) {
            break;
         }
      }

      return false;
   }
}
