package eu.sollerix.cactoopt.framework.model.exceptions;

/**
 * Thrown by assignVm when free cores are below the VM's need.
 */
public class CoresExhaustedException extends PlacementException {

	private static final long serialVersionUID = 5312987064530218641L;

	public CoresExhaustedException(String message) {
		super(message);
	}

}
