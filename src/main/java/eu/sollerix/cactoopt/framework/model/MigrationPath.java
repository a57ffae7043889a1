/*
 * Bundles a list of moves with the mapping it starts from and the mapping it yields. The strategy
 * test checks that the source is the very mapping passed in.
 */
package eu.sollerix.cactoopt.framework.model;

import eu.sollerix.cactoopt.framework.PlacementMapping;

import java.util.List;

/**
 * Moves that lead from a source placement mapping to a target one.
 */
public final class MigrationPath {

	private final PlacementMapping source;
	private final PlacementMapping target;
	private final List<MigrationMove> migrationMoves;

	public MigrationPath(PlacementMapping source, PlacementMapping target, List<MigrationMove> migrationMoves) {
		this.source = source;
		this.target = target;
		// Keeps the given list itself, so later changes to that list show through this path.
		this.migrationMoves = migrationMoves;
	}

	public PlacementMapping getSource() {
		return source;
	}

	public PlacementMapping getTarget() {
		return target;
	}

	public List<MigrationMove> getMigrationMoves() {
		return migrationMoves;
	}

}
