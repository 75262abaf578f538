// Stand-in for Flutter's FlutterActivity (io.flutter.embedding.android): an Activity that hosts a Flutter engine.
// No Dart code runs here: the engine's DartExecutor keeps what the app sends and delivers what the Dart side sends.
// Only the members the app calls, and the engine set-up the real one does (plugins, initial route).
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private static final String EXTRA_INITIAL_ROUTE = "route";
    private FlutterEngine flutterEngine;

    /** The Intent that starts a FlutterActivity with an engine of its own. */
    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder();
    }

    public static class NewEngineIntentBuilder {
        private String initialRoute = "/";

        public NewEngineIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, FlutterActivity.class).putExtra(EXTRA_INITIAL_ROUTE, initialRoute);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        registerPlugins(flutterEngine);
    }

    /** Dart starts on the first start, at the route of the Intent the activity holds then (as the real one does). */
    @Override
    protected void onStart() {
        super.onStart();
        if (flutterEngine.getDartExecutor().getInitialRoute() == null) {
            String route = getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
            flutterEngine.getDartExecutor().setInitialRoute(route == null ? "/" : route);
        }
    }

    @Override
    protected void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** The app's plugins: the registrant the Flutter tool writes into a host app, found by its name. */
    private static void registerPlugins(FlutterEngine engine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class).invoke(null, engine);
        } catch (ClassNotFoundException noPlugins) {
            // an app without plugins has no registrant
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("registering the Flutter plugins failed", e);
        }
    }
}
