// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder into which a component's functions are extracted.
 */
public class MWCtfExtractLocation
{
    /**
     * A folder of the runtime's own under the temporary folder.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE
        = new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcr-cache").getPath());

    final String fPath;

    /**
     * @param path the folder to extract to
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }
}
