// Stand-in for Flutter's engine PluginRegistry (io.flutter.embedding.engine.plugins): where plugins are added.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
