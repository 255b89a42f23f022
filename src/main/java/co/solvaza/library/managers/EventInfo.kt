package co.solvaza.library.managers

/**
 * One analytics event: its name and string parameters.
 */
open class EventInfo(val name: String, val params: Map<String, String>) {
    /**
     * Keeps logs readable, e.g. EventInfo(name=x, params={a=1}).
     */
    override fun toString(): String = "EventInfo(name=$name, params=$params)"
}
