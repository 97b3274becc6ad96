package app.reflect

/**
 * Property read without a receiver; it can be invoked directly like a function returning V.
 */
public interface KProperty0<V> : KProperty<V>, () -> V {
    /**
     * Returns the value of the property.
     */
    public fun get(): V

    /**
     * Returns the getter of this property.
     */
    public val getter: Getter<V>

    public val delegate: Any?

    /**
     * Represents the getter of a property. Instances of this interface are obtained by calling [getter].
     */
    public interface Getter<V> : KProperty.Accessor<V>, () -> V
}
