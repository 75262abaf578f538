// Stand-in for Realm Java: a read-only snapshot of query results holding the stored (managed) objects.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Holds a fixed list of the rows found when the query ran. Realm's results instead update live as
 * the data changes.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E last() {
        if (rows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(rows.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, MemoryStore.sorted(rows, clazz, fieldName, sortOrder));
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (rows.isEmpty()) return false;
        realm.store.delete(rows);
        rows.clear();
        return true;
    }
}
