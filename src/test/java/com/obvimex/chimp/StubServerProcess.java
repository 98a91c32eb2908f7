package com.obvimex.chimp;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the stand-in server (stubs/com/obvimex/stubserver) in its own JVM on 127.0.0.1:443 and :80,
 * once per test JVM, unless one already listens there. The run's hosts file sends the app's host
 * names to it.
 */
public final class StubServerProcess {
    private static Process process;

    private StubServerProcess() {
    }

    public static synchronized void ensureStarted() throws Exception {
        if (process != null || listening()) {
            return;
        }
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        File java = new File(System.getProperty("java.home"), "bin/java");
        ProcessBuilder builder = new ProcessBuilder(java.getPath(), "-cp", classPath,
                "com.obvimex.stubserver.StubServer", "target/stub-server.p12", "stubs/server-data");
        builder.redirectErrorStream(true);
        builder.redirectOutput(new File("target/stub-server.log"));
        process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> process.destroy()));
        long deadline = System.currentTimeMillis() + 30000;
        while (!listening()) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("stand-in server did not start; see target/stub-server.log");
            }
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
