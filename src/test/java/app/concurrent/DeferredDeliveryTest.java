/*
 * Checks two pieces of the event plumbing. EventBus holds published events until flushPending is
 * called. LazySet.fromCollection turns a list of providers into one set of their values. Both bus
 * calls use Runnable::run as the executor, so delivery happens on the calling thread and can be
 * asserted on the next line.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The event bus and the lazy provider set hand on what was held back until they start. */
public class DeferredDeliveryTest {

    @Test
    public void eventsPublishedBeforeTheFlushAreDeliveredByIt() {
        EventBus bus = new EventBus(Runnable::run);
        List<Event> seen = new ArrayList<>();
        bus.subscribe(String.class, Runnable::run, seen::add);
        Event event = new Event(String.class);
        bus.publish(event);
        // Nothing arrives yet, even though the executor would run the delivery at once.
        assertEquals(List.of(), seen);
        bus.flushPending();
        assertEquals(List.of(event), seen);
    }

    @Test
    public void aLazySetIsMadeFromAnyCollectionOfProviders() {
        Provider one = () -> "one";
        // The same provider listed twice yields a single "one", because the result is a Set.
        LazySet set = LazySet.fromCollection(List.of(one, one));
        assertEquals(Set.of("one"), set.get());
    }
}
