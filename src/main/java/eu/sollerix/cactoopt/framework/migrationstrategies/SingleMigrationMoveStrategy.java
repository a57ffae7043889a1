/*
 * Marker subtype of MigrationStrategy that adds no methods of its own.
 */
package eu.sollerix.cactoopt.framework.migrationstrategies;

public interface SingleMigrationMoveStrategy extends MigrationStrategy {

}
