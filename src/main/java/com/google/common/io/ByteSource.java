/*
 * Defines byte sources whose toString methods return a fixed label or, for a wrapped byte array, a
 * text form of its bytes. ByteArrayByteSource builds that text by running each byte through the
 * 512-entry char table of BaseEncoding.a. That text then goes through Ascii.b and is wrapped in
 * "ByteSource.wrap(...)". EmptyByteSource reuses that class with a zero-length array but replaces
 * the label.
 */
package com.google.common.io;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

@GwtIncompatible
public abstract class ByteSource {

    public static final class ConcatenatedByteSource extends ByteSource {
        @Override // java.lang.Object
        public final String toString() {
            return "ByteSource.concat(null)";
        }
    }

    /**
     * Wraps a zero-length array, so the inherited loop would append nothing; this override returns
     * its own fixed label instead.
     */
    public static final class EmptyByteSource extends ByteArrayByteSource {
        @Override // com.google.common.io.ByteSource.ByteArrayByteSource, java.lang.Object
        public final String toString() {
            return "ByteSource.empty()";
        }

        protected EmptyByteSource() {
            super(new byte[0]);
        }
    }

    public class AsCharSource extends CharSource {
        @Override // com.google.common.io.CharSource
        public final String toString() {
            throw null;
        }
    }

    public static class ByteArrayByteSource extends ByteSource {
        /**
         * Holds the caller's array itself, not a copy, so later changes to that array show up
         * here.
         */
        public final byte[] a;
        public final int b;
        public final int c;

        /**
         * Covers the whole array: offset b is 0 and count c is its length, so new byte[3] gives
         * b=0 and c=3.
         */
        public ByteArrayByteSource(byte[] bytes) {
            int length = bytes.length;
            this.a = bytes;
            b = 0;
            c = length;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder("ByteSource.wrap(");
            BaseEncoding encoding = BaseEncoding.a;
            int offset = this.b;
            int length = this.c;
            int end = offset + length;
            byte[] bytes = this.a;
            // Throws IndexOutOfBoundsException unless 0 <= offset <= end <= array length.
            Preconditions.checkPositionIndexes(offset, end, bytes.length);
            BaseEncoding.Alphabet alphabet = ((BaseEncoding.StandardBaseEncoding) encoding).b;
            int multiplier = alphabet.d;
            // Sizes the buffer as whole blocks of alphabet.e bytes, each alphabet.d chars: with
            // e=3 and d=4, 5 bytes give ceil(5/3)=2 blocks, so 8 chars.
            int capacity = IntMath.divide(length, alphabet.e, RoundingMode.CEILING) * multiplier;
            StringBuilder hex = new StringBuilder(capacity);
            try {
                // The cast requires BaseEncoding.a to be a Base16Encoding, or a ClassCastException
                // follows.
                BaseEncoding.Base16Encoding base16 = (BaseEncoding.Base16Encoding) encoding;
                Preconditions.checkPositionIndexes(offset, end, bytes.length);
                for (int i = 0; i < length; i++) {
                    // Masks the signed byte into 0..255 so it can index the table, so byte -1
                    // becomes 255.
                    int value = bytes[offset + i] & 0xff;
                    // Each byte emits two chars: chars[value], then chars[value | 0x100], which is
                    // value + 256. So 0xAB reads indices 171 and 427.
                    char[] chars = base16.d;
                    ((Appendable) hex).append(chars[value]);
                    ((Appendable) hex).append(chars[value | 0x100]);
                }
            } catch (IOException e) {
                // Appending to a StringBuilder does not raise IOException, so reaching here means
                // something broke; it is rethrown as an error.
                throw new AssertionError(e);
            }
            return sb.append(Ascii.b(hex.toString())).append(")").toString();
        }
    }

    public final class SlicedByteSource extends ByteSource {
        @Override // java.lang.Object
        public final String toString() {
            throw null;
        }
    }
}
