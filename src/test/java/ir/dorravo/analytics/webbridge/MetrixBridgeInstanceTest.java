/*
 * Robolectric tests of the JavaScript bridge that a WebView page calls to send analytics. setUp
 * points the app's base-URL metadata at a loopback mock server and launches MainActivity so the
 * SDK starts against it. It then fetches the object a fresh WebView registered under
 * MetrixAnalyticsBridge, which is what a page would call. sent() reads the POSTed parcels back,
 * checks their envelope and returns each first message without its varying id and time, so tests
 * compare sets of strings.
 */
package ir.dorravo.analytics.webbridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.squareup.moshi.Moshi;

import ir.dorravo.analytics.MetrixAnalytics;
import ir.dorravo.utils.common.LifecycleState;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import life.ostad.mobile.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MetrixBridgeInstanceTest {
    private final MockWebServer server = new MockWebServer();
    private ActivityController<MainActivity> host;
    private WebView webView;
    private MetrixBridgeInstance bridge;
    private MetrixBridgeInstance page;

    @Before
    public void setUp() throws Exception {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(new MockResponse());
        // Fail-fast makes the server answer every request at once with a default 200 response,
        // since no responses are ever queued; port 0 takes any free loopback port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Context app = RuntimeEnvironment.getApplication();
        // The metadata must be in place before launch(), because the SDK started by the activity
        // reads its base URL from it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo
                .metaData.putString("ir.dorravo.analytics.BASE_URL", "http://127.0.0.1:" + server.getPort() + "/v1/");
        launch();
        webView = new WebView(app);
        bridge = new MetrixBridgeInstance(webView);
        // The constructor registers the bridge on the WebView, so this is the same object as
        // bridge until unregister.
        page = (MetrixBridgeInstance) shadowOf(webView).getJavascriptInterface("MetrixAnalyticsBridge");
    }

    @After
    public void tearDown() throws Exception {
        host.pause().stop().destroy();
        server.shutdown();
    }

    private void launch() {
        // Destroys the previous activity first so only one host lives; tests call it again to
        // relaunch within the same process.
        if (host != null) host.pause().stop().destroy();
        host = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String userId() {
        // The user id the SDK keeps in private preferences, null before one is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("dorravo_analytics", 0).getString("user_id", null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    private Set<String> sent(int n) throws Exception {
        Set<String> messages = new HashSet<>();
        for (int i = 0; i < n; i++) {
            // Waits up to five seconds per parcel; a missing request gives null, and the next line
            // then throws and fails the test.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST /v1/parcels", request.getMethod() + " " + request.getPath());
            // Moshi reads JSON numbers into an untyped map as Double, which is why the expected
            // strings show 2.0 and 3.0.
            Map<String, Object> parcel = new Moshi.Builder().build().adapter(Map.class).fromJson(request.getBody().readUtf8());
            assertEquals(Map.of("appId", "ostad", "engine", "android"), parcel.get("app"));
            assertEquals(Map.of("userId", userId()), parcel.get("user"));
            assertTrue(parcel.get("id") instanceof String);
            Map<String, Object> message = ((List<Map<String, Object>>) parcel.get("messages")).get(0);
            // id and time differ on every run, so they are only type-checked and removed before
            // the rest is compared.
            assertTrue(message.remove("id") instanceof String && message.remove("time") instanceof Double);
            messages.add(message.toString());
        }
        // After n parcels, a further 300 ms of silence proves nothing extra was sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        return messages;
    }

    @Test
    public void pageEventsReachServerAsStampedParcels() throws Exception {
        page.newEvent("abc", "{\"k\":\"v\",\"n\":2}");
        page.newEventByName("opened");
        // Sets are used because parcels may arrive in any order; the attributes string becomes a
        // nested map.
        assertEquals(Set.of("{type=event, slug=abc, attributes={k=v, n=2.0}}", "{type=event, name=opened}"), sent(2));
    }

    @Test
    public void pageRevenueCarriesCurrency() throws Exception {
        page.newRevenueCurrency("rev", 12.5, "USD");
        page.newRevenueSimple("rs", 3);
        // Without a currency the revenue goes out as IRR.
        assertEquals(Set.of("{type=revenue, slug=rev, revenue=12.5, currency=USD}",
                "{type=revenue, slug=rs, revenue=3.0, currency=IRR}"), sent(2));
    }

    @Test
    public void pageSetsUserProfile() throws Exception {
        page.setUserGender("FEMALE");
        page.userChannelEnabled("PUSH");
        page.setUserBirthday(1234.9);
        page.setUserAttributes("{\"plan\":\"gold\"}");
        page.setUserCustomId("cust-9");
        // Upper-case names from the page come out capitalised, and the birthday 1234.9 is cut to
        // 1234.0. Attributes nest under custom, and a custom id goes out as an identify message.
        assertEquals(Set.of("{type=user, attributes={gender=Female}}", "{type=user, attributes={channel=Push, enabled=true}}",
                "{type=user, attributes={birthday=1234.0}}", "{type=user, attributes={custom={plan=gold}}}",
                "{identity=cust-9, event=identify, type=identify}"), sent(5));
    }

    @Test
    public void pageLearnsUserIdThatSurvivesRelaunch() {
        page.setUserIdListener("onUid");
        // The id arrives through JavaScript evaluated on the main looper, which must be idled
        // first; a relaunch must keep the same id.
        shadowOf(Looper.getMainLooper()).idle();
        String id = userId();
        assertEquals("onUid(\"" + id + "\")", shadowOf(webView).getLastEvaluatedJavascript());
        launch();
        page.setUserIdListener("again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("again(\"" + id + "\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void unregisterDetachesBridge() throws Exception {
        assertSame(bridge, page);
        bridge.unregister();
        assertNull(shadowOf(webView).getJavascriptInterface("MetrixAnalyticsBridge"));
        // Calls on the held reference after unregister send nothing, and a second unregister does
        // not throw.
        page.newEvent("late");
        bridge.unregister();
        assertEquals(Set.of(), sent(0));
    }

    @Test
    public void badPageInputThrowsOrSendsNothing() throws Exception {
        // GBP is rejected where USD was accepted, and so are names not in upper case. Literal JSON
        // null attributes, and a bridge built without a WebView, send nothing.
        assertThrows(IllegalArgumentException.class, () -> page.newRevenueCurrency("rev", 1, "GBP"));
        assertThrows(IllegalArgumentException.class, () -> page.setUserGender("Female"));
        assertThrows(IllegalArgumentException.class, () -> page.userChannelDisabled("Push"));
        page.setUserAttributes("null");
        new MetrixBridgeInstance().newEvent("ghost");
        assertEquals(Set.of(), sent(0));
    }

    @Test
    public void callsBeforeStartAreHeldUntilHostStartsSdk() throws Exception {
        // Reflection marks the SDK's initialize step and its merged lifecycle state as not
        // completed, so calls are held as if the SDK had not started.
        Object steps = field(MetrixAnalytics.class, "lifecycle").get(null);
        Field completed = field(LifecycleState.class, "isCompleted");
        completed.setBoolean(((Map<?, ?>) field(steps.getClass(), "states").get(steps)).get("initialize"), false);
        completed.setBoolean(field(steps.getClass(), "mergedLifecycleState").get(steps), false);
        page.newEvent("early", "null");
        page.setUserIdListener("onUid");
        bridge.unregister();
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        launch();
        // Launching again completes initialisation and releases the held event; null attributes
        // leave only the slug.
        assertEquals(Set.of("{type=event, slug=early}"), sent(1));
        shadowOf(Looper.getMainLooper()).idle();
        // The listener was requested before start, yet no JavaScript is evaluated once the held
        // calls run after unregister.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }
}
