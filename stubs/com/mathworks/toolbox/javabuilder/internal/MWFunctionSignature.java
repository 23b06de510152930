// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A MATLAB function of a component; Octave itself checks the counts of inputs and outputs.
 */
public class MWFunctionSignature
{
    /**
     * The function's name.
     */
    public final String name;

    public MWFunctionSignature(int nargout, boolean varargout, String name, int nargin, boolean varargin)
    {
        this.name = name;
    }
}
