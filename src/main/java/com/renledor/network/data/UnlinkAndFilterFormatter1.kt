package com.renledor.network.data

private object UnlinkAndFilterFormatter1 :
    kotlin.jvm.functions.Function1<Pair<String, List<String>>, CharSequence> {
    override fun invoke(andCondition: Pair<String, List<String>>): CharSequence {
        // Example: ("age", ["gt.3", "(a,b)"]) gives "age.gt.3,age(a,b)"; an empty list gives an
        // empty string.
        return andCondition.second.joinToString(",") { filter ->
            // Parenthesised filters follow the column directly, others need a dot
            val prefix = if (!filter.startsWith("(") || !filter.endsWith(")")) "." else ""
            "${andCondition.first}$prefix$filter"
        }
    }
}
