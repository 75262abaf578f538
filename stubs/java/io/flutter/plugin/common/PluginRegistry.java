// Stand-in for Flutter's v1 PluginRegistry (io.flutter.plugin.common): only the Registrar's messenger.
package io.flutter.plugin.common;

public interface PluginRegistry {
    interface Registrar {
        BinaryMessenger messenger();
    }
}
