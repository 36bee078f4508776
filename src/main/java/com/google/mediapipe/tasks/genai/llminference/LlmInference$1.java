/*
 * Progress listener for LLM inference output, receiving a list of strings and a flag marking
 * completion.
 */
package com.google.mediapipe.tasks.genai.llminference;

import com.google.mediapipe.tasks.core.OutputHandler;

import java.util.List;

class LlmInference$1 implements OutputHandler.ProgressListener<List<String>> {
    @Override // com.google.mediapipe.tasks.core.OutputHandler.ProgressListener
    public final void run(List<String> list, boolean done) {
        throw null;
    }
}
