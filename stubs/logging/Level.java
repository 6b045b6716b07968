// Stand-in for the logging library's logging.Level (not served): how much of each call
// LoggingInterceptor writes; BASIC is the request line and the response line.
package logging;

public enum Level {
    BASIC
}
