/*
 * Runnable that does one of three deferred actions, picked by kind b, on target A with payload n.
 * Kind 0 installs a provider into an OptionalProvider and kind 1 adds a provider to a LazySet. Any
 * other kind delivers event n to the EventHandler that is the key of entry A.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class d implements Runnable {
    public final int b;
    public final Object A;
    public final Object n;

    public d(Object target, int kind, Object payload) {
        this.b = kind;
        this.A = target;
        this.n = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (b) {
            case 0: {
                OptionalProvider provider = (OptionalProvider) this.A;
                Provider delegate = (Provider) this.n;
                // An OptionalProvider may be given a provider only while b still holds the
                // sentinel d, so a second run throws.
                if (provider.b != OptionalProvider.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // Takes the pending handler and installs the delegate under the provider's lock.
                // Other code locking the same object then sees both changes together.
                synchronized (provider) {
                    handler = provider.a;
                    provider.a = null;
                    provider.b = delegate;
                }
                // null check on the pending handler
                handler.getClass();
                break;
            }
            case 1: {
                LazySet set = (LazySet) this.A;
                Provider provider = (Provider) this.n;
                synchronized (set) {
                    // While b is null the set is not yet resolved, so the provider is queued in a.
                    // Once b exists, the provider is resolved now and its value added.
                    if (set.b == null) {
                        set.a.add(provider);
                    } else {
                        set.b.add(provider.get());
                    }
                }
                break;
            }
            default:
                ((EventHandler) ((Map.Entry) this.A).getKey()).handle((Event) this.n);
                break;
        }
    }
}
