/*
 * Checks the full, ordered list of paths the rotation strategy proposes for three hosts holding
 * one 2-core VM each, and checks that generating them leaves the starting mapping unchanged. The
 * two describe helpers turn a path into text such as "c:h3>h1 a:h1>h2 | h1[c] h2[b, a] h3[]", so
 * whole results compare as strings.
 */
package eu.sollerix.cactoopt.framework.migrationstrategies.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import eu.sollerix.cactoopt.framework.PlacementMapping;
import eu.sollerix.cactoopt.framework.model.MigrationMove;
import eu.sollerix.cactoopt.framework.model.MigrationPath;
import eu.sollerix.cactoopt.framework.model.PhysicalMachine;
import eu.sollerix.cactoopt.framework.model.VirtualMachine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RotationMigrationMoveStrategyTest {

	@Test
	public void proposesEveryTwoMovePathThatFits() throws Exception {
		PhysicalMachine h1 = new PhysicalMachine("h1", 4, 1000);
		PhysicalMachine h2 = new PhysicalMachine("h2", 4, 1000);
		PhysicalMachine h3 = new PhysicalMachine("h3", 2, 1000);
		h1.assignVm(new VirtualMachine("a", 2, 100));
		h2.assignVm(new VirtualMachine("b", 2, 100));
		// c takes both of h3's 2 cores, while h1 and h2 each keep 2 of their 4 cores free.
		h3.assignVm(new VirtualMachine("c", 2, 100));
		PlacementMapping current = new PlacementMapping(Arrays.asList(h1, h2, h3));

		List<String> paths = new ArrayList<>();
		for (MigrationPath path : new RotationMigrationMoveStrategy().generateMappings(current)) {
			// Every path must start from the exact instance passed in, not a copy of it.
			assertSame(current, path.getSource());
			paths.add(describe(path));
		}
		// h3 is full, so nothing moves onto it
		assertEquals(Arrays.asList(
				"a:h1>h2 b:h2>h1 | h1[b] h2[a] h3[c]",
				"b:h2>h1 a:h1>h2 | h1[b] h2[a] h3[c]",
				"c:h3>h1 a:h1>h2 | h1[c] h2[b, a] h3[]",
				"c:h3>h2 b:h2>h1 | h1[a, b] h2[c] h3[]"), paths);
		// Generating the paths did not alter the starting hosts.
		assertEquals("h1[a] h2[b] h3[c]", describe(current));
	}

	private static String describe(MigrationPath path) {
		StringBuilder text = new StringBuilder();
		for (MigrationMove move : path.getMigrationMoves()) {
			text.append(move.getVirtualMachine().getId()).append(':')
					.append(move.getMigration().getSource().getId()).append('>')
					.append(move.getMigration().getTarget().getId()).append(' ');
		}
		return text.append("| ").append(describe(path.getTarget())).toString();
	}

	private static String describe(PlacementMapping mapping) {
		List<String> hosts = new ArrayList<>();
		for (PhysicalMachine host : mapping.getPhysicalMachines()) {
			List<String> vms = new ArrayList<>();
			for (VirtualMachine vm : host.getVirtualMachines()) {
				vms.add(vm.getId());
			}
			// List.toString adds the bracketed, comma-separated ids, for example h2[b, a], or h3[]
			// for an empty host.
			hosts.add(host.getId() + vms);
		}
		return String.join(" ", hosts);
	}

}
