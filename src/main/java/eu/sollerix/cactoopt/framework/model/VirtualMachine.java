/*
 * Immutable record of a VM's id, required cores and required memory. Because equals is not
 * overridden, lists of VMs compare by identity when the tests check a host's VM list.
 */
package eu.sollerix.cactoopt.framework.model;

/**
 * VM with the cores and memory it needs from its host.
 */
public final class VirtualMachine {

	private final String id;
	private final int requiredCores;
	private final long requiredMemory;

	public VirtualMachine(String id, int requiredCores, long requiredMemory) {
		this.id = id;
		this.requiredCores = requiredCores;
		this.requiredMemory = requiredMemory;
	}

	public String getId() {
		return id;
	}

	public int getRequiredCores() {
		return requiredCores;
	}

	public long getRequiredMemory() {
		return requiredMemory;
	}

	@Override
	public String toString() {
		return "VirtualMachine [id=" + id + ", requiredCores=" + requiredCores + ", requiredMemory=" + requiredMemory
				+ "]";
	}

}
