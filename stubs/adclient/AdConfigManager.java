// Stand-in for the Google Mobile Ads SDK's flag configuration. Not the real SDK.
package adclient;

import java.util.HashMap;
import java.util.Map;

public final class AdConfigManager {

    private static final FlagReader flagReader = new FlagReader();

    private AdConfigManager() {
    }

    public static FlagReader getFlagReader() {
        return flagReader;
    }

    public static final class FlagReader {

        private final Map<String, Boolean> flags = new HashMap<>();

        public Boolean get(String key) {
            return Boolean.TRUE.equals(flags.get(key));
        }

        public void set(String key, boolean value) {
            flags.put(key, value);
        }
    }
}
