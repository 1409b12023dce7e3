package io.reactivex.rxkotlin

import io.reactivex.functions.Function3

/**
 * Wraps a Kotlin three-argument function as an RxJava [Function3].
 */
internal class Function3Adapter(
    private val function: (Any, Any, Any) -> Any
) : Function3<Any, Any, Any, Any> {

    /**
     * Arguments are forwarded in order t1, t2, t3 to the wrapped function.
     */
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return function(t1, t2, t3)
    }
}
