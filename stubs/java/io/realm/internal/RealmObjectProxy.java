// Stand-in for Realm Java: proxy marker interface; the stand-in never creates proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
