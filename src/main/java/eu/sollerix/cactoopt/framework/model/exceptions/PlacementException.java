package eu.sollerix.cactoopt.framework.model.exceptions;

/**
 * Thrown when a VM cannot be placed on a host; the parent of the exhausted-resource exceptions.
 */
public class PlacementException extends Exception {

	private static final long serialVersionUID = -2671380453154938218L;

	public PlacementException() {
		super();
	}

	public PlacementException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public PlacementException(String message, Throwable cause) {
		super(message, cause);
	}

	public PlacementException(String message) {
		super(message);
	}

	public PlacementException(Throwable cause) {
		super(cause);
	}

}
