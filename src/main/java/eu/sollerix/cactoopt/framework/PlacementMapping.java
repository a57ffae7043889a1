package eu.sollerix.cactoopt.framework;

import eu.sollerix.cactoopt.framework.model.MigrationMove;
import eu.sollerix.cactoopt.framework.model.PhysicalMachine;
import eu.sollerix.cactoopt.framework.model.exceptions.PlacementException;

import java.util.ArrayList;
import java.util.List;

/**
 * The hosts of one placement, each holding its VMs.
 */
public final class PlacementMapping {

	private final List<PhysicalMachine> physicalMachines;

	public PlacementMapping(List<PhysicalMachine> physicalMachines) {
		this.physicalMachines = new ArrayList<>(physicalMachines);
	}

	public List<PhysicalMachine> getPhysicalMachines() {
		return physicalMachines;
	}

	/**
	 * Apply the moves in turn to copies of this mapping's hosts; this mapping stays unchanged.
	 * 
	 * @param migrationMoves
	 *            Moves whose hosts are matched by id, as a host's equality changes with its VMs.
	 * @return The new mapping, its hosts in this mapping's order.
	 * @throws PlacementException
	 *             If a move's target host lacks cores or memory for its VM.
	 */
	public PlacementMapping applyMigrationMoves(List<MigrationMove> migrationMoves) throws PlacementException {
		List<PhysicalMachine> copies = new ArrayList<>();
		for (PhysicalMachine physicalMachine : physicalMachines) {
			copies.add(physicalMachine.copy());
		}
		for (MigrationMove move : migrationMoves) {
			findById(copies, move.getMigration().getSource()).unassignVm(move.getVirtualMachine());
			findById(copies, move.getMigration().getTarget()).assignVm(move.getVirtualMachine());
		}
		return new PlacementMapping(copies);
	}

	private static PhysicalMachine findById(List<PhysicalMachine> hosts, PhysicalMachine host) {
		for (PhysicalMachine candidate : hosts) {
			if (candidate.getId().equals(host.getId())) {
				return candidate;
			}
		}
		throw new IllegalArgumentException(String.format("Host %s is not in this mapping", host.getId()));
	}

}
