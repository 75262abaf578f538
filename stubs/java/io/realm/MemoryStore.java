// Stand-in for Realm Java: the in-memory tables of one configuration (shared by its Realm instances) and the reflection helpers.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps each configuration's tables in process memory, keyed by the configuration name. Unlike
 * Realm, nothing is written to a file, so the data is gone when the process ends. Stored rows are
 * instances of the app's own model classes rather than Realm proxies, so nothing ties them to the
 * thread that wrote them.
 */
final class MemoryStore {
    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Optional<Field>> KEYS = new ConcurrentHashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private Map<Class<?>, List<Object>> savedTables;
    private Set<Object> savedManaged;

    static synchronized MemoryStore of(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.name, n -> new MemoryStore());
    }

    // ---- transactions (one writer at a time; cancel restores table membership, not field edits)

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        if (inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            tables.forEach((c, rows) -> savedTables.put(c, new ArrayList<>(rows)));
            savedManaged = Collections.newSetFromMap(new IdentityHashMap<>());
            savedManaged.addAll(managed);
        }
    }

    void commit() {
        requireTransaction();
        savedTables = null;
        savedManaged = null;
        writeLock.unlock();
    }

    synchronized void cancel() {
        requireTransaction();
        tables.clear();
        tables.putAll(savedTables);
        managed.clear();
        managed.addAll(savedManaged);
        savedTables = null;
        savedManaged = null;
        writeLock.unlock();
    }

    void requireTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- writes

    /** Stores a deep copy of src (related objects go to their own tables); returns the stored instance. */
    synchronized Object put(Object src, boolean update, Map<Object, Object> seen) {
        requireTransaction();
        if (src == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (managed.contains(src)) return src;
        Object done = seen.get(src);
        if (done != null) return done;
        Class<?> c = src.getClass();
        Field pk = primaryKey(c);
        Object target = null;
        if (pk != null) {
            Object key = read(pk, src);
            for (Object row : table(c)) {
                if (Objects.equals(read(pk, row), key)) target = row;
            }
            if (target != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        boolean fresh = target == null;
        if (fresh) target = newInstance(c);
        seen.put(src, target);
        for (Field f : fields(c)) write(f, target, putValue(read(f, src), update, seen));
        if (fresh) {
            table(c).add(target);
            managed.add(target);
        }
        return target;
    }

    private Object putValue(Object v, boolean update, Map<Object, Object> seen) {
        if (v instanceof RealmModel) return put(v, update, seen);
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) v) list.add(e == null ? null : putValue(e, update, seen));
            return list;
        }
        return copyValue(v);
    }

    synchronized void deleteClass(Class<?> c) {
        requireTransaction();
        List<Object> rows = tables.remove(c);
        if (rows != null) remove(rows);
    }

    synchronized void deleteAll() {
        requireTransaction();
        tables.clear();
        managed.clear();
    }

    synchronized void delete(Collection<?> rows) {
        requireTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(rows);
        for (List<Object> table : tables.values()) table.removeIf(gone::contains);
        remove(gone);
    }

    /** Forgets deleted rows and, as Realm does, clears links to them and drops them from lists. */
    private void remove(Collection<Object> rows) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(rows);
        managed.removeAll(gone);
        for (Object row : managed) {
            for (Field f : fields(row.getClass())) {
                Object v = read(f, row);
                if (v instanceof RealmModel && gone.contains(v)) write(f, row, null);
                else if (v instanceof RealmList) ((RealmList<?>) v).removeIf(gone::contains);
            }
        }
    }

    // ---- reads

    synchronized List<Object> rows(Class<?> c) {
        return new ArrayList<>(table(c));
    }

    synchronized boolean isManaged(Object o) {
        return managed.contains(o);
    }

    private List<Object> table(Class<?> c) {
        return tables.computeIfAbsent(c, k -> new ArrayList<>());
    }

    /** A detached deep copy of a stored object graph. */
    static Object detach(Object v, Map<Object, Object> seen) {
        if (v instanceof RealmModel) {
            Object done = seen.get(v);
            if (done != null) return done;
            Object copy = newInstance(v.getClass());
            seen.put(v, copy);
            for (Field f : fields(v.getClass())) write(f, copy, detach(read(f, v), seen));
            return copy;
        }
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) v) list.add(detach(e, seen));
            return list;
        }
        return copyValue(v);
    }

    private static Object copyValue(Object v) {
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    // ---- ordering

    static <E> List<E> sorted(List<E> rows, Class<?> c, String fieldName, Sort order) {
        Field f = sortableField(c, fieldName);
        Comparator<E> cmp = (a, b) -> compare(read(f, a), read(f, b));
        List<E> out = new ArrayList<>(rows);
        out.sort(order == Sort.DESCENDING ? cmp.reversed() : cmp);
        return out;
    }

    static <E> List<E> distinct(List<E> rows, Class<?> c, String fieldName) {
        Field f = sortableField(c, fieldName);
        Set<Object> keys = new HashSet<>();
        List<E> out = new ArrayList<>();
        for (E row : rows) if (keys.add(read(f, row))) out.add(row);
        return out;
    }

    static Field sortableField(Class<?> c, String fieldName) {
        Field f = field(c, fieldName);
        if (RealmModel.class.isAssignableFrom(f.getType()) || RealmList.class.isAssignableFrom(f.getType())) {
            throw new IllegalArgumentException("Sort and distinct are not supported on linked field '" + fieldName + "'.");
        }
        return f;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    // ---- reflection

    static List<Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> x = k; x != null && x != RealmObject.class && x != Object.class; x = x.getSuperclass()) {
                for (Field f : x.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Realm also leaves out fields marked @Ignore, but nothing here checks for
                    // that annotation, so such fields are stored, detached and copied like any
                    // other.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + c.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> c) {
        return KEYS.computeIfAbsent(c, k -> fields(k).stream()
                .filter(f -> f.isAnnotationPresent(PrimaryKey.class)).findFirst()).orElse(null);
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + c.getName() + ": it needs a no-arg constructor", e);
        }
    }
}
