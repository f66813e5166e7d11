/*
 * Supplies a PathHandler on each get call. It takes a logger from the provider and has the module
 * wrap it, which gives a new PathHandlerAdapter every time. create is a static shortcut for the
 * constructor.
 */
package com.bravofen.theapplock.addthroughshare;

public final class PathHandlerFactory implements f.a.b_2<PathHandler> {
  private final AddThroughShareModule module;
  private final i.a.a_2<e.e.a.a.a.a_2> param0Provider;

  public PathHandlerFactory(AddThroughShareModule module, i.a.a_2<e.e.a.a.a.a_2> param0Provider) {
    this.module = module;
    this.param0Provider = param0Provider;
  }

  @Override public PathHandler get() {
    return f.a.c_2.a(module.providePathHandler(
        param0Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<PathHandler> create(AddThroughShareModule module,
      i.a.a_2<e.e.a.a.a.a_2> param0Provider) {
    return new PathHandlerFactory(module, param0Provider);
  }
}
