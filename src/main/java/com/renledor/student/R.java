package com.renledor.student;

/** Generated resource IDs. */
public final class R {}
