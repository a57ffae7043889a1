/*
 * Models a host with a fixed core count and memory size plus the VMs placed on it, and enforces
 * capacity when VMs are assigned. Used, free and utilization figures are recomputed from the VM
 * list on each call rather than cached. canFit asks the same capacity question as assignVm without
 * changing anything, and copy lets callers branch a placement without touching the original host.
 */
package eu.sollerix.cactoopt.framework.model;

import com.google.common.base.Preconditions;

import eu.sollerix.cactoopt.framework.model.exceptions.CoresExhaustedException;
import eu.sollerix.cactoopt.framework.model.exceptions.MemoryExhaustedException;

import java.util.ArrayList;
import java.util.List;

public final class PhysicalMachine {

	private final String id;
	private final int numCores;
	private final long totalMemory;
	/**
	 * Hosted VMs; capacity sums, hashing and equality are all derived from this list.
	 */
	private final List<VirtualMachine> vms;

	public PhysicalMachine(String id, int numCores, long memory) {
		this(id, numCores, memory, new ArrayList<>());
	}

	private PhysicalMachine(String id, int numCores, long memory, List<VirtualMachine> vms) {
		this.id = id;
		this.numCores = numCores;
		this.totalMemory = memory;
		this.vms = new ArrayList<>(vms);
	}

	public int getNumCores() {
		return numCores;
	}

	public long getTotalMemory() {
		return totalMemory;
	}

	/**
	 * Returns the internal list, not a copy, so adding or removing through it bypasses the
	 * capacity checks in assignVm.
	 */
	public List<VirtualMachine> getVirtualMachines() {
		return vms;
	}

	public String getId() {
		return id;
	}

	/**
	 * The new host gets its own list, but the VM objects in it are shared with this host.
	 */
	public PhysicalMachine copy() {
		return new PhysicalMachine(id, numCores, totalMemory, new ArrayList<>(vms));
	}

	public int getUtilizedCores() {
		int sum = 0;
		for (VirtualMachine vm : vms) {
			sum += vm.getRequiredCores();
		}
		return sum;
	}

	public long getUtilizedMemory() {
		long sum = 0;
		for (VirtualMachine vm : vms) {
			sum += vm.getRequiredMemory();
		}
		return sum;
	}

	/**
	 * Throws IllegalArgumentException if the VM is already here; the message is formatted even
	 * when the check passes.
	 */
	public boolean canFit(VirtualMachine vm) {
		Preconditions.checkArgument(!vms.contains(vm),
				String.format("VM %s already hosted on %s", vm.getId(), this.getId()));
		return canFitCores(vm) && canFitMemory(vm);
	}

	/**
	 * Percentage of utilized cores. Can be greater one
	 * 
	 * @return Utilization in percentage
	 */
	public double getCoreUtilizationPercentage() {
		// A fraction, not a percent: 6 used cores on a 4-core host gives 1.5.
		return (double) getUtilizedCores() / numCores;
	}

	/**
	 * Percentage of utilized memory. Can be greater one
	 * 
	 * @return Utilization in percentage
	 */
	public double getMemoryUtilizationPercentage() {
		return (double) getUtilizedMemory() / totalMemory;
	}

	/**
	 * Cores are checked before memory, so a VM short on both raises CoresExhaustedException; on
	 * any failure the list stays unchanged.
	 */
	public void assignVm(VirtualMachine vm) throws CoresExhaustedException, MemoryExhaustedException {
		Preconditions.checkArgument(!vms.contains(vm),
				String.format("VM %s already hosted on %s", vm.getId(), this.getId()));
		if (!canFitCores(vm)) {
			throw new CoresExhaustedException(String.format("VM required %d cores, only %d available",
					vm.getRequiredCores(), getAvailableCores()));
		}
		if (!canFitMemory(vm)) {
			throw new MemoryExhaustedException(String.format("VM required %d bytes of memory, only %d available",
					vm.getRequiredMemory(), getAvailableMemory()));
		}
		vms.add(vm);
	}

	public void unassignVm(VirtualMachine vm) {
		// Throws IllegalStateException when the VM is absent; removal matches by equals and drops
		// the first match.
		Preconditions.checkState(vms.contains(vm), "Asked to remove non-assigned VM %s from %s", vm.getId(), id);
		vms.remove(vm);
	}

	private boolean canFitMemory(VirtualMachine vm) {
		return getAvailableMemory() >= vm.getRequiredMemory();
	}

	private long getAvailableMemory() {
		return totalMemory - getUtilizedMemory();
	}

	private boolean canFitCores(VirtualMachine vm) {
		return getAvailableCores() >= vm.getRequiredCores();
	}

	private int getAvailableCores() {
		return numCores - getUtilizedCores();
	}

	@Override
	public String toString() {
		return "PhysicalMachine [id=" + id + ", numCores=" + numCores + " (" + getAvailableCores() + " available)"
				+ ", totalMemory=" + totalMemory + " (" + getAvailableMemory() + " available), vms=" + vms + "]";
	}

	/**
	 * The hash includes the VM list, so assignVm and unassignVm change it; do not reassign a host
	 * while it sits in a hash-based set or map.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + numCores;
		result = prime * result + (int) (totalMemory ^ (totalMemory >>> 32));
		result = prime * result + ((vms == null) ? 0 : vms.hashCode());
		return result;
	}

	/**
	 * Hosts are equal only when id, core count, memory and the ordered VM list all match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PhysicalMachine other = (PhysicalMachine) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (numCores != other.numCores)
			return false;
		if (totalMemory != other.totalMemory)
			return false;
		if (vms == null) {
			if (other.vms != null)
				return false;
		} else if (!vms.equals(other.vms))
			return false;
		return true;
	}

}
