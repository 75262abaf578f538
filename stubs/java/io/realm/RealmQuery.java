// Stand-in for Realm Java: a query over the in-memory store; conditions read the model fields by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stores conditions and operators as a token list and parses it into one predicate on every run,
 * with OR binding looser than the implicit AND. It then tests each stored row by reading its
 * fields through reflection and applies distinct and sort in the order they were called. Realm
 * instead evaluates queries in its native engine.
 */
public class RealmQuery<E> {
    private enum Token { BEGIN, END, OR, NOT }

    private static final class Condition {
        final String text;
        final Predicate<Object> test;

        Condition(String text, Predicate<Object> test) {
            this.text = text;
            this.test = test;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object> tokens = new ArrayList<>(); // Token or Condition
    private final List<String[]> ordering = new ArrayList<>(); // {"DISTINCT", field} or {"SORT", field, order}
    private int depth;
    private int pos; // parse position

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, String.class, "== '" + value + "'", v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, Boolean.class, "== " + value, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        Set<String> set = new HashSet<>(Arrays.asList(values));
        return condition(fieldName, String.class, "IN " + Arrays.toString(values), set::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        boolean ignoreCase = casing == Case.INSENSITIVE;
        String needle = value == null ? null : ignoreCase ? value.toLowerCase(Locale.ROOT) : value;
        return condition(fieldName, String.class, "CONTAINS" + (ignoreCase ? "[c] '" : " '") + value + "'", v -> v != null && needle != null
                && (ignoreCase ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(needle));
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        if (from == null || to == null) throw new IllegalArgumentException("Non-null 'from' and 'to' dates required.");
        return condition(fieldName, Date.class, "BETWEEN " + from + " AND " + to,
                v -> v != null && !((Date) v).before(from) && !((Date) v).after(to));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, null, "== NULL", v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, null, "!= NULL", v -> v != null);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return condition(fieldName, Collection.class, "IS NOT EMPTY", v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof Collection ? !((Collection<?>) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length > 0);
    }

    public RealmQuery<E> beginGroup() {
        depth++;
        tokens.add(Token.BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (depth == 0) throw new UnsupportedOperationException("Unbalanced endGroup(): no group was begun.");
        depth--;
        tokens.add(Token.END);
        return this;
    }

    public RealmQuery<E> or() {
        tokens.add(Token.OR);
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(Token.NOT);
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        MemoryStore.sortableField(clazz, fieldName);
        ordering.add(new String[]{"DISTINCT", fieldName});
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        MemoryStore.sortableField(clazz, fieldName);
        ordering.add(new String[]{"SORT", fieldName, sortOrder.name()});
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, run());
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(clazz.getSimpleName()).append(" WHERE");
        Object prev = null;
        for (Object t : tokens) {
            boolean startsFactor = t instanceof Condition || t == Token.BEGIN || t == Token.NOT;
            if (startsFactor && (prev instanceof Condition || prev == Token.END)) sb.append(" AND");
            sb.append(' ').append(t instanceof Condition ? ((Condition) t).text : t == Token.BEGIN ? "(" : t == Token.END ? ")" : t);
            prev = t;
        }
        if (tokens.isEmpty()) sb.append(" TRUEPREDICATE");
        for (String[] o : ordering) sb.append(' ').append(o[0]).append('(').append(o[1]).append(o.length > 2 ? " " + o[2] : "").append(')');
        return sb.toString();
    }

    // kind: the value's type (null = any nullable field), checked against the field's type as Realm does
    private RealmQuery<E> condition(String fieldName, Class<?> kind, String text, Predicate<Object> test) {
        realm.checkIfValid();
        Field f = MemoryStore.field(clazz, fieldName);
        Class<?> t = f.getType();
        boolean ok;
        if (kind == null) ok = !t.isPrimitive();
        else if (kind == Collection.class) ok = t == String.class || t == byte[].class || RealmList.class.isAssignableFrom(t);
        else if (kind == Boolean.class) ok = t == Boolean.class || t == boolean.class;
        else ok = kind.isAssignableFrom(t);
        if (!ok) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + t.getSimpleName()
                    + ", the condition '" + text + "' does not apply.");
        }
        tokens.add(new Condition(fieldName + " " + text, row -> test.test(MemoryStore.read(f, row))));
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        realm.checkIfValid();
        realm.checkClass(clazz);
        if (depth != 0) throw new UnsupportedOperationException("Missing endGroup(): a group was not closed.");
        pos = 0;
        Predicate<Object> where = tokens.isEmpty() ? row -> true : parseOr();
        if (pos != tokens.size()) throw new UnsupportedOperationException("Malformed query: " + this);
        List<E> rows = new ArrayList<>();
        for (Object row : realm.store.rows(clazz)) if (where.test(row)) rows.add((E) row);
        for (String[] o : ordering) {
            rows = o[0].equals("DISTINCT") ? MemoryStore.distinct(rows, clazz, o[1])
                    : MemoryStore.sorted(rows, clazz, o[1], Sort.valueOf(o[2]));
        }
        return rows;
    }

    private Predicate<Object> parseOr() {
        Predicate<Object> p = parseAnd();
        while (pos < tokens.size() && tokens.get(pos) == Token.OR) {
            pos++;
            p = p.or(parseAnd());
        }
        return p;
    }

    private Predicate<Object> parseAnd() {
        Predicate<Object> p = parseFactor();
        while (pos < tokens.size() && tokens.get(pos) != Token.OR && tokens.get(pos) != Token.END) p = p.and(parseFactor());
        return p;
    }

    private Predicate<Object> parseFactor() {
        Object t = pos < tokens.size() ? tokens.get(pos++) : null;
        if (t == Token.NOT) return parseFactor().negate();
        if (t == Token.BEGIN) {
            if (pos < tokens.size() && tokens.get(pos) == Token.END) {
                pos++;
                return row -> true;
            }
            Predicate<Object> p = parseOr();
            if (pos >= tokens.size() || tokens.get(pos++) != Token.END) throw new UnsupportedOperationException("Malformed query: " + this);
            return p;
        }
        if (t instanceof Condition) return ((Condition) t).test;
        throw new UnsupportedOperationException("Malformed query (missing condition): " + this);
    }
}
