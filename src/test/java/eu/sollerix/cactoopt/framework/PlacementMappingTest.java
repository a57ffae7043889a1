/*
 * Checks that applyMigrationMoves works on copies. The result has the moves applied and keeps the
 * original host order, while the original hosts keep their VMs whether the moves succeed or a
 * target is full.
 */
package eu.sollerix.cactoopt.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import eu.sollerix.cactoopt.framework.model.Migration;
import eu.sollerix.cactoopt.framework.model.MigrationMove;
import eu.sollerix.cactoopt.framework.model.PhysicalMachine;
import eu.sollerix.cactoopt.framework.model.VirtualMachine;
import eu.sollerix.cactoopt.framework.model.exceptions.CoresExhaustedException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PlacementMappingTest {

	/**
	 * JUnit makes a fresh instance for each test, so every test starts with these hosts empty.
	 * Each host has 2 cores, so two 1-core VMs fill it.
	 */
	private final PhysicalMachine h1 = new PhysicalMachine("h1", 2, 1000);
	private final PhysicalMachine h2 = new PhysicalMachine("h2", 2, 1000);
	private final VirtualMachine a = new VirtualMachine("a", 1, 100);
	private final VirtualMachine b = new VirtualMachine("b", 1, 100);

	@Test
	public void appliesMovesToCopiesOfItsHosts() throws Exception {
		h1.assignVm(a);
		h2.assignVm(b);
		PlacementMapping current = new PlacementMapping(Arrays.asList(h1, h2));
		// b moves first, so h1's copy briefly holds a and b on both its cores. a's move then
		// leaves h1 with b alone.
		PlacementMapping next = current.applyMigrationMoves(Arrays.asList(
				new MigrationMove(b, new Migration(h2, h1)), new MigrationMove(a, new Migration(h1, h2))));
		assertEquals("h1", next.getPhysicalMachines().get(0).getId());
		assertEquals(Collections.singletonList(b), next.getPhysicalMachines().get(0).getVirtualMachines());
		assertEquals(Collections.singletonList(a), next.getPhysicalMachines().get(1).getVirtualMachines());
		assertEquals(Collections.singletonList(a), h1.getVirtualMachines());
		assertEquals(Collections.singletonList(b), h2.getVirtualMachines());
	}

	@Test
	public void moveOntoHostWithoutRoomThrows() throws Exception {
		h1.assignVm(a);
		h2.assignVm(b);
		// h2 now uses both its cores, so the 1-core VM a cannot join it.
		h2.assignVm(new VirtualMachine("c", 1, 100));
		PlacementMapping current = new PlacementMapping(Arrays.asList(h1, h2));
		assertThrows(CoresExhaustedException.class, () -> current.applyMigrationMoves(
				Collections.singletonList(new MigrationMove(a, new Migration(h1, h2)))));
		// The failed apply left the original hosts as they were, because only copies were changed.
		assertEquals(Collections.singletonList(a), h1.getVirtualMachines());
		assertEquals(2, h2.getVirtualMachines().size());
	}

}
