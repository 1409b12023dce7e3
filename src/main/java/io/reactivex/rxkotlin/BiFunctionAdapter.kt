package io.reactivex.rxkotlin

import io.reactivex.functions.BiFunction

/**
 * Wraps a Kotlin two-argument function as an RxJava [BiFunction].
 */
internal class BiFunctionAdapter(
    private val function: (Any, Any) -> Any
) : BiFunction<Any, Any, Any> {

    /**
     * Delegates directly; the function's result and exceptions pass through unchanged.
     */
    override fun apply(t1: Any, t2: Any): Any {
        return function(t1, t2)
    }
}
