/*
 * Abstract package-private base that adds nothing to FrozenSet except its own type.
 */
package app.collect;

abstract class ImmutableCollectionBase extends FrozenSet {
}
