// Stand-in for the B4A Phone library's Phone (only Shell is used). Own code written from its callers.
package anywheresoftware.b4a.phone;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
    /** Runs the command (split on spaces, then args), waits for it, fills stdOut and stdErr; returns the exit code. */
    public static int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
        ArrayList<String> cmd = new ArrayList<String>(Arrays.asList(command.trim().split(" +")));
        if (args != null) cmd.addAll(Arrays.asList(args));
        final Process p = new ProcessBuilder(cmd).start();
        final byte[][] err = new byte[1][];
        Thread t = new Thread(() -> {
            try { err[0] = p.getErrorStream().readAllBytes(); } catch (java.io.IOException e) { err[0] = new byte[0]; }
        });
        t.start();
        byte[] out;
        try (InputStream in = p.getInputStream()) { out = in.readAllBytes(); }
        t.join();
        int code = p.waitFor();
        if (stdOut != null) stdOut.append(new String(out, StandardCharsets.UTF_8));
        if (stdErr != null) stdErr.append(new String(err[0], StandardCharsets.UTF_8));
        return code;
    }
}
