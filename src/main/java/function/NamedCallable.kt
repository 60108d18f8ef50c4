/*
 * Something with a name, whose call returns a nullable R.
 */
package function

public interface NamedCallable<out R> {

    public fun call(): R?

    public val name: String
}
