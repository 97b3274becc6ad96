package app.reflect

/**
 * A receiver-less readable property that also exposes a setter taking a V.
 */
public interface KMutableProperty0<V> : KProperty0<V>, KProperty<V> {
    /**
     * Returns the setter of this mutable property.
     */
    public val setter: Setter<V>

    /**
     * Represents the setter of a mutable property. Instances of this interface are obtained by calling [setter].
     */
    public interface Setter<V> : KSimpleFunction<V>, (V) -> Unit {
    }
}
