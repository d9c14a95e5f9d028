// Stand-in for the Bugtags crash-report SDK's HttpInstrumentation (io.bugtags.agent.instrumentation):
// each method makes exactly the plain call it wraps, with no reporting.
package io.bugtags.agent.instrumentation;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;
import java.net.URLConnection;

public class HttpInstrumentation {

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
