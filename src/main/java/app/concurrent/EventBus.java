/*
 * Publishes events in process to handlers that are registered per event type, each with its own
 * executor. Events published before flushPending are queued. flushPending then replays them, and
 * from that point on publish hands each event straight to every subscriber of its exact type.
 */
package app.concurrent;

import com.google.firebase.components.Preconditions;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Subscriber, Publisher {
    /**
     * Maps an event type to its handler-to-executor map. The outer HashMap is guarded by this
     * object's lock; the inner maps are ConcurrentHashMaps so they can be iterated outside it.
     */
    private final Map subscribers;
    private final Executor executor;
    /**
     * Non-null until flushPending runs, then null for good; null means events are delivered
     * immediately.
     */
    private Queue pendingEvents;

    EventBus(Executor executor) {
        Map<Class<?>, ConcurrentHashMap<EventHandler, Executor>> map = new HashMap<>();
        this.subscribers = map;
        this.pendingEvents = new ArrayDeque<>();
        this.executor = executor;
    }

    /**
     * Calls the entry's handler on the current thread.
     */
    public static void deliver(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    /**
     * Matches the exact event type only, with no supertype lookup, and gives an empty set for an
     * unknown type. It returns the concurrent map's live entry view rather than a copy.
     */
    private synchronized Set<Map.Entry<EventHandler, Executor>> findSubscribers(Event event) {
        Set entries;

        Map<EventHandler, Executor> subscribers = (Map) this.subscribers.get(event.getType());
        if (subscribers == null) {
            entries = Collections.emptySet();
        } else {
            entries = subscribers.entrySet();
        }

        return entries;
    }

    @Override
    public synchronized void subscribe(Class type, Executor executor, EventHandler subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);
        if (!this.subscribers.containsKey(type)) {
            this.subscribers.put(type, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.subscribers.get(type)).put(subscriber, executor);
    }

    void flushPending() {
        Collection pending;

        // The queue is detached under the lock and replayed outside it, so the replayed publish
        // calls see null and deliver rather than re-queue.
        synchronized (this) {
            pending = this.pendingEvents;
            if (pending != null) {
                this.pendingEvents = null;
            } else {
                // A second flush finds no queue and does nothing.
                pending = null;
            }
        }

        if (pending != null) {
            Iterator iterator = pending.iterator();

            while (iterator.hasNext()) {
                Object event = iterator.next();
                Preconditions.checkNotNull(event);
                publish((Event) event);
            }
        }
    }

    public void publish(Event event) {
        Preconditions.checkNotNull(event);
        // The queue check and the add happen together under the lock, so an event can't slip past
        // a flush in progress.
        synchronized (this) {
            Queue queue = this.pendingEvents;
            if (queue != null) {
                queue.add(event);
                return;
            }
        }
        // Delivery happens outside the lock; each handler runs on its own executor.
        for (Map.Entry<EventHandler, Executor> entry : findSubscribers(event)) {
            entry.getValue().execute(new EventDeliveryTask(entry, event));
        }
    }
}
