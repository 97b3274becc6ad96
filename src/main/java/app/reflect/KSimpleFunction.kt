/*
 * Declares a reflective function type whose calls return Unit.
 */
package app.reflect

public interface KSimpleFunction<V> : KFunction<Unit> {
}
