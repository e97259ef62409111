package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One log line: body, level, attributes, trace and span ids, trace flags, distinct id, session id,
 * screen name, feature flag keys, app state, and the time and observed time in Unix nanoseconds.
 */
public final class LogRecord {
    public static final AtomicLong idCounter = new AtomicLong();

    public final String a;
    public final LogLevel b;
    public final Map c;
    public final String d;
    public final String e;
    public final Integer f;
    public final String g;
    public final String h;
    public final String i;
    public final List j;
    public final String k;
    public final String l;
    public final String m;

    public LogRecord(String a, LogLevel b, Map c, String d, String e, Integer f, String g, String h, String i, List j, String k, String l, String m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
