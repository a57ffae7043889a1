/*
 * Checked placement failure raised by PhysicalMachine.assignVm when a VM needs more memory than
 * the host has free; as a PlacementException it is caught by handlers for that type. Constructors
 * only forward to the superclass.
 */
package eu.sollerix.cactoopt.framework.model.exceptions;

public class MemoryExhaustedException extends PlacementException {

	private static final long serialVersionUID = 736539759588994865L;

	public MemoryExhaustedException() {
		super();
	}

	public MemoryExhaustedException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public MemoryExhaustedException(String message, Throwable cause) {
		super(message, cause);
	}

	public MemoryExhaustedException(String message) {
		super(message);
	}

	public MemoryExhaustedException(Throwable cause) {
		super(cause);
	}

}
