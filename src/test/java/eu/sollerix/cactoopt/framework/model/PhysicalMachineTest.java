/*
 * Checks a host's capacity rules: utilization ratios, the fit test at its exact limit, independent
 * copies and VM order. It also checks the exception type for each shortage and the errors for a
 * duplicate or absent VM.
 */
package eu.sollerix.cactoopt.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import eu.sollerix.cactoopt.framework.model.exceptions.CoresExhaustedException;
import eu.sollerix.cactoopt.framework.model.exceptions.MemoryExhaustedException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PhysicalMachineTest {

	@Test
	public void hostsVmsWithinItsCapacity() throws Exception {
		PhysicalMachine host = new PhysicalMachine("h", 4, 1000);
		VirtualMachine a = new VirtualMachine("a", 2, 250);
		VirtualMachine b = new VirtualMachine("b", 1, 500);
		host.assignVm(a);
		host.assignVm(b);
		assertEquals(0.75, host.getCoreUtilizationPercentage(), 1e-9);
		// 3 of 4 cores and 750 of 1000 memory give 0.75 for each.
		assertEquals(0.75, host.getMemoryUtilizationPercentage(), 1e-9);
		// Free room is exactly 1 core and 250 memory, so a VM needing exactly that fits and one
		// needing one more of either does not.
		assertTrue(host.canFit(new VirtualMachine("c", 1, 250)));
		assertFalse(host.canFit(new VirtualMachine("c", 2, 250)));
		assertFalse(host.canFit(new VirtualMachine("c", 1, 251)));

		PhysicalMachine copy = host.copy();
		copy.unassignVm(a);
		// The change to the copy did not reach the original, which keeps its VMs in assignment
		// order.
		assertEquals(Arrays.asList(a, b), host.getVirtualMachines());
		assertEquals(Collections.singletonList(b), copy.getVirtualMachines());
		host.unassignVm(b);
		assertEquals(Collections.singletonList(a), host.getVirtualMachines());
	}

	@Test
	public void rejectsWhatDoesNotFitOrIsNotHosted() throws Exception {
		PhysicalMachine host = new PhysicalMachine("h", 2, 1000);
		VirtualMachine a = new VirtualMachine("a", 1, 500);
		host.assignVm(a);
		// With 1 of 2 cores and 500 of 1000 memory in use, c needs 2 cores and m needs 600 memory.
		assertThrows(CoresExhaustedException.class, () -> host.assignVm(new VirtualMachine("c", 2, 100)));
		assertThrows(MemoryExhaustedException.class, () -> host.assignVm(new VirtualMachine("m", 1, 600)));
		// short of both: cores are checked first
		assertThrows(CoresExhaustedException.class, () -> host.assignVm(new VirtualMachine("x", 2, 600)));
		assertEquals(Collections.singletonList(a), host.getVirtualMachines());

		// Assigning, or testing the fit of, a VM the host already holds throws
		// IllegalArgumentException. Removing a VM it does not hold throws IllegalStateException.
		assertThrows(IllegalArgumentException.class, () -> host.assignVm(a));
		assertThrows(IllegalArgumentException.class, () -> host.canFit(a));
		assertThrows(IllegalStateException.class, () -> host.unassignVm(new VirtualMachine("n", 1, 1)));
	}

}
