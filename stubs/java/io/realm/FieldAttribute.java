// Stand-in for Realm Java: field attributes for schema changes in migrations.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
