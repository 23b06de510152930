// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * Functions that stand in a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fPath;

    /**
     * @param path the folder that holds the functions' .m files
     */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    @Override
    public String getFunctionFolder(String function, MWCtfExtractLocation location)
    {
        return fPath;
    }
}
