// Stand-in for Realm Java: base class of the app's models; holds no state (the store tracks managed objects).
package io.realm;

public abstract class RealmObject implements RealmModel {
    public RealmObject() {
    }
}
