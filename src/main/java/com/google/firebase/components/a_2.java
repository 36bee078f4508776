/*
 * Component factory whose output depends on kind a. Kinds 0 and 1 hand back the stored value
 * unchanged, so every create call shares that one instance. Any other kind treats the stored value
 * as a Qualified key for an Executor. It then builds a new DefaultHeartBeatController on each call
 * from the container's Context, FirebaseApp, HeartBeatConsumer set, UserAgentPublisher provider
 * and that executor.
 */
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

public final class a_2 implements ComponentFactory {
    public final int a;
    public final Object b;

    public a_2(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int kind = this.a;
        Object value = this.b;
        switch (kind) {
            case 0:
            case 1:
                return value;
            default:
                Qualified qualified = (Qualified) value;
                // Requires the container to be a RestrictedComponentContainer; any other type
                // throws ClassCastException.
                RestrictedComponentContainer restrictedComponentContainer = (RestrictedComponentContainer) componentContainer;
                Context context = (Context) restrictedComponentContainer.a(Context.class);
                FirebaseApp firebaseApp = (FirebaseApp) restrictedComponentContainer.a(FirebaseApp.class);
                return new DefaultHeartBeatController(context, firebaseApp.c(), componentContainer.g(HeartBeatConsumer.class), restrictedComponentContainer.c(UserAgentPublisher.class), (Executor) restrictedComponentContainer.f(qualified));
        }
    }
}
