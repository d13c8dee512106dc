package storm.inc.flashcard.utils;

/**
 * A dotted version; parts compare as numbers (1.10 is above 1.9) and a missing part counts 0.
 */
public class Version implements Comparable<Version> {
    private final String[] parts;

    public Version(String version) {
        parts = version.split("\\.");
    }

    @Override
    public int compareTo(Version that) {
        for (int i = 0; i < Math.max(parts.length, that.parts.length); i++) {
            int thisPart = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int thatPart = i < that.parts.length ? Integer.parseInt(that.parts[i]) : 0;
            if (thisPart != thatPart) {
                return thisPart < thatPart ? -1 : 1;
            }
        }
        return 0;
    }
}
