/*
 * Single entry point the component exposes for filling a PermissionFragment's injected fields.
 */
package app.lock.permission;

public interface Injector {
    void inject(PermissionFragment permissionFragment);
}
