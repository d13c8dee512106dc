package storm.inc.flashcard.network;

import java.util.HashMap;
import java.util.Map;

/**
 * The POST parameters of the requests to the file host, which reads none.
 */
public class PaserParameter {
    public static Map<String, String> getSetting() {
        return new HashMap<String, String>();
    }
}
