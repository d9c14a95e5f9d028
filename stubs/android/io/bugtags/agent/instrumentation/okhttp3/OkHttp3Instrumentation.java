// Stand-in for the Bugtags crash-report SDK's OkHttp3Instrumentation
// (io.bugtags.agent.instrumentation.okhttp3): each method makes exactly the plain call it wraps.
package io.bugtags.agent.instrumentation.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttp3Instrumentation {

    public static Request build(Request.Builder builder) {
        return builder.build();
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
