// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine): its DartExecutor and the plugins attached to it.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<FlutterPlugin> plugins = new ArrayList<>();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Adding a plugin attaches it to this engine. */
    public PluginRegistry getPlugins() {
        return plugin -> {
            plugins.add(plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(this));
        };
    }

    /** Detaches every plugin. */
    public void destroy() {
        for (FlutterPlugin plugin : plugins) plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(this));
        plugins.clear();
    }
}
