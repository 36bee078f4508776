/*
 * Prefixes each filter with the pair's first element and joins them with commas. For example,
 * ("x", ["a.eq.1", "(b)"]) gives "x.a.eq.1,x(b)", because a parenthesised filter takes no dot.
 */
package com.renledor.network.data

class CheckIsLinkedJoin() : (Pair<String, List<String>>) -> CharSequence {
    override fun invoke(it: Pair<String, List<String>>): CharSequence {
        return it.second.joinToString(separator = ",") { filter ->
            val sep = if (filter.startsWith("(") && filter.endsWith(")")) "" else "."
            it.first + sep + filter
        }
    }
}
