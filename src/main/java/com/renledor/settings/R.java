package com.renledor.settings;

public final class R {}
