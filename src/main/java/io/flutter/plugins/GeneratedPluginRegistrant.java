package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's Flutter plugins, registered with each engine (the registrant the Flutter tool writes into a host app;
 * the engine finds it by this name).
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new bsi.iceman.searchable_dropdown.SearchableDropdownPlugin());
    }
}
