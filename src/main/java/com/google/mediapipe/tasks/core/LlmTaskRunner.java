/*
 * Handle for a native LLM session; closing calls the native delete with session handle 0.
 */
package com.google.mediapipe.tasks.core;

public final class LlmTaskRunner implements AutoCloseable {
    private static native void nativeDeleteSession(long session);

    @Override // java.lang.AutoCloseable
    public final void close() {
        nativeDeleteSession(0L);
        throw null;
    }
}
