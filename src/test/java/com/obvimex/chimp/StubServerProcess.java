package com.obvimex.chimp;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the stand-in server (stubs/com/obvimex/stubserver) in its own JVM on the run's loopback
 * address (stub.ip, 127.0.0.1 by default), ports 443 and 80, once per test JVM, unless one already
 * listens there. The run's hosts file sends the app's host names to that address.
 */
public final class StubServerProcess {
    private static Process process;
    private static final String IP = System.getProperty("stub.ip", "127.0.0.1");
    private static final String BUILD = System.getProperty("build.dir", "target");

    private StubServerProcess() {
    }

    /**
     * Synchronized so concurrent callers start one server; a server already listening, even from
     * another JVM, is reused.
     */
    public static synchronized void ensureStarted() throws Exception {
        if (process != null || listening()) {
            return;
        }
        // Surefire's test class path holds the server classes; outside Surefire the JVM's own
        // class path is used.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        File java = new File(System.getProperty("java.home"), "bin/java");
        ProcessBuilder builder = new ProcessBuilder(java.getPath(), "-Dstub.host=" + IP, "-cp", classPath,
                "com.obvimex.stubserver.StubServer", BUILD + "/stub-server.p12", "stubs/server-data");
        builder.redirectErrorStream(true);
        builder.redirectOutput(new File(BUILD, "stub-server.log"));
        process = builder.start();
        // Without this the child JVM would outlive the test run and keep the ports.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> process.destroy()));
        long deadline = System.currentTimeMillis() + 30000;
        while (!listening()) {
            // A server process that exits early fails at once instead of waiting out the 30 s.
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("stand-in server did not start; see target/stub-server.log");
            }
            Thread.sleep(100);
        }
    }

    /** Calls the stand-in server (its test-only endpoints) and returns the body of the answer. */
    public static String call(String method, String url) throws Exception {
        return call(method, url, null, null);
    }

    /** The same, as the signed-in user of the session token (X-User-Token), with a JSON body. */
    public static String call(String method, String url, String userToken, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setRequestMethod(method);
        if (userToken != null) {
            connection.setRequestProperty("X-User-Token", userToken);
        }
        // POST always sends a body, empty when json is null.
        if (method.equals("POST")) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(json == null ? new byte[0] : json.getBytes("UTF-8"));
            }
        }
        try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            // Only port 443 is probed, with a 200 ms connect time-out; any failure counts as not
            // listening.
            socket.connect(new InetSocketAddress(IP, 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
