/*
 * Averages per-host core and memory utilization fractions over a mapping, weighting every host
 * equally regardless of its size.
 */
package eu.sollerix.cactoopt.framework.stats;

import eu.sollerix.cactoopt.framework.PlacementMapping;
import eu.sollerix.cactoopt.framework.model.PhysicalMachine;

public class PlacementMappingStats {

	public static double meanCoresLoad(PlacementMapping mapping) {
		double sum = 0;
		for (PhysicalMachine physicalMachine : mapping.getPhysicalMachines()) {
			sum += physicalMachine.getCoreUtilizationPercentage();
		}
		// Hosts at 0.5 and 1.5 give 1.0; with no hosts this is 0.0/0, which yields NaN.
		return sum / mapping.getPhysicalMachines().size();
	}
	
	public static double meanMemoryLoad(PlacementMapping mapping) {
		double sum = 0;
		for (PhysicalMachine physicalMachine : mapping.getPhysicalMachines()) {
			sum += physicalMachine.getMemoryUtilizationPercentage();
		}
		return sum / mapping.getPhysicalMachines().size();
	}
}
