// Stand-in for Guava's SetMultimap interface (named SetValuedMultimap in the code), implemented by the repo's
// app.collect.ReadOnlySetMultimap; the code calls none of its methods through it.
package app.collect;

public interface SetValuedMultimap {
}
