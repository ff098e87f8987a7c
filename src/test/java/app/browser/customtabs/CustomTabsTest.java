/*
 * Robolectric tests that drive the Custom Tabs client through the package manager and real binder
 * transactions. Helpers install a browser package, make bindService hand back a host service
 * object, and write raw transactions straight into a CustomTabsCallbackStub in the protocol's
 * parcel layout. The main looper only runs when idle() is called, so each test can prove that work
 * was posted rather than run inline: it checks that nothing has been recorded before idling and
 * that the full list is there after. TaskRunnable is checked the same way.
 */
package app.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import aidl.CustomTabsServiceProxy;
import aidl.ICustomTabsCallback;
import browser.CustomTabsServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Custom Tabs client against the stand-in browser service and the protocol's transactions. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    /**
     * Intent action under which a browser declares its Custom Tabs service; both the installed
     * filter and the bind intent use it.
     */
    private static final String SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";

    /** Records each callback with the thread that it ran on. */
    static final class Recorder extends CustomTabsCallback {
        final List<String> calls = new ArrayList<>();

        private void record(String call, Bundle extras) {
            // A callback that runs on any thread other than the main looper's fails this
            // assertion.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            calls.add(call + (extras == null ? "" : ":" + extras.getString("k")));
        }

        @Override public void onNavigationEvent(int event, Bundle extras) { record("navigation " + event, extras); }
        @Override public void extraCallback(String name, Bundle args) { record("extra " + name, args); }
        /**
         * Not routed through record, because its answer has to be in the reply: it runs during the
         * transaction itself. The name "answer" gets a bundle with k=42, and any other name gets
         * null.
         */
        @Override public Bundle extraCallbackWithResult(String name, Bundle args) {
            calls.add("withResult " + name + ":" + args.getString("k"));
            return name.equals("answer") ? extras("42") : null;
        }
        @Override public void onMessageChannelReady(Bundle extras) { record("channel", extras); }
        @Override public void onPostMessage(String message, Bundle extras) { record("message " + message, extras); }
        @Override public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
            record("relation " + relation + " " + origin + " " + result, extras);
        }
        @Override public void onActivityResized(int height, int width, Bundle extras) { record("resized " + height + "x" + width, extras); }
        @Override public void onWarmupCompleted(Bundle extras) { record("warmup", extras); }
        @Override public void onActivityLayout(int l, int t, int r, int b, int state, Bundle extras) {
            record("layout " + l + "," + t + "," + r + "," + b + " " + state, extras);
        }
        @Override public void onMinimized(Bundle extras) { record("minimized", extras); }
        @Override public void onUnminimized(Bundle extras) { record("unminimized", extras); }
    }

    /**
     * The k entry tells which call a bundle came from.
     */
    private static Bundle extras(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    /** A transaction in the protocol's layout: token, ints, strings, booleans and Parcelables (1 + parcel, 0 for null). */
    private static Parcel data(String token, Object... args) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(token);
        for (Object arg : args) {
            if (arg instanceof Integer) {
                parcel.writeInt((Integer) arg);
            } else if (arg instanceof Boolean) {
                parcel.writeInt((Boolean) arg ? 1 : 0);
            } else if (arg instanceof String) {
                parcel.writeString((String) arg);
            } else if (arg == null) {
                parcel.writeInt(0);
            } else {
                // Any other object must be Parcelable: the flag 1, then its fields, matching
                // ParcelHelper.writeParcelable.
                parcel.writeInt(1);
                ((Parcelable) arg).writeToParcel(parcel, 0);
            }
        }
        return parcel;
    }

    /**
     * Sends one transaction to a callback binder under the callback descriptor and returns the
     * reply unread, so a test can check its exception code or its result.
     */
    private static Parcel send(IBinder binder, int code, Object... args) throws RemoteException {
        Parcel reply = Parcel.obtain();
        binder.transact(code, data(ICustomTabsCallback.DESCRIPTOR, args), reply, 0);
        return reply;
    }

    /**
     * Runs every task queued on the main looper. Until this is called, anything posted there stays
     * pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs a browser package whose activity handles VIEW http, and its Custom Tabs service when asked. */
    private static ComponentName browser(String pkg, boolean customTabs) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName activity = new ComponentName(pkg, pkg + ".Browser");
        pm.addActivityIfNotPresent(activity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        pm.addIntentFilterForActivity(activity, view);
        ComponentName service = new ComponentName(pkg, pkg + ".CustomTabs");
        if (customTabs) {
            // Without this filter, no service answers SERVICE_ACTION in the package, which is why
            // getPackageNameToUse returns null in that case.
            pm.addServiceIfNotPresent(service);
            pm.addIntentFilterForService(service, new IntentFilter(SERVICE_ACTION));
        }
        return service;
    }

    /**
     * Installs the browser with its service, makes a bind to that component return the given host
     * binder, and binds a connection that captures the session it is offered.
     */
    private static CustomTabsSession connect(CustomTabsServiceStandIn host) {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName service = browser("org.example.browser", true);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, host);
        CustomTabsSession[] sessions = new CustomTabsSession[1];
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsSession session) {
                sessions[0] = session;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        connection.setApplicationContext(app);
        Intent intent = new Intent(SERVICE_ACTION).setPackage(CustomTabsSession.getPackageNameToUse(app));
        assertTrue(app.bindService(intent, connection, Context.BIND_AUTO_CREATE));
        // The connection callback is delivered through the main looper, so the session exists only
        // after idling; if no connection is made, this returns null.
        idle();
        return sessions[0];
    }

    @Test
    public void picksTheDefaultBrowserOnlyWhenItHasTheCustomTabsService() {
        Context app = RuntimeEnvironment.getApplication();
        // The same package is installed twice, first without the service and then with it; it is
        // picked only once the service is there.
        browser("org.example.browser", false);
        assertNull(CustomTabsSession.getPackageNameToUse(app));
        browser("org.example.browser", true);
        assertEquals("org.example.browser", CustomTabsSession.getPackageNameToUse(app));
    }

    @Test
    public void connectingGivesASessionOnTheBrowsersService() {
        CustomTabsServiceStandIn host = new CustomTabsServiceStandIn();
        CustomTabsSession session = connect(host);
        assertNotNull(session);
        assertEquals("org.example.browser", session.componentName.getPackageName());
        // The session reaches the service through a CustomTabsServiceProxy whose binder is exactly
        // the host that was bound.
        assertSame(host, ((CustomTabsServiceProxy) session.service).binder);
    }

    @Test
    public void newSessionDeliversExtraCallbacksOnTheMainThread() throws Exception {
        CustomTabsServiceStandIn host = new CustomTabsServiceStandIn();
        Recorder recorder = new Recorder();
        ExtraCallbackSender sender = connect(host).newSession(recorder);
        assertNotNull(sender);
        // The host has registered the callback passed to newSession, so the sender works on that
        // session.
        assertTrue(host.sessions.contains(sender.callback));
        // Sending from another thread shows that delivery is posted to the main looper and not run
        // on the sender's thread.
        Thread background = new Thread(() -> sender.sendExtraCallback("ping"));
        background.start();
        background.join();
        assertTrue(recorder.calls.isEmpty());
        idle();
        // The extra callback arrives once, with its name and no args.
        assertEquals(List.of("extra ping:null"), recorder.calls);
    }

    @Test
    public void everyCallbackTransactionReachesTheCallbackOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        CustomTabsCallbackStub stub = new CustomTabsCallbackStub(recorder);
        // Codes 2 to 12, except 7, each carry one callback. The list asserted below gives, in the
        // same order, the method each code reaches and the arguments it saw.
        send(stub, 2, 5, extras("a"));
        send(stub, 3, "name", extras("b"));
        // An exception code of 0 means the stub wrote a reply with no exception in it.
        assertEquals(0, send(stub, 4, extras("c")).readExceptionCode());
        assertEquals(0, send(stub, 5, "hello", extras("d")).readExceptionCode());
        send(stub, 6, 2, Uri.parse("https://example.org"), true, extras("e"));
        send(stub, 8, 300, 200, extras("f"));
        send(stub, 9, extras("g"));
        send(stub, 10, 1, 2, 3, 4, 5, extras("h"));
        send(stub, 11, extras("i"));
        // The lone null is the absent-extras flag. The cast makes it a single vararg element
        // rather than a null array.
        send(stub, 12, (Object) null);
        // Every transaction has returned, yet no callback has run: each one was posted, not called
        // inline.
        assertTrue(recorder.calls.isEmpty());
        idle();
        assertEquals(List.of("navigation 5:a", "extra name:b", "channel:c", "message hello:d",
                "relation 2 https://example.org true:e", "resized 300x200:f", "warmup:g", "layout 1,2,3,4 5:h",
                "minimized:i", "unminimized"), recorder.calls);

        // Code 7 is answered inside the transaction: the reply holds flag 1 and the bundle
        // returned for "answer", read here without idling.
        Parcel reply = send(stub, 7, "answer", extras("j"));
        reply.readException();
        assertEquals(1, reply.readInt());
        assertEquals("42", Bundle.CREATOR.createFromParcel(reply).getString("k"));
        reply = send(stub, 7, "other", extras("l"));
        reply.readException();
        // For any other name the callback returns null, which the reply carries as flag 0.
        assertEquals(0, reply.readInt());
    }

    @Test
    public void stubWithoutACallbackAnswersAndRefusesAForeignToken() throws Exception {
        // A stub with no callback must still answer every transaction without throwing.
        CustomTabsCallbackStub stub = new CustomTabsCallbackStub(null);
        send(stub, 2, 1, null);
        assertEquals(0, send(stub, 4, (Object) null).readExceptionCode());
        Parcel reply = send(stub, 7, "answer", null);
        reply.readException();
        // With no callback there is no bundle to return, so the flag is 0.
        assertEquals(0, reply.readInt());
        idle();

        reply = Parcel.obtain();
        // INTERFACE_TRANSACTION needs no token, and the stub answers it with its descriptor.
        stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals(ICustomTabsCallback.DESCRIPTOR, reply.readString());

        Recorder recorder = new Recorder();
        reply = Parcel.obtain();
        // A token that doesn't match comes back as a SecurityException written into the reply;
        // transact itself does not throw.
        new CustomTabsCallbackStub(recorder).transact(2, data("some.other.Interface", 1, null), reply, 0);
        try {
            reply.readException();
            fail("a foreign interface token was accepted");
        } catch (SecurityException expected) {
        }
        idle();
        // The rejected call posted nothing, so the callback never ran.
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void taskRunnablePostsTheCallablesResultToItsHolder() {
        List<Object> results = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        tasks.ResultCallable[] callables = {() -> "done", () -> { throw new IllegalStateException("failed"); }};
        for (tasks.ResultCallable callable : callables) {
            TaskRunnable task = new TaskRunnable();
            // The fields are set directly: the Handler to post to, the work to run, and the holder
            // that receives the outcome.
            task.mArg1 = main;
            task.mArg2 = callable;
            task.mArg3 = (tasks.ResultHolder) results::add;
            task.run();
        }
        // Running both tasks delivered nothing yet; the deliveries wait on the main looper.
        assertTrue(results.isEmpty());
        idle();
        // The throwing callable yields null rather than an exception, and results arrive in the
        // order they were posted.
        assertEquals(java.util.Arrays.asList("done", null), results);
    }
}
