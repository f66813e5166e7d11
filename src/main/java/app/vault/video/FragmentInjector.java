/*
 * Contract the built component exposes: fill a VaultVideoFragment's injected fields.
 */
package app.vault.video;

public interface FragmentInjector {
  void injectFragment(VaultVideoFragment fragment);
}
