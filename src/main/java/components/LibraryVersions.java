/*
 * Helpers that create DI components, each contributing one Library to the set that
 * LibraryVersionComponent consumes. The version is either fixed when the component is created or
 * computed from the Context when the container runs the factory.
 */
package components;

import di.Component;
import di.Dependency;

import android.content.Context;

public abstract class LibraryVersions {

    /**
     * Receives the resolved Context, typed as Object, and returns the version string to record.
     */
    public interface VersionExtractor {
        String extract(Object object);
    }

    /** Allows creating library component for given name and version. */
    public static Component ofVersion(String libraryName, String version) {
        // The Library is created immediately, so the version is fixed at the time of this call.
        return Component.of(Library.create(libraryName, version), Library.class);
    }

    /** Creates a library component whose version is extracted from the {@link Context}. */
    public static Component ofContextVersion(String libraryName,
                                             VersionExtractor versionExtractor) {
        // Contributes into the Library set and requires a Context. The extractor runs only when
        // the container invokes the factory, not when ofContextVersion is called.
        return Component.intoSetBuilder(Library.class)
                .add(Dependency.required(Context.class))
                .factory(
                        container -> {
                            Context context = container.get(Context.class);
                            String version = versionExtractor.extract(context);
                            return Library.create(libraryName, version);
                        })
                .build();
    }
}
