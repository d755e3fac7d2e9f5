// Stand-in for Guava's EmptyImmutableSetMultimap (named EmptySetMultimap in the code): the one shared empty
// app.collect.ReadOnlySetMultimap.
package app.collect;

final class EmptySetMultimap extends ReadOnlySetMultimap {
    static final EmptySetMultimap INSTANCE = new EmptySetMultimap();

    private EmptySetMultimap() {
        super(new FrozenMap.Builder(0).build(), 0, null);
    }
}
