// Stand-in for the Flutter host's io.flutter.embedding.engine.dart.DartExecutor (not served). It stands
// for the Dart side: every call sent to Dart is recorded (and shown in the log), and a call from Dart is
// handed to the handler its channel registered. No codec: calls travel as MethodCall objects.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    /** One call sent to Dart. */
    public static final class SentCall {
        public final String channel;
        public final MethodCall call;

        SentCall(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }

        @Override
        public String toString() {
            return channel + " " + call.method + " " + call.arguments;
        }
    }

    private final List<SentCall> sentCalls = new ArrayList<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    public synchronized void send(String channel, MethodCall call, MethodChannel.Result callback) {
        // The callback is never called, so no caller gets a reply, unlike Flutter, where Dart's
        // answer or notImplemented reaches it.
        SentCall sent = new SentCall(channel, call);
        sentCalls.add(sent);
        Log.i("Dart", "received " + sent);
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The calls Dart has received so far, in order. */
    public synchronized List<SentCall> getSentCalls() {
        return new ArrayList<>(sentCalls);
    }

    /** Dart calls a method on a channel: its handler answers, or notImplemented when none is set. */
    public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
