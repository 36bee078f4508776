package com.renledor.database.manager

// Renders one hash byte as two lowercase hex digits.
internal val hashPinByteFormatter: (Byte) -> CharSequence = { byte -> "%02x".format(byte) }
