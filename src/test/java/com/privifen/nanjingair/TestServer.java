/*
 * Brings up a local HTTP weather server once per JVM and lets tests poll the Robolectric main
 * looper until a condition holds. data copies the sample tree into a fresh temp folder and starts
 * the server by reflection on port 0. It records both the server URL and the folder in system
 * properties, and later calls read those back instead of starting again. waitFor loops over
 * running looper tasks, checking the condition and sleeping, so answers produced on network
 * threads get to post back to the main thread.
 */
package com.privifen.nanjingair;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * The weather server's stand-in (stubs/server) for the tests: started once per JVM on a free
 * port of 127.0.0.1, on a copy of the sample data that a test may change, and set as the
 * app's server address (the nanjingair.host property that ConstantUrl.HOST reads).
 */
public final class TestServer {
    /**
     * System property that holds the copied data folder; once it is set, the server is known to be
     * running in this JVM.
     */
    private static final String KEY = "nanjingair.test.data";

    private TestServer() {
    }

    /** Starts the server (once) and returns its data folder. */
    public static synchronized Path data() {
        String dir = System.getProperty(KEY);
        if (dir != null) {
            return Paths.get(dir);
        }
        try {
            Path data = Files.createTempDirectory("nanjingair-data");
            Path source = Paths.get("stubs/server/data");
            try (Stream<Path> files = Files.walk(source)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    // Each walked path maps to the same relative place under the temp folder. Walk
                    // yields a directory before its contents, so each directory exists before
                    // files are copied into it.
                    Path target = data.resolve(source.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // WeatherServer lives in the default package: reached by name.
            HttpServer server = (HttpServer) Class.forName("WeatherServer")
                    .getMethod("start", Path.class, int.class).invoke(null, data, 0);
            // With port 0 the system picks a free port, so the real port is read back from the
            // bound address.
            System.setProperty("nanjingair.host", "http://127.0.0.1:" + server.getAddress().getPort());
            // The folder key is set only after the server has started, so an exception above
            // leaves it unset and the next call tries again.
            System.setProperty(KEY, data.toString());
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            // Butterknife re-arms its click debounce by a task posted to the main looper; a test
            // that ended right after a click dropped that task, so re-arm it as idling would.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver passed to setBoolean is null.
            enabled.setBoolean(null, true);
            // Each round drains the main looper, checks the condition, then sleeps 20 ms so
            // network threads can post. Against the 10000 ms deadline that makes at most about 500
            // rounds, fewer when idling or the check takes time.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception, whether from reflection, from the condition or from an interrupted
            // sleep, becomes an AssertionError carrying its cause.
            throw new AssertionError(e);
        }
        fail("timed out waiting for the screen");
    }
}
