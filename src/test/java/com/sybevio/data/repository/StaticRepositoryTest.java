package com.sybevio.data.repository;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sybevio.data.model.DateTimeFormater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StaticRepositoryTest {

    /**
     * A refused connection is an IOException without a cause: it must reach onError, not end as
     * onCompleted (what onError(null) becomes after observeOn).
     */
    @Test
    public void failedRequestReachesOnError() throws Exception {
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final InetSocketAddress closed = new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getLocalPort());
        socket.close();
        if (System.getProperty("nanjingair.host") == null) {
            System.setProperty("nanjingair.host", "http://127.0.0.1:" + closed.getPort());
        }
        // Whatever server is set, every connection goes through a "proxy" on the closed port.
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, closed));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        final Object[] end = {null};
        try {
            StaticRepository.getWXTime().subscribe(new Subscriber<DateTimeFormater>() {
                @Override
                public void onCompleted() {
                    end[0] = "completed";
                }

                @Override
                public void onError(Throwable e) {
                    end[0] = e;
                }

                @Override
                public void onNext(DateTimeFormater dateTimeFormater) {
                    end[0] = dateTimeFormater;
                }
            });
            long timeout = System.currentTimeMillis() + 10000;
            while (end[0] == null && System.currentTimeMillis() < timeout) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            ProxySelector.setDefault(before);
        }
        assertTrue(String.valueOf(end[0]), end[0] instanceof IOException);
    }
}
