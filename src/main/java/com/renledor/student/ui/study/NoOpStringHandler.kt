package com.renledor.student.ui.study

/** Read-only OutlinedTextField onValueChange handler; ignores any input. */
internal object NoOpStringHandler : (String) -> Unit {

    /**
     * One shared stateless instance, so every read-only field can reuse it.
     */
    override fun invoke(it: String) {
        // Read-only field; the dropdown is opened via ExposedDropdownMenuBox click,
        // not via text input.
    }
}
