/*
 * Packs several single-method callbacks into one class, chosen by the int b given at construction.
 * One instance can serve a property-name conversion, a transport transformer, a library-version
 * extractor and a task continuation. invoke, extract and then switch on b to pick a branch. apply
 * ignores b.
 */
package com.google.crypto.tink.mac;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.github.jan.supabase.postgrest.PropertyConversionMethod;

import kotlin.reflect.KProperty1;

public final class a_2 implements ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, LibraryVersionComponent.VersionExtractor<Context>, Continuation, Transformer, PropertyConversionMethod {
    public final int b;

    public a_2(int kind) {
        this.b = kind;
    }

    @Override // io.github.jan.supabase.postgrest.PropertyConversionMethod
    public final String invoke(KProperty1 property) {
        // Kind 25 uses Companion.b and 26 uses Companion.a. Any other kind falls to Companion.c.
        switch (this.b) {
            case 25:
                return PropertyConversionMethod.Companion.b(property);
            case 26:
                return PropertyConversionMethod.Companion.a(property);
            default:
                return PropertyConversionMethod.Companion.c(property);
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object extension) {
        // Expects a MessagingClientEventExtension and throws ClassCastException for any other
        // input.
        return ((MessagingClientEventExtension) extension).toByteArray();
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Context context) {
        // Kind 19 gives min SDK, 18 target SDK and 20 a device-type label. Every other kind reads
        // the installer package name.
        switch (this.b) {
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // Returns an empty string when the installer is unknown, rather than passing null
                // on.
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
            case 19:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
            case 18:
                ApplicationInfo targetApplicationInfo = context.getApplicationInfo();
                return targetApplicationInfo != null ? String.valueOf(targetApplicationInfo.targetSdkVersion) : "";
            case 20:
                // Checks run in order tv, watch, auto, embedded, so a device reporting both
                // television and watch features yields "tv". A device reporting none yields "".
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kind 22 routes the task to FcmBroadcastProcessor.d and every other kind to c.
        return this.b != 22 ? FcmBroadcastProcessor.c(task) : FcmBroadcastProcessor.d(task);
    }
}
