/*
 * Builds one version string from libraries, each written as name/version and separated by single
 * spaces. The injected set is formatted once in the constructor, while libraries reported by the
 * LibraryInfoProvider are formatted again on every getVersion call and appended after it.
 * component() registers this class as the VersionInfo provider. It declares a dependency on the
 * set of Library, so the container collects every contributed Library before the factory runs.
 */
package components;

import di.Component;
import di.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Default implementation of {@link VersionInfo} that joins multiple versions into single using
 * component's {@link Set} of {@link Library} dependency.
 */
public class LibraryVersionComponent implements VersionInfo {

    private final String versionString;

    private final LibraryInfoProvider libraryInfoProvider;

    LibraryVersionComponent(Set<Library> libraries, LibraryInfoProvider libraryInfoProvider) {
        versionString = formatLibraries(libraries);
        this.libraryInfoProvider = libraryInfoProvider;
    }

    /**
     * Example: a set iterating as a 1.0 then b 2.3 gives "a/1.0 b/2.3", and an empty set gives "".
     * Entry order follows the set's iteration order.
     */
    private static String formatLibraries(Set<Library> libraries) {
        StringBuilder builder = new StringBuilder();

        for (Iterator<Library> iterator = libraries.iterator(); iterator.hasNext(); ) {
            Library library = iterator.next();
            builder.append(library.getName()).append('/').append(library.getVersion());
            // A space is added only when another entry follows, so the result never ends with a
            // separator.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String getVersion() {
        // The provider is asked again on each call rather than cached, so libraries it adds later
        // still appear in the result.
        if (libraryInfoProvider.getLibraries().isEmpty()) {
            return versionString;
        } else {
            return versionString + ' ' + formatLibraries(libraryInfoProvider.getLibraries());
        }
    }

    /**
     * Creates new {@link Component} that provides {@link VersionInfo}.
     */
    public static Component component() {
        return Component.builder(VersionInfo.class)
                .add(Dependency.setOf(Library.class))
                .factory(
                        container ->
                                new LibraryVersionComponent(
                                        container.setOf(Library.class), LibraryInfoProvider.create()))
                .build();
    }
}
