/*
 * LLM inference entry point that can be closed and has AutoValue options with a builder; its
 * native library loads with the class.
 */
package com.google.mediapipe.tasks.genai.llminference;

import com.google.auto.value.AutoValue;
import com.google.mediapipe.tasks.core.TaskOptions;

public class LlmInference implements AutoCloseable {
    @Override // java.lang.AutoCloseable
    public final void close() {
        throw null;
    }

    @AutoValue
    public abstract static class LlmInferenceOptions extends TaskOptions {

        @AutoValue.Builder
        public abstract static class Builder {
        }
    }

    static {
        // Runs once when the class first initializes, so native methods can link before they are
        // called.
        System.loadLibrary("llm_inference_engine_jni");
    }
}
