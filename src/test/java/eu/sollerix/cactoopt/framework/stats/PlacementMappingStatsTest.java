/*
 * Checks that the mean loads average each host's used-to-capacity ratio, weighting every host
 * equally.
 */
package eu.sollerix.cactoopt.framework.stats;

import static org.junit.Assert.assertEquals;

import eu.sollerix.cactoopt.framework.PlacementMapping;
import eu.sollerix.cactoopt.framework.model.PhysicalMachine;
import eu.sollerix.cactoopt.framework.model.VirtualMachine;

import java.util.Arrays;

import org.junit.Test;

public class PlacementMappingStatsTest {

	@Test
	public void meanLoadIsTheMeanOfPerHostRatios() throws Exception {
		PhysicalMachine h1 = new PhysicalMachine("h1", 4, 1000);
		PhysicalMachine h2 = new PhysicalMachine("h2", 2, 4000);
		h1.assignVm(new VirtualMachine("a", 2, 500));
		h2.assignVm(new VirtualMachine("b", 2, 1000));
		// Cores give h1 2/4 = 0.5 and h2 2/2 = 1.0, a mean of 0.75. Memory gives 500/1000 = 0.5
		// and 1000/4000 = 0.25, a mean of 0.375.
		PlacementMapping mapping = new PlacementMapping(Arrays.asList(h1, h2));
		// pooled usage would give 4/6 cores and 1500/5000 memory
		assertEquals(0.75, PlacementMappingStats.meanCoresLoad(mapping), 1e-9);
		assertEquals(0.375, PlacementMappingStats.meanMemoryLoad(mapping), 1e-9);
	}

}
