// Stand-in for the vendor cloud and its gateways (a server that commands other machines), not the real one:
// the log of the stand-ins, printed to System.out and kept in memory so that a test or a user can read it.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServerLog {
    private static final List<String> LINES = new ArrayList<>();

    private ServerLog() {
    }

    public static void log(String source, String text) {
        String line = "[" + source + "] " + text;
        synchronized (LINES) {
            LINES.add(line);
        }
        System.out.println(line);
    }

    public static List<String> lines() {
        synchronized (LINES) {
            return new ArrayList<>(LINES);
        }
    }

    /** Group 1 of the pattern in the newest line that matches it, or null. */
    public static String last(String regex) {
        Pattern pattern = Pattern.compile(regex);
        List<String> lines = lines();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = pattern.matcher(lines.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }
}
