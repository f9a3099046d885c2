/*
 * Mutable box holding one UserObjectBase; it is null until a value is set.
 */
package lotus.domino;

public final class UserObjectBaseHolder
{
	public UserObjectBase value;

	public UserObjectBaseHolder() {
	}

	public UserObjectBaseHolder(UserObjectBase initialValue) {
		value = initialValue;
	}
}
