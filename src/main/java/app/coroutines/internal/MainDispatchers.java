/*
 * Builds the main-thread dispatcher once, when the class loads. A one-element list holding a
 * DispatcherFactory is turned into an iterator, wrapped as a sequence that may be consumed once,
 * and collected into a list. The first factory is then taken. The initializer fails if there is no
 * factory or no main looper. Otherwise it wraps a Handler on the main looper in a
 * HandlerDispatcher.
 */
package app.coroutines.internal;

import android.os.Looper;

import dispatch.DispatcherFactory;
import dispatch.HandlerDispatcher;
import dispatch.Handlers;
import runtime.NullChecks;
import sequences.IteratorSequence;
import sequences.OnceSequence;
import sequences.SequenceUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatchers
{
    /**
     * Assigned only in the static initializer. If that block throws, class initialization fails,
     * and every later use of this class fails too.
     */
    public static final HandlerDispatcher main;

    static {
        Object factory = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator it;
        try {
            it = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable th) {
            // Any failure while creating the factory list is rethrown as a
            // ServiceConfigurationError that keeps the original message and cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        NullChecks.checkParameter(it, "<this>");
        IteratorSequence sequence = new IteratorSequence(it);
        Iterator factories = SequenceUtils.toList(new OnceSequence(sequence)).iterator();
        // the first factory is used; the remaining ones are only visited
        if (factories.hasNext()) {
            factory = factories.next();
            if (factories.hasNext()) {
                ((DispatcherFactory) factory).getClass();
                do {
                    ((DispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        // The source array holds exactly one factory, so this is reached only if the sequence
        // yields nothing.
        if (factory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // On Android, Looper.getMainLooper returns the looper of the app's main thread, so work
        // posted through this dispatcher runs on the UI thread.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        main = new HandlerDispatcher(Handlers.fromLooper(mainLooper), false);
    }
}
