// Stand-in for Realm Java: a record of one class's fields (name -> type description), for migrations.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each field's type only as text, so adding or removing a field here changes no stored
 * objects. In Realm, the same schema calls change the underlying table.
 */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    static RealmObjectSchema of(Class<?> model) {
        RealmObjectSchema s = new RealmObjectSchema(model.getSimpleName());
        for (Field f : MemoryStore.fields(model)) {
            String type = f.getGenericType().getTypeName().replaceAll("[\\w$]+[.$]", "");
            s.fields.put(f.getName(), f.isAnnotationPresent(PrimaryKey.class) ? type + " PRIMARY_KEY" : type);
        }
        return s;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldType == null) throw new IllegalArgumentException("Non-null 'fieldType' required.");
        StringBuilder type = new StringBuilder(fieldType.getSimpleName());
        for (FieldAttribute a : attributes) type.append(' ').append(a);
        return put(fieldName, type.toString());
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        if (primitiveType == null) throw new IllegalArgumentException("Non-null 'primitiveType' required.");
        return put(fieldName, "RealmList<" + primitiveType.getSimpleName() + ">");
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        if (objectSchema == null) throw new IllegalArgumentException("Non-null 'objectSchema' required.");
        return put(fieldName, "RealmList<" + objectSchema.className + ">");
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null) throw new IllegalStateException(fieldName + " does not exist.");
        return this;
    }

    private RealmObjectSchema put(String fieldName, String type) {
        if (fieldName == null || fieldName.isEmpty()) throw new IllegalArgumentException("Field name can not be null or empty");
        if (fields.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        fields.put(fieldName, type);
        return this;
    }
}
