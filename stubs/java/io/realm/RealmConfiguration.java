// Stand-in for Realm Java: configuration of an in-memory store; the store is chosen by the file name.
package io.realm;

import io.realm.annotations.RealmModule;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the builder's settings as fields that the Realm class reads directly. The file name is
 * always default.realm, because this Builder has no name setter, unlike Realm's, which has one.
 */
public class RealmConfiguration {
    static final int KEY_LENGTH = 64;

    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final byte[] key;
    final Set<Class<?>> classes; // null: every model class

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        key = b.key;
        classes = b.classes;
    }

    public static class Builder {
        private final String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private byte[] key;
        private Set<Class<?>> classes;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Set<Class<?>> all = new LinkedHashSet<>();
            addModule(all, baseModule);
            if (additionalModules != null) for (Object m : additionalModules) addModule(all, m);
            classes = all;
            return this;
        }

        private static void addModule(Set<Class<?>> all, Object module) {
            if (module == null) throw new IllegalArgumentException("Module must be non-null");
            RealmModule a = module.getClass().getAnnotation(RealmModule.class);
            if (a == null) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName()
                        + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            all.addAll(Arrays.asList(a.classes()));
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
            if (key.length != KEY_LENGTH) {
                throw new IllegalArgumentException(String.format("The provided key must be %s bytes. Yours was: %s", KEY_LENGTH, key.length));
            }
            this.key = Arrays.copyOf(key, key.length);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
