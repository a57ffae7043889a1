/*
 * Builds a three-host placement and prints its mean loads. It then asks the rotation strategy for
 * migration paths and prints one line per path: each move as VM id with its source and target host
 * ids, then the loads of that path's target mapping. main declares Exception because assignVm
 * throws the checked PlacementException.
 */
import eu.sollerix.cactoopt.framework.PlacementMapping;
import eu.sollerix.cactoopt.framework.migrationstrategies.impl.RotationMigrationMoveStrategy;
import eu.sollerix.cactoopt.framework.model.MigrationMove;
import eu.sollerix.cactoopt.framework.model.MigrationPath;
import eu.sollerix.cactoopt.framework.model.PhysicalMachine;
import eu.sollerix.cactoopt.framework.model.VirtualMachine;
import eu.sollerix.cactoopt.framework.stats.PlacementMappingStats;

import java.util.Arrays;

/**
 * Places a few VMs on three hosts and prints the rotations that the strategy proposes, with their loads.
 */
public class RotationExample {

	public static void main(String[] args) throws Exception {
		PhysicalMachine h1 = new PhysicalMachine("h1", 8, 16384);
		PhysicalMachine h2 = new PhysicalMachine("h2", 12, 32768);
		PhysicalMachine h3 = new PhysicalMachine("h3", 4, 8192);
		h1.assignVm(new VirtualMachine("web", 4, 4096));
		h1.assignVm(new VirtualMachine("db", 2, 8192));
		h2.assignVm(new VirtualMachine("cache", 2, 2048));
		h3.assignVm(new VirtualMachine("batch", 3, 2048));
		// Per-host ratios here are cores 6/8, 2/12, 3/4 and memory 12288/16384, 2048/32768,
		// 2048/8192, so the first line prints mean loads of 0.556 and 0.354.
		PlacementMapping current = new PlacementMapping(Arrays.asList(h1, h2, h3));

		System.out.println("current: " + loads(current));
		for (MigrationPath path : new RotationMigrationMoveStrategy().generateMappings(current)) {
			StringBuilder moves = new StringBuilder();
			for (MigrationMove move : path.getMigrationMoves()) {
				moves.append(String.format("%s %s->%s  ", move.getVirtualMachine().getId(),
						move.getMigration().getSource().getId(), move.getMigration().getTarget().getId()));
			}
			System.out.println(moves + "=> " + loads(path.getTarget()));
		}
	}

	/**
	 * Both values are shown to three decimals, so two mappings can print the same text while their
	 * loads differ slightly.
	 */
	private static String loads(PlacementMapping mapping) {
		return String.format("mean cores load %.3f, mean memory load %.3f", PlacementMappingStats.meanCoresLoad(mapping),
				PlacementMappingStats.meanMemoryLoad(mapping));
	}

}
