/*
 * Single shared string callback that accepts any value and ignores it.
 */
package com.renledor.student.ui.home

internal object IgnoreStringCallback
    : Function1<String, Unit> {

    override fun invoke(value: String) = Unit
}
