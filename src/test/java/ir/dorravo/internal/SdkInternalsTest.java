/*
 * Tests SDK internals directly, without launching the app. The stamp helper builds a stamp whose
 * every collection returns one map holding the next counter value, so the output shows how often
 * and when it was collected. add() turns a list append into a Kotlin no-argument callback, letting
 * tests assert the order in which blocks ran.
 */
package ir.dorravo.internal;

import static org.junit.Assert.*;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import ir.dorravo.analytics.JsonHelper;
import ir.dorravo.analytics.messaging.Identify;
import ir.dorravo.internal.messaging.Parcel;
import ir.dorravo.internal.messaging.SendPriority;
import ir.dorravo.internal.messaging.StampedParcel;
import ir.dorravo.internal.messaging.stamp.ListStamp$Dynamic;
import ir.dorravo.internal.messaging.stamp.ListStamp$OneTime;
import ir.dorravo.internal.messaging.stamp.Stamp;
import ir.dorravo.internal.messaging.stamp.StampRegistry;
import ir.dorravo.utils.common.MultiStepLifecycleState;
import ir.dorravo.utils.common.NetworkFailureResponseException;
import ir.dorravo.utils.common.OaidInfo;
import ir.dorravo.utils.common.RetrofitKt;
import ir.dorravo.utils.common.Time;
import ir.dorravo.utils.common.rx.Relay;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import okhttp3.internal.tls.CertificateBlocklist;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class SdkInternalsTest {
    interface Api {
        @GET("r")
        Call<ResponseBody> get();
    }

    /**
     * dynamic picks the per-write kind and false picks the one-time kind; each collection advances
     * n.
     */
    private static Stamp stamp(String name, boolean dynamic, AtomicInteger n) {
        return dynamic ? new ListStamp$Dynamic() {
            public String getName() { return name; }
            public List<Map<String, Object>> collectStampData() { return List.of(Map.of("n", n.getAndIncrement())); }
        } : new ListStamp$OneTime() {
            public String getName() { return name; }
            public List<Map<String, Object>> collectStampData() { return List.of(Map.of("n", n.getAndIncrement())); }
        };
    }

    private static Function0<Unit> add(List<String> to, String s) {
        return () -> { to.add(s); return Unit.INSTANCE; };
    }

    @Test
    public void stampsAreWrittenAfterMessages() throws Exception {
        StampRegistry registry = new StampRegistry();
        Stamp first = stamp("dyn", true, new AtomicInteger(7));
        registry.registerStamps(List.of(stamp("apps", false, new AtomicInteger()), first));
        // Registering a second dyn returns the first one, yet the output counts from 0, not 7, so
        // the newer stamp is the one collected.
        assertSame(first, registry.registerStamp(stamp("dyn", true, new AtomicInteger())));
        StampedParcel parcel = registry.stampParcel$core_release(new Parcel("p1", List.of(Map.of("k", "v"))));
        // Stamping an already stamped parcel returns it unchanged.
        assertSame(parcel, registry.stampParcel$core_release(parcel));
        JsonAdapter<Parcel> adapter = JsonHelper.moshi.getValue().adapter(Parcel.class);
        String head = "{\"id\":\"p1\",\"messages\":[{\"k\":\"v\"}],\"apps\":[{\"n\":0}],\"dyn\":[{\"n\":";
        // Across two writes, apps stays at 0, so the one-time stamp is collected once. dyn goes 0
        // then 1, so it is collected on every write and not at stamping.
        assertEquals(head + "0}]}", adapter.toJson(parcel));
        assertEquals(head + "1}]}", adapter.toJson(parcel));
        // Parcels can only be written; reading one is refused.
        assertEquals("Parcel Json parsing is not supported", assertThrows(JsonDataException.class, () -> adapter.fromJson("{}")).getMessage());
    }

    @Test
    public void sdkTypesReadAndWriteTheirJson() throws Exception {
        Moshi moshi = JsonHelper.moshi.getValue();
        JsonAdapter<Identify> identify = moshi.adapter(Identify.class);
        // Unknown fields are skipped, a null signature is accepted and time is read as
        // milliseconds; event and type default to identify.
        Identify read = identify.fromJson("{\"identity\":\"x\",\"signature\":null,\"more\":[1],\"time\":5}");
        assertEquals(List.of("x", "identify", "identify", 5L), List.of(read.identity, read.getEvent(), read.getType(), read.getTime().toMillis()));
        // Writing, reading and writing again gives the same JSON.
        assertEquals(identify.toJson(read), identify.toJson(identify.fromJson(identify.toJson(read))));
        // An absent identity reads as null, but an explicit null event fails.
        assertNull(identify.fromJson("{\"id\":\"i\"}").identity);
        assertEquals("Required value 'event' missing at $.event",
                assertThrows(JsonDataException.class, () -> identify.fromJson("{\"event\":null}")).getMessage());
        assertEquals(LinkedHashMap.class, moshi.adapter(LinkedHashMap.class).fromJson("{\"a\":1}").getClass());
        // Enum values are written in lower case.
        assertEquals("\"immediate\"", moshi.adapter(SendPriority.class).toJson(SendPriority.IMMEDIATE));
        assertEquals("stable", Environment.STABLE.toString());
    }

    @Test
    public void firstKnownEngineWins() {
        EngineRegistry registry = new EngineRegistry();
        // With nothing registered the flavour is android, and an unknown name throws rather than
        // being ignored.
        assertEquals("android", registry.getEngineFlavor$core_release());
        assertThrows(NullPointerException.class, () -> registry.registerEngine("bogus"));
        registry.registerEngine("flutter");
        registry.registerEngine("android");
        // flutter, registered first, keeps precedence over the later android.
        assertEquals("flutter", registry.getEngineFlavor$core_release());
    }

    /**
     * callBy sends a body to the first callback and an empty 204 to the second. An HTTP 500
     * reaches the third as NetworkFailureResponseException with its code, and a connection failure
     * reaches the third as an IOException.
     */
    @Test
    public void callByRoutesEachOutcome() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Api api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getPort() + "/").build().create(Api.class);
        BlockingQueue<Object> out = new LinkedBlockingQueue<>();
        Function1<Object, Unit> put = x -> { out.add(x); return Unit.INSTANCE; };
        List<Object> got = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Shutting the server down before the fourth call makes that call fail to connect.
            if (i == 3) server.shutdown();
            RetrofitKt.callBy(api.get(), put, () -> put.invoke("no content"), put);
            // Callbacks may fire on another thread, so each outcome is awaited for up to five
            // seconds; a timeout adds null.
            got.add(out.poll(5, TimeUnit.SECONDS));
        }
        assertEquals(List.of("ok", "no content", 500), List.of(((ResponseBody) got.get(0)).string(), got.get(1),
                ((NetworkFailureResponseException) got.get(2)).getCode()));
        assertTrue(got.get(3) instanceof IOException);
    }

    @Test
    public void relayFiltersCountsDebouncesAndIsolatesThrowers() throws Exception {
        Relay<String> relay = new Relay<String>() {};
        List<String> got = new CopyOnWriteArrayList<>();
        // The filter drops x-prefixed strings, and emitEvery(2) passes every second survivor: of
        // a, b, c and d, only b and d.
        relay.filter(s -> !s.startsWith("x")).emitEvery(2).subscribe(null, e -> Unit.INSTANCE, s -> add(got, "2:" + s).invoke());
        // This subscriber throws on every item; its error callback gets the exception, and the
        // other subscribers still receive the item.
        relay.subscribe(null, e -> add(got, "e:" + e.getMessage()).invoke(), s -> { throw new IllegalStateException(s); });
        // Only d, the last item before a 200 ms quiet spell, passes the debounce.
        relay.debounce(new Time(200, TimeUnit.MILLISECONDS)).subscribe(null, e -> Unit.INSTANCE, s -> add(got, "d:" + s).invoke());
        for (String s : List.of("a", "x1", "b", "c", "d")) relay.onNext(s);
        // 700 ms gives the debounce time to fire.
        Thread.sleep(700);
        // For each item, subscribers run in subscription order, which fixes this interleaving.
        assertEquals(List.of("e:a", "e:x1", "2:b", "e:b", "e:c", "2:d", "e:d", "d:d"), got);
    }

    @Test
    public void stepsGateTheirBlocks() {
        MultiStepLifecycleState steps = new MultiStepLifecycleState(List.of("one", "two"));
        List<String> ran = new ArrayList<>();
        steps.wait("one", add(ran, "one"));
        steps.wait(null, add(ran, "all"));
        steps.wait("unknown", add(ran, "unknown"));
        steps.complete("one");
        // After step one only its own block has run; the null and unknown waits are still held.
        assertEquals(List.of("one"), ran);
        steps.complete("two");
        steps.wait("two", add(ran, "late"));
        // Completing two releases the null and unknown waits in registration order, and a wait on
        // an already completed step runs at once.
        assertEquals(List.of("one", "all", "unknown", "late"), ran);
    }

    @Test
    public void oaidIsAvailableOnlyWhenNotBlank() {
        // Availability needs a non-blank id: the no-argument form and a whitespace id are both
        // unavailable, whatever the flag.
        assertFalse(new OaidInfo("abc", false).notAvailable());
        assertTrue(new OaidInfo().notAvailable());
        assertTrue(new OaidInfo(" ", true).notAvailable());
    }

    @Test
    public void ordinaryAndEmptyChainsAreNotBlocklisted() throws Exception {
        // A fixed X.509 certificate in DER, Base64-encoded. It and an empty chain are each wrapped
        // in a TLS 1.3 handshake, and neither may be blocklisted.
        String der = "MIHxMIGkoAMCAQICCQCRY0vm5KMlaDAFBgMrZXAwDDEKMAgGA1UEAxMBYTAgFw0yNjEyMTYwMjQwMDhaGA8yMTI2MTEyMjAyNDAwOFowDDEKMAgGA1UEAxMBYTAqMAUGAytlcAMhAFYqktKYx5Yx7hS1bjgBZ+Wd7gGnZRwCF1LsUAaoOMXZoyEwHzAdBgNVHQ4EFgQUKVF22TzlI7sC5mSOjhNBrgpZKh4wBQYDK2VwA0EA5ezZP6ziV13G9lV9jai/++N85NXf8soM9SgOjaYQ9MWxxpfMUw3rEMlKaLGEqjSCOufvCUMvvX8T/+rKHzXnBw==";
        for (List<Certificate> chain : List.of(List.of(CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(der)))), List.<Certificate>of())) {
            assertFalse(CertificateBlocklist.INSTANCE.isBlocklisted(Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, chain, List.of())));
        }
    }
}
