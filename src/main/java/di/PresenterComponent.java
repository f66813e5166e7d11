/*
 * Declares the single entry point through which callers get the Presenter from a built component.
 */
package di;

import perf.Presenter;

public interface PresenterComponent {
    Presenter getPresenter();
}
