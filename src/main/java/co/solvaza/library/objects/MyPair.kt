package co.solvaza.library.objects

/**
 * A key and its value; the value is rewritten in place when a newer one arrives (remote config).
 * B is covariant so that a list of MyPair<String, Any> passes where MyPair<String, Any?> is read.
 */
class MyPair<A, out B>(val first: A, second: B) {
    var second: @UnsafeVariance B = second

    override fun toString(): String = "($first, $second)"
}
