package com.renledor.network.data

private object UnlinkOrFilterFormatter :
    kotlin.jvm.functions.Function1<Pair<String, List<String>>, CharSequence> {
    override fun invoke(orCondition: Pair<String, List<String>>): CharSequence {
        // Example: ("id", ["eq.5", "(1,2)"]) gives "id.eq.5,id(1,2)"; an empty list gives an empty
        // string.
        return orCondition.second.joinToString(",") { filter ->
            // Parenthesised filters follow the column directly, others need a dot
            val prefix = if (!filter.startsWith("(") || !filter.endsWith(")")) "." else ""
            "${orCondition.first}$prefix$filter"
        }
    }
}
