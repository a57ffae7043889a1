/*
 * Marker subtype of MigrationStrategy; RotationMigrationMoveStrategy implements it and yields
 * two-move paths.
 */
package eu.sollerix.cactoopt.framework.migrationstrategies;

public interface DoubleMigrationMoveStrategy extends MigrationStrategy {

}
