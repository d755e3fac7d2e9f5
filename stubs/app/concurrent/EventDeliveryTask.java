// Stand-in for the Runnable lambda inside Firebase's components EventBus (named EventDeliveryTask in the repo's
// copy, app.concurrent.EventBus): hands one event to one subscriber on that subscriber's executor.
package app.concurrent;

import com.google.firebase.events.Event;

import java.util.Map;

final class EventDeliveryTask implements Runnable {
    private final Map.Entry entry;
    private final Event event;

    EventDeliveryTask(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public void run() {
        EventBus.deliver(entry, event);
    }
}
