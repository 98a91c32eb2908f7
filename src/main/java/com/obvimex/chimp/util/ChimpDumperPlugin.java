/*
 * A Stetho dumpapp plugin registered under the name "chimp" that prints the injected
 * VesselPicassoMemoryCache to the dump session's standard output. Any arguments passed to the
 * command leave the output unchanged.
 */
package com.obvimex.chimp.util;

import com.facebook.stetho.dumpapp.DumpException;
import com.facebook.stetho.dumpapp.DumperContext;
import com.facebook.stetho.dumpapp.DumperPlugin;
import com.obvimex.chimp.ui.VesselPicassoMemoryCache;

import java.io.PrintStream;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChimpDumperPlugin implements DumperPlugin {

    private final VesselPicassoMemoryCache memoryCache;

    @Inject
    public ChimpDumperPlugin(VesselPicassoMemoryCache memoryCache) {
        this.memoryCache = memoryCache;
    }

    @Override
    public String getName() {
        return "chimp";
    }

    @Override
    public void dump(DumperContext dumpContext) throws DumpException {
        PrintStream writer = dumpContext.getStdout();
        dumpContext.getArgsAsList();
        // dumpTo writes straight into the dumpapp client's stdout, so the text appears in the
        // terminal that ran the command.
        memoryCache.dumpTo(writer);
    }
}
