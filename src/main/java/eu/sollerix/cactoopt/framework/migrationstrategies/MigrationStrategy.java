package eu.sollerix.cactoopt.framework.migrationstrategies;

import eu.sollerix.cactoopt.framework.PlacementMapping;
import eu.sollerix.cactoopt.framework.model.MigrationPath;

import java.util.List;

/**
 * Common contract for strategies that propose migration paths from a placement mapping.
 */
public interface MigrationStrategy {

	/**
	 * Generate candidate migration paths starting from the current placement mapping.
	 * @param current The current placement mapping.
	 * @return A list of migration paths leading to new placement mappings.
	 */
	public List<MigrationPath> generateMappings(PlacementMapping current);
}
