/*
 * LazyComponent subtype declaring one method that maps three Objects to an Object.
 */
package app.lock.contract;

import lazy.LazyComponent;

public interface TriFunction extends LazyComponent { Object apply(Object origin, Object map, Object provider); }
