/*
 * Value encoder that adds a value to the encoding context, choosing by kind a. Kind 0 treats the
 * value as a String. Every other kind treats it as a Boolean.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class b implements ValueEncoder {
    public final int a;

    public b(int kind) {
        a = kind;
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object context) throws IOException {
        switch (this.a) {
            case 0:
                String text = (String) value;
                a_2 defaultForString = JsonDataEncoderBuilder.e;
                ((ValueEncoderContext) context).add(text);
                return;
            default:
                // Unboxing throws NullPointerException for a null Boolean and ClassCastException
                // for a non-Boolean value.
                Boolean flag = Boolean.valueOf(((Boolean) value).booleanValue());
                a_2 defaultForBoolean = JsonDataEncoderBuilder.e;
                ((ValueEncoderContext) context).add(flag);
                return;
        }
    }
}
