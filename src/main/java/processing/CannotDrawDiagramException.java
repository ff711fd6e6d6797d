/*
 * Defines a checked exception that adds no fields or behaviour of its own.
 */
package processing;

public class CannotDrawDiagramException extends Exception {
	/**
	 * A fixed version id is declared because Throwable is Serializable.
	 */
	private static final long serialVersionUID = 1L;

}
