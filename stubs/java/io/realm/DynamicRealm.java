// Stand-in for Realm Java: the schema view handed to RealmMigration.migrate.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration) {
        schema = new RealmSchema(configuration.classes);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
