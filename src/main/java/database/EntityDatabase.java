/*
 * Wraps a cupboard DatabaseCompartment so callers can save, find, delete and query entities, with
 * each method forwarding a single call. Queries go through the nested Query, which holds one
 * cupboard query builder, collects a selection and an ordering, and runs only when first or list
 * is called.
 */
package database;

import java.util.Collection;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

/**
 * The entity database under the names the app calls, over cupboard's DatabaseCompartment.
 */
public class EntityDatabase {
    private final DatabaseCompartment compartment;

    public EntityDatabase(DatabaseCompartment compartment) {
        this.compartment = compartment;
    }

    public <T> Query<T> query(Class<T> entityClass) {
        return new Query<>(compartment.query(entityClass));
    }

    public Long save(Object entity) {
        // put inserts or replaces the entity's row and returns its id, so the id of a newly saved
        // entity can be read from the result.
        return compartment.put(entity);
    }

    public void updateAll(Collection<?> entities) {
        compartment.put(entities);
    }

    public <T> T find(Class<T> entityClass, long id) {
        return compartment.get(entityClass, id);
    }

    public boolean delete(Object entity) {
        return compartment.delete(entity);
    }

    /**
     * Returns the number of rows removed, which is 0 when nothing matches the selection.
     */
    public int deleteWhere(Class<?> entityClass, String selection, String[] selectionArgs) {
        return compartment.delete(entityClass, selection, selectionArgs);
    }

    public static class Query<T> {
        private final DatabaseCompartment.QueryBuilder<T> builder;

        Query(DatabaseCompartment.QueryBuilder<T> builder) {
            this.builder = builder;
        }

        /**
         * Changes the one builder in place and returns this, so where and orderBy can be chained
         * in either order before first or list.
         */
        public Query<T> where(String selection, String... selectionArgs) {
            builder.withSelection(selection, selectionArgs);
            return this;
        }

        public Query<T> orderBy(String order) {
            builder.orderBy(order);
            return this;
        }

        public T first() {
            // Gives the first row that matches, or null when none does.
            return builder.get();
        }

        public List<T> list() {
            return builder.list();
        }
    }
}
