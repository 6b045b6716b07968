// Stand-in for the logging library's logging.LoggingInterceptor (not served): an OkHttp interceptor
// that hands each call on to okhttp3.logging.HttpLoggingInterceptor and writes its lines to the
// Android log at the priority given to log(), request lines under the request name and response
// lines under the response name.
package logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(Level level, int priority, String requestTag, String responseTag) {
        delegate = new HttpLoggingInterceptor(line ->
                Log.println(priority, line.startsWith("<--") ? responseTag : requestTag, line));
        delegate.level(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(level, priority, requestTag, responseTag);
        }
    }
}
