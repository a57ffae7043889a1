/*
 * Ties a VM to its migration. applyMigrationMoves unassigns this VM from the source host's copy
 * and assigns it to the target's, taking moves in list order.
 */
package eu.sollerix.cactoopt.framework.model;

/**
 * One VM and the migration that moves it.
 */
public final class MigrationMove {

	private final VirtualMachine virtualMachine;
	private final Migration migration;

	public MigrationMove(VirtualMachine virtualMachine, Migration migration) {
		this.virtualMachine = virtualMachine;
		this.migration = migration;
	}

	public VirtualMachine getVirtualMachine() {
		return virtualMachine;
	}

	public Migration getMigration() {
		return migration;
	}

}
