/*
 * Enumerates two-move migration paths: one VM leaves host A for host B while one VM leaves B for
 * host C, over every ordered host triple with A different from B and B different from C. C may
 * equal A, which turns the rotation into a swap between two hosts. Fit is checked only against
 * each host's current load. PlacementMapping.applyMigrationMoves builds the resulting mapping, and
 * combinations it rejects with PlacementException are dropped, so the returned list holds only
 * paths it accepted.
 */
package eu.sollerix.cactoopt.framework.migrationstrategies.impl;

import eu.sollerix.cactoopt.framework.PlacementMapping;
import eu.sollerix.cactoopt.framework.migrationstrategies.DoubleMigrationMoveStrategy;
import eu.sollerix.cactoopt.framework.model.Migration;
import eu.sollerix.cactoopt.framework.model.MigrationMove;
import eu.sollerix.cactoopt.framework.model.MigrationPath;
import eu.sollerix.cactoopt.framework.model.PhysicalMachine;
import eu.sollerix.cactoopt.framework.model.VirtualMachine;
import eu.sollerix.cactoopt.framework.model.exceptions.PlacementException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RotationMigrationMoveStrategy implements DoubleMigrationMoveStrategy {

	@Override
	public List<MigrationPath> generateMappings(PlacementMapping current) {
		List<MigrationPath> mappings = new LinkedList<>();
		/*
		 * Move one VM from host A to host B and one VM from host B to host C
		 */
		for (PhysicalMachine hostA : current.getPhysicalMachines()) {
			for (PhysicalMachine hostB : current.getPhysicalMachines()) {
				// equals compares id, capacity and VM list, so this skips using the same host as
				// both source and target.
				if (hostA.equals(hostB)) {
					continue;
				}
				for (PhysicalMachine hostC : current.getPhysicalMachines()) {
					if (hostB.equals(hostC)) {
						continue;
					}
					/*
					 * A -> B -> C
					 */
					for (VirtualMachine vmA : hostA.getVirtualMachines()) {
						if (!hostB.canFit(vmA)) {
							continue;
						}
						for (VirtualMachine vmB : hostB.getVirtualMachines()) {
							if (!hostC.canFit(vmB)) {
								continue;
							}
							List<MigrationMove> migrationMoves = new ArrayList<>();
							migrationMoves.add(new MigrationMove(vmA, new Migration(hostA, hostB)));
							migrationMoves.add(new MigrationMove(vmB, new Migration(hostB, hostC)));
							try {
								mappings.add(new MigrationPath(current, current.applyMigrationMoves(migrationMoves),
										migrationMoves));
							} catch (PlacementException e) {
								// moves that cannot be applied are skipped
							}
						}
					}
				}
			}
		}
		return mappings;
	}
}
