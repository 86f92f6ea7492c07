/*
 * Serializable holder with one mutable Class field, type, which starts as null.
 */
package reflect;

import java.io.Serializable;

public final class ClassHolder implements Serializable {
	public Class type;

	public ClassHolder() {
	}
}
