package com.privifen.nanjingair.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privifen.nanjingair.TestServer;
import com.sybevio.data.net.ConstantUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    /** The screens close their dialogs and toast "网络异常" in onFinish, so it must come on failure. */
    @Test
    public void onFinishComesWithNullWhenTheRequestFails() throws Exception {
        TestServer.data();
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        String closed = "http://127.0.0.1:" + socket.getLocalPort() + "/statellite/GetForestDocListServlet";
        socket.close();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", "XXX");
        final List<String> finished = new ArrayList<String>();
        for (String url : new String[]{ConstantUrl.HOST + "/statellite/NoSuchServlet", closed}) {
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
        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finished.size() == 2;
            }
        });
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
