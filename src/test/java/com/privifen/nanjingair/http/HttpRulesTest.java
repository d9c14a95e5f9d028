package com.privifen.nanjingair.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRulesTest {

    /** The screens close their dialogs and toast "网络异常" in onFinish, so it must come on failure. */
    @Test
    public void onFinishComesWithNullWhenTheRequestFails() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        final List<String> finished = new ArrayList<String>();
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("key", "XXX");
            for (String url : new String[]{"http://127.0.0.1:" + server.getAddress().getPort() + "/statellite/x",
                    "http://127.0.0.1:" + closed.getLocalPort() + "/statellite/x"}) {
                new HttpAsyncTask() {
                    @Override
                    public void onStart(String taskId) {
                    }

                    @Override
                    public void onFinish(String taskId, String response) {
                        finished.add(response);
                    }
                }.excute(url, params);
            }
            long timeout = System.currentTimeMillis() + 10000;
            while (finished.size() < 2 && System.currentTimeMillis() < timeout) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            server.stop(0);
        }
        assertEquals(2, finished.size());
        assertNull(finished.get(0));
        assertNull(finished.get(1));
    }

    @Test
    public void jsonMapRules() {
        JsonMap map = JsonMap.parseJson("{\"result\":\"200\",\"n\":12,\"none\":null,"
                + "\"list\":[{\"VC_FILENAME\":\"周报\"}],\"empty\":[],\"obj\":{\"a\":1}}");
        assertEquals(200, map.getInt("result"));
        assertEquals("12", map.getString("n"));
        assertEquals("", map.getString("none"));
        assertEquals("", map.getString("missing"));
        assertEquals(0, map.getInt("missing"));
        assertEquals("周报", map.getListMap("list").get(0).getString("VC_FILENAME"));
        assertEquals(0, map.getListMap("empty").size());
        assertNull(map.getListMap("missing"));
        assertNull(map.getListMap("obj"));
        assertEquals(1, map.getMap("obj").getInt("a"));
        assertNull(map.getMap("list"));
        for (String bad : new String[]{null, "", "<html>", "[1,2]", "{\"a\":"}) {
            assertNull(bad, JsonMap.parseJson(bad));
        }
    }
}
