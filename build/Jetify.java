// Rewrites AARs built on the old Android support library to AndroidX with the jetifier from
// Maven Central (its jars are in target/jetifier, copied by the pom, off the app's class path).
// Used by build/aapt.sh:  java -cp "target/jetifier/*" build/Jetify.java IN.aar OUT.aar [IN OUT]...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
  public static void main(String[] args) {
    Set<FileMapping> files = new HashSet<>();
    for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
    Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false /* reversed */, false /* rewritingSupportLib */, true /* useFallbackIfTypeIsMissing */,
        false /* allowAmbiguousPackages */, false /* stripSignatures */, null /* dataBindingVersion */,
        TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    p.transform2(files, true /* copyUnmodifiedLibsAlso */, false /* skipLibsWithAndroidXReferences */);
  }
}
