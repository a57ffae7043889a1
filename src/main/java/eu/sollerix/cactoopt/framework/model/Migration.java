/*
 * Pairs the host a VM leaves with the host it goes to. PlacementMapping.applyMigrationMoves
 * matches both hosts by id, so they may come from an earlier mapping.
 */
package eu.sollerix.cactoopt.framework.model;

/**
 * Source and target host of one VM's move.
 */
public final class Migration {

	private final PhysicalMachine source;
	private final PhysicalMachine target;

	public Migration(PhysicalMachine source, PhysicalMachine target) {
		this.source = source;
		this.target = target;
	}

	public PhysicalMachine getSource() {
		return source;
	}

	public PhysicalMachine getTarget() {
		return target;
	}

}
