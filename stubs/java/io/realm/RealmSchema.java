// Stand-in for Realm Java: a record of class name -> object schema, for migrations.
package io.realm;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Schemas live only in this map, keyed by each model's simple class name, never in a stored file.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(Collection<Class<?>> models) {
        if (models != null) {
            for (Class<?> c : models) classes.put(c.getSimpleName(), RealmObjectSchema.of(c));
        }
    }

    public RealmObjectSchema get(String className) {
        checkName(className);
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        checkName(className);
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    private static void checkName(String className) {
        if (className == null || className.isEmpty()) throw new IllegalArgumentException("Null or empty class names are not allowed");
    }
}
