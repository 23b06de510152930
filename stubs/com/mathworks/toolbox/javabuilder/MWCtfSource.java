// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's functions come from.
 */
public abstract class MWCtfSource
{
    /**
     * Gives the folder where a function's .m file stands.
     *
     * @param function the function's name
     * @param location where the function may be extracted to
     * @return the folder that holds function.m
     * @exception MWException the function could not be had
     */
    public abstract String getFunctionFolder(String function, MWCtfExtractLocation location)
        throws MWException;
}
